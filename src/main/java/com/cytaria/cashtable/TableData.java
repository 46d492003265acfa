/*
 * Bundles a LayoutMetrics config with lists of Standing, RankEntry, ScoreEntry and TableConfig
 * items, each stored as passed. rankings holds Standing items, the same type that
 * TournamentRankings.update displays.
 */
package com.cytaria.cashtable;

import java.util.List;

public class TableData
{
    LayoutMetrics config;
    List<Standing> rankings;
    List<RankEntry> players;
    List<ScoreEntry> scores;
    List<TableConfig> prizes;

    public List<Standing> getRankings()
    {
        return rankings;
    }

    public void setConfig(LayoutMetrics config) {
        this.config = config;
    }

    public void setRankings(List<Standing> rankings)
    {
        this.rankings = rankings;
    }

    public List<ScoreEntry> getScores()
    {
        return scores;
    }

    public void setPlayers(List<RankEntry> players)
    {
        this.players = players;
    }

    public List<TableConfig> getPrizes()
    {
        return prizes;
    }

    public void setScores(List<ScoreEntry> scores)
    {
        this.scores = scores;
    }

    public LayoutMetrics getConfig()
    {
        return config;
    }

    public void setPrizes(List<TableConfig> prizes)
    {
        this.prizes = prizes;
    }
}
