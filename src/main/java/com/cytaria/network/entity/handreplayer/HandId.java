/*
 * LoganSquare model for one hand summary. The mapper assigns the package-private fields directly,
 * so the accessors serve other callers. A pot or time absent from the JSON stays 0, while cards,
 * handId and winners stay null.
 */
package com.cytaria.network.entity.handreplayer;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class HandId {
    String cards;
    String handId;
    int pot;
    long time;
    /**
     * A JSON null element is stored as a null entry, which serialize later drops.
     */
    List<String> winners;

    public String getCards() {
        return cards;
    }

    public void setPot(int pot) {
        this.pot = pot;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setCards(String cards) {
        this.cards = cards;
    }

    public void setWinners(List<String> winners) {
        this.winners = winners;
    }

    public String getHandId() {
        return handId;
    }

    public void setHandId(String handId) {
        this.handId = handId;
    }

    public int getPot() {
        return pot;
    }

    public long getTime() {
        return time;
    }

    public List<String> getWinners() {
        return winners;
    }
}
