/*
 * Holds one decoded payload: an event string plus board, user, seed and seat-list objects, set and
 * read through its accessors by ZeroTable$$JsonObjectMapper.
 */
package com.cytaria.network.entity.seed;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * Under this policy the package-private fields below take part in mapping even though they are not
 * public.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ZeroTable {

    String event;
    BoardData boardData;
    Seed seed;
    List<SeatsData>  seatsData    ;
    CurrentUser      currentUser  ;

    public BoardData getBoardData() { return boardData; }

    public void setBoardData(BoardData boardData) { this.boardData = boardData; }

    public void setCurrentUser(CurrentUser currentUser) { this.currentUser = currentUser; }

    public void setSeed(Seed seed) { this.seed = seed; }

    public void setEvent(String event) { this.event = event; }

    public void setSeatsData(List<SeatsData> seatsData) { this.seatsData = seatsData; }

    public CurrentUser getCurrentUser() {
        return currentUser;
    }

    public String getEvent() {
        return event;
    }

    public List<SeatsData> getSeatsData() {
        return seatsData;
    }

    public Seed getSeed() {
        return seed;
    }
}
