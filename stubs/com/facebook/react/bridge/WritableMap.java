/* Stand-in for React Native's WritableMap: a map handed to JavaScript. */
package com.facebook.react.bridge;

public interface WritableMap {
    void putString(String key, String value);

    void putInt(String key, int value);

    void putDouble(String key, double value);

    void putBoolean(String key, boolean value);

    void putArray(String key, WritableArray value);
}
