package com.cytaria.lobby.usecase;

import io.b.e_2;

/**
 * Package-private base. createObservable is called anew on each execute, so subclass fields set
 * before execute decide that call's request.
 */
abstract class ObservableUseCase<T> {

    private final e_2 subscribeScheduler;
    private final e_2 observeScheduler;

    private final io.b.b.a_2 disposables;

    ObservableUseCase(e_2 subscribeScheduler, e_2 observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
        disposables = new io.b.b.a_2();
    }

    protected abstract io.b.b_2<T> createObservable();

    public void execute(io.b.f.a_2<T> disposableObserver) {
        if (disposableObserver == null) {
            throw new IllegalArgumentException("disposableObserver must not be null");
        }
        // Applies both schedulers, subscribes the observer and keeps it for later disposal
        io.b.f.a_2<T> observable =
                this.createObservable().b(subscribeScheduler).a(observeScheduler).c(disposableObserver);
        disposables.a(observable);
    }

    /**
     * Acts on every observer kept by execute since construction, since all of them share one
     * container.
     */
    public void dispose() {
        if (!disposables.b()) {
            disposables.a();
        }
    }
}
