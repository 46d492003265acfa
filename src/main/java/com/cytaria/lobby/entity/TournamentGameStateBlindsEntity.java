/*
 * Wraps the ordered list of blind levels read from the "blinds" array by
 * TournamentGameStateBlindsEntity$$JsonObjectMapper. The list may be null when the key was absent
 * or not an array.
 */
package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TournamentGameStateBlindsEntity {

    public List<TournamentGameStateBlindLevelEntity> getBlindLevels() {
        return blindLevels;
    }

    public void setBlindLevels(List<TournamentGameStateBlindLevelEntity> blindLevels) {
        this.blindLevels = blindLevels;
    }

    List<TournamentGameStateBlindLevelEntity> blindLevels;
}
