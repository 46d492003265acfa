/*
 * Per-seat player state: seat number, chips, current and total bet, name, status and cards. Chips
 * are whole numbers while bets are floats. No setter validates its input. The seat number and name
 * can be set here but have no getter in this class, and every field keeps its Java default until
 * it is set.
 */
package com.cytaria.model;

public class Player {
    int seatNumber;
    int chips;
    float bet;
    float totalBet;
    String name;
    String status;
    Cards2 cards;

    public int getChips() {
        return chips;
    }

    public void setBet(float bet) {
        this.bet = bet;
    }

    public void setSeatNumber(int seatNumber) {
        this.seatNumber = seatNumber;
    }

    public void setCards(Cards2 cards) {
        this.cards = cards;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getBet() {
        return bet;
    }

    public void setTotalBet(float totalBet) {
        this.totalBet = totalBet;
    }

    public void setChips(int chips) {
        this.chips = chips;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public float getTotalBet() {
        return totalBet;
    }

    public String getStatus() {
        return status;
    }

    public Cards2 getCards() {
        return cards;
    }
}
