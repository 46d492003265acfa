package com.cytaria.seat2;

/**
 * All four callbacks take the same two arguments, a variant name and a TableConfig.
 */
public interface SeatListener {
    void onSeatJoined(String variantName, TableConfig tableConfig);

    void onSeatLeft(String variantName, TableConfig tableConfig);

    void onSeatChanged(String variantName, TableConfig tableConfig);

    void onSeatAction(String variantName, TableConfig tableConfig);
}
