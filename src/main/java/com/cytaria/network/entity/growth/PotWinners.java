/*
 * Pairs a pot index with its list of Winner entries. The constructor stores the list reference as
 * given, without copying it, so later changes to that list show through getWinners.
 */
package com.cytaria.network.entity.growth;

import java.util.List;

public class PotWinners {

    int potIndex;
    List<Winner> winners;

    public PotWinners(int potIndex, List<Winner> winners) {
        this.potIndex = potIndex;
        this.winners = winners;
    }

    public int getPotIndex() {
        return potIndex;
    }

    public List<Winner> getWinners() {
        return winners;
    }
}
