/*
 * Holds a group of cards as a single string plus a count, a front flag and a street label; nothing
 * checks that count agrees with the string.
 */
package com.cytaria.network.entity.seed;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(
        fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS
)
public class Cards   {
    /**
     * A single string, not a list as in BoardData.cards; the class does not parse or split it.
     */
    String cards;
    int count;
    boolean front;
    String street;

    public String getCards() {
        return cards;
    }

    public void setCards(String cards) {
        this.cards = cards;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isFront() {
        return front;
    }

    public void setFront(boolean front) {
        this.front = front;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
