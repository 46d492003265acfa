package com.cytaria.di.providers;

import a.a.b_2;
import a.a.c;

import com.cytaria.onboarding.repository.OnboardingRepository;
import com.cytaria.onboarding.repository.OnboardingRepositoryImpl;

import javax.a.a_2;

public final class OnboardingRepoFactory implements b_2 {
    private final AppModule module;
    private final a_2<OnboardingRepositoryImpl> provider;

    public OnboardingRepoFactory(AppModule module, a_2<OnboardingRepositoryImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Each call asks the provider again and returns its OnboardingRepositoryImpl as the
     * OnboardingRepository interface. b() routes through here, so both paths behave the same.
     */
    public OnboardingRepository get() {
        return c.a(module.provideOnboardingRepo(provider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }

    public static b_2<OnboardingRepository> create(AppModule module, a_2<OnboardingRepositoryImpl> provider) {
        return new OnboardingRepoFactory(module, provider);
    }
}
