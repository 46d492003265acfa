package com.cytaria.listener;

/**
 * The screen's life-cycle, as its host sees it.
 */
public interface ViewCallbacks
{
    void onScreenCreated();

    void onScreenResumed();

    void onScreenPaused();

    void onScreenDisposed();
}
