/*
 * Holds an action name, bet amount, seat id, stack size, total pot and a user name with an
 * optional index, exchanged with JSON by OpmData$$JsonObjectMapper. getDisplayUserName derives the
 * shown name from userName, idx and isIdxShow, and the mapper writes that derived name under
 * "userName".
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class OpmData {

    String action;
    float betAmount;
    /**
     * When true, getDisplayUserName appends idx in brackets to the name; the mapper sets this
     * field directly because no setter exists.
     */
    boolean isIdxShow;
    int idx;
    int seatId;
    float stackSize;
    /**
     * No setter exists, so the mapper assigns this field directly; a missing key leaves 0.
     */
    float totalPot;
    String userName;

    public String getAction() {
        return action;
    }

    public void setBetAmount(float betAmount) {
        this.betAmount = betAmount;
    }

    public void setSeatId(int seatId) {
        this.seatId = seatId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public float getBetAmount() {
        return betAmount;
    }

    public void setStackSize(float stackSize) {
        this.stackSize = stackSize;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getSeatId() {
        return seatId;
    }

    public float getStackSize() {
        return stackSize;
    }

    public float getTotalPot() {
        return totalPot;
    }

    /**
     * For example, userName "ann" with idx 2 and isIdxShow true gives "ann[2]". A null userName
     * stays null.
     */
    public String getDisplayUserName() {
        return isIdxShow && userName != null ? userName + "[" + idx + "]" : userName;
    }

    public boolean isIdxShow() {
        return isIdxShow;
    }

    public int getIdx() {
        return idx;
    }
}
