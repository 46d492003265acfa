/*
 * Holds one seat's state: bet and stack amounts as floats, a fold flag, hand strength, hole cards,
 * position, seat id and status, and user id and name. It also holds an index and a flag that
 * decides whether getUserName appends that index. All fields are package-private, and
 * ResetSeat$$JsonObjectMapper sets isIdxShow directly because the class has no setter for it.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.cytaria.network.entity.seed.Cards;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ResetSeat {
    /**
     * Stored as a float, so amounts parsed from JSON doubles are narrowed when set.
     */
    float betAmount;
    boolean fold;
    String handStrength;
    Cards holeCards;
    String position;
    int seatId;
    String seatStatus;
    float stackSize;
    String userId;
    String userName;
    /**
     * With no setter, only code in this package can change this flag; it decides whether
     * getUserName adds the idx suffix.
     */
    boolean isIdxShow;
    /**
     * Shown in getUserName only while isIdxShow is true; otherwise it is still stored and
     * serialized.
     */
    int idx;


    public float getBetAmount() {
        return betAmount;
    }

    public void setBetAmount(float betAmount) {
        this.betAmount = betAmount;
    }

    public void setSeatId(int seatId) {
        this.seatId = seatId;
    }

    public void setHoleCards(Cards holeCards) {
        this.holeCards = holeCards;
    }

    public void setHandStrength(String handStrength) {
        this.handStrength = handStrength;
    }

    public void setFold(boolean fold) {
        this.fold = fold;
    }

    public void setStackSize(float stackSize) {
        this.stackSize = stackSize;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public boolean isFold() {
        return fold;
    }

    public String getHandStrength() {
        return handStrength;
    }

    public void setSeatStatus(String seatStatus) {
        this.seatStatus = seatStatus;
    }

    public Cards getHoleCards() {
        return holeCards;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPosition() {
        return position;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getSeatId() {
        return seatId;
    }

    public String getSeatStatus() {
        return seatStatus;
    }

    public float getStackSize() {
        return stackSize;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * With isIdxShow set, the index is appended without a space: userName "p1" with idx 3 gives
     * "p1[3]". A null userName stays null. The mapper serializes this suffixed value, not the raw
     * field.
     */
    public String getUserName() {
        if (isIdxShow && userName != null) {
            return userName + "[" + idx + "]";
        }
        return userName;
    }

    public boolean isIdxShow() {
        return isIdxShow;
    }

    public int getIdx() {
        return idx;
    }
}
