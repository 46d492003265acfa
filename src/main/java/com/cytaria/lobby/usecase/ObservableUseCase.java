/*
 * Base for the lobby use cases: a subclass supplies the Observable, and this class applies the
 * schedulers, subscribes the caller's observer and tracks every subscription so dispose() can
 * cancel them together. execute() may be called repeatedly, and each call builds a new Observable
 * through createObservable.
 */
package com.cytaria.lobby.usecase;

import io.reactivex.Scheduler;

abstract class ObservableUseCase<T> {

    private final Scheduler subscribeScheduler;
    private final Scheduler observeScheduler;

    private final io.reactivex.disposables.CompositeDisposable disposables;

    ObservableUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    protected abstract io.reactivex.Observable<T> createObservable();

    public void execute(io.reactivex.observers.DisposableObserver<T> disposableObserver) {
        if (disposableObserver == null) {
            throw new IllegalArgumentException("disposableObserver must not be null");
        }
        // Applies both schedulers, subscribes the observer and keeps it for later disposal
        io.reactivex.observers.DisposableObserver<T> observable =
                this.createObservable().subscribeOn(subscribeScheduler).observeOn(observeScheduler).subscribeWith(disposableObserver);
        disposables.add(observable);
    }

    public void dispose() {
        if (!disposables.isDisposed()) {
            // Once disposed, the composite disposes any observer added later right away, so an
            // execute() after this delivers no further events.
            disposables.dispose();
        }
    }
}
