/*
 * Data holder for a showdown: the list of contenders and the list of pots. The annotation lets
 * LoganSquare map its non-private fields and accessors. Either list is null when the JSON left it
 * out or gave a non-array value.
 */
package com.cytaria.network.entity.handreplayer;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Showdown {
    List<ShowdownContenders> contenders;
    List<Pot> pots;

    public List<ShowdownContenders> getContenders() {
        return contenders;
    }

    public void setContenders(List<ShowdownContenders> contenders) {
        this.contenders = contenders;
    }

    public List<Pot> getPots() {
        return pots;
    }

    public void setPots(List<Pot> pots) {
        this.pots = pots;
    }
}
