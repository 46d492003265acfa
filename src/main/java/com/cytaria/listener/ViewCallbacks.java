package com.cytaria.listener;

/**
 * Four argument-free hooks. Only onStart lacks the numeric suffix the other names carry.
 */
public interface ViewCallbacks
{
    void onStart();

    void onStop2();

    void onResume2();

    void onPause2();
}
