/*
 * Stand-in for Google Play services' Task (obfuscated com.google.android.gms.h.h; not served by
 * Maven Central): an already finished task with its result or its exception. Called members:
 * a(listener) = addOnCompleteListener, b() = isSuccessful, d() = getResult, e() = getException.
 */
package com.google.android.gms.h;

public class h<T> {

    private final T result;
    private final Exception exception;

    public h(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public h<T> a(c<T> listener) {
        listener.a(this);
        return this;
    }

    public boolean b() {
        return exception == null;
    }

    public T d() {
        return result;
    }

    public Exception e() {
        return exception;
    }
}
