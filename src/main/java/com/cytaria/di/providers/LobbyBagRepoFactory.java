package com.cytaria.di.providers;

import a.a.b_2;
import a.a.c;

import com.cytaria.lobby.repository.LobbyRepository;
import com.cytaria.lobby.repository.LobbyRepositoryImpl;

import javax.a.a_2;

public final class LobbyBagRepoFactory implements b_2 {
  private final AppModule module;
  private final a_2<LobbyRepositoryImpl> provider;

  public LobbyBagRepoFactory(AppModule module, a_2<LobbyRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Nothing is cached here. Each call pulls from the provider and passes the result through
   * provideLobbyBagRepo, so any sharing depends on that provider.
   */
  public LobbyRepository get() {
    return c.a(module.provideLobbyBagRepo(provider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }

  public static b_2<LobbyRepository> create(AppModule module, a_2<LobbyRepositoryImpl> provider) {
    return new LobbyBagRepoFactory(module, provider);
  }
}
