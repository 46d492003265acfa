/*
 * Builds a CallbackObserver from the given callbacks, subscribes it and returns it, so the caller
 * can end the subscription by disposing it.
 */
package com.cytaria.rx;

public class RxHelper {
    /**
     * Subscribes with the given onNext callback and default error, complete and subscribe callbacks.
     */
    public static <T> io.reactivex.disposables.Disposable subscribe(io.reactivex.Observable<T> observable, io.reactivex.functions.Consumer<? super T> onNext) {
        // The defaults ignore completion and subscription, and ON_ERROR_MISSING sends any error to
        // RxJavaPlugins wrapped as OnErrorNotImplementedException.
        return subscribe(observable, onNext, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
    }

    /**
     * Subscribes with the given callbacks and returns the observer as its disposable.
     */
    public static <T> io.reactivex.disposables.Disposable subscribe(io.reactivex.Observable<T> observable, io.reactivex.functions.Consumer<? super T> onNext, io.reactivex.functions.Consumer<? super Throwable> onError, io.reactivex.functions.Action onComplete, io.reactivex.functions.Consumer<? super io.reactivex.disposables.Disposable> onSubscribe) {
        // A null callback throws NullPointerException with its message before anything subscribes.
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(onNext, "onNext is null");
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(onError, "onError is null");
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(onComplete, "onComplete is null");
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(onSubscribe, "onSubscribe is null");
        CallbackObserver<T> ls = new CallbackObserver<T>(onNext, onError, onComplete, onSubscribe);
        // Subscribing triggers the observer's onSubscribe, which stores the upstream Disposable
        // that the returned object later disposes.
        observable.subscribe(ls);
        return ls;
    }
}
