/*
 * Holds one seat's state as filled in by its JSON mapper: amounts and counts as floats, ids and
 * labels as strings, flags as booleans, and holeCards as a nested Cards value. The fields are
 * package-visible so the mapper can set isIdxShow, which has no setter, and can read userName
 * directly.
 */
package com.cytaria.network.entity.seed;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SeatsData {

    /**
     * Amounts and sizes are floats, so large or fractional values keep only about seven
     * significant digits.
     */
    float betAmount;
    int seatId;
    boolean reserve;
    String seatStatus;
    Cards holeCards;
    String userId;
    String userName;
    float stackSize;
    String position;
    boolean fold;
    int idx;
    /**
     * With no setter, this can only be changed from within this package, as the mapper does.
     */
    boolean isIdxShow;
    /**
     * Kept as a float, matching how the mapper reads it as a double and narrows it.
     */
    float cardsCount;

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

    public void setPosition(String position) {
        this.position = position;
    }

    public void setFold(boolean fold) {
        this.fold = fold;
    }

    public float getCardsCount() {
        return cardsCount;
    }

    public void setCardsCount(float cardsCount) {
        this.cardsCount = cardsCount;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setSeatStatus(String seatStatus) {
        this.seatStatus = seatStatus;
    }

    public void setReserve(boolean reserve) {
        this.reserve = reserve;
    }

    public void setStackSize(float stackSize) {
        this.stackSize = stackSize;
    }

    public void setUserId(String userIds) {
        this.userId = userIds;
    }

    public boolean isFold() {
        return fold;
    }

    public Cards getHoleCards() {
        return holeCards;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPosition() {
        return position;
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
     * Appends the index in brackets when isIdxShow is set: userName "Player" with idx 3 gives
     * "Player[3]". The field itself keeps the bare name, and a null name stays null.
     */
    public String getUserName() {
        if (isIdxShow && userName != null) {
            return userName + "[" + idx + "]";
        } else {
            return userName;
        }
    }

    public boolean isIdxShow() {
        return isIdxShow;
    }

    public int getIdx() {
        return idx;
    }

    public boolean isReserve() {
        return reserve;
    }
}
