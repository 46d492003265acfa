/*
 * Pairs a type string with a nested entry configuration; both stay null until the entry mapper or
 * a caller sets them.
 */
package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TournamentLobbyStateEntryEntity {

    TournamentLobbyStateEntryConfigEntity config;
    String type;

    public String getType() {
        return type;
    }

    public void setConfig(TournamentLobbyStateEntryConfigEntity config) {
        this.config = config;
    }

    public void setType(String type) {
        this.type = type;
    }

    public TournamentLobbyStateEntryConfigEntity getConfig() {
        return config;
    }
}
