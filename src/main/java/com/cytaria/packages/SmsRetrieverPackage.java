/*
 * Gives React Native a fixed one-element list holding a new SmsRetrieverModule. The module is
 * built on the supplied application context, and each call creates a fresh module.
 */
package com.cytaria.packages;

import com.cytaria.modules.SmsRetrieverModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

import r8.b0_2;

/**
 * Registers SmsRetrieverModule with React Native.
 */
public class SmsRetrieverPackage implements b0_2 {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.singletonList(new SmsRetrieverModule(reactContext));
    }
}
