/*
 * Exposes AppModule's Android main-thread scheduler: get returns it after a null check, and the
 * static create returns the scheduler directly instead of a factory.
 */
package com.cytaria.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class MainSchedulerFactory implements Factory {

    private AppModule module;

    public MainSchedulerFactory(AppModule module) {
        this.module = module;
    }

    public static Scheduler create(AppModule module) {
        return module.provideMainScheduler();
    }

    public Scheduler get() {
        return Preconditions.checkNotNull(module.provideMainScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
