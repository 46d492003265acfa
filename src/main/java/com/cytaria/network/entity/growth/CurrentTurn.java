/*
 * Plain holder for what CurrentTurn$$JsonObjectMapper reads and writes: a seat id, two int timing
 * values, a timer type string and a PlayOptions object.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CurrentTurn {

    /**
     * The int fields default to 0 when their keys are absent, so a stored 0 may mean either 0 or
     * no value.
     */
    int seatId;
    int timeRemaining;
    String timerType;
    int totalTurnTime;
    /**
     * Null unless the input carried a playOptions object.
     */
    PlayOptions playOptions;

    public int getSeatId() {
        return seatId;
    }
    public void setSeatId(int seatId) {
        this.seatId = seatId;
    }

    public PlayOptions getPlayOptions() {
        return playOptions;
    }
    public void setPlayOptions(PlayOptions playOptions) {
        this.playOptions = playOptions;
    }

    public int getTimeRemaining() {
        return timeRemaining;
    }
    public void setTimeRemaining(int timeRemaining) {
        this.timeRemaining = timeRemaining;
    }

    public String getTimerType() {
        return timerType;
    }
    public void setTimerType(String timerType) {
        this.timerType = timerType;
    }

    public int getTotalTurnTime() {
        return totalTurnTime;
    }
    public void setTotalTurnTime(int totalTurnTime) {
        this.totalTurnTime = totalTurnTime;
    }
}
