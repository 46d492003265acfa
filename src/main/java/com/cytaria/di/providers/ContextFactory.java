package com.cytaria.di.providers;

import android.content.Context;

import a.a.b_2;
import a.a.c;

public final class ContextFactory implements b_2 {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Resolves the module's Context on every call; b() delegates here, so both entry points return
   * the same value.
   */
  public Context get() {
    return c.a(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }

  public static b_2<Context> create(AppModule module) {
    return new ContextFactory(module);
  }
}
