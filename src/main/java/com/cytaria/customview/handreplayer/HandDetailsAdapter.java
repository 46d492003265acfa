/*
 * Binds one row per HandSummary in a replayer detail list: each row shows up to five cards in
 * slots card1 to card5, a label from getHandId, a second label from getGameType, and a nested
 * vertical list of player entries. onCreateViewHolder inflates item_hand_replayer_details through
 * inflateDetails, and onBindViewHolder casts the holder to DetailsViewHolder and hands it to
 * bindHand. bindHand chooses a card layout by which street word getHandId contains, then parses
 * the getTableName string as space-separated two-character card tokens. The list, inflater,
 * context and gameType come from the constructor, and gameType is only forwarded to the nested
 * ActionsAdapter.
 */
package com.cytaria.customview.handreplayer;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytaria.R;
import com.cytaria.customview.handreplayer.model.HandSummary;
import com.cytaria.helper.StringUtils;

import java.util.ArrayList;

/**
 * Uses the raw RecyclerView.Adapter type, so onBindViewHolder must cast; every holder it receives
 * comes from inflateDetails, so the cast to DetailsViewHolder holds.
 */
public class HandDetailsAdapter extends RecyclerView.Adapter {

    /**
     * Built once in the constructor from the context and reused for every row inflation.
     */
    private LayoutInflater inflater;
    /**
     * Stored as passed in, not copied; getItemCount and bindHand read it live, so changes the
     * caller makes show once the adapter is notified.
     */
    private ArrayList<HandSummary> hands;
    private Context context;
    /**
     * Not used for this adapter's own card layout; it is only passed to each nested
     * ActionsAdapter.
     */
    private String gameType;

