package com.cytaria.di.providers;

import a.a.b_2;
import a.a.c;

import com.cytaria.onboarding.api.OnboardingApi;
import com.cytaria.onboarding.api.OnboardingApiImpl;

import javax.a.a_2;

public final class OnboardingServiceFactory implements b_2 {
    private final AppModule module;
    private final a_2<OnboardingApiImpl> provider;

    public OnboardingServiceFactory(AppModule module, a_2<OnboardingApiImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Produces an OnboardingApi by pulling an OnboardingApiImpl from the provider on every call.
     * Whether instances are reused is decided by that provider, not here.
     */
    public OnboardingApi get() {
        return c.a(module.provideOnboardingApi(provider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }

    public static b_2<OnboardingApi> create(AppModule module, a_2<OnboardingApiImpl> provider) {
        return new OnboardingServiceFactory(module, provider);
    }
}
