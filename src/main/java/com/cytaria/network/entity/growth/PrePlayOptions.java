/*
 * Data holder for a seat id and a list of main action buttons, filled and read by
 * PrePlayOptions$$JsonObjectMapper through its accessors; the list reference is stored and
 * returned as given, with no copy.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PrePlayOptions {
    List<MainActionButtons> mainActionButtons;
    int seatId;

    public List<MainActionButtons> getMainActionButtons() {
        return mainActionButtons;
    }

    public void setSeatId(int seatId) {
        this.seatId = seatId;
    }

    public void setMainActionButtons(List<MainActionButtons> mainActionButtons) {
        this.mainActionButtons = mainActionButtons;
    }

    public int getSeatId() {
        return seatId;
    }
}
