/*
 * Copies a network CurrentTurn into the model2 CurrentTurn, moving timer fields, direct bets,
 * input box bounds, action buttons and slider values into the target's round, stake, score, title,
 * seats, center, cards and origin setters. Bets and buttons keep their source order.
 */
package com.cytaria.mapper;

import com.cytaria.model2.Bet;
import com.cytaria.model2.Card;
import com.cytaria.model2.CurrentTurn;
import com.cytaria.model2.Point;
import com.cytaria.model2.Vector3;
import com.cytaria.network.entity.growth.DirectBets;
import com.cytaria.network.entity.growth.MainActionButtons;

import java.util.ArrayList;
import java.util.List;

public class TurnMapper {
    public CurrentTurn mapCurrentTurn(com.cytaria.network.entity.growth.CurrentTurn currentTurn){
        CurrentTurn gameState = new CurrentTurn();
        gameState.setRound(currentTurn.getSeatId());
        gameState.setStake(currentTurn.getTimeRemaining());
        gameState.setScore(currentTurn.getTotalTurnTime());
        gameState.setTitle(currentTurn.getTimerType());

        // Seats are set only when both play options and their direct bets are non-null; otherwise
        // setSeats is not called.
        if(currentTurn.getPlayOptions()!= null && currentTurn.getPlayOptions().getDirectBets()!= null) {
            List<Bet> bets = new ArrayList<>();
            for (int i = 0; i < currentTurn.getPlayOptions().getDirectBets().size(); i++) {
                Bet bet = new Bet();
                DirectBets directBet = currentTurn.getPlayOptions().getDirectBets().get(i);
                bet.setAmount(directBet.getAmount());
                bet.setTag(directBet.getBetType());
                bets.add(bet);
            }
            gameState.setSeats(bets);
        }

        // X takes the input box maximum and Y its minimum, so an input box of 10 to 500 gives a
        // point of (500, 10).
        Point point = new Point();
        point.setX(currentTurn.getPlayOptions().getInputBox().getMaxValue());
        point.setY(currentTurn.getPlayOptions().getInputBox().getMinValue());
        gameState.setCenter(point);

        // One Card per main action button, in list order: action name goes to name, amount to
        // value, button text to code.
        List<Card> cardList = new ArrayList<>();
        for (int i = 0; i < currentTurn.getPlayOptions().getMainActionBtns().size(); i++) {
            Card card = new Card();
            MainActionButtons mainActionBtn = currentTurn.getPlayOptions().getMainActionBtns().get(i);
            card.setName(mainActionBtn.getActionName());
            card.setValue(mainActionBtn.getAmount());
            card.setCode(mainActionBtn.getButtonText());

            cardList.add(card);
        }
        gameState.setCards(cardList);
        // X holds the slider bet quantum, Y its maximum and Z its minimum.
        Vector3 vector3 = new Vector3();
        vector3.setX(currentTurn.getPlayOptions().getSlider().getBetQuantum());
        vector3.setY(currentTurn.getPlayOptions().getSlider().getMaxValue());
        vector3.setZ(currentTurn.getPlayOptions().getSlider().getMinValue());
        gameState.setOrigin(vector3);
        return gameState;
    }
}
