/*
 * Holds one stack entry: an id, a name, initial and winning stack amounts as floats, a display
 * index and a displayed flag. The flag and the index change only what getName returns, and every
 * other getter returns its value as set.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TableStack {
    float initialStack;
    /**
     * Raw name as set; getName may add the index suffix to it.
     */
    String name;
    float winningStack;
    int displayIndex;
    /**
     * Set through setDisplayed and read through isDisplayed, which matches the ds key in the
     * mapper.
     */
    boolean isDisplayed;
    String stackId;

    /**
     * When isDisplayed is true, the name gets a spaced index suffix: "p1" with displayIndex 2
     * gives "p1 [2]". A null name stays null.
     */
    public String getName() {
        if (isDisplayed && name != null) {
            return name + " [" + displayIndex + "]";
        }
        return name;
    }

    public void setInitialStack(float initialStack) {
        this.initialStack = initialStack;
    }

    public void setDisplayIndex(int displayIndex) {
        this.displayIndex = displayIndex;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDisplayed(boolean displayed) {
        isDisplayed = displayed;
    }

    public float getInitialStack() {
        return initialStack;
    }

    public void setStackId(String stackId) {
        this.stackId = stackId;
    }

    public void setWinningStack(float winningStack) {
        this.winningStack = winningStack;
    }

    public float getWinningStack() {
        return winningStack;
    }

    public int getDisplayIndex() {
        return displayIndex;
    }

    public boolean isDisplayed() {
        return isDisplayed;
    }

    public String getStackId() {
        return stackId;
    }
}
