/*
 * Holds one contender of a pot: the amount, whether that player won, the player's name and seat
 * number. The winner flag has only a getter, so its mapper sets the package-private field
 * directly.
 */
package com.cytaria.network.entity.handreplayer;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PotContenders {

    float amount;
    /**
     * Package-private so the generated mapper in the same package can assign it without a setter.
     */
    boolean isWinner;
    String playerName;
    int seatId;

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setSeatId(int seatId) {
        this.seatId = seatId;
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

    public int getSeatId() {
        return seatId;
    }
}
