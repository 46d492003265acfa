/*
 * Holds one player's showdown entry: an amount, a seat number, a winner flag, a name, a hole-cards
 * string and two HandStrength values. The fields are package-private. isWinner has only a getter,
 * so the mapper in the same package assigns that field directly.
 */
package com.cytaria.network.entity.handreplayer;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ShowdownContenders {
    /**
     * Primitive, so it reads 0 when the JSON has no amount key. It cannot be null.
     */
    float amount;
    HandStrength handStrength;
    String holeCards;
    /**
     * Shares its name with the isWinner() getter. There is no setter, so same-package code is the
     * only place that changes it.
     */
    boolean isWinner;
    String playerName;
    int seatID;
    /**
     * A second hand strength, filled from the ritHandStrength key and written back only when it is
     * non-null.
     */
    HandStrength ritHandStrength;

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setSeatID(int seatID) {
        this.seatID = seatID;
    }

    public void setHandStrength(HandStrength handStrength) {
        this.handStrength = handStrength;
    }

    public void setHoleCards(String holeCards) {
        this.holeCards = holeCards;
    }

    public String getHoleCards() {
        return holeCards;
    }

    public void setRitHandStrength(HandStrength ritHandStrength) {
        this.ritHandStrength = ritHandStrength;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public boolean isWinner() {
        return isWinner;
    }

    public String getPlayerName() {
        return playerName;
    }

    public int getSeatID() {
        return seatID;
    }

    public HandStrength getHandStrength() {
        return handStrength;
    }

    public HandStrength getRitHandStrength() {
        return ritHandStrength;
    }
}
