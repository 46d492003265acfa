/*
 * Mutable selection state for the notes dialog: the player array in list order, the same players
 * keyed in a map, the selected index and the chosen color string. Setters keep the references they
 * are given.
 */
package com.cytaria.notes;

import com.cytaria.seat.PlayerInfo;

import java.util.concurrent.ConcurrentHashMap;

public class PlayerStore {

    /**
     * Entry i must match list item i, since the handlers index this by the list's selected index.
     */
    private PlayerInfo[] players;
    private int selectedIndex;
    private String name;
    private ConcurrentHashMap<String, PlayerInfo> playersByName;

    public String getName() {
        return name;
    }
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setPlayersByName(ConcurrentHashMap<String, PlayerInfo> playersByName) {
        this.playersByName = playersByName;
    }
    public void setPlayers(PlayerInfo[] players) {
        this.players = players;
    }
    public int getSelectedIndex() {
        return selectedIndex;
    }
    public PlayerInfo[] getPlayers() {
        return players;
    }
    public ConcurrentHashMap<String, PlayerInfo> getPlayersByName() {
        return playersByName;
    }

}
