/*
 * Holds one prize row of a tournament lobby state: rank, amount, asset and the winning player's
 * name and id. The domain index and its show flag feed only into the name that getPlayerName
 * returns. The mapper fills it through its setters.
 */
package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TournamentLobbyStatePrizeEntity {
    int rank;
    /**
     * Kept as float, and the mapper narrows the parsed double to it.
     */
    float amount;
    String asset;
    String playerName, playerId;
    boolean isDomainIdxShow;
    int domainIdx;

    public int getRank() {
        return rank;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setDomainIdxShow(boolean domainIdxShow) {
        isDomainIdxShow = domainIdxShow;
    }

    /**
     * Appends the domain index in brackets when the flag is set, for example Bob with index 4
     * gives Bob[4]; otherwise it returns the stored name, which may be null.
     */
    public String getPlayerName() {
        if (isDomainIdxShow) {
            return playerName + "[" + domainIdx + "]";
        } else
            return playerName;
    }

    public void setDomainIdx(int domainIdx) {
        this.domainIdx = domainIdx;
    }

    public void setAsset(String asset) {
        this.asset = asset;
    }

    public float getAmount() {
        return amount;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getAsset() {
        return asset;
    }

    public String getPlayerId() {
        return playerId;
    }

    public boolean isDomainIdxShow() {
        return isDomainIdxShow;
    }

    public int getDomainIdx() {
        return domainIdx;
    }
}
