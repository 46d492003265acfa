/*
 * Keeps one shared factory whose get builds a new LobbyApiImpl on every call, so nothing is
 * cached.
 */
package com.cytaria.lobby.api;

import dagger.internal.Factory;

public final class LobbyApiProvider implements Factory {

    private static final LobbyApiProvider instance = new LobbyApiProvider();

    public LobbyApiImpl get() {
        return new LobbyApiImpl();
    }


    public static Factory<LobbyApiImpl> createFactory() {
        return instance;
    }

}
