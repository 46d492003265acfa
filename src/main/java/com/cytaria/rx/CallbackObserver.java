/*
 * Wraps four callbacks as an RxJava Observer that is also its own Disposable, keeping the upstream
 * Disposable in the AtomicReference it extends. onSubscribe stores that reference once, and
 * dispose swaps in the DISPOSED marker and disposes what was held. Every event handler checks the
 * marker first. Terminal events set the marker before running their callback, so at most one
 * terminal callback runs, and a throwing onNext callback disposes upstream and is reported through
 * onError.
 */
package com.cytaria.rx;

import io.reactivex.Observer;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the upstream disposable in itself. Once it holds DISPOSED, isDisposed() is true and later values,
 * errors and completion are ignored.
 */
public class CallbackObserver<T> extends AtomicReference<io.reactivex.disposables.Disposable> implements io.reactivex.disposables.Disposable, Observer<T> {
    final io.reactivex.functions.Consumer<? super T> onNextAction;

    final io.reactivex.functions.Consumer<? super Throwable> onErrorAction;

    final io.reactivex.functions.Action onCompleteAction;

    final io.reactivex.functions.Consumer<? super io.reactivex.disposables.Disposable> onSubscribeAction;

    public CallbackObserver(
            io.reactivex.functions.Consumer<? super T> onNext, io.reactivex.functions.Consumer<? super Throwable> onError, io.reactivex.functions.Action onComplete, io.reactivex.functions.Consumer<? super io.reactivex.disposables.Disposable> onSubscribe) {
        this.onNextAction = onNext;
        this.onErrorAction = onError;
        this.onCompleteAction = onComplete;
        this.onSubscribeAction = onSubscribe;
    }

    @Override
    public void onNext(T value) {
        if (!isDisposed()) {
            try {
                onNextAction.accept(value);
            } catch (Throwable e) {
                io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                get().dispose();
                onError(e);
            }
        }
    }

    @Override
    public void dispose() {
        io.reactivex.internal.disposables.DisposableHelper.dispose((AtomicReference) this);
    }

    public boolean isDisposed() {
        return get() == io.reactivex.internal.disposables.DisposableHelper.DISPOSED;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        // setOnce fails when a Disposable is already held, and in that case the subscribe callback
        // is skipped.
        if (io.reactivex.internal.disposables.DisposableHelper.setOnce((AtomicReference) this, d)) {
            try {
                onSubscribeAction.accept(this);
            } catch (Throwable ex) {
                io.reactivex.exceptions.Exceptions.throwIfFatal(ex);
                d.dispose();
                onError(ex);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!isDisposed()) {
            // The marker is set before the callback runs, so calls made from inside the callback
            // see a disposed observer and are ignored.
            lazySet(io.reactivex.internal.disposables.DisposableHelper.DISPOSED);
            try {
                onErrorAction.accept(e);
            } catch (Throwable ex) {
                io.reactivex.exceptions.Exceptions.throwIfFatal(ex);
                // A failing error callback has no observer left to receive it, so both throwables
                // go together to the global RxJavaPlugins handler.
                io.reactivex.plugins.RxJavaPlugins.onError(new io.reactivex.exceptions.CompositeException(e, ex));
            }
        }
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            lazySet(io.reactivex.internal.disposables.DisposableHelper.DISPOSED);
            try {
                onCompleteAction.run();
            } catch (Throwable e) {
                io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                io.reactivex.plugins.RxJavaPlugins.onError(e);
            }
        }
    }
}
