/* Stand-in for React Native's WritableNativeMap: a plain map (no native part). */
package com.facebook.react.bridge;

import java.util.LinkedHashMap;

/**
 * Unlike React Native's native-backed map, this is a java.util.Map that keeps insertion order.
 */
public class WritableNativeMap extends LinkedHashMap<String, Object> implements WritableMap {
    @Override
    public void putString(String key, String value) {
        put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        put(key, value);
    }

    @Override
    public void putDouble(String key, double value) {
        put(key, value);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    @Override
    public void putArray(String key, WritableArray value) {
        put(key, value);
    }
}
