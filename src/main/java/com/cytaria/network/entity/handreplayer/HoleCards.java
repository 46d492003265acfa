/*
 * Model with a cards string, an int count and a boolean front, set directly by its mapper. Absent
 * keys leave null, 0 and false, and isFront is the boolean getter.
 */
package com.cytaria.network.entity.handreplayer;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class HoleCards {
    String cards;
    int count;
    boolean front;

    public String getCards() {
        return cards;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCards(String cards) {
        this.cards = cards;
    }

    public void setFront(boolean front) {
        this.front = front;
    }

    public int getCount() {
        return count;
    }

    public boolean isFront() {
        return front;
    }
}
