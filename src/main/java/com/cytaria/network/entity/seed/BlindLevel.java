/*
 * Describes one blind level: a level number, smallBlind, bigBlind and ante as floats, and int
 * settings for turn time, time bank, time bank renewal, reconnect time, disconnect time and
 * duration. The class stores them as plain ints and fixes no unit.
 */
package com.cytaria.network.entity.seed;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(
        fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS
)
public class BlindLevel {
    /**
     * Nothing here checks that levels come in order or that smallBlind is below bigBlind; the
     * class keeps whatever the mapper reads.
     */
    int level;
    /**
     * A float holds an amount exactly only when it is a binary fraction, so 0.5 is exact but 0.1
     * is not.
     */
    float smallBlind;
    float bigBlind;
    float ante;
    /**
     * Every int timing field stays 0 when its key is missing from the JSON.
     */
    int turnTime;
    int timeBank;
    int timeBankRenew;
    int reconnectTime;
    int disconnectTime;
    int duration;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public float getSmallBlind() {
        return smallBlind;
    }

    public void setSmallBlind(float smallBlind) {
        this.smallBlind = smallBlind;
    }

    public float getBigBlind() {
        return bigBlind;
    }

    public void setBigBlind(float bigBlind) {
        this.bigBlind = bigBlind;
    }

    public float getAnte() {
        return ante;
    }

    public void setAnte(float ante) {
        this.ante = ante;
    }

    public int getTurnTime() {
        return turnTime;
    }

    public void setTurnTime(int turnTime) {
        this.turnTime = turnTime;
    }

    public int getTimeBank() {
        return timeBank;
    }

    public void setTimeBank(int timeBank) {
        this.timeBank = timeBank;
    }

    public int getTimeBankRenew() {
        return timeBankRenew;
    }

    public void setTimeBankRenew(int timeBankRenew) {
        this.timeBankRenew = timeBankRenew;
    }

    public int getReconnectTime() {
        return reconnectTime;
    }

    public void setReconnectTime(int reconnectTime) {
        this.reconnectTime = reconnectTime;
    }

    public int getDisconnectTime() {
        return disconnectTime;
    }

    public void setDisconnectTime(int disconnectTime) {
        this.disconnectTime = disconnectTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
