package com.cytaria.mapper;

import com.cytaria.network.entity.seed.Seed;
import com.cytaria.profile.UserProfile;

public class SeedMapper {

    /**
     * Copies table settings one to one. Any exception, such as a tournament seed without a blind
     * level, is printed and yields null.
     */
    public UserProfile map(Seed seed)
    {
        try{
            UserProfile userProfile = new UserProfile();
            userProfile.setBb(seed.getBb());
            userProfile.setGameType(seed.getGameType());
            userProfile.setId(seed.getId());
            userProfile.setMaxBuyIn(seed.getMaxBuyIn());
            userProfile.setMaxSeats(seed.getMaxSeats());
            userProfile.setMinBuyIn(seed.getMinBuyIn());
            userProfile.setRchupa(seed.getRchupa());
            userProfile.setRcmtpa(seed.getRcmtpa());
            userProfile.setRhupp(seed.getRhupp());
            userProfile.setRmtpp(seed.getRmtpp());
            userProfile.setRoomName(seed.getRoomName());
            userProfile.setSb(seed.getSb());
            userProfile.setTtbt(seed.getTtbt());
            userProfile.setTt(seed.getTt());
            userProfile.setAnte(seed.getAnte());
            userProfile.setRes(seed.isRes());

            // Tournament blinds are filled only for tournaments. For other games those fields keep
            // their defaults.
            if(seed.isTournament())
            {
                userProfile.setTournamentSmallBlind(seed.getBlindLevel().getSmallBlind());
                userProfile.setTournamentBigBlind(seed.getBlindLevel().getBigBlind());
                userProfile.setTournamentAnte(seed.getBlindLevel().getAnte());
            }
            return userProfile;
        }
        catch (Exception e){
            e.printStackTrace();
            return null;
        }

    }
}
