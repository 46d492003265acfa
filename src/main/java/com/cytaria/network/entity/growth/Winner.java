/*
 * Holds one winner entry: seat, stack size, amount won, pot index, a card string, a strength
 * string and a nested WinnerIndices. The JsonObject annotation with
 * NONPRIVATE_FIELDS_AND_ACCESSORS lets LoganSquare map the package-private fields together with
 * their accessors. The Winner mapper fills the fields through the setters and reads them back
 * through the getters.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Winner {

    /**
     * Numbers start at 0 and references at null. The mapper only assigns keys present in the JSON,
     * so a missing key leaves that default in place.
     */
    float stackSize;

    int seatId;

    WinnerIndices indices;

    String cards;

    float winAmount;

    int potIndex;

    String strength;

    public int getSeatId() {
        return seatId;
    }

    public void setStackSize(float stackSize) {
        this.stackSize = stackSize;
    }

    public void setSeatId(int seatId) {
        this.seatId = seatId;
    }

    public void setIndices(WinnerIndices indices) {
        this.indices = indices;
    }

    public void setCards(String cards) {
        this.cards = cards;
    }

    public float getStackSize() {
        return stackSize;
    }

    public void setWinAmount(float winAmount) {
        this.winAmount = winAmount;
    }

    public void setPotIndex(int potIndex) {
        this.potIndex = potIndex;
    }

    public void setStrength(String strength) {
        this.strength = strength;
    }

    public float getWinAmount() {
        return winAmount;
    }

    public int getPotIndex() {
        return potIndex;
    }

    public String getCards() {
        return cards;
    }

    public String getStrength() {
        return strength;
    }

    public WinnerIndices getIndices() {
        return indices;
    }
}
