/*
 * Stand-in for SoLoader (React Native's native library loader), with the obfuscated method names
 * the code calls: g = init, l = loadLibrary. No native code runs here: it keeps the names of the
 * libraries asked for.
 */
package com.facebook.soloader;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class SoLoader {
    public static final Set<String> loaded = new CopyOnWriteArraySet<>();
    private static Context context;

    public static void g(Context appContext) {
        context = appContext;
    }

    public static boolean l(int flags, String shortName) {
        if (context == null) {
            throw new IllegalStateException("SoLoader.init() not yet called");
        }
        return loaded.add(shortName);
    }
}
