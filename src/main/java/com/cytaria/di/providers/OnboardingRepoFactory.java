/*
 * Turns AppModule.provideOnboardingRepo into a Factory for OnboardingRepository by holding the
 * module and a provider of the concrete implementation. get is the only way to obtain a value. If
 * the module returns null, get throws a NullPointerException carrying the message below instead of
 * returning it.
 */
package com.cytaria.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cytaria.onboarding.repository.OnboardingRepository;
import com.cytaria.onboarding.repository.OnboardingRepositoryImpl;

import javax.inject.Provider;

public final class OnboardingRepoFactory implements Factory {
    private final AppModule module;
    private final Provider<OnboardingRepositoryImpl> provider;

    public OnboardingRepoFactory(AppModule module, Provider<OnboardingRepositoryImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Each call asks the provider again and returns its OnboardingRepositoryImpl as the
     * OnboardingRepository interface.
     */
    public OnboardingRepository get() {
        return Preconditions.checkNotNull(module.provideOnboardingRepo(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }


    /**
     * Static shortcut for the constructor; each call builds a separate factory.
     */
    public static Factory<OnboardingRepository> create(AppModule module, Provider<OnboardingRepositoryImpl> provider) {
        return new OnboardingRepoFactory(module, provider);
    }
}
