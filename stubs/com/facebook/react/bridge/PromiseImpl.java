/* Stand-in for React Native's PromiseImpl: the host's promise; it keeps how the call was settled. */
package com.facebook.react.bridge;

import org.json.JSONObject;

public class PromiseImpl implements Promise {
    public volatile boolean settled;
    public boolean resolved;
    public Object value;
    public String code;
    public String message;
    public Throwable throwable;

    @Override
    public void resolve(Object value) {
        this.value = value;
        resolved = settled = true;
    }

    @Override
    public void reject(String code, String message) {
        reject(code, message, null);
    }

    @Override
    public void reject(String code, String message, Throwable throwable) {
        // A null code stays null here, so toString prints "reject null ...", while React Native's
        // PromiseImpl sends the code "EUNSPECIFIED".
        this.code = code;
        this.message = message;
        this.throwable = throwable;
        settled = true;
    }

    @Override
    public void reject(String code, Throwable throwable) {
        reject(code, throwable.getMessage(), throwable);
    }

    @Override
    public void reject(Throwable throwable) {
        reject(null, throwable.getMessage(), throwable);
    }

    @Override
    public void reject(String message) {
        reject(null, message, null);
    }

    /** As JavaScript would see it: "resolve <json>", "reject <code> <message>" or "pending". */
    @Override
    public String toString() {
        if (!settled) {
            return "pending";
        }
        return resolved ? "resolve " + JSONObject.wrap(value) : "reject " + code + " " + message;
    }
}
