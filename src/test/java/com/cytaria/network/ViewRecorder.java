package com.cytaria.network;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Proxy;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A presenter's view that records each call, and waits (running the main looper, where the
 * results arrive) for the next call of a given name.
 */
public final class ViewRecorder {

    private final BlockingQueue<Object[]> calls = new LinkedBlockingQueue<>();

    public <V> V view(Class<V> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(new Object[]{method.getName(), args == null ? null : args[0]});
            return null;
        }));
    }

    /** The first item of an Observable that delivers on the main looper. */
    public static <T> T await(io.reactivex.Observable<T> observable) throws InterruptedException {
        BlockingQueue<T> items = new LinkedBlockingQueue<>();
        observable.subscribe(items::add);
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T item = items.poll(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (item != null) {
                return item;
            }
        }
        throw new AssertionError("no item");
    }

    /** The argument of the next call named name; calls of other names before it are skipped. */
    public Object next(String name) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Object[] call = calls.poll(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (call != null && !call[0].equals("showLoading") && !call[0].equals("hideLoading")) {
                if (!call[0].equals(name)) {
                    throw new AssertionError("expected " + name + " but got " + call[0] + "(" + call[1] + ")");
                }
                return call[1];
            }
        }
        throw new AssertionError("no call of " + name);
    }
}
