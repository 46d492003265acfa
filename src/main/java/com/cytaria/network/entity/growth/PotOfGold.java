/*
 * Holds an amount, a flag for whether it is shown, and a list of POGWinner entries.
 * PotOfGold$$JsonObjectMapper sets winner to null when the JSON value isn't an array, and the list
 * may contain null entries.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PotOfGold {

    boolean pogShow;
    float pogAmount;
    List<POGWinner> winner;

    public float getPogAmount() {
        return pogAmount;
    }

    public void setPogAmount(float pogAmount) {
        this.pogAmount = pogAmount;
    }

    public void setWinner(List<POGWinner> winner) {
        this.winner = winner;
    }

    public void setPogShow(boolean pogShow) {
        this.pogShow = pogShow;
    }

    public boolean isPogShow() {
        return pogShow;
    }

    public List<POGWinner> getWinner() {
        return winner;
    }
}
