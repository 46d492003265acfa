/*
 * Converts pot winner records into Table objects, one per pot. The pot index goes into seatCount,
 * and each winner becomes a Player whose fields hold the winner's data under different names.
 */
package com.cytaria.mapper;

import com.cytaria.model.Cards2;
import com.cytaria.model.Player;
import com.cytaria.model.Table;
import com.cytaria.network.entity.growth.PotWinners;
import com.cytaria.network.entity.growth.Winner;

import java.util.ArrayList;
import java.util.List;

public class WinnerMapper {
    public Table toWinnerInfo(PotWinners potWinners){
        Table table = new Table();
        table.setSeatCount(potWinners.getPotIndex());
        // With a null or empty winner list, players is never set on the table.
        if(potWinners.getWinners() != null && potWinners.getWinners().size() > 0 ){
            List<Player> players = new ArrayList<>();
            for (int j = 0; j < potWinners.getWinners().size(); j++) {
                Winner winner = potWinners.getWinners().get(j);
                Player player = new Player();
                // Fields map as follows: cards to name, strength to status, pot index to
                // seatNumber, seat id to chips, stack size to bet, and win amount to totalBet.
                player.setName(winner.getCards());
                player.setStatus(winner.getStrength());
                player.setSeatNumber(winner.getPotIndex());
                player.setChips(winner.getSeatId());
                player.setBet(winner.getStackSize());
                player.setTotalBet(winner.getWinAmount());
                // Card indices are attached only when present: hole to hole cards, community to
                // community cards, and the run-it-twice community cards to burn cards.
                if (winner.getIndices() != null) {
                    Cards2 cards = new Cards2();
                    cards.setHoleCards(winner.getIndices().getHole());
                    cards.setCommunityCards(winner.getIndices().getCommunity());
                    cards.setBurnCards(winner.getIndices().getRitCommunity());

                    player.setCards(cards);
                }
                players.add(player);
            }
            table.setPlayers(players);
        }
        return table;
    }
    /**
     * Keeps the input order, producing one Table per PotWinners entry.
     */
    public List<Table> toWinnerInfos(List<PotWinners> potWinners){
        List<Table> tables = new ArrayList<>();
        for (int i = 0; i < potWinners.size(); i++) {
            tables.add(toWinnerInfo(potWinners.get(i)));
        }
        return tables;
    }
}
