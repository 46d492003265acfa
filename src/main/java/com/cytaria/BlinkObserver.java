/*
 * Process-wide Observable singleton that tracks the currently blinking names in a shared static
 * set. Each start or stop edits the set, logs, and notifies observers with no argument, so
 * observers read blinking directly.
 */
package com.cytaria;

import com.cytaria.helper.LogHelper;

import java.util.HashSet;
import java.util.Observable;
import java.util.Set;

public class BlinkObserver extends Observable {

    public final static BlinkObserver instance = new BlinkObserver();

    private BlinkObserver() {
    }

    public static BlinkObserver getInstance() {
        return instance;
    }

    public volatile static Set<String> blinking = new HashSet<String>();
    private static final String tag = BlinkObserver.class.getSimpleName();

    public void startBlinking(String name) {
        blinking.add(name);
        LogHelper.log(tag, "Start Blinking Observer for " + name);
        // Required because notifyObservers does nothing unless setChanged ran first.
        setChanged();
        notifyObservers();
    }

    public void stopBlinking(String name) {
        blinking.remove(name);
        LogHelper.log(tag, "Stop Blinking Observer for " + name);
        setChanged();
        notifyObservers();
    }
}
