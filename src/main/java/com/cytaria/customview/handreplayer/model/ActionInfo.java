/*
 * Holds one action from a hand replay as plain mutable fields with getters and setters: who acted,
 * the kind of action, its amount, whether it put the player all in, any cards shown and a
 * free-text note.
 */
package com.cytaria.customview.handreplayer.model;

public class ActionInfo {
    /**
     * Fields are package-private, so other model classes in this package can read them without the
     * accessors. The amount is kept as a String, so no numeric parsing or checking happens here.
     */
    String playerName;
    String actionType;
    String amount;
    boolean allIn;
    String cards;
    String note;

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setAllIn(boolean allIn) {
        this.allIn = allIn;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCards(String cards) {
        this.cards = cards;
    }

    public boolean isAllIn() {
        return allIn;
    }

    public String getCards() {
        return cards;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }
}
