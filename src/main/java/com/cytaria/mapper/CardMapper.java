/*
 * Turns the space-separated card string of a Cards object into a list of CardData, one per token,
 * all labelled with its street.
 */
package com.cytaria.mapper;

import com.cytaria.cards.CardData;
import com.cytaria.network.entity.seed.Cards;

import java.util.ArrayList;
import java.util.List;

public class CardMapper {
    public List<CardData> mapCards(Cards cards){
        List<CardData> list = new ArrayList<>();
        String[] values = cards.getCards().split(" ");

        for(int i=0;i<values.length;i++){
             String cardSingleValue = values[i];
             CardData cardData = new CardData();
             // Token "Ah" gives rank 'A' and suit 'h'; any token shorter than two characters makes
             // charAt throw.
             cardData.setRank(cardSingleValue.charAt(0));
             cardData.setSuit(cardSingleValue.charAt(1));
             cardData.setHole(false);
             cardData.setCut(false);
             cardData.setEnabled(true);
             cardData.setLabel(cards.getStreet());

            list.add(cardData);
        }
       return list;
    }
}
