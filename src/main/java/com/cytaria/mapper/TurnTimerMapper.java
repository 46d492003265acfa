/*
 * Reads the current turn from a turn timer's board data into a Stats object. The timer type
 * becomes the label, and the seat id, time remaining and total turn time become first, second and
 * third. A null link anywhere in that chain throws.
 */
package com.cytaria.mapper;

import com.cytaria.stats.Stats;
import com.cytaria.network.entity.growth.TurnTimer;

public class TurnTimerMapper {

    public Stats map(TurnTimer turnTimer)
    {
        Stats stats = new Stats();
        stats.setLabel(turnTimer.getBoardData().getCurrentTurn().getTimerType());
        stats.setFirst(turnTimer.getBoardData().getCurrentTurn().getSeatId());
        stats.setSecond(turnTimer.getBoardData().getCurrentTurn().getTimeRemaining());
        stats.setThird(turnTimer.getBoardData().getCurrentTurn().getTotalTurnTime());

        return stats;
    }
}
