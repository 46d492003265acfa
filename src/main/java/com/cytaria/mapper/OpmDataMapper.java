/*
 * Builds a TableConfig for one seat from an OpmData record. The seat id becomes the seat index,
 * and the stack size and display user name fill a new PlayerInfo, with the name also used as its
 * id. The action and bet amount go into a ChipConfig as its label and centerX.
 */
package com.cytaria.mapper;

import com.cytaria.chip.ChipConfig;
import com.cytaria.network.entity.growth.OpmData;
import com.cytaria.seat.PlayerInfo;
import com.cytaria.seat2.TableConfig;

public class OpmDataMapper {
    public TableConfig toPlayerSeat(OpmData seat){
        TableConfig playerSeat = new TableConfig();
        playerSeat.setSeatIndex(seat.getSeatId());

        PlayerInfo playerInfo = new PlayerInfo();
        playerInfo.setChips(seat.getStackSize());
        playerInfo.setUsername(seat.getDisplayUserName());
        playerInfo.setId(seat.getDisplayUserName());

        playerSeat.setPlayerInfo(playerInfo);

        ChipConfig chipConfig = new ChipConfig();
        chipConfig.setLabel(seat.getAction());
        chipConfig.setCenterX(seat.getBetAmount());

        playerSeat.setChipConfig(chipConfig);
        return playerSeat;
    }
}
