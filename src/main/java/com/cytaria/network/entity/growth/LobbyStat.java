/*
 * Carries an average stack, a player count and a table identifier between JSON and code.
 * LobbyStat$$JsonObjectMapper reads and writes all three through these getters and setters, and a
 * key absent from the input leaves its field at 0 or null.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class LobbyStat {

    float avgStack;
    int players;
    String tableId;

    public float getAvgStack() {
        return avgStack;
    }

    public void setAvgStack(float avgStack) {
        this.avgStack = avgStack;
    }

    public void setPlayers(int players) {
        this.players = players;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public int getPlayers() {
        return players;
    }

    public String getTableId() {
        return tableId;
    }
}
