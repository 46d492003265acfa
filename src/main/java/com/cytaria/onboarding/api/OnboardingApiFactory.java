package com.cytaria.onboarding.api;

/**
 * create() always returns the one shared factory, but every get() builds a new OnboardingApiImpl.
 */
public final class OnboardingApiFactory implements dagger.internal.Factory {
    private static final OnboardingApiFactory INSTANCE = new OnboardingApiFactory();

    public static dagger.internal.Factory<OnboardingApiImpl> create() {
        return INSTANCE;
    }

    public OnboardingApiImpl createImpl() {
        return new OnboardingApiImpl();
    }

    @Override
    public Object get() {
        return createImpl();
    }
}
