/*
 * Short listing of a hand: its id, table name, game type and seated players, without the
 * per-street actions that HandDetails carries.
 */
package com.cytaria.customview.handreplayer.model;

import java.util.ArrayList;

public class HandSummary {
    String handId;
    /**
     * Kept by reference: setPlayers stores the caller's list and getPlayers returns that same
     * list.
     */
    ArrayList<PlayerInfo> players;
    String tableName;
    String gameType;

    public String getHandId() {
        return handId;
    }

    public void setHandId(String handId) {
        this.handId = handId;
    }

    public void setPlayers(ArrayList<PlayerInfo> players) {
        this.players = players;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public ArrayList<PlayerInfo> getPlayers() {
        return players;
    }
}
