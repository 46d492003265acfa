package com.cytaria.di.providers;

import a.a.b_2;
import a.a.c;

import io.b.e_2;

public final class MainSchedulerFactory implements b_2 {

    private AppModule module;

    public MainSchedulerFactory() {

    }

    /**
     * Static helper that returns the module's main scheduler directly instead of building a
     * factory object.
     */
    public static e_2 create(AppModule module) {
        return module.provideMainScheduler();
    }

    public e_2 get() {
        return c.a(module.provideMainScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}
