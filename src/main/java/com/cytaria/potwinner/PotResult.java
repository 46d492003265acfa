/*
 * Mutable record of one pot: its amount, its PotWinner list, which is stored and returned as the
 * same reference, and a finished flag.
 */
package com.cytaria.potwinner;

import java.util.List;

public class PotResult {
    float amount;
    List<PotWinner> winners;
    boolean finished;

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setWinners(List<PotWinner> winners) {
        this.winners = winners;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public List<PotWinner> getWinners() {
        return winners;
    }
}
