/*
 * Exposes AppModule's I/O scheduler in two ways: get wraps provideIoScheduler in a null check,
 * while the static create returns the scheduler itself rather than a factory.
 */
package com.cytaria.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class IoSchedulerFactory implements Factory {

    private AppModule module;

    public IoSchedulerFactory(AppModule module) {
        this.module = module;
    }

    public static Scheduler create(AppModule module) {
        return module.provideIoScheduler();
    }

    public Scheduler get() {
        return Preconditions.checkNotNull(module.provideIoScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
