/*
 * Plain holder for the values AdjustPots$$JsonObjectMapper reads and writes: a BoardData, an event
 * string and a list of PotSeat entries, each null until set.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.cytaria.network.entity.seed.BoardData;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AdjustPots {

    BoardData boardData;

    String event;

    List<PotSeat> seats;

    public BoardData getBoardData() {
        return boardData;
    }

    public void setBoardData(BoardData boardData) {
        this.boardData = boardData;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    /**
     * Keeps the list passed in, not a copy, so later changes to that list show through getSeats.
     */
    public void setSeats(List<PotSeat> seats) {
        this.seats = seats;
    }

    public String getEvent() {
        return event;
    }

    public List<PotSeat> getSeats() {
        return seats;
    }
}
