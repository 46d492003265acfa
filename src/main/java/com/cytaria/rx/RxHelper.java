package com.cytaria.rx;

public class RxHelper {
    /**
     * Subscribes with the given onNext callback and default error, complete and subscribe callbacks.
     */
    public static <T> io.b.b.b_2 subscribe(io.b.b_2<T> observable, io.b.d.d<? super T> onNext) {
        return subscribe(observable, onNext, io.b.e.b.a_2.e, io.b.e.b.a_2.c, io.b.e.b.a_2.a());
    }

    /**
     * Subscribes with the given callbacks and returns the observer as its disposable.
     */
    public static <T> io.b.b.b_2 subscribe(io.b.b_2<T> observable, io.b.d.d<? super T> onNext, io.b.d.d<? super Throwable> onError, io.b.d.a_2 onComplete, io.b.d.d<? super io.b.b.b_2> onSubscribe) {
        // Every callback must be non-null. These checks run before the observer is built or
        // subscribed.
        io.b.e.b.b_2.a(onNext, "onNext is null");
        io.b.e.b.b_2.a(onError, "onError is null");
        io.b.e.b.b_2.a(onComplete, "onComplete is null");
        io.b.e.b.b_2.a(onSubscribe, "onSubscribe is null");
        CallbackObserver<T> ls = new CallbackObserver<T>(onNext, onError, onComplete, onSubscribe);
        observable.b(ls);
        return ls;
    }
}
