/*
 * Builds a Hand from a pre-play view. The seat id becomes the hand's rank, and each main action
 * button becomes one Card carrying its action name, amount and button text, in button order.
 * Missing options or an empty button list leave the hand with only what was set before that point.
 */
package com.cytaria.mapper;

import com.cytaria.model2.Card;
import com.cytaria.model2.Hand;
import com.cytaria.network.entity.growth.MainActionButtons;
import com.cytaria.network.entity.growth.PrePlayOptions;
import com.cytaria.network.entity.growth.PrePlayView;

import java.util.ArrayList;
import java.util.List;

public class PrePlayMapper {

    public Hand map(PrePlayView prePlayView)
    {
        Hand hand = new Hand();
        PrePlayOptions prePlayOptions = prePlayView.getPrePlayOptions();

        // Without options the hand is returned exactly as constructed, with neither rank nor cards
        // set.
        if (prePlayOptions != null) {
            hand.setRank(prePlayOptions.getSeatId());
            List<MainActionButtons> mainActionButtons = prePlayOptions.getMainActionButtons();
            // With a null or empty button list, setCards is never called, so the hand keeps
            // whatever card list its constructor gives it.
            if (mainActionButtons != null && mainActionButtons.size() > 0)
            {
                List<Card> cards = new ArrayList<>();

                for (int i = 0; i < mainActionButtons.size(); i++)
                {
                    Card card = new Card();
                    card.setName(mainActionButtons.get(i).getActionName());
                    card.setValue(mainActionButtons.get(i).getAmount());
                    card.setCode(mainActionButtons.get(i).getButtonText());
                    cards.add(card);
                }

                hand.setCards(cards);
            }

        }
        return hand;
    }
}
