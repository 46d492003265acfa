/*
 * Wraps AppModule.provideContext as a Factory and throws a NullPointerException with the message
 * below if the module returns null.
 */
package com.cytaria.di.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Resolves the module's Context on every call.
   */
  public Context get() {
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }


  /**
   * Builds a new factory around the given module; the Context itself is not stored.
   */
  public static Factory<Context> create(AppModule module) {
    return new ContextFactory(module);
  }
}
