/*
 * Wraps the player list that CashTableGameInfo.setPlayers iterates. The list reference is stored
 * as passed.
 */
package com.cytaria.cashtable;

import java.util.List;

public class PlayerList {
   List<PlayerInfo> players;

    public List<PlayerInfo> getPlayers() {
        return players;
    }

    public void setPlayers(List<PlayerInfo> players) {
        this.players = players;
    }
}
