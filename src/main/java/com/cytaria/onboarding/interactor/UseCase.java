/*
 * Base for the onboarding use cases. Subclasses supply buildObservable, and execute subscribes the
 * given observer to it on the chosen schedulers. Every subscription is kept in one
 * CompositeDisposable, so dispose can cancel them together.
 */
package com.cytaria.onboarding.interactor;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

abstract class UseCase<T> {
    private final Scheduler subscribeScheduler;
    private final Scheduler observeScheduler;
    private final io.reactivex.disposables.CompositeDisposable disposables;

    UseCase(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * Disposes all subscriptions held by this use case.
     */
    public void dispose() {
        // Once disposed, the composite stays disposed, so RxJava disposes any observer added by a
        // later execute at once; the instance cannot be reused after dispose.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    public void execute(io.reactivex.observers.DisposableObserver<T> dob) {
        if (dob == null) {
            throw new IllegalArgumentException("disposableObserver must not be null");
        }
        // subscribeOn sets where the upstream work runs and observeOn where the observer receives
        // results; subscribeWith returns the same observer so it can be tracked.
        io.reactivex.observers.DisposableObserver<T> response = this.buildObservable().subscribeOn(subscribeScheduler).observeOn(observeScheduler)
                .subscribeWith(dob);
        this.disposables.add(response);
    }

    protected abstract Observable<T> buildObservable();
}
