/*
 * Pairs a position with an untyped value; the position starts at -1 until setIndex assigns one.
 */
package com.cytaria.lobby.entity;

public class IndexedValue {
    int index = -1;
    Object value;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
