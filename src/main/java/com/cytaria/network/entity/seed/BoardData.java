/*
 * Holds the board as received over JSON: two Cards groups (communityCards and ritCommunityCards),
 * a list of card strings, a best-hand text, pot data, a dealer position, and CurrentTurn,
 * PrePlayView and PotOfGold objects. BoardData$$JsonObjectMapper fills it through the setters. Any
 * reference may be null, and dealerPos is 0 when unset.
 */
package com.cytaria.network.entity.seed;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.cytaria.network.entity.growth.CurrentTurn;
import com.cytaria.network.entity.growth.PotOfGold;
import com.cytaria.network.entity.growth.PrePlayView;

import java.util.List;

@JsonObject(
        fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS
)
public class BoardData {
    Cards communityCards;
    /**
     * The capitalised name matches the JSON key BestHandView, which the mapper reads and writes.
     */
    String BestHandView;
    PotData potData;
    int dealerPos;
    CurrentTurn currentTurn;
    /**
     * Shares the Cards type, and its mapper, with communityCards, so both fields have the same
     * JSON shape.
     */
    Cards ritCommunityCards;
    PrePlayView prePlayView;
    /**
     * A list of strings, unlike Cards.cards, which is a single string; after parsing it may
     * contain null entries.
     */
    List<String> cards;
    PotOfGold potOfGold;

    public Cards getCommunityCards() {
        return communityCards;
    }

    public void setCommunityCards(Cards communityCards) {
        this.communityCards = communityCards;
    }

    public PotData getPotData() {
        return potData;
    }

    public void setPotData(PotData potData) {
        this.potData = potData;
    }

    public int getDealerPos() {
        return dealerPos;
    }

    public void setDealerPos(int dealerPos) {
        this.dealerPos = dealerPos;
    }

    public CurrentTurn getCurrentTurn() {
        return currentTurn;
    }

    public void setCurrentTurn(CurrentTurn currentTurn) {
        this.currentTurn = currentTurn;
    }

    public Cards getRitCommunityCards() {
        return ritCommunityCards;
    }

    public void setRitCommunityCards(Cards ritCommunityCards) {
        this.ritCommunityCards = ritCommunityCards;
    }

    public PrePlayView getPrePlayView() {
        return prePlayView;
    }

    public void setPrePlayView(PrePlayView prePlayView) {
        this.prePlayView = prePlayView;
    }

    public List<String> getCards() {
        return cards;
    }

    public void setCards(List<String> cards) {
        this.cards = cards;
    }

    public String getBestHandView() {
        return BestHandView;
    }

    public void setBestHandView(String bestHandView) {
        // Works without this. because the parameter bestHandView differs from the field
        // BestHandView in its first letter.
        BestHandView = bestHandView;
    }

    public PotOfGold getPotOfGold() {
        return potOfGold;
    }

    public void setPotOfGold(PotOfGold potOfGold) {
        this.potOfGold = potOfGold;
    }
}
