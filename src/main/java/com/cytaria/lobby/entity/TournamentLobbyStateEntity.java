/*
 * Holds the state of one tournament lobby as plain properties, which its JSON mapper fills through
 * the setters and reads through the getters. Counts, times and flags default to 0 or false, and
 * nested objects and lists default to null until set. The mapper always writes every primitive but
 * leaves out anything still null.
 */
package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * The annotation lets LoganSquare detect package-private fields and public accessors; the JSON key
 * names, such as player_list for players, are fixed in the mapper rather than here.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TournamentLobbyStateEntity {

    /**
     * Text from the state key; it stays null when the key is absent and is set to null when the
     * value is JSON null, an object or an array.
     */
    String state;
    /**
     * This and the following counts are read with getValueAsInt, so each is 0 when missing or not
     * convertible.
     */
    int totalPlayers;
    int remainingPlayers;
    int totalBuyIns;
    int totalReBuys;
    int totalAddOns;
    int totalReEntries;
    /**
     * Stored as float, so a parsed double loses precision beyond about seven significant digits.
     */
    float totalPrizePool;
    /**
     * Break and tournament times are longs taken from the JSON numbers; these classes do no unit
     * conversion.
     */
    long breakStart;
    long breakEnd;
    /**
     * Read from is_hh and exposed through isHh() and setIsHh.
     */
    boolean isHh;
    boolean isBreak;
    long startTime;
    long endTime;
    TournamentLobbyStateEntryEntity entry;
    TournamentLobbyStateMetricEntity metric;
    TournamentLobbyStateBlindEntity blind;
    /**
     * Fed from satty_list, prize_list, player_list and table_list; each may hold null elements
     * when its JSON array did, and is null when the key held anything but an array.
     */
    List<TournamentLobbyStateSatelliteEntity> satellites;
    List<TournamentLobbyStatePrizeEntity> prizes;
    List<TournamentLobbyStatePlayerEntity> players;
    List<TournamentLobbyStateTableEntity> tables;

    public String getState() {
        return state;
    }

    public void setTotalPrizePool(float totalPrizePool) {
        this.totalPrizePool = totalPrizePool;
    }

    public void setTotalPlayers(int totalPlayers) {
        this.totalPlayers = totalPlayers;
    }

    public void setBreakStart(long breakStart) {
        this.breakStart = breakStart;
    }

    public void setBlind(TournamentLobbyStateBlindEntity blind) {
        this.blind = blind;
    }

    public void setEntry(TournamentLobbyStateEntryEntity entry) {
        this.entry = entry;
    }

    public void setMetric(TournamentLobbyStateMetricEntity metric) {
        this.metric = metric;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getSatellites;
     * the other list setters behave the same way.
     */
    public void setSatellites(List<TournamentLobbyStateSatelliteEntity> satellites) {
        this.satellites = satellites;
    }

    public void setIsHh(boolean isHh) {
        this.isHh = isHh;
    }

    public int getTotalPlayers() {
        return totalPlayers;
    }

    public void setRemainingPlayers(int remainingPlayers) {
        this.remainingPlayers = remainingPlayers;
    }

    public void setBreakEnd(long breakEnd) {
        this.breakEnd = breakEnd;
    }

    public void setPrizes(List<TournamentLobbyStatePrizeEntity> prizes) {
        this.prizes = prizes;
    }

    public void setIsBreak(boolean isBreak) {
        this.isBreak = isBreak;
    }

    public int getRemainingPlayers() {
        return remainingPlayers;
    }

    public void setTotalBuyIns(int totalBuyIns) {
        this.totalBuyIns = totalBuyIns;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setPlayers(List<TournamentLobbyStatePlayerEntity> players) {
        this.players = players;
    }

    public TournamentLobbyStateMetricEntity getMetric() {
        return metric;
    }

    public void setTotalReBuys(int totalReBuys) {
        this.totalReBuys = totalReBuys;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setTables(List<TournamentLobbyStateTableEntity> tables) {
        this.tables = tables;
    }

    public TournamentLobbyStateBlindEntity getBlind() {
        return blind;
    }

    public void setTotalAddOns(int totalAddOns) {
        this.totalAddOns = totalAddOns;
    }

    public List<TournamentLobbyStateSatelliteEntity> getSatellites() {
        return satellites;
    }

    public void setTotalReEntries(int totalReEntries) {
        this.totalReEntries = totalReEntries;
    }

    public List<TournamentLobbyStatePrizeEntity> getPrizes() {
        return prizes;
    }

    public List<TournamentLobbyStatePlayerEntity> getPlayers() {
        return players;
    }

    public List<TournamentLobbyStateTableEntity> getTables() {
        return tables;
    }

    public int getTotalBuyIns() {
        return totalBuyIns;
    }

    public int getTotalReBuys() {
        return totalReBuys;
    }

    public int getTotalAddOns() {
        return totalAddOns;
    }

    public int getTotalReEntries() {
        return totalReEntries;
    }

    public float getTotalPrizePool() {
        return totalPrizePool;
    }

    public TournamentLobbyStateEntryEntity getEntry() {
        return entry;
    }

    public long getBreakStart() {
        return breakStart;
    }

    public long getBreakEnd() {
        return breakEnd;
    }

    public boolean isHh() {
        return isHh;
    }

    public boolean isBreak() {
        return isBreak;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
