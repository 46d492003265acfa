/*
 * Empty marker type for satellite entries; its mapper reads and writes no fields.
 */
package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TournamentLobbyStateSatelliteEntity {
}
