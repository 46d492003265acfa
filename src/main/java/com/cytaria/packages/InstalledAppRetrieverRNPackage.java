/*
 * Returns an immutable single-item list of native modules, made up of one new
 * InstalledAppRetrieverRNModule bound to the React application context passed in.
 */
package com.cytaria.packages;

import com.cytaria.modules.InstalledAppRetrieverRNModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

import r8.b0_2;

/**
 * Registers InstalledAppRetrieverRNModule with React Native.
 */
public class InstalledAppRetrieverRNPackage implements b0_2 {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.singletonList(new InstalledAppRetrieverRNModule(reactContext));
    }
}
