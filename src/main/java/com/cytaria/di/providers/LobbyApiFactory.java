package com.cytaria.di.providers;

import a.a.b_2;
import a.a.c;

import com.cytaria.lobby.api.LobbyApi;
import com.cytaria.lobby.api.LobbyApiImpl;

import javax.a.a_2;

public final class LobbyApiFactory implements b_2 {
  private final AppModule module;
  private final a_2<LobbyApiImpl> provider;

  public LobbyApiFactory(AppModule module, a_2<LobbyApiImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Pulls an implementation from the provider on every call and returns it unchanged, so no
   * instance is cached at this level.
   */
  public LobbyApi get() {
    return c.a(module.provideLobbyApi(provider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }

  public static b_2<LobbyApi> create(AppModule module, a_2<LobbyApiImpl> provider) {
    return new LobbyApiFactory(module, provider);
  }
}
