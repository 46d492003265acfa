/*
 * Model of one replayed hand: its id, a timestamp and one object per stage key from init through
 * showdown, plus ritFlop, ritTurn and ritRiver, which reuse the Flop type. Its mapper goes through
 * these setters and getters, and any stage missing from the JSON stays null.
 */
package com.cytaria.network.entity.handreplayer;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class HandIdInfo {
    String handId;
    Init init;
    PreFlop preFlop;
    Flop flop;
    Turn turn;
    River river;
    Showdown showdown;
    /**
     * Primitive, so an absent timeStamp is 0 rather than null, and serialize always writes it.
     */
    long timeStamp;
    /**
     * All three are typed Flop, so they hold the same fields as flop and are read and written by
     * the Flop mapper.
     */
    Flop ritFlop, ritTurn, ritRiver;

    public String getHandId() {
        return handId;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setFlop(Flop flop) {
        this.flop = flop;
    }

    public void setInit(Init init) {
        this.init = init;
    }

    public void setPreFlop(PreFlop preFlop) {
        this.preFlop = preFlop;
    }

    public void setRiver(River river) {
        this.river = river;
    }

    public void setShowdown(Showdown showdown) {
        this.showdown = showdown;
    }

    public void setTurn(Turn turn) {
        this.turn = turn;
    }

    public void setHandId(String handId) {
        this.handId = handId;
    }

    public Init getInit() {
        return init;
    }

    public void setRitFlop(Flop ritFlop) {
        this.ritFlop = ritFlop;
    }

    public Flop getFlop() {
        return flop;
    }

    public void setRitTurn(Flop ritTurn) {
        this.ritTurn = ritTurn;
    }

    public PreFlop getPreFlop() {
        return preFlop;
    }

    public void setRitRiver(Flop ritRiver) {
        this.ritRiver = ritRiver;
    }

    public River getRiver() {
        return river;
    }

    public Turn getTurn() {
        return turn;
    }

    public Showdown getShowdown() {
        return showdown;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public Flop getRitFlop() {
        return ritFlop;
    }

    public Flop getRitTurn() {
        return ritTurn;
    }

    public Flop getRitRiver() {
        return ritRiver;
    }
}
