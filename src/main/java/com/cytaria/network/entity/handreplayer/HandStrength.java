/*
 * Holds a strength string, a cards string and three integer lists (hole, community and
 * ritCommunity), which the mapper fills directly through the package-private fields. A list that
 * is absent from the JSON or is not an array stays null, and a JSON null inside an array becomes a
 * null Integer entry.
 */
package com.cytaria.network.entity.handreplayer;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class HandStrength {
    String cards;
    List<Integer> community;
    List<Integer> hole;
    /**
     * Read from and written to the JSON key rit_community.
     */
    List<Integer> ritCommunity;
    String strength;

    public String getCards() {
        return cards;
    }

    public void setCards(String cards) {
        this.cards = cards;
    }

    public void setCommunity(List<Integer> community) {
        this.community = community;
    }

    public List<Integer> getCommunity() {
        return community;
    }

    public void setStrength(String strength) {
        this.strength = strength;
    }

    public void setHole(List<Integer> hole) {
        this.hole = hole;
    }

    public List<Integer> getHole() {
        return hole;
    }

    public void setRitCommunity(List<Integer> ritCommunity) {
        this.ritCommunity = ritCommunity;
    }

    public String getStrength() {
        return strength;
    }

    public List<Integer> getRitCommunity() {
        return ritCommunity;
    }
}
