/*
 * Holds the settings of one table: blinds, buy-in range, seat count, rake percentages and caps, a
 * set of time values, and the table ID, table name, room name and game type. All state is plain
 * package-private fields with accessors. The Config JSON mapper fills the fields through the
 * setters and reads them back through the getters.
 */
package com.cytaria.network.entity.handreplayer;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Config {

    /**
     * Read from the JSON key SeatReserveTime, with a capital S, like the turn and time-bank keys.
     * The field names themselves start in lowercase.
     */
    int seatReserveTime;

    /**
     * A float, like every money amount in this class. It stays 0 when the key is absent.
     */
    float bigBlind;

    /**
     * An int parsed with truncation, so a fractional JSON value loses its fraction.
     */
    int timeBankRenewTime;

    float maxBuyIn;

    int disconnectTime;

    String gameType;

    /**
     * Stored without any range check, so a zero or negative value from the JSON is kept as given.
     */
    int maxSeats;

    /**
     * Nothing here checks minBuyIn against maxBuyIn. The class stores both exactly as parsed.
     */
    float minBuyIn;

    /**
     * Stored independently of rakeHeadsUpPercent. This class never combines the two.
     */
    float rakeCapHeadsUpAmount;

    String roomName;

    float rakeCapMinThreePlayersAmount;

    /**
     * Kept as the raw number from JSON. Nothing here converts it or checks its range.
     */
    float rakeHeadsUpPercent;

    float rakeMinThreePlayersPercent;

    int sitOutTime;

    float smallBlind;

    /**
     * A string, so an ID sent as a JSON number is kept as its text.
     */
    String tableID;

    String tableName;

    /**
     * Read from key TurnTime. No unit is defined or applied in this class.
     */
    int turnTime;

    /**
     * Read from key TurnTimeBankTime. It defaults to 0 when the key is missing.
     */
    int turnTimeBankTime;


    public int getSeatReserveTime() {
        return seatReserveTime;
    }

    public void setBigBlind(float bigBlind) {
        this.bigBlind = bigBlind;
    }

    public void setSeatReserveTime(int seatReserveTime) {
        this.seatReserveTime = seatReserveTime;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public int getTimeBankRenewTime() {
        return timeBankRenewTime;
    }

    public void setMaxBuyIn(float maxBuyIn) {
        this.maxBuyIn = maxBuyIn;
    }

    public void setTimeBankRenewTime(int timeBankRenewTime) {
        this.timeBankRenewTime = timeBankRenewTime;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getTurnTime() {
        return turnTime;
    }

    public void setMinBuyIn(float minBuyIn) {
        this.minBuyIn = minBuyIn;
    }

    public void setTurnTime(int turnTime) {
        this.turnTime = turnTime;
    }

    public void setTableID(String tableID) {
        this.tableID = tableID;
    }

    public int getTurnTimeBankTime() {
        return turnTimeBankTime;
    }

    public void setRakeCapHeadsUpAmount(float rakeCapHeadsUpAmount) {
        this.rakeCapHeadsUpAmount = rakeCapHeadsUpAmount;
    }

    public void setTurnTimeBankTime(int turnTimeBankTime) {
        this.turnTimeBankTime = turnTimeBankTime;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public float getBigBlind() {
        return bigBlind;
    }

    public void setRakeCapMinThreePlayersAmount(float rakeCapMinThreePlayersAmount) {
        this.rakeCapMinThreePlayersAmount = rakeCapMinThreePlayersAmount;
    }

    public void setDisconnectTime(int disconnectTime) {
        this.disconnectTime = disconnectTime;
    }

    public int getDisconnectTime() {
        return disconnectTime;
    }

    public void setRakeHeadsUpPercent(float rakeHeadsUpPercent) {
        this.rakeHeadsUpPercent = rakeHeadsUpPercent;
    }

    public void setMaxSeats(int maxSeats) {
        this.maxSeats = maxSeats;
    }

    public String getGameType() {
        return gameType;
    }

    public void setRakeMinThreePlayersPercent(float rakeMinThreePlayersPercent) {
        this.rakeMinThreePlayersPercent = rakeMinThreePlayersPercent;
    }

    public void setSitOutTime(int sitOutTime) {
        this.sitOutTime = sitOutTime;
    }

    public float getMaxBuyIn() {
        return maxBuyIn;
    }

    public void setSmallBlind(float smallBlind) {
        this.smallBlind = smallBlind;
    }

    public int getMaxSeats() {
        return maxSeats;
    }

    public float getMinBuyIn() {
        return minBuyIn;
    }

    public float getRakeCapHeadsUpAmount() {
        return rakeCapHeadsUpAmount;
    }

    public float getRakeCapMinThreePlayersAmount() {
        return rakeCapMinThreePlayersAmount;
    }

    public float getRakeHeadsUpPercent() {
        return rakeHeadsUpPercent;
    }

    public float getRakeMinThreePlayersPercent() {
        return rakeMinThreePlayersPercent;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getSitOutTime() {
        return sitOutTime;
    }

    public float getSmallBlind() {
        return smallBlind;
    }

    public String getTableID() {
        return tableID;
    }

    public String getTableName() {
        return tableName;
    }
}
