/*
 * Model holding an int dealer position, a Config and a list of Seat objects. Its mapper reads and
 * writes them through these setters and getters, so a missing dealerPosition is 0 and a missing
 * config or seats stays null.
 */
package com.cytaria.network.entity.handreplayer;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Init {
    int dealerPosition;
    Config config;
    List<Seat> seats;

    public int getDealerPosition() {
        return dealerPosition;
    }

    public void setDealerPosition(int dealerPosition) {
        this.dealerPosition = dealerPosition;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setSeats(List<Seat> seats) {
        this.seats = seats;
    }

    public Config getConfig() {
        return config;
    }

    public List<Seat> getSeats() {
        return seats;
    }
}
