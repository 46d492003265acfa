package com.cytaria.di.providers;

import a.a.b_2;
import a.a.c;

import io.b.e_2;

public final class IoSchedulerFactory implements b_2 {

    private AppModule module;

    /**
     * Returns the scheduler itself rather than a factory object, asking the module again on each
     * call.
     */
    public static e_2 create(AppModule module) {
        return module.provideIoScheduler();
    }

    public e_2 get() {
        return c.a(module.provideIoScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}
