/*
 * Converts tournament blind-level entities into rank entries, one per entity and in the same
 * order. The ante goes into chips, the level into rank, and the two blinds are joined as text for
 * the name.
 */
package com.cytaria.mapper;

import com.cytaria.cashtable.RankEntry;
import com.cytaria.lobby.entity.TournamentGameStateBlindLevelEntity;

import java.util.ArrayList;
import java.util.List;

public class BlindLevelMapper {

    public List<RankEntry> mapBlindLevels(List<TournamentGameStateBlindLevelEntity> blindLevelEntities)
    {
        List<RankEntry> rankEntries = new ArrayList<>();

        for (int i = 0; i < blindLevelEntities.size(); i++)
        {
            TournamentGameStateBlindLevelEntity tournamentGameStateBlindLevelEntity = blindLevelEntities.get(i);
            RankEntry rankEntry = new RankEntry();
            rankEntry.setChips(tournamentGameStateBlindLevelEntity.getAnte());
            // Example: a small blind of 50 and a big blind of 100 give the name "50/100". A null
            // input list throws at size() before any entry is built.
            rankEntry.setName(tournamentGameStateBlindLevelEntity.getSmallBlind() + "/" + tournamentGameStateBlindLevelEntity.getBigBlind());
            rankEntry.setRank(tournamentGameStateBlindLevelEntity.getLevel());

            rankEntries.add(rankEntry);
        }

        return  rankEntries;
    }
}
