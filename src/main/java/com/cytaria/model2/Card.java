/*
 * Mutable card carrying a float value, a name and a code; Hand compares hands by concatenating
 * these codes in list order.
 */
package com.cytaria.model2;

public class Card {
    float value;
    String name;
    String code;


    public float getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(float value) { this.value = value; }

    public String getName() { return name; }

    public void setCode(String code) { this.code = code; }

    public String getCode() { return code; }
}
