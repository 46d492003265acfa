package com.cytaria.listener;

import com.cytaria.n.state.GameState;
import com.cytaria.profile.UserProfile;

/**
 * joinTable addresses a table by id, while the other table methods take a title.
 */
public interface ActionHandler {
    void bindScreen(ScreenController callback, UserProfile profile);

    void joinTable(String tableId, UserProfile profile);

    void joinSeat(String tableId, String tableTitle, UserProfile profile);

    void selectTable(String tableTitle);

    void leaveTable(String tabletitle);

    void closeTable(String tabletitle);

    GameState getGameState();
}
