/*
 * Maps PotSeat records to TableConfig seats. The seat id becomes the index and the stack size
 * becomes the player's chips. The bet animation and remaining bet values go into the chip config
 * as centerX and centerY.
 */
package com.cytaria.mapper;

import com.cytaria.chip.ChipConfig;
import com.cytaria.network.entity.growth.PotSeat;
import com.cytaria.seat.PlayerInfo;
import com.cytaria.seat2.TableConfig;

import java.util.ArrayList;
import java.util.List;

public class PotSeatMapper {
    public TableConfig toPlayerSeat(PotSeat seat){
        TableConfig playerSeat = new TableConfig();
        playerSeat.setSeatIndex(seat.getSeatId());

        PlayerInfo playerInfo = new PlayerInfo();
        playerInfo.setChips(seat.getStackSize());
        playerSeat.setPlayerInfo(playerInfo);

        ChipConfig chipConfig = new ChipConfig();
        chipConfig.setCenterX(seat.getBetAnimation());
        chipConfig.setCenterY(seat.getBetRemaining());
        playerSeat.setChipConfig(chipConfig);
        return playerSeat;
    }
    /**
     * Returns one TableConfig per input seat, in the same order; an empty list gives an empty
     * result.
     */
    public List<TableConfig> toPlayerSeats(List<PotSeat> seats){
        List<TableConfig> playerSeats = new ArrayList<>();
        for (int i = 0 ; i < seats.size(); i++){
            playerSeats.add(toPlayerSeat(seats.get(i)));
        }
        return playerSeats;
    }
}
