/* Stand-in for React Native's WritableNativeArray: a plain list (no native part). */
package com.facebook.react.bridge;

import java.util.ArrayList;

public class WritableNativeArray extends ArrayList<Object> implements WritableArray {
    @Override
    public void pushString(String value) {
        add(value);
    }

    @Override
    public void pushMap(WritableMap value) {
        add(value);
    }
}
