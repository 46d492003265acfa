/*
 * Holds one action entry: the action string, amount, all-in flag, player name, seat ID, stack size
 * and total pot. The Actions mapper fills it through the setters, plus a direct write to the
 * all-in field.
 */
package com.cytaria.network.entity.handreplayer;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Actions {

    /**
     * Strings stay null and numbers stay 0 when the JSON lacks the key.
     */
    String action;

    float amount;

    /**
     * Has a getter but no setter. The mapper writes this package-private field directly, so it
     * must stay visible within the package.
     */
    boolean isAllIn;

    String playerName;

    int seatID;

    float stackSize;

    float totalPot;

    public String getAction() {
        return action;
    }

    public void setStackSize(float stackSize) {
        this.stackSize = stackSize;
    }

    public void setSeatID(int seatID) {
        this.seatID = seatID;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setTotalPot(float totalPot) {
        this.totalPot = totalPot;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public int getSeatID() {
        return seatID;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public float getStackSize() {
        return stackSize;
    }

    public float getTotalPot() {
        return totalPot;
    }

    public boolean isAllIn() {
        return isAllIn;
    }

    public float getAmount() {
        return amount;
    }
}
