/*
 * Top-level lobby message holding one TournamentLobbyStateEntity, read and written by
 * TournamentLobbyEntity$$JsonObjectMapper.
 */
package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TournamentLobbyEntity {

    TournamentLobbyStateEntity state;

    public TournamentLobbyStateEntity getState() {
        return state;
    }

    public void setState(TournamentLobbyStateEntity state) {
        this.state = state;
    }

}
