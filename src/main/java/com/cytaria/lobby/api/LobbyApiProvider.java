package com.cytaria.lobby.api;

import a.a.b_2;

public final class LobbyApiProvider implements b_2 {

    private static final LobbyApiProvider instance = new LobbyApiProvider();

    /**
     * Builds a new LobbyApiImpl on every call. Only the provider itself is shared.
     */
    public LobbyApiImpl get() {
        return new LobbyApiImpl();
    }

    @Override
    public Object b() {
        return get();
    }

    public static b_2<LobbyApiImpl> createFactory() {
        return instance;
    }

}
