/*
 * Receives each debounced, non-null game state from GameStateValidator.
 */
package com.cytaria.n.state;

public interface ValidationListener {
    void onGameStateValidated(GameState validGameState);
}
