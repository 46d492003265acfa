/*
 * Callback for four seat events, each passing a variant name and a TableConfig.
 */
package com.cytaria.seat2;

public interface SeatListener {
    void onSit(String variantName, TableConfig tableConfig);

    void onPlayerLeft(String variantName, TableConfig tableConfig);

    void onPlayerSeated(String variantName, TableConfig tableConfig);

    void onPlayerLeftNotes(String variantName, TableConfig tableConfig);
}
