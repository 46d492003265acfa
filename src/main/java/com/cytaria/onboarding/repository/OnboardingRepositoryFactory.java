package com.cytaria.onboarding.repository;

import com.cytaria.onboarding.api.OnboardingApi;

/**
 * create() returns a new factory each time. Each b() wraps whatever apiProvider.b() returns in a
 * new OnboardingRepositoryImpl.
 */
public final class OnboardingRepositoryFactory implements a.a.b_2 {
    private final javax.a.a_2<OnboardingApi> apiProvider;

    public OnboardingRepositoryFactory(javax.a.a_2<OnboardingApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static a.a.b_2<OnboardingRepositoryImpl> create(javax.a.a_2<OnboardingApi> apiProvider) {
        return new OnboardingRepositoryFactory(apiProvider);
    }

    public OnboardingRepositoryImpl createRepository() {
        return new OnboardingRepositoryImpl(apiProvider.b());
    }

    @Override
    public Object b() {
        return createRepository();
    }
}
