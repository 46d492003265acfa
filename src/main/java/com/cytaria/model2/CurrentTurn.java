/*
 * Mutable holder for one turn's state: seats as Bets, a center Point, cards, a Vector3 origin,
 * plus round, stake, score, title and label. Lists are stored and returned by reference, so a
 * caller that edits the list from getSeats or getCards changes this turn's state. Only seats,
 * center, cards, origin and round can be read back.
 */
package com.cytaria.model2;

import java.util.List;

public class CurrentTurn {
    List<Bet> seats;
    Point center;
    List<Card> cards;
    Vector3 origin;
    int round;
    int stake;
    String title;
    int score;
    String label;

    public List<Bet> getSeats() { return seats; }

    public void setRound(int round) {
        this.round = round;
    }

    public void setCenter(Point center) { this.center = center; }

    public void setOrigin(Vector3 origin) { this.origin = origin; }

    public void setTitle(String title) { this.title = title; }

    public void setSeats(List<Bet> seats) { this.seats = seats; }

    public Point getCenter() {
        return center;
    }

    public void setStake(int stake) { this.stake = stake; }

    public void setCards(List<Card> cards) { this.cards = cards; }

    public List<Card> getCards() { return cards; }

    public void setScore(int score) { this.score = score; }

    public Vector3 getOrigin() { return origin; }

    public int getRound() {
        return round;
    }
}
