/*
 * Plain holder for a BoardData and a list of SeatsData entries, filled and written by
 * DisplayBets$$JsonObjectMapper.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.cytaria.network.entity.seed.BoardData;
import com.cytaria.network.entity.seed.SeatsData;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DisplayBets {

    BoardData boardData;

    List<SeatsData> seats;

    public BoardData getBoardData() {
        return boardData;
    }

    public void setBoardData(BoardData boardData) {
        this.boardData = boardData;
    }

    /**
     * Keeps the list passed in, not a copy. The mapper sets null for a non-array seats value, and
     * a missing key leaves the field null.
     */
    public void setSeats(List<SeatsData> seats) {
        this.seats = seats;
    }

    public List<SeatsData> getSeats() {
        return seats;
    }

}
