/*
 * Supplies the app's shared dependencies: the application object as its Context, the lobby and
 * onboarding API and repository implementations returned as their interfaces, and the RxJava I/O
 * and Android main-thread schedulers. The factory classes in this package call these methods to
 * build each value.
 */
package com.cytaria.di.providers;

import android.content.Context;

import com.cytaria.application.Pocket52App;
import com.cytaria.lobby.api.LobbyApi;
import com.cytaria.lobby.api.LobbyApiImpl;
import com.cytaria.lobby.repository.LobbyRepository;
import com.cytaria.lobby.repository.LobbyRepositoryImpl;
import com.cytaria.onboarding.api.OnboardingApi;
import com.cytaria.onboarding.api.OnboardingApiImpl;
import com.cytaria.onboarding.repository.OnboardingRepository;
import com.cytaria.onboarding.repository.OnboardingRepositoryImpl;

import io.reactivex.Scheduler;

public class AppModule {

    private final Pocket52App app;

    public AppModule(Pocket52App app) {
        this.app = app;
    }

    Context provideContext() {
        return app;
    }

    /**
     * Returns the given implementation unchanged, so a request for the interface yields whatever
     * LobbyApiImpl the caller's provider built.
     */
    LobbyApi provideLobbyApi(LobbyApiImpl api) {
        return api;
    }

    LobbyRepository provideLobbyBagRepo(LobbyRepositoryImpl repo) {
        return repo;
    }

    OnboardingApi provideOnboardingApi(OnboardingApiImpl api) {
        return api;
    }

    OnboardingRepository provideOnboardingRepo(OnboardingRepositoryImpl repository) {
        return repository;
    }

    Scheduler provideIoScheduler() {
        return io.reactivex.schedulers.Schedulers.io();
    }

    Scheduler provideMainScheduler() {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }
}
