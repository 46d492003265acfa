/*
 * Plain holder for a BoardData and an event string, filled and written by
 * CommunityCards$$JsonObjectMapper.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.cytaria.network.entity.seed.BoardData;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CommunityCards {

    BoardData boardData;

    /**
     * Stays null when the input event is null or missing, and the mapper then leaves it out of its
     * output.
     */
    String event;

    public BoardData getBoardData() {
        return boardData;
    }

    public String getEvent() {
        return event;
    }

    public void setBoardData(BoardData boardData) {
        this.boardData = boardData;
    }

    public void setEvent(String event) {
        this.event = event;
    }

}
