/*
 * Pairs a network-layer Seat with its ShowdownContenders for a showdown. The seat has a getter,
 * while the contenders only have a setter in this class.
 */
package com.cytaria.customview.handreplayer.model;

import com.cytaria.network.entity.handreplayer.Seat;
import com.cytaria.network.entity.handreplayer.ShowdownContenders;

public class ShowdownEntry {
    Seat seat;
    ShowdownContenders contenders;

    public Seat getSeat() {
        return seat;
    }

    public void setSeat(Seat seat) {
        this.seat = seat;
    }

    public void setContenders(ShowdownContenders contenders) {
        this.contenders = contenders;
    }
}
