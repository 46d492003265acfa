/*
 * A table's seat count and list of players. The list is stored by reference and is null until set.
 */
package com.cytaria.model;

import java.util.List;

public class Table {
    int seatCount;
    List<Player> players;

    public List<Player> getPlayers() {
        return players;
    }

    public void setSeatCount(int seatCount) {
        this.seatCount = seatCount;
    }

    public void setPlayers(List<Player> players) {
        this.players = players;
    }
}
