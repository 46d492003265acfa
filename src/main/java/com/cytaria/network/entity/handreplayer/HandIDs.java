/*
 * LoganSquare model with a single list of hands, filled from the JSON key "d" and left null when
 * that key is absent or not an array.
 */
package com.cytaria.network.entity.handreplayer;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class HandIDs {
    List<HandId> hands;

    public List<HandId> getHands() {
        return hands;
    }
}
