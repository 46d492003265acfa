/*
 * Adapts AppModule.provideLobbyApi to the Factory interface: each get pulls a LobbyApiImpl from
 * the injected provider, passes it through the module and checks the result, throwing
 * NullPointerException if it is null.
 */
package com.cytaria.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cytaria.lobby.api.LobbyApi;
import com.cytaria.lobby.api.LobbyApiImpl;

import javax.inject.Provider;

public final class LobbyApiFactory implements Factory {
  private final AppModule module;
  private final Provider<LobbyApiImpl> provider;

  public LobbyApiFactory(AppModule module, Provider<LobbyApiImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public LobbyApi get() {
    return Preconditions.checkNotNull(module.provideLobbyApi(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }


  /**
   * Static shortcut for the constructor; each call builds a separate factory.
   */
  public static Factory<LobbyApi> create(AppModule module, Provider<LobbyApiImpl> provider) {
    return new LobbyApiFactory(module, provider);
  }
}
