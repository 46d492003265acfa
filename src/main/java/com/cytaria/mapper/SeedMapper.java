/*
 * Copies table seed settings into a UserProfile: blinds, game type, id, buy-in limits, max seats,
 * four rake values, table name, the two timers, the ante and the res flag. For tournaments the
 * blinds and ante are then overwritten from the seed's current blind level. Any exception is
 * printed and the method returns null.
 */
package com.cytaria.mapper;

import com.cytaria.network.entity.seed.Seed;
import com.cytaria.profile.UserProfile;

public class SeedMapper {

    public UserProfile map(Seed seed)
    {
        try{
            UserProfile userProfile = new UserProfile();
            userProfile.setBigBlind(seed.getBb());
            userProfile.setGameType(seed.getGameType());
            userProfile.setHandId(seed.getId());
            userProfile.setBuyInMax(seed.getMaxBuyIn());
            userProfile.setMaxSeats(seed.getMaxSeats());
            userProfile.setBuyInMin(seed.getMinBuyIn());
            userProfile.setRakeCap(seed.getRchupa());
            userProfile.setRakeCapAlt(seed.getRcmtpa());
            userProfile.setRakePercent(seed.getRhupp());
            userProfile.setRakeAltPercent(seed.getRmtpp());
            userProfile.setTableName(seed.getRoomName());
            userProfile.setSmallBlind(seed.getSb());
            userProfile.setTimeBank(seed.getTtbt());
            userProfile.setTurnTime(seed.getTt());
            userProfile.setAnte(seed.getAnte());
            userProfile.setRes(seed.isRes());

            // This runs after the plain blind fields are set, so the tournament values replace
            // them. A tournament seed whose blind level is null throws here, and the method then
            // returns null.
            if(seed.isTournament())
            {
                userProfile.setSmallBlind(seed.getBlindLevel().getSmallBlind());
                userProfile.setBigBlind(seed.getBlindLevel().getBigBlind());
                userProfile.setAnte(seed.getBlindLevel().getAnte());
            }
            return userProfile;
        }
        catch (Exception e){
            e.printStackTrace();
            return null;
        }

    }
}
