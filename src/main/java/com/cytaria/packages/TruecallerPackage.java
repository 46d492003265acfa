/*
 * Gives React Native a fixed one-element list holding a new TruecallerModule. The module is built
 * on the supplied application context, and each call creates a fresh module.
 */
package com.cytaria.packages;

import com.cytaria.modules.TruecallerModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

import r8.b0_2;

/**
 * Registers TruecallerModule with React Native.
 */
public class TruecallerPackage implements b0_2 {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.singletonList(new TruecallerModule(reactContext));
    }
}
