/*
 * Run states that GameStateValidator debounces; ActionHandler.getGameState returns one.
 */
package com.cytaria.n.state;

public enum GameState {
    PAUSE,
    RUN,
    STOPPED
}
