package com.cytaria.mapper;

import com.cytaria.stats.Stats;
import com.cytaria.network.entity.growth.TurnTimer;

public class TurnTimerMapper {

    /**
     * Copies the four stats fields from the board data. A null board data or stats object throws.
     */
    public Stats map(TurnTimer turnTimer)
    {
        Stats stats = new Stats();
        stats.setLabel(turnTimer.getBoardData().getStats().getLabel());
        stats.setFirst(turnTimer.getBoardData().getStats().getFirst());
        stats.setSecond(turnTimer.getBoardData().getStats().getSecond());
        stats.setThird(turnTimer.getBoardData().getStats().getThird());

        return stats;
    }
}
