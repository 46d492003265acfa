/*
 * Adapts AppModule.provideOnboardingApi to the Factory interface, producing OnboardingApi values
 * from a provider of OnboardingApiImpl.
 */
package com.cytaria.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cytaria.onboarding.api.OnboardingApi;
import com.cytaria.onboarding.api.OnboardingApiImpl;

import javax.inject.Provider;

public final class OnboardingServiceFactory implements Factory {
    private final AppModule module;
    private final Provider<OnboardingApiImpl> provider;

    public OnboardingServiceFactory(AppModule module, Provider<OnboardingApiImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Calls the provider on every request, hands the result to the module, and throws
     * NullPointerException with the message below if the module returns null.
     */
    public OnboardingApi get() {
        return Preconditions.checkNotNull(module.provideOnboardingApi(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }


    public static Factory<OnboardingApi> create(AppModule module, Provider<OnboardingApiImpl> provider) {
        return new OnboardingServiceFactory(module, provider);
    }
}
