/*
 * Adapts AppModule.provideLobbyBagRepo to the Factory interface, turning a provider of
 * LobbyRepositoryImpl into LobbyRepository values.
 */
package com.cytaria.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cytaria.lobby.repository.LobbyRepository;
import com.cytaria.lobby.repository.LobbyRepositoryImpl;

import javax.inject.Provider;

public final class LobbyBagRepoFactory implements Factory {
  private final AppModule module;
  private final Provider<LobbyRepositoryImpl> provider;

  public LobbyBagRepoFactory(AppModule module, Provider<LobbyRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Each call asks the provider again, passes the value through the module unchanged, and throws
   * NullPointerException with the message below if the result is null.
   */
  public LobbyRepository get() {
    return Preconditions.checkNotNull(module.provideLobbyBagRepo(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }


  public static Factory<LobbyRepository> create(AppModule module, Provider<LobbyRepositoryImpl> provider) {
    return new LobbyBagRepoFactory(module, provider);
  }
}
