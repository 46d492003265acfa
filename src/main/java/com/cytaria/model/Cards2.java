/*
 * Holds a hand's cards as three lists of integers: hole, community and burn. The setters store the
 * list given, and the getters return that same reference. Every list is null until it is set.
 */
package com.cytaria.model;

import java.util.List;

public class Cards2 {
    List<Integer> holeCards;
    List<Integer> communityCards;
    List<Integer> burnCards;

    public List<Integer> getHoleCards() {
        return holeCards;
    }

    public void setHoleCards(List<Integer> holeCards) {
        this.holeCards = holeCards;
    }

    public List<Integer> getCommunityCards() {
        return communityCards;
    }

    public void setCommunityCards(List<Integer> communityCards) {
        this.communityCards = communityCards;
    }

    public List<Integer> getBurnCards() {
        return burnCards;
    }

    public void setBurnCards(List<Integer> burnCards) {
        this.burnCards = burnCards;
    }
}
