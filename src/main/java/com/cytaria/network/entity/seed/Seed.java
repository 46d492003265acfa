/*
 * Holds the settings its JSON mapper reads and writes: ids and names as strings, amounts and
 * buy-in limits as floats, maxSeats as an int, two flags, and a nested BlindLevel. The fields are
 * package-visible so the mapper can assign isTournament directly. Nothing here checks ranges, so a
 * minBuyIn above maxBuyIn or a maxSeats of zero is stored as received.
 */
package com.cytaria.network.entity.seed;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Seed {

    boolean isTournament;
    String id;
    String name;
    float sb;
    float ante;
    float bb;
    int maxSeats;
    float minBuyIn;
    float maxBuyIn;
    String gameType;
    String rchupa;
    String rcmtpa;
    String rhupp;
    String rmtpp;
    String roomName;
    /**
     * Read from and written to the JSON key isres, not isRes.
     */
    boolean isRes;
    /**
     * Returned by both getTt and getTtAlias; the mapper writes the alias form under the key tt.
     */
    String tt;
    /**
     * Returned by both getTtbt and getTtbtAlias; the mapper uses the alias when writing ttbt.
     */
    String ttbt;
    /**
     * Stays null when the JSON has no blindLevel key, and a null value is left out when
     * serializing.
     */
    BlindLevel blindLevel;

    public float getBb() {
        return bb;
    }

    public void setBb(float bb) {
        this.bb = bb;
    }

    public void setMaxSeats(int maxSeats) {
        this.maxSeats = maxSeats;
    }

    public void setBlindLevel(BlindLevel blindLevel) {
        this.blindLevel = blindLevel;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    /**
     * Called by the mapper for the JSON key isres.
     */
    public void setRes(boolean res) {
        isRes = res;
    }

    public String getGameType() {
        return gameType;
    }

    public void setTournament(boolean tournament) {
        isTournament = tournament;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaxBuyIn(float maxBuyIn) {
        this.maxBuyIn = maxBuyIn;
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMinBuyIn(float minBuyIn) {
        this.minBuyIn = minBuyIn;
    }

    public float getMaxBuyIn() {
        return maxBuyIn;
    }

    public void setRchupa(String rchupa) {
        this.rchupa = rchupa;
    }

    public void setSb(float sb) {
        this.sb = sb;
    }

    public int getMaxSeats() {
        return maxSeats;
    }

    public void setRcmtpa(String rcmtpa) {
        this.rcmtpa = rcmtpa;
    }

    public void setAnte(float ante) {
        this.ante = ante;
    }

    public float getMinBuyIn() {
        return minBuyIn;
    }

    public void setRhupp(String rhupp) {
        this.rhupp = rhupp;
    }

    public String getName() {
        return name;
    }

    public void setRmtpp(String rmtpp) {
        this.rmtpp = rmtpp;
    }

    public float getSb() {
        return sb;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRchupa() {
        return rchupa;
    }

    public void setTt(String tt) {
        this.tt = tt;
    }

    public String getRcmtpa() {
        return rcmtpa;
    }

    public void setTtbt(String ttbt) {
        this.ttbt = ttbt;
    }

    public String getRhupp() {
        return rhupp;
    }

    public String getRmtpp() {
        return rmtpp;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getTt() {
        return tt;
    }

    public String getTtbt() {
        return ttbt;
    }

    /**
     * Gives the same value as getTt; the mapper calls this one when writing.
     */
    public String getTtAlias() {
        return tt;
    }

    /**
     * Gives the same value as getTtbt; the mapper calls this one when writing.
     */
    public String getTtbtAlias() {
        return ttbt;
    }

    public float getAnte() {
        return ante;
    }

    public boolean isRes() {
        return isRes;
    }

    public boolean isTournament() {
        return isTournament;
    }

    public BlindLevel getBlindLevel() {
        return blindLevel;
    }
}
