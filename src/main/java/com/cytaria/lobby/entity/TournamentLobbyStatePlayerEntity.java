/*
 * Holds one player row of a tournament lobby state: rank, stack, table, name, id, domain index and
 * re-entries. It is filled through its setters and read through its getters by its JSON mapper.
 * The player name is the only derived value.
 */
package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TournamentLobbyStatePlayerEntity {

    int rank;
    /**
     * Stored as float, and the mapper narrows the parsed double to float.
     */
    float stack;
    String table;
    String playerName, playerId;
    int domainIdx;
    /**
     * When true, getPlayerName appends the domain index to the name.
     */
    boolean isDomainIdxShow;
    int reEntries;

    public int getRank() {
        return rank;
    }

    public void setStack(float stack) {
        this.stack = stack;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public void setDomainIdxShow(boolean domainIdxShow) {
        isDomainIdxShow = domainIdxShow;
    }

    public float getStack() {
        return stack;
    }

    public void setReEntries(int reEntries) {
        this.reEntries = reEntries;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getTable() {
        return table;
    }

    public void setDomainIdx(int domainIdx) {
        this.domainIdx = domainIdx;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getPlayerName() {
        // With playerName Ann and domainIdx 2 this gives Ann[2]; with a null playerName and the
        // flag set, concatenation gives the text null[2].
        if (isDomainIdxShow) {
            return playerName + "[" + domainIdx + "]";
        } else
            return playerName;
    }

    public int getReEntries() {
        return reEntries;
    }

    public String getPlayerId() {
        return playerId;
    }

    public int getDomainIdx() {
        return domainIdx;
    }

    public boolean isDomainIdxShow() {
        return isDomainIdxShow;
    }
}
