/*
 * Callbacks for a refresh and for the add-on join and next-hand flags.
 */
package com.cytaria.network;

public interface StateListener {
    void onRefresh();
    void onFlagsChanged(boolean storeAddonJoin, boolean joinInNextHand);
}
