/*
 * Plain holder for one table's identifier, name and player count. Setters store values unchanged
 * and getters return them, and TournamentTableRow reads all three when it fills a row.
 */
package com.cytaria.cashtable;

public class TableConfig {
    String tableId;
    String name;
    int playerCount;

    public String getTableId(){
        return tableId;
    }

    public void setPlayerCount(int playerCount) {
        this.playerCount = playerCount;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPlayerCount() {
        return playerCount;
    }
}
