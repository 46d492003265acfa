/*
 * Describes one seat in a hand: the player's name and id, table position, stack, last action,
 * avatar URL and hole cards, plus whether they hold the dealer button and whether they won. Each
 * field is a plain value with a getter and setter, and nothing is validated or derived.
 */
package com.cytaria.customview.handreplayer.model;

public class PlayerInfo {
    String name;
    String position;
    /**
     * The stack is stored as text, so any parsing or formatting of chip amounts is left to whoever
     * builds or displays this object.
     */
    String stack;
    String action;
    /**
     * Both flags stay false until their setters are called.
     */
    boolean dealer;
    boolean winner;
    String id;
    String avatarUrl;
    String cards;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDealer(boolean dealer) {
        this.dealer = dealer;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setWinner(boolean winner) {
        this.winner = winner;
    }

    public String getStack() {
        return stack;
    }

    public void setStack(String stack) {
        this.stack = stack;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public boolean isDealer() {
        return dealer;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public boolean isWinner() {
        return winner;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setCards(String cards) {
        this.cards = cards;
    }

    public String getId() {
        return id;
    }

    public String getCards() {
        return cards;
    }
}
