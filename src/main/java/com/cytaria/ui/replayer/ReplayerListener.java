/*
 * Receives replay requests: a hand id, a hide flag and a round name.
 */
package com.cytaria.ui.replayer;

public interface ReplayerListener {
    void onReplay(String handId, boolean isHide, String roundName);
}
