/*
 * Holds three lists of integers under the keys hole, community and ritCommunity. Its JSON mapper
 * fills and reads them.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class WinnerIndices {

    /**
     * Each list stays null when its key is missing or its value is not an array. The setters store
     * the given list without copying it.
     */
    List<Integer> hole;

    List<Integer> community;

    List<Integer> ritCommunity;

    public List<Integer> getCommunity() {
        return community;
    }

    public void setCommunity(List<Integer> community) {
        this.community = community;
    }

    public List<Integer> getHole() {
        return hole;
    }

    public void setHole(List<Integer> hole) {
        this.hole = hole;
    }

    public List<Integer> getRitCommunity() {
        return ritCommunity;
    }

    public void setRitCommunity(List<Integer> ritCommunity) {
        this.ritCommunity = ritCommunity;
    }
}
