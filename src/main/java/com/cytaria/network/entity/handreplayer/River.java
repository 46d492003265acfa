/*
 * Holds the river part of a replayed hand: its actions, the community cards as one string and the
 * pot adjustment. Accessors only store and return references, and any of the three may be null
 * after parsing.
 */
package com.cytaria.network.entity.handreplayer;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class River {

    List<Actions> actions;
    /**
     * One string for all cards; its format is set by the JSON it is read from.
     */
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
