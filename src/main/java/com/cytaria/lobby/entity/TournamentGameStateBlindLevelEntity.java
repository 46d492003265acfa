/*
 * Holds one level of a tournament blind schedule: level number, blinds, ante, duration and several
 * per-turn and connection timings. Instances are built and written by
 * TournamentGameStateBlindLevelEntity$$JsonObjectMapper through the public accessors.
 */
package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TournamentGameStateBlindLevelEntity {

    public int getLevel() {
        return level;
    }

    public void setBigBlind(double bigBlind) {
        this.bigBlind = bigBlind;
    }

    public void setAnte(float ante) {
        this.ante = ante;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public double getBigBlind() {
        return bigBlind;
    }

    /**
     * The blinds are doubles, but the ante is a float. The mapper's serialize writes each value at
     * its own type.
     */
    double bigBlind;

    public void setSmallBlind(double smallBlind) {
        this.smallBlind = smallBlind;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public double getSmallBlind() {
        return smallBlind;
    }

    double smallBlind;

    public void setTurnTime(int turnTime) {
        this.turnTime = turnTime;
    }

    public float getAnte() {
        return ante;
    }

    public void setTimeBank(int timeBank) {
        this.timeBank = timeBank;
    }

    public int getDuration() {
        return duration;
    }

    public void setTimeBankRenew(int timeBankRenew) {
        this.timeBankRenew = timeBankRenew;
    }

    public int getTurnTime() {
        return turnTime;
    }

    public void setReconnectTime(int reconnectTime) {
        this.reconnectTime = reconnectTime;
    }

    public int getTimeBank() {
        return timeBank;
    }

    public void setDisconnectTime(int disconnectTime) {
        this.disconnectTime = disconnectTime;
    }

    public int getTimeBankRenew() {
        return timeBankRenew;
    }

    public int getReconnectTime() {
        return reconnectTime;
    }

    public int getDisconnectTime() {
        return disconnectTime;
    }

    int level;

    float ante;

    /**
     * These timings are plain ints set straight from JSON. Their unit is not fixed by this class.
     */
    int duration;
    int turnTime;
    int timeBank;
    int timeBankRenew;
    int reconnectTime;
    int disconnectTime;
}
