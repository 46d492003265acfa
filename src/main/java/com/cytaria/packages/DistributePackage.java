/*
 * Gives React Native a fixed one-element list holding a new DistributeModule. The module is built
 * on the supplied application context, and each call creates a fresh module.
 */
package com.cytaria.packages;

import com.cytaria.modules.DistributeModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

import r8.b0_2;

/**
 * Registers DistributeModule with React Native.
 */
public class DistributePackage implements b0_2 {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.singletonList(new DistributeModule(reactContext));
    }
}
