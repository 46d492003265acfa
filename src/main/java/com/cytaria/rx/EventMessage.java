/*
 * Mutable key and value holder with no checks; both stay null until set.
 */
package com.cytaria.rx;

public class EventMessage {
    String key;
    Object value;

    public String getKey() {
        return key;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Object getValue() {
        return value;
    }
}
