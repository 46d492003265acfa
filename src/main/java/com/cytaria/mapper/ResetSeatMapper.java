/*
 * Turns reset-seat messages into TableConfig seat entries. The seat id and status go on the
 * config, while stack, user name and user id go into a new PlayerInfo attached to it. mapAll runs
 * map on each element and keeps the input order.
 */
package com.cytaria.mapper;

import com.cytaria.network.entity.growth.ResetSeat;
import com.cytaria.seat.PlayerInfo;
import com.cytaria.seat2.TableConfig;

import java.util.ArrayList;
import java.util.List;

public class ResetSeatMapper {

    public TableConfig map(ResetSeat resetSeat)
    {
        TableConfig tableConfig = new TableConfig();
        tableConfig.setSeatIndex(resetSeat.getSeatId());
        // The seat status is stored as the config's message text.
        tableConfig.setMessage(resetSeat.getSeatStatus());
        PlayerInfo playerInfo = new PlayerInfo();
        playerInfo.setChips(resetSeat.getStackSize());
        playerInfo.setUsername(resetSeat.getUserName());
        playerInfo.setId(resetSeat.getUserId());
        tableConfig.setPlayerInfo(playerInfo);

        return tableConfig;
    }

    public List<TableConfig> mapAll(List<ResetSeat> resetSeats)
    {
        List<TableConfig> tableConfigs = new ArrayList<>();

        for (int i = 0; i < resetSeats.size(); i++)
        {
            TableConfig tableConfig = map(resetSeats.get(i));
            tableConfigs.add(tableConfig);
        }

        return tableConfigs;
    }
}
