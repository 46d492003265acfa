/*
 * Holds a seat id and three float amounts: bet animation, remaining bet and stack size.
 * PotSeat$$JsonObjectMapper reads and writes them through these accessors, and a key missing from
 * the input leaves its field at 0. Every field appears in serialized output even if it was never
 * set, written as 0.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PotSeat {

    int seatId;
    float betAnimation;
    float betRemaining;
    float stackSize;

    public float getBetAnimation() {
        return betAnimation;
    }

    public void setBetAnimation(float betAnimation) {
        this.betAnimation = betAnimation;
    }

    public void setSeatId(int seatId) {
        this.seatId = seatId;
    }

    public float getBetRemaining() {
        return betRemaining;
    }

    public void setBetRemaining(float betRemaining) {
        this.betRemaining = betRemaining;
    }

    public int getSeatId() {
        return seatId;
    }

    public void setStackSize(float stackSize) {
        this.stackSize = stackSize;
    }

    public float getStackSize() {
        return stackSize;
    }
}
