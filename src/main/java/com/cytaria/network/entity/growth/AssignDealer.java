/*
 * Plain holder for what AssignDealer$$JsonObjectMapper reads and writes: a BoardData, a list of
 * SeatsData entries and a dealHoleCards flag.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.cytaria.network.entity.seed.BoardData;
import com.cytaria.network.entity.seed.SeatsData;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AssignDealer {

    BoardData boardData;

    List<SeatsData> seats;

    /**
     * Primitive, so it is false when the input has no dealHoleCards key and can never be null,
     * which is why the mapper always writes it.
     */
    boolean dealHoleCards;

    //Getters
    public BoardData getBoardData() {
        return boardData;
    }

    public List<SeatsData> getSeats() {
        return seats;
    }

    public boolean getDealHoleCards() {
        return dealHoleCards;
    }

    //Setters
    public void setBoardData(BoardData boardData) {
        this.boardData = boardData;
    }

    public void setSeats(List<SeatsData> seats) {
        this.seats = seats;
    }

    public void setDealHoleCards(boolean dealHoleCards) {
        this.dealHoleCards = dealHoleCards;
    }
}
