package com.cytaria.seat;

/**
 * Plain holder with no checks on any value. Fields are package-private: PlayerSeat reads username
 * and rightAligned directly, and nickname has no accessor, so PictureSeat reads it the same way. A
 * chips value of -1 makes PlayerSeat skip setStack when the seat is built.
 */
public class PlayerInfo {

    String id;
    String username;
    String nickname;
    float chips;
    float bet;
    float timeBank;
    boolean rightAligned;
    boolean sittingOut;
    int seatIndex;
    boolean active;
    String statusText;
    String winnerText;

    public void setChips(float chips) {
        this.chips = chips;
    }

    public void setSeatIndex(int seatIndex) {
        this.seatIndex = seatIndex;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public void setBet(float bet) {

        this.bet = bet;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setRightAligned(boolean rightAligned) {
        this.rightAligned = rightAligned;
    }

    public String getUsername() {
        return username;
    }

    public void setTimeBank(float timeBank) {
        this.timeBank = timeBank;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setSittingOut(boolean sittingOut) {
        this.sittingOut = sittingOut;
    }

    public float getChips() {
        return chips;
    }

    public void setWinnerText(String winnerText) {
        this.winnerText = winnerText;
    }

    public boolean isRightAligned() {
        return rightAligned;
    }

    public boolean isSittingOut() {
        return sittingOut;
    }

    public int getSeatIndex() {
        return seatIndex;
    }

    public String getId() {
        return id;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getWinnerText() {
        return winnerText;
    }
}
