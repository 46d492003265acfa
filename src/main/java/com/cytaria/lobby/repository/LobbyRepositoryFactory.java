/*
 * Dagger factory that builds a LobbyRepositoryImpl from a provided LobbyApi.
 */
package com.cytaria.lobby.repository;

import com.cytaria.lobby.api.LobbyApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LobbyRepositoryFactory implements Factory<LobbyRepositoryImpl> {
    private final Provider<LobbyApi> dataSourceProvider;

    public LobbyRepositoryFactory(Provider<LobbyApi> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public LobbyRepositoryImpl get() {
        // Asks the provider for an API on every call and wraps it in a new repository, so each
        // get() yields a distinct repository; whether the API inside is shared depends on the
        // provider.
        return new LobbyRepositoryImpl(dataSourceProvider.get());
    }

    public static Factory<LobbyRepositoryImpl> create(Provider<LobbyApi> dataSourceProvider) {
        return new LobbyRepositoryFactory(dataSourceProvider);
    }
}
