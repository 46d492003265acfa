/*
 * Hand of cards whose equality depends only on the concatenated card codes in list order. Rank and
 * orientation take no part in equals or hashCode.
 */
package com.cytaria.model2;

import com.cytaria.core.TableAssets.Orientation;

import java.util.List;

public class Hand {
    List<Card> cards;
    int rank;
    Orientation orientation;


    /**
     * Joins codes in list order, for example codes "a" then "b" give "ab"; a null code appends the
     * text "null".
     */
    private String joinCodes(Hand hand) {
        String cardsString = "";
        for (int i = 0; i < hand.getCards().size(); i++)
            cardsString = cardsString + hand.getCards().get(i).getCode();
        return cardsString;
    }

    public List<Card> getCards() {
        return cards;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public void setCards(List<Card> cards) { this.cards = cards; }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Hand) {
            Hand hand = (Hand) obj;
            // Two hands with the same code sequence are equal even if their Card objects differ.
            return joinCodes(this).contentEquals(joinCodes(hand));
        } else {
            // A non-Hand argument falls back to Object identity, which is false for anything but
            // this.
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        // Without cards there is no code string, so the identity hash is used instead.
        if (cards == null)
            return super.hashCode();
        // Hashing the same joined string keeps hashCode consistent with equals.
        return joinCodes(this).hashCode();
    }
}
