/*
 * Converts a tournament lobby entity into TableData for display, using generic layout and table
 * types as carriers. The state's stack metrics, current and next blind levels, player counts,
 * totals, break and timing values go into LayoutMetrics fields through a fixed mapping. Players
 * become sorted standings, tables become TableConfig entries and prizes become score entries. map
 * returns null when the entity or its state is missing, and each list helper returns an empty list
 * for null input.
 */
package com.cytaria.mapper;

import com.cytaria.cashtable.LayoutMetrics;
import com.cytaria.cashtable.ScoreEntry;
import com.cytaria.cashtable.Standing;
import com.cytaria.cashtable.TableConfig;
import com.cytaria.cashtable.TableData;
import com.cytaria.lobby.entity.TournamentLobbyEntity;
import com.cytaria.lobby.entity.TournamentLobbyStateEntity;
import com.cytaria.lobby.entity.TournamentLobbyStatePlayerEntity;
import com.cytaria.lobby.entity.TournamentLobbyStatePrizeEntity;
import com.cytaria.lobby.entity.TournamentLobbyStateTableEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TournamentLobbyMapper {

    /**
     * Needs the state's metric and blind objects to be non-null; if either is missing, this
     * throws. Each value lands in a field chosen by this mapping rather than by its name: for
     * example, the current big blind goes to offsetX, the next small blind to speedX and the next
     * ante to speedZ. Anything that reads this object must use the same mapping.
     */
    private LayoutMetrics mapState(TournamentLobbyStateEntity state) {
        LayoutMetrics metrics = new LayoutMetrics();

        metrics.setMarginLeft(state.getMetric().getStackMax());
        metrics.setMarginTop(state.getMetric().getStackMin());
        metrics.setMarginRight(state.getMetric().getStackAvg());

        metrics.setColumns(state.getBlind().getCurrentLevel());
        metrics.setOffsetX(state.getBlind().getCurrentBigBlind());
        metrics.setOpacity(state.getBlind().getCurrentSmallBlind());
        metrics.setOffsetY(state.getBlind().getCurrentAnte());
        metrics.setRows(state.getBlind().getNextLevel());
        metrics.setSpeedY(state.getBlind().getNextBigBlind());
        metrics.setSpeedX(state.getBlind().getNextSmallBlind());
        metrics.setSpeedZ(state.getBlind().getNextAnte());
        metrics.setTicks(state.getBlind().getNextLevelStart());
        metrics.setCooldown(state.getBlind().getCurrentLevelPause());
        metrics.setTimeout(state.getBlind().getCurrentLevelEnd());

        // Remaining players go to width and total players to height; the total player count is
        // also written to shadow further down.
        metrics.setWidth(state.getRemainingPlayers());
        metrics.setHeight(state.getTotalPlayers());

        // Total add-ons go to paddingLeft, total re-entries to count and total re-buys to
        // paddingTop.
        metrics.setPaddingLeft(state.getTotalAddOns());
        metrics.setCount(state.getTotalReEntries());

        metrics.setShadow(state.getTotalPlayers());
        metrics.setPaddingTop(state.getTotalReBuys());
        metrics.setScale(state.getTotalPrizePool());
        // Break start and end go to startTime and endTime, while the tournament's own start and
        // end times go to elapsedTime and duration.
        metrics.setTitle(state.getState());
        metrics.setStartTime(state.getBreakStart());
        metrics.setEndTime(state.getBreakEnd());
        metrics.setVisible(state.isHh());
        metrics.setEnabled(state.isBreak());
        metrics.setElapsedTime(state.getStartTime());
        metrics.setDuration(state.getEndTime());

        return metrics;
    }

    /**
     * Stores the player id as the avatar, the table as the country and the re-entry count as the
     * level. The list is sorted with Collections.sort, so Standing's natural ordering decides the
     * final order, not the input order.
     */
    private List<Standing> mapPlayers(List<TournamentLobbyStatePlayerEntity> players) {
        List<Standing> standings = new ArrayList<>();

        if (players != null) {
            for (int i = 0; i < players.size(); i++) {
                Standing standing = new Standing();
                TournamentLobbyStatePlayerEntity player = players.get(i);

                standing.setName(player.getPlayerName());
                standing.setAvatar(player.getPlayerId());
                standing.setIndex(player.getDomainIdx());
                standing.setHighlighted(player.isDomainIdxShow());
                standing.setRank(player.getRank());
                standing.setPoints(player.getStack());
                standing.setCountry(player.getTable());
                standing.setLevel(player.getReEntries());

                standings.add(standing);
            }
        }

        Collections.sort(standings);

        return standings;
    }

    /**
     * Each table's name shows its stack range; for example, minStack 2000 and maxStack 15000 give
     * "2000/15000". map stores the result as the data's prizes.
     */
    private List<TableConfig> mapTables(List<TournamentLobbyStateTableEntity> tables) {
        List<TableConfig> prizes = new ArrayList<>();

        if (tables != null) {
            for (int i = 0; i < tables.size(); i++) {
                TableConfig prize = new TableConfig();
                TournamentLobbyStateTableEntity tableEntity = tables.get(i);

                prize.setTableId(tableEntity.getTableId());
                prize.setName(tableEntity.getMinStack() + "/" + tableEntity.getMaxStack());
                prize.setPlayerCount(tableEntity.getPlayers());

                prizes.add(prize);
            }
        }

        return prizes;
    }

    /**
     * Each prize's player name, rank and amount become one score entry, kept in input order.
     */
    private List<ScoreEntry> mapPrizes(List<TournamentLobbyStatePrizeEntity> prizes) {
        List<ScoreEntry> scores = new ArrayList<>();

        if (prizes != null) {
            for (int i = 0; i < prizes.size(); i++) {
                ScoreEntry score = new ScoreEntry();
                TournamentLobbyStatePrizeEntity prize = prizes.get(i);

                score.setName(prize.getPlayerName());
                score.setRank(prize.getRank());
                score.setScore(prize.getAmount());
                scores.add(score);
            }
        }

        return scores;
    }

    public TableData map(TournamentLobbyEntity lobbyEntity)
    {
        // Both checks come before any mapping, so a missing state never reaches the helpers, which
        // read it without checks.
        if (lobbyEntity != null && lobbyEntity.getState() != null) {
            TableData data = new TableData();

            data.setConfig(mapState(lobbyEntity.getState()));
            data.setRankings(mapPlayers(lobbyEntity.getState().getPlayers()));
            data.setPrizes(mapTables(lobbyEntity.getState().getTables()));
            // The players list is always a new empty list; the mapped standings go into rankings
            // instead.
            data.setPlayers(new ArrayList<>());
            data.setScores(mapPrizes(lobbyEntity.getState().getPrizes()));
            return data;
        }
        return null;
    }
}
