/*
 * Groups a list of Actions, a community card string and a PotAdjust. The Flop JSON mapper fills
 * and reads them through the accessors.
 */
package com.cytaria.network.entity.handreplayer;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Flop {

    /**
     * Null when the JSON key is missing or is not an array. Otherwise the list may hold null
     * entries for elements that were not objects.
     */
    List<Actions> actions;

    String communityCards;

    PotAdjust potAdjust;

    public List<Actions> getActions() {
        return actions;
    }

    public void setPotAdjust(PotAdjust potAdjust) {
        this.potAdjust = potAdjust;
    }

    public void setCommunityCards(String communityCards) {
        this.communityCards = communityCards;
    }

    public void setActions(List<Actions> actions) {
        this.actions = actions;
    }

    public String getCommunityCards() {
        return communityCards;
    }

    public PotAdjust getPotAdjust() {
        return potAdjust;
    }
}
