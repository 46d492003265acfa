package com.cytaria.onboarding.interactor;

import io.b.b_2;
import io.b.e_2;

/**
 * Subclasses keep their inputs in fields that buildObservable reads at execute time, so their
 * setters must run before execute.
 */
abstract class UseCase<T> {
    private final e_2 subscribeScheduler;
    private final e_2 observeScheduler;
    private final io.b.b.a_2 disposables;

    UseCase(e_2 subscribeScheduler, e_2 observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
        this.disposables = new io.b.b.a_2();
    }

    /**
     * Disposes all subscriptions held by this use case.
     */
    public void dispose() {
        if (!disposables.b()) {
            disposables.a();
        }
    }

    /**
     * A null observer fails before buildObservable is called. The result is kept in disposables so
     * that dispose() can end it.
     */
    public void execute(io.b.f.a_2<T> dob) {
        if (dob == null) {
            throw new IllegalArgumentException("disposableObserver must not be null");
        }
        io.b.f.a_2<T> response = this.buildObservable().b(subscribeScheduler).a(observeScheduler)
                .c(dob);
        this.disposables.a(response);
    }

    protected abstract b_2<T> buildObservable();
}
