/*
 * Holds the body of a tournament message: its text, a visibility flag and a whole-number duration.
 * It is a plain holder filled and read by its JSON mapper, with defaults of false, null and 0
 * until set.
 */
package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TournamentMessagePayloadEntity {

    boolean show;
    String message;
    int duration;

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }

    public String getMessage() {
        return message;
    }

    public int getDuration() {
        return duration;
    }
}
