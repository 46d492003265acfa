/*
 * Carries the full record of one played hand: its id, table and game labels, the ordered streets
 * with their actions, the board, the pot and the rake, plus a timestamp. Every value is set
 * through a setter and read back unchanged. The one derived value is formatDate, which turns the
 * timestamp into a short display string.
 */
package com.cytaria.customview.handreplayer.model;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class HandDetails {
    long timestamp;
    String tableName;
    String gameType;
    String handId;
    /**
     * The setter stores the caller's list and the getter returns that same list, so a change made
     * through either side shows in the other.
     */
    ArrayList<StreetInfo> streets;
    String board;
    float pot;
    float rake;

    public String getTableName() {
        return tableName;
    }

    public void setRake(float rake) {
        this.rake = rake;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setStreets(ArrayList<StreetInfo> streets) {
        this.streets = streets;
    }

    public String getHandId() {
        return handId;
    }

    public void setPot(float pot) {
        this.pot = pot;
    }

    public void setHandId(String handId) {
        this.handId = handId;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public ArrayList<StreetInfo> getStreets() {
        return streets;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    /**
     * Reads timestamp as epoch milliseconds, which is 0 if it was never set. It prints day/month
     * and 24-hour time in the Asia/Calcutta zone, whatever the device zone is; timestamp 0 gives
     * "01/01 05:30". A new SimpleDateFormat is built on each call because that class keeps mutable
     * state and is not thread-safe.
     */
    public String formatDate() {
        Date date = new Date(timestamp);

        DateFormat formatter = new SimpleDateFormat("dd/MM HH:mm");
        formatter.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        return formatter.format(date);
    }

    public String getBoard() {
        return board;
    }

    public float getPot() {
        return pot;
    }

    public float getRake() {
        return rake;
    }
}
