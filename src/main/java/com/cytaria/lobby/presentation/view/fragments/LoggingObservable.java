/*
 * Observable that logs observer registration and removal, and marks itself changed before
 * notifying, so each notifyObservers call reaches the registered observers.
 */
package com.cytaria.lobby.presentation.view.fragments;

import com.cytaria.helper.LogHelper;

import java.util.Observable;
import java.util.Observer;

public class LoggingObservable extends Observable {

    private final String tag = LoggingObservable.class.getSimpleName();

    @Override
    public synchronized void addObserver(Observer o) {
        LogHelper.log(tag, "addObserver, hashCode: " + o.hashCode());
        super.addObserver(o);
    }

    @Override
    public synchronized void deleteObserver(Observer o) {
        LogHelper.log(tag, "deleteObserver, hashCode: " + o.hashCode());
        super.deleteObserver(o);
    }

    @Override
    public synchronized void deleteObservers() {
        super.deleteObservers();
        LogHelper.log(tag, "deleteObservers, count: " + countObservers());
    }

    @Override
    public void notifyObservers() {
        // Without setChanged, Observable's notifyObservers returns without calling any observer.
        setChanged();
        super.notifyObservers();
    }

    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}
