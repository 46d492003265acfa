/*
 * Holds one table row of a tournament lobby state: table id, player count and the smallest and
 * largest stack at that table. It is a plain holder that its JSON mapper fills through setters and
 * reads through getters.
 */
package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TournamentLobbyStateTableEntity{

    String tableId;
    int players;
    float minStack;
    float maxStack;

    public String getTableId() {
        return tableId;
    }

    public void setMinStack(float minStack) {
        this.minStack = minStack;
    }

    public void setPlayers(int players) {
        this.players = players;
    }

    public void setTableId(String tableID) {
        this.tableId = tableID;
    }

    public int getPlayers() {
        return players;
    }

    public void setMaxStack(float maxStack) {
        this.maxStack = maxStack;
    }

    public float getMinStack() {
        return minStack;
    }

    public float getMaxStack() {
        return maxStack;
    }
}
