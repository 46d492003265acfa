package com.cytaria.onboarding.repository;

import com.cytaria.onboarding.api.OnboardingApi;

/**
 * create() returns a new factory each time. Each get() wraps whatever apiProvider.get() returns in a
 * new OnboardingRepositoryImpl.
 */
public final class OnboardingRepositoryFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<OnboardingApi> apiProvider;

    public OnboardingRepositoryFactory(javax.inject.Provider<OnboardingApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static dagger.internal.Factory<OnboardingRepositoryImpl> create(javax.inject.Provider<OnboardingApi> apiProvider) {
        return new OnboardingRepositoryFactory(apiProvider);
    }

    public OnboardingRepositoryImpl createRepository() {
        return new OnboardingRepositoryImpl(apiProvider.get());
    }

    @Override
    public Object get() {
        return createRepository();
    }
}
