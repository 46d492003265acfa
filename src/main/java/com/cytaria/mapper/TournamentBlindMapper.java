/*
 * Copies the current blind level's end and pause values from a lobby blind entity into a new
 * LayoutMetrics, as timeout and cooldown; no other metrics are set.
 */
package com.cytaria.mapper;

import com.cytaria.cashtable.LayoutMetrics;
import com.cytaria.lobby.entity.TournamentLobbyStateBlindEntity;

public class TournamentBlindMapper {

    public LayoutMetrics map(TournamentLobbyStateBlindEntity lobbyStateBlindEntity)
    {
        LayoutMetrics metrics = new LayoutMetrics();

        metrics.setTimeout(lobbyStateBlindEntity.getCurrentLevelEnd());
        metrics.setCooldown(lobbyStateBlindEntity.getCurrentLevelPause());

        return metrics;
    }
}
