/*
 * Wraps an OpmData record's total pot in a new PotModel, setting only its value.
 */
package com.cytaria.mapper;

import com.cytaria.network.entity.growth.OpmData;
import com.cytaria.pot.PotModel;

public class OpmPotMapper {
    public PotModel toPotInfo(OpmData potData) {
        PotModel pot = new PotModel();
        pot.setValue(potData.getTotalPot());
        return pot;
    }
}
