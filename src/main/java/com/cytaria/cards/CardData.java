/*
 * Holds the mutable state of one card: rank and suit characters, a position mirrored by CardActor,
 * and flags for hole, cut, enabled, folded and alternate styling. The accessors do no checking, so
 * any character or flag combination is stored as given.
 */
package com.cytaria.cards;

public class CardData {
    private char rank;
    private char suit;
    private float x;
    private float y;
    private boolean hole;
    /**
     * Cut starts true, so a card built with the no-argument constructor gets the cut_card back in
     * CardActor.
     */
    private boolean cut = true;
    private boolean enabled;
    private boolean folded = false;
    private boolean alternate = false;
    private int index = -1;
    private String label;

    public CardData() {
    }

    /**
     * Leaves x, y, alternate, index and label at their defaults; index starts at -1.
     */
    public CardData(char rank, char suit, boolean hole, boolean cut, boolean enabled, boolean folded) {
        this.rank = rank;
        this.suit = suit;
        this.hole = hole;
        this.cut = cut;
        this.enabled = enabled;
        this.folded = folded;
    }

    public char getRank() {
        return rank;
    }

    public void setRank(char rank) {
        this.rank = rank;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setHole(boolean hole) {
        this.hole = hole;
    }

    public char getSuit() {
        return suit;
    }

    public void setCut(boolean cut) {
        this.cut = cut;
    }

    public void setSuit(char suit) {
        this.suit = suit;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isHole() {
        return hole;
    }

    public void setAlternate(boolean alternate) {
        this.alternate = alternate;
    }

    public boolean isCut() {
        return cut;
    }

    public void setFolded(boolean folded) {
        this.folded = folded;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public boolean isAlternate() {
        return alternate;
    }

    public boolean isFolded() {
        return folded;
    }
}
