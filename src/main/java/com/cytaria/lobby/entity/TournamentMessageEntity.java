/*
 * Holds a tournament message as a key with a nested payload of display text, duration and
 * visibility. Both fields can be null after parsing, and a null payload is left out when the
 * message is written back.
 */
package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TournamentMessageEntity {

    String key;
    TournamentMessagePayloadEntity payload;

    public String getKey() {
        return key;
    }

    public void setPayload(TournamentMessagePayloadEntity payload) {
        this.payload = payload;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public TournamentMessagePayloadEntity getPayload() {
        return payload;
    }
}
