package com.cytaria.onboarding.api;

/**
 * create() always returns the one shared factory, but every b() builds a new OnboardingApiImpl.
 */
public final class OnboardingApiFactory implements a.a.b_2 {
    private static final OnboardingApiFactory INSTANCE = new OnboardingApiFactory();

    public static a.a.b_2<OnboardingApiImpl> create() {
        return INSTANCE;
    }

    public OnboardingApiImpl createImpl() {
        return new OnboardingApiImpl();
    }

    @Override
    public Object b() {
        return createImpl();
    }
}
