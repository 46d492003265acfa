/*
 * Turns table statistics into a PlayerList holding one PlayerInfo per stack entry, in order. The
 * initial stack becomes the buy-in, the winning stack becomes the winnings, and the stack id
 * becomes the user id.
 */
package com.cytaria.mapper;

import com.cytaria.cashtable.PlayerInfo;
import com.cytaria.cashtable.PlayerList;
import com.cytaria.network.entity.growth.TableStack;
import com.cytaria.network.entity.growth.TableStats;

import java.util.ArrayList;

public class TableStatsMapper {

    public PlayerList map(TableStats tableStats)
    {
        PlayerList playerList = new PlayerList();
        ArrayList<PlayerInfo> playerInfos = new ArrayList<>();

        for (int i = 0; i < tableStats.getStacks().size(); i++)
        {
            PlayerInfo playerInfo = new PlayerInfo();
            // The cast requires every element of getStacks() to be a TableStack; any other element
            // type throws ClassCastException.
            TableStack tableStack = (TableStack) tableStats.getStacks().get(i);

            playerInfo.setBuyIn(tableStack.getInitialStack());
            playerInfo.setWinnings(tableStack.getWinningStack());
            playerInfo.setName(tableStack.getName());
            playerInfo.setUserId(tableStack.getStackId());

            playerInfos.add(playerInfo);
        }

        playerList.setPlayers(playerInfos);

        return playerList;
    }
}
