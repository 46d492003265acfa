/*
 * Carries one adjustment record: bet in pot, bet returned, stack size, player name and seat ID.
 * The Adjusts JSON mapper reads and writes it.
 */
package com.cytaria.network.entity.handreplayer;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Adjusts {

    /**
     * The fields are package-private, so the annotation's NONPRIVATE_FIELDS_AND_ACCESSORS policy
     * detects them along with the accessors below.
     */
    float betInPot;
    float betReturn;
    String playerName;
    int seatID;
    float stackSize;

    public float getBetInPot() {
        return betInPot;
    }

    public void setBetInPot(float betInPot) {
        this.betInPot = betInPot;
    }

    public void setSeatID(int seatID) {
        this.seatID = seatID;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public float getBetReturn() {
        return betReturn;
    }

    public void setBetReturn(float betReturn) {
        this.betReturn = betReturn;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setStackSize(float stackSize) {
        this.stackSize = stackSize;
    }

    public int getSeatID() {
        return seatID;
    }

    public float getStackSize() {
        return stackSize;
    }
}
