/*
 * Converts PotData into a PotModel holding the total pot and the individual money pot values in
 * their original order.
 */
package com.cytaria.mapper;

import com.cytaria.network.entity.seed.MoneyPots;
import com.cytaria.network.entity.seed.PotData;
import com.cytaria.pot.PotModel;

import java.util.ArrayList;

public class PotDataMapper {
    public PotModel toPotInfo(PotData potData) {
        PotModel pot = new PotModel();
        ArrayList<Float> values;
        if (potData.getMoneyPots() != null && potData.getMoneyPots().size() > 0) {
            // Two or more money pots give SPLIT mode and one gives SINGLE; with none, the mode
            // stays unset and values is an empty list.
            pot.setMode(potData.getMoneyPots().size() > 1 ? PotModel.PotMode.SPLIT : PotModel.PotMode.SINGLE);
            values = new ArrayList<>();
            for (int j = 0; j < potData.getMoneyPots().size(); j++) {
                // Each element is cast to MoneyPots, so an element of any other type throws
                // ClassCastException.
                values.add(((MoneyPots) potData.getMoneyPots().get(j)).getValue());
            }
        } else {
            values = new ArrayList<>();
        }
        pot.setValues(values);
        pot.setValue(potData.getTotalPot());
        return pot;
    }
}
