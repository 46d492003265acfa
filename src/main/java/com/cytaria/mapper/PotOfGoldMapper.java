/*
 * Maps a PotOfGold record into a PotResult: the amount, the show flag as finished, and one
 * PotWinner per winner entry with its amount and display name, in the same order.
 */
package com.cytaria.mapper;

import com.cytaria.network.entity.growth.POGWinner;
import com.cytaria.network.entity.growth.PotOfGold;
import com.cytaria.potwinner.PotResult;
import com.cytaria.potwinner.PotWinner;

import java.util.ArrayList;

public class PotOfGoldMapper {
    public PotResult toPotOfGold(PotOfGold potOfGold) {
        // A null input gives null, not an empty result.
        if (potOfGold == null)
            return null;
        PotResult winner = new PotResult();
        winner.setAmount(potOfGold.getPogAmount());
        winner.setFinished(potOfGold.isPogShow());
        // A null winner list leaves the result's winners unset.
        if (potOfGold.getWinner() != null) {
            ArrayList<PotWinner> winners = new ArrayList<>();
            for (int i = 0; i < potOfGold.getWinner().size(); i++) {
                PotWinner win = new PotWinner();
                POGWinner poWin = potOfGold.getWinner().get(i);
                win.setAmount(poWin.getAmount());
                win.setName(poWin.getDisplayUserName());
                winners.add(win);
            }
            winner.setWinners(winners);
        }
        return winner;
    }

}
