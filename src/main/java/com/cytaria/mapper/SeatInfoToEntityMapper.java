/*
 * Builds SessionCredentials from a PlayerInfo: token from statusText, expiry from winnerText,
 * session id from id and device id from username.
 */
package com.cytaria.mapper;

import com.cytaria.network.entity.session.SessionCredentials;
import com.cytaria.seat.PlayerInfo;

public class SeatInfoToEntityMapper {
    public SessionCredentials toSeatEntity(PlayerInfo info) {
        SessionCredentials entity = new SessionCredentials();
        entity.setToken(info.getStatusText());
        entity.setExpiry(info.getWinnerText());
        entity.setSessionId(info.getId());
        entity.setDeviceId(info.getUsername());
        return entity;
    }
}
