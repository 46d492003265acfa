/*
 * Callback through which a buy-in popup reports a cancel or a chosen amount for a seat.
 */
package com.cytaria.buyin;

import com.cytaria.seat2.TableConfig;

public interface BuyInListener {
    void onCancel(TableConfig seat);

    void onBuyIn(TableConfig seat, float amount);
}
