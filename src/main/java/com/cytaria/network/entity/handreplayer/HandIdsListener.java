/*
 * Callback that reports per-table hand-id results with a success flag, given either as a parsed
 * HandIDs object or as a raw string.
 */
package com.cytaria.network.entity.handreplayer;

public interface HandIdsListener {
    void onHandIdsResult(String tableId, boolean success, HandIDs ids);
    void onHandIdStringResult(String tableId, boolean success, String ids);
}