    public HandDetailsAdapter(Context context, ArrayList<HandSummary> hands, String gameType) {
        this.context = context;
        this.gameType = gameType;
        this.hands = hands;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list simply gives no rows.
        return hands.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row uses the same layout.
        return inflateDetails(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindHand((DetailsViewHolder) holder, position);
    }

    /**
     * The street word in getHandId is checked in the order PreFlop, Turn, River, Showdown, and
     * every other value takes the three-card branch; String.contains is case-sensitive, so a label
     * such as "preflop" falls through to that last branch. Every branch sets the visibility of all
     * five slots, because a recycled holder still carries the previous row's visibility and a
     * missed slot would show a stale card.
     */
    public void bindHand(final DetailsViewHolder holder, final int position) {
        HandSummary hand = hands.get(position);

        // The string from getTableName is read as the card list: tokens separated by single
        // spaces, each at least two characters long with the suit first and the rank second, as
        // passed to setCard(suit, rank).
        String cards = hand.getTableName();

        if (hand.getHandId().contains("PreFlop")) {
            if (StringUtils.isNotBlank(cards)) {
                // split drops trailing empty strings, and a non-blank string always yields at
                // least one token; a double space gives an empty token, whose charAt(0) throws.
                String[] splittedCards = cards.split(" ");

                if (splittedCards.length > 0) {

                    // Two cards go into the middle pair of slots, card3 and card4, leaving card1,
                    // card2 and card5 hidden; for example "Ah Kd" puts Ah in card3 and Kd in
                    // card4.
                    if (splittedCards.length == 2) {
                        holder.card1.setVisibility(View.INVISIBLE);
                        holder.card2.setVisibility(View.INVISIBLE);
                        holder.card5.setVisibility(View.INVISIBLE);

                        char suit1 = splittedCards[0].charAt(0);
                        char rank1 = splittedCards[0].charAt(1);

                        char suit2 = splittedCards[1].charAt(0);
                        char rank2 = splittedCards[1].charAt(1);

                        holder.card3.setVisibility(View.VISIBLE);
                        holder.card3.setCard(suit1, rank1);
                        holder.card4.setVisibility(View.VISIBLE);
                        holder.card4.setCard(suit2, rank2);

                    } else if (splittedCards.length == 4) {
                        // Four cards fill card2 to card5 in order, with card1 hidden.
                        char suit1 = splittedCards[0].charAt(0);
                        char rank1 = splittedCards[0].charAt(1);

                        char suit2 = splittedCards[1].charAt(0);
                        char rank2 = splittedCards[1].charAt(1);

                        char suit3 = splittedCards[2].charAt(0);
                        char rank3 = splittedCards[2].charAt(1);

                        char suit4 = splittedCards[3].charAt(0);
                        char rank4 = splittedCards[3].charAt(1);

                        holder.card1.setVisibility(View.INVISIBLE);
                        holder.card2.setVisibility(View.VISIBLE);
                        holder.card2.setCard(suit1, rank1);
                        holder.card3.setVisibility(View.VISIBLE);
                        holder.card3.setCard(suit2, rank2);
                        holder.card4.setVisibility(View.VISIBLE);
                        holder.card4.setCard(suit3, rank3);
                        holder.card5.setVisibility(View.VISIBLE);
                        holder.card5.setCard(suit4, rank4);

                    } else if (splittedCards.length == 5) {
                        // Five cards fill every slot in order.
                        char suit1 = splittedCards[0].charAt(0);
                        char rank1 = splittedCards[0].charAt(1);

                        char suit2 = splittedCards[1].charAt(0);
                        char rank2 = splittedCards[1].charAt(1);

                        char suit3 = splittedCards[2].charAt(0);
                        char rank3 = splittedCards[2].charAt(1);

                        char suit4 = splittedCards[3].charAt(0);
                        char rank4 = splittedCards[3].charAt(1);

                        char suit5 = splittedCards[4].charAt(0);
                        char rank5 = splittedCards[4].charAt(1);

                        holder.card1.setVisibility(View.VISIBLE);
                        holder.card1.setCard(suit1, rank1);
                        holder.card2.setVisibility(View.VISIBLE);
                        holder.card2.setCard(suit2, rank2);
                        holder.card3.setVisibility(View.VISIBLE);
                        holder.card3.setCard(suit3, rank3);
                        holder.card4.setVisibility(View.VISIBLE);
                        holder.card4.setCard(suit4, rank4);
                        holder.card5.setVisibility(View.VISIBLE);
                        holder.card5.setCard(suit5, rank5);
                    } else {
                        // Any other count, such as 1, 3 or 6 tokens, hides all five slots rather
                        // than showing a partial hand.
                        holder.card1.setVisibility(View.INVISIBLE);
                        holder.card2.setVisibility(View.INVISIBLE);
                        holder.card3.setVisibility(View.INVISIBLE);
                        holder.card4.setVisibility(View.INVISIBLE);
                        holder.card5.setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.card1.setVisibility(View.INVISIBLE);
                    holder.card2.setVisibility(View.INVISIBLE);
                    holder.card3.setVisibility(View.INVISIBLE);
                    holder.card4.setVisibility(View.INVISIBLE);
                    holder.card5.setVisibility(View.INVISIBLE);
                }

            } else {
                holder.card1.setVisibility(View.INVISIBLE);
                holder.card2.setVisibility(View.INVISIBLE);
                holder.card3.setVisibility(View.INVISIBLE);
                holder.card4.setVisibility(View.INVISIBLE);
                holder.card5.setVisibility(View.INVISIBLE);
            }
        } else if (hand.getHandId().contains("Turn")) {

            // Only the centre slot card3 can show a card on this street, so the rest are hidden
            // first.
            holder.card1.setVisibility(View.INVISIBLE);
            holder.card2.setVisibility(View.INVISIBLE);
            holder.card3.setVisibility(View.VISIBLE);
            holder.card4.setVisibility(View.INVISIBLE);
            holder.card5.setVisibility(View.INVISIBLE);

            if (StringUtils.isNotBlank(cards)) {
                holder.card3.setVisibility(View.VISIBLE);

                // Only the first two characters are read: "Qs" shows Qs in card3, and anything
                // after them, such as the second token in "Qs 4h", is ignored. A non-blank string
                // shorter than two characters throws.
                char suit1 = cards.charAt(0);
                char rank1 = cards.charAt(1);

                holder.card3.setCard(suit1, rank1);
            } else {
                holder.card3.setVisibility(View.INVISIBLE);
            }
        } else if (hand.getHandId().contains("River")) {


            // Same single-card layout as the Turn branch, using card3.
            holder.card1.setVisibility(View.INVISIBLE);
            holder.card2.setVisibility(View.INVISIBLE);
            holder.card3.setVisibility(View.VISIBLE);
            holder.card4.setVisibility(View.INVISIBLE);
            holder.card5.setVisibility(View.INVISIBLE);

            if (StringUtils.isNotBlank(cards)) {
                holder.card3.setVisibility(View.VISIBLE);

                char suit1 = cards.charAt(0);
                char rank1 = cards.charAt(1);

                holder.card3.setCard(suit1, rank1);
            } else {
                holder.card3.setVisibility(View.INVISIBLE);
            }
        } else if (hand.getHandId().contains("Showdown")) {
            // All slots start hidden here, and the loop below then sets each one again from its
            // token.
            holder.card1.setVisibility(View.INVISIBLE);
            holder.card2.setVisibility(View.INVISIBLE);
            holder.card3.setVisibility(View.INVISIBLE);
            holder.card4.setVisibility(View.INVISIBLE);
            holder.card5.setVisibility(View.INVISIBLE);

            if (StringUtils.isNotBlank(cards)) {
                // Tokens map to slots by index, so "Ah Kd 7c" fills card1 to card3 and hides card4
                // and card5. "Ah  Kd" (two spaces) yields an empty middle token that hides card2
                // and puts Kd in card3. Tokens past the fifth are ignored.
                String[] splittedCards = cards.split(" ");

                // Always walk all five slots; missing cards leave the slot hidden
                for (int i = 0; i < 5; i++) {
                    char currentSuit = 0;
                    char currentRank = 0;
                    String currentCard = "";

                    if (i < splittedCards.length) {
                        currentCard = splittedCards[i];
                    }

                    switch (i) {
                        case 0:
                            if (StringUtils.isNotBlank(currentCard)) {
                                currentSuit = currentCard.charAt(0);
                                currentRank = currentCard.charAt(1);
                                holder.card1.setVisibility(View.VISIBLE);
                                holder.card1.setCard(currentSuit, currentRank);
                            } else {
                                holder.card1.setVisibility(View.INVISIBLE);
                            }
                            break;

                        case 1:
                            if (StringUtils.isNotBlank(currentCard)) {
                                currentSuit = currentCard.charAt(0);
                                currentRank = currentCard.charAt(1);
                                holder.card2.setVisibility(View.VISIBLE);
                                holder.card2.setCard(currentSuit, currentRank);
                            } else {
                                holder.card2.setVisibility(View.INVISIBLE);
                            }
                            break;

                        case 2:
                            if (StringUtils.isNotBlank(currentCard)) {
                                currentSuit = currentCard.charAt(0);
                                currentRank = currentCard.charAt(1);
                                holder.card3.setVisibility(View.VISIBLE);
                                holder.card3.setCard(currentSuit, currentRank);
                            } else {
                                holder.card3.setVisibility(View.INVISIBLE);
                            }
                            break;

                        case 3:
                            if (StringUtils.isNotBlank(currentCard)) {
                                currentSuit = currentCard.charAt(0);
                                currentRank = currentCard.charAt(1);
                                holder.card4.setVisibility(View.VISIBLE);
                                holder.card4.setCard(currentSuit, currentRank);
                            } else {
                                holder.card4.setVisibility(View.INVISIBLE);
                            }
                            break;

                        case 4:
                            if (StringUtils.isNotBlank(currentCard)) {
                                currentSuit = currentCard.charAt(0);
                                currentRank = currentCard.charAt(1);
                                holder.card5.setVisibility(View.VISIBLE);
                                holder.card5.setCard(currentSuit, currentRank);
                            } else {
                                holder.card5.setVisibility(View.INVISIBLE);
                            }
                            break;
                    }
                }
            } else {
                holder.card1.setVisibility(View.INVISIBLE);
                holder.card2.setVisibility(View.INVISIBLE);
                holder.card3.setVisibility(View.INVISIBLE);
                holder.card4.setVisibility(View.INVISIBLE);
                holder.card5.setVisibility(View.INVISIBLE);
            }
        } else {
            // Flop, and any other street: three community cards in the middle slots


            holder.card1.setVisibility(View.INVISIBLE);
            // Shows the middle three slots card2 to card4 for a three-card board, with card1 and
            // card5 hidden.
            holder.card2.setVisibility(View.VISIBLE);
            holder.card3.setVisibility(View.VISIBLE);
            holder.card4.setVisibility(View.VISIBLE);
            holder.card5.setVisibility(View.INVISIBLE);

            if (StringUtils.isNotBlank(cards)) {
                // Needs at least three tokens, each two characters or more; fewer tokens throw
                // ArrayIndexOutOfBoundsException, and a fourth or later token is ignored. For
                // example "2c 9d Js" puts 2c, 9d and Js into card2, card3 and card4.
                String[] splittedCards = cards.split(" ");

                holder.card2.setVisibility(View.VISIBLE);
                holder.card3.setVisibility(View.VISIBLE);
                holder.card4.setVisibility(View.VISIBLE);

                char suit1 = splittedCards[0].charAt(0);
                char rank1 = splittedCards[0].charAt(1);
                char suit2 = splittedCards[1].charAt(0);
                char rank2 = splittedCards[1].charAt(1);
                char suit3 = splittedCards[2].charAt(0);
                char rank3 = splittedCards[2].charAt(1);

                holder.card2.setCard(suit1, rank1);
                holder.card3.setCard(suit2, rank2);
                holder.card4.setCard(suit3, rank3);
            } else {
                // A blank string leaves all five slots hidden, since card1 and card5 were already
                // hidden above.
                holder.card2.setVisibility(View.INVISIBLE);
                holder.card3.setVisibility(View.INVISIBLE);
                holder.card4.setVisibility(View.INVISIBLE);
            }
        }

        // The first label shows getHandId, the same value used above to choose the card layout.
        // The second shows the summary's own getGameType, not the adapter's gameType field.
        holder.turnText.setText(hand.getHandId());
        holder.potText.setText(hand.getGameType());

        // A null or empty player list collapses the nested list with GONE so it takes no space.
        // Otherwise a new vertical LinearLayoutManager and a new ActionsAdapter are attached on
        // every bind, so a recycled row never keeps the previous hand's players.
        if (hand.getPlayers() != null && hand.getPlayers().size() > 0) {
            holder.actionsList.setVisibility(View.VISIBLE);
            holder.actionsList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            holder.actionsList.setAdapter(new ActionsAdapter(context, hand.getPlayers(), gameType));
        } else {
            holder.actionsList.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself; passing
     * parent still lets the layout's own layout parameters apply.
     */
    public DetailsViewHolder inflateDetails(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_hand_replayer_details, parent, false);
        return new DetailsViewHolder(itemView);
    }

    /**
     * Looks up the row's views once, when the row is inflated, so binding does not repeat
     * findViewById; card1 to card5 map to cardTurn1 to cardTurn5.
     */
    class DetailsViewHolder extends RecyclerView.ViewHolder {
        CardView card1, card2, card3, card4, card5;
        TextView turnText, potText;
        RecyclerView actionsList;

        DetailsViewHolder(View itemView) {
            super(itemView);

            turnText = (TextView) itemView.findViewById(R.id.textDetailsTurn);
            potText = (TextView) itemView.findViewById(R.id.textDetailsPot);
            actionsList = (RecyclerView) itemView.findViewById(R.id.recyclerViewDetailsTurnActions);

            card1 = (CardView) itemView.findViewById(R.id.cardTurn1);
            card2 = (CardView) itemView.findViewById(R.id.cardTurn2);
            card3 = (CardView) itemView.findViewById(R.id.cardTurn3);
            card4 = (CardView) itemView.findViewById(R.id.cardTurn4);
            card5 = (CardView) itemView.findViewById(R.id.cardTurn5);
        }
    }
}
