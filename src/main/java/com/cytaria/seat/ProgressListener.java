package com.cytaria.seat;

/**
 * Receives every raw stack value PlayerSeat.setStack is given, before formatting.
 */
public interface ProgressListener {
    void onProgress(float value);
}
