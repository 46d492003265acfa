package com.cytaria.rx;

import io.b.d_2;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the upstream disposable in itself. Once it holds DISPOSED, c() is true and later values,
 * errors and completion are ignored.
 */
public class CallbackObserver<T> extends AtomicReference<io.b.b.b_2> implements io.b.b.b_2, d_2<T> {
    final io.b.d.d<? super T> onNextAction;

    final io.b.d.d<? super Throwable> onErrorAction;

    final io.b.d.a_2 onCompleteAction;

    final io.b.d.d<? super io.b.b.b_2> onSubscribeAction;

    public CallbackObserver(
            io.b.d.d<? super T> onNext, io.b.d.d<? super Throwable> onError, io.b.d.a_2 onComplete, io.b.d.d<? super io.b.b.b_2> onSubscribe) {
        this.onNextAction = onNext;
        this.onErrorAction = onError;
        this.onCompleteAction = onComplete;
        this.onSubscribeAction = onSubscribe;
    }

    @Override
    public void a_(T value) {
        if (!c()) {
            try {
                onNextAction.a(value);
            } catch (Throwable e) {
                // A failure in onNext goes to this observer's own error path instead of back to
                // the source.
                io.b.c.b_2.b(e);
                a(e);
            }
        }
    }

    @Override
    public void a() {
        io.b.e.a.b_2.a((AtomicReference) this);
    }

    public boolean c() {
        return get() == io.b.e.a.b_2.DISPOSED;
    }

    @Override
    public void a(io.b.b.b_2 d) {
        // onSubscribe runs only when the upstream was accepted. A failure there also goes to the
        // error path.
        if (io.b.e.a.b_2.a((AtomicReference) this, d)) {
            try {
                onSubscribeAction.a(this);
            } catch (Throwable ex) {
                io.b.c.b_2.b(ex);
                a(ex);
            }
        }
    }

    @Override
    public void a(Throwable e) {
        if (!c()) {
            try {
                onErrorAction.a(e);
            } catch (Throwable ex) {
                io.b.c.b_2.b(ex);
                // The original error and the callback's failure are passed on together and not
                // rethrown.
                io.b.g.a_2.a(new io.b.c.a_2(e, ex));
            }
        }
    }

    @Override
    public void b() {
        if (!c()) {
            // Marked disposed before onComplete runs, so events arriving during or after it are
            // ignored. A failure in onComplete is handed off and not rethrown.
            lazySet(io.b.e.a.b_2.DISPOSED);
            try {
                onCompleteAction.a();
            } catch (Throwable e) {
                io.b.c.b_2.b(e);
                io.b.g.a_2.a(e);
            }
        }
    }
}
