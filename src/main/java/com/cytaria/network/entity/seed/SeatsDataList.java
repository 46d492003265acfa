/*
 * Wraps the seat list for its JSON mapper; the list may be null or hold null entries, and the
 * setter keeps the very reference it is given.
 */
package com.cytaria.network.entity.seed;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SeatsDataList {

    List<SeatsData> seatsData;

    public List<SeatsData> getSeatsData() {
        return seatsData;
    }

    public void setSeatsData(List<SeatsData> seatsData) {
        this.seatsData = seatsData;
    }
}
