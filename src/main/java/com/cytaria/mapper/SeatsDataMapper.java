/*
 * Builds one TableConfig per seat from seat data: an empty flag, the reserve flag, player info,
 * hole cards, a bet chip config and the fold state. Hole cards come from a space-separated string
 * in which each token's first two characters give rank then suit. With no text, a given count of
 * placeholder cards is added instead. Any exception during mapping is printed and yields null, so
 * mapAll can return lists that hold null entries.
 */
package com.cytaria.mapper;

import com.cytaria.cards.CardData;
import com.cytaria.chip.ChipConfig;
import com.cytaria.helper.StringUtils;
import com.cytaria.network.entity.seed.Cards;
import com.cytaria.network.entity.seed.SeatsData;
import com.cytaria.seat.PlayerInfo;
import com.cytaria.seat2.TableConfig;

import java.util.ArrayList;
import java.util.List;

public class SeatsDataMapper {

    public TableConfig map(SeatsData seatsData)
    {
        try{
            TableConfig tableConfig = new TableConfig();
            // A seat counts as empty exactly when its user id is blank by StringUtils.isBlank.
            tableConfig.setEmpty(StringUtils.isBlank(seatsData.getUserId()));
            tableConfig.setSeatIndex(seatsData.getSeatId());
            tableConfig.setReserve(seatsData.isReserve());
            PlayerInfo playerInfo = new PlayerInfo();
            playerInfo.setChips(seatsData.getStackSize());
            playerInfo.setUsername(seatsData.getUserName());
            playerInfo.setId(seatsData.getUserId());
            tableConfig.setPlayerInfo(playerInfo);

            List<CardData> cards = new ArrayList<>();
            Cards cardsData = seatsData.getHoleCards();

            if (cardsData != null)
            {
                String cardInfo = cardsData.getCards();
                if (StringUtils.isNotBlank(cardInfo))
                {
                    // Example: "Ah Kd" splits into "Ah" and "Kd", giving rank 'A' with suit 'h'
                    // and rank 'K' with suit 'd'. An empty or one-character token, such as one
                    // made by a double space, throws in charAt, and the catch below turns that
                    // into a null result.
                    String[] cardString = cardInfo.split(" ");

                    for (int i = 0; i < cardString.length; i++)
                    {
                        CardData cardData = new CardData();
                        cardData.setCut(true);
                        cardData.setRank(cardString[i].charAt(0));
                        cardData.setSuit(cardString[i].charAt(1));
                        cardData.setEnabled(true);
                        // Every card takes its hole flag from the cards' front flag, not from its
                        // own token.
                        cardData.setHole(cardsData.isFront());
                        cards.add(cardData);
                    }
                }
                else if (cardsData.getCount() > 0)
                {
                    // No card text: add placeholder cards ('e') for the given count
                    for (int i = 0; i < cardsData.getCount(); i++)
                    {
                        CardData cardData = new CardData();
                        cardData.setCut(true);
                        cardData.setRank('e');
                        cardData.setSuit('e');
                        cardData.setEnabled(true);
                        cardData.setHole(cardsData.isFront());
                        cards.add(cardData);
                    }
                }
            }

            // A seat with no hole-card data still gets an empty list here, never null.
            tableConfig.setCards(cards);

            ChipConfig chipConfig = new ChipConfig();
            // The bet amount is carried in the chip config's centerX field. The chip is always
            // hidden, and it is labelled "fold" only when the seat has folded.
            chipConfig.setCenterX(seatsData.getBetAmount());
            chipConfig.setHidden(true);
            chipConfig.setLabel(seatsData.isFold() ? "fold" : "");
            tableConfig.setChipConfig(chipConfig);
            tableConfig.setFold(seatsData.isFold());
            tableConfig.setMessage(seatsData.getSeatStatus());
            return tableConfig;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }

    }

    public List<TableConfig> mapAll(List<SeatsData> seatsDataList)
    {
        List<TableConfig> tableConfigs = new ArrayList<>();

        // Each seat maps on its own; a seat whose mapping failed shows up as a null element at its
        // position rather than stopping the loop.
        for (int i = 0; i < seatsDataList.size(); i++)
        {
            TableConfig tableConfig = map(seatsDataList.get(i));
            tableConfigs.add(tableConfig);
        }

        return tableConfigs;
    }
}
