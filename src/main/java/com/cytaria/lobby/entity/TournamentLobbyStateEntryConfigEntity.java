/*
 * Holds a tournament's entry settings (limits, durations, stack minimums and add-on amounts) as
 * primitive properties that its JSON mapper fills through the setters and reads back through the
 * getters. Every property defaults to 0 until it is set, and the mapper always writes all of them.
 */
package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * LoganSquare's detection policy picks up the package-private fields together with the public
 * accessors.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TournamentLobbyStateEntryConfigEntity {

    int addOnAfter;
    /**
     * Amounts, chips and stack minimums are floats, narrowed from the doubles the mapper parses.
     */
    float addOnAmount;
    float addOnChips;
    int addOnDuration;
    /**
     * Durations and limits are plain ints with no range check here, so negative values from JSON
     * are kept as they are.
     */
    int duration;
    int limit;
    float minStack;
    int reBuyDuration;
    int reBuyLimit;
    float reBuyMinStack;
    /**
     * Filled from the re_buy_topup_duration key, which is spelled differently from top_up_duration
     * used for topUpDuration.
     */
    int reBuyTopUpDuration;
    int topUpDuration;

    public int getLimit() {
        return limit;
    }

    public void setReBuyMinStack(float reBuyMinStack) {
        this.reBuyMinStack = reBuyMinStack;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getReBuyLimit() {
        return reBuyLimit;
    }

    public void setAddOnChips(float addOnChips) {
        this.addOnChips = addOnChips;
    }

    public void setReBuyLimit(int reBuyLimit) {
        this.reBuyLimit = reBuyLimit;
    }

    public int getReBuyDuration() {
        return reBuyDuration;
    }

    public void setAddOnAmount(float addOnAmount) {
        this.addOnAmount = addOnAmount;
    }

    public void setReBuyDuration(int reBuyDuration) {
        this.reBuyDuration = reBuyDuration;
    }

    public float getReBuyMinStack() {
        return reBuyMinStack;
    }

    public void setMinStack(float minStack) {
        this.minStack = minStack;
    }

    public void setReBuyTopUpDuration(int reBuyTopUpDuration) {
        this.reBuyTopUpDuration = reBuyTopUpDuration;
    }

    public int getReBuyTopUpDuration() {
        return reBuyTopUpDuration;
    }

    public void setAddOnAfter(int addOnAfter) {
        this.addOnAfter = addOnAfter;
    }

    public int getAddOnAfter() {
        return addOnAfter;
    }

    public void setAddOnDuration(int addOnDuration) {
        this.addOnDuration = addOnDuration;
    }

    public float getAddOnChips() {
        return addOnChips;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public float getAddOnAmount() {
        return addOnAmount;
    }

    public void setTopUpDuration(int topUpDuration) {
        this.topUpDuration = topUpDuration;
    }

    public int getAddOnDuration() {
        return addOnDuration;
    }

    public int getDuration() {
        return duration;
    }

    public int getTopUpDuration() {
        return topUpDuration;
    }

    public float getMinStack() {
        return minStack;
    }
}
