/*
 * Holds one cash-table player's chip stack and name. The annotation's detection policy picks up
 * the non-private fields and their accessors, and CashTablePlayer$$JsonObjectMapper fills and
 * reads them through the setters and getters.
 */
package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CashTablePlayer {

    float chipStack;

    String playerName;

    public float getChipStack() {
        return chipStack;
    }

    public void setChipStack(float chipStack) {
        this.chipStack = chipStack;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getPlayerName() {
        return playerName;
    }
}
