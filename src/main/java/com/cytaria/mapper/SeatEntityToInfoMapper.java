/*
 * Turns SessionCredentials into PlayerInfo objects, storing the expiry in winnerText, the token in
 * statusText and the session id in id. It can also key a list of them by session id.
 */
package com.cytaria.mapper;

import com.cytaria.network.entity.session.SessionCredentials;
import com.cytaria.seat.PlayerInfo;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class SeatEntityToInfoMapper {

    public PlayerInfo toSeatInfo(SessionCredentials entity) {
        PlayerInfo info = new PlayerInfo();
        info.setWinnerText(entity.getExpiry());
        info.setStatusText(entity.getToken());
        info.setId(entity.getSessionId());
        return info;
    }

    public ConcurrentHashMap<String, PlayerInfo> toSeatInfoMap(List<SessionCredentials> entities) {
        ConcurrentHashMap<String, PlayerInfo> infoMap = new ConcurrentHashMap<>();
        for (int i = 0; i < entities.size(); i++) {
            SessionCredentials entity = entities.get(i);
            PlayerInfo info = toSeatInfo(entity);
            // A repeated session id keeps the last entry, and a null session id throws because
            // ConcurrentHashMap rejects null keys.
            infoMap.put(entity.getSessionId(), info);
        }
        return infoMap;
    }
}
