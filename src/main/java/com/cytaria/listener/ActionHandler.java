package com.cytaria.listener;

import com.cytaria.n.state.GameState;
import com.cytaria.profile.UserProfile;

/**
 * What a table view asks of its screen, and what the screen hands on to its host: tables are
 * addressed by their connection id.
 */
public interface ActionHandler {
    void onTableAttached(ScreenController view, UserProfile profile);

    void onTableTapped(String tableId);

    void onTableUpdated(String oldTableId, String newTableId, UserProfile profile);

    void onTableRemoved(String tableId, UserProfile profile);

    void startBlink(String tableId);

    void stopBlink(String tableId);

    GameState getGameState();
}
