/*
 * Mutable holder of a winner's name and amount, of which only the name can be read back.
 */
package com.cytaria.potwinner;

public class PotWinner {
    String name;
    float amount;
    public String getName() {
        return name;
    }
    public void setAmount(final float amount) {
        this.amount = amount;
    }
    public void setName(String name) {
        this.name = name;
    }
}
