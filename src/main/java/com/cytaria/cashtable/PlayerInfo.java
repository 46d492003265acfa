/*
 * Holds one player's name, user id, buy-in and winnings for a stats row. winnings has a setter but
 * no getter, so CashTableGameInfo.setPlayers reads the field directly within the package.
 */
package com.cytaria.cashtable;

public class PlayerInfo {
    String name;
   float buyIn;
    float winnings;
    String userId;

    public String getName() {
        return name;
    }

    public void setBuyIn(float buyIn) {
        this.buyIn = buyIn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getBuyIn() {
        return buyIn;
    }

    public void setWinnings(float winnings) {
        this.winnings = winnings;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
