/*
 * Binds one row per ActionInfo in a list of players who could take a pot: three labels, an
 * optional hand-strength note, a winner icon tied to the all-in flag, and up to five card slots.
 * onCreateViewHolder inflates item_potential_pot_winners through inflatePotential, and
 * onBindViewHolder hands the cast holder to bindPotential. The card string comes from getAmount;
 * when it is blank, face-down cards are drawn instead, their count chosen from the gameType string
 * given at construction. The constructor is package-private, so instances are made inside this
 * package, as SummaryPotsAdapter does for each of its rows.
 */
package com.cytaria.customview.handreplayer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytaria.R;
import com.cytaria.customview.handreplayer.model.ActionInfo;
import com.cytaria.helper.LogHelper;
import com.cytaria.helper.StringUtils;

import java.util.ArrayList;

public class PotentialPotsAdapter extends RecyclerView.Adapter {

    private static final String logTag = "d";
    private LayoutInflater inflater;
    private ArrayList<ActionInfo> potentials;
    /**
     * Only read when a row's card string is blank, to choose how many face-down cards to draw; it
     * must then be non-null, since contentEquals is called on it.
     */
    private String gameType;

    PotentialPotsAdapter(Context context, ArrayList<ActionInfo> potentials, String gameType) {
        this.gameType = gameType;
        this.potentials = potentials;
        inflater = LayoutInflater.from(context);
        // Runs on every construction; SummaryPotsAdapter builds a new instance on each of its row
        // binds, so this logs once per bind there.
        LogHelper.log(logTag, "Constructor, gameType: " + gameType);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; SummaryPotsAdapter passes getActions straight through.
        return potentials.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflatePotential(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindPotential((PotentialPotViewHolder) holder, position);
    }

    public void bindPotential(final PotentialPotViewHolder holder, final int position) {
        ActionInfo potential = potentials.get(position);

        // The text views are filled from getters with different names: the player name goes into
        // positionText, the action type into nameText, and getCards into amountText.
        holder.positionText.setText(potential.getPlayerName());
        holder.nameText.setText(potential.getActionType());
        holder.amountText.setText(potential.getCards());

        // A blank note uses GONE so the line takes no space; otherwise the line is shown with the
        // note text.
        if (StringUtils.isBlank(potential.getNote())) {
            holder.handStrengthText.setVisibility(View.GONE);
        } else {
            holder.handStrengthText.setVisibility(View.VISIBLE);
            holder.handStrengthText.setText(potential.getNote());
        }

        // Both the icon and amountText follow isAllIn and use INVISIBLE, which keeps their space
        // so rows line up whether or not the flag is set.
        holder.winnerIcon.setVisibility(potential.isAllIn() ? View.VISIBLE : View.INVISIBLE);
        holder.amountText.setVisibility(potential.isAllIn() ? View.VISIBLE : View.INVISIBLE);

        // Parsed like the other card strings: single-space-separated tokens, suit character first
        // and rank second, each at least two characters long.
        String currentCard = potential.getAmount();

        if (StringUtils.isNotBlank(currentCard)) {

            String[] splittedCards = currentCard.split(" ");

            // Unlike HandDetailsAdapter, two cards fill the first two slots, card1 and card2, and
            // the rest are hidden; for example "Ah Kd" shows Ah in card1 and Kd in card2.
            if (splittedCards.length == 2) {

                char suit1 = splittedCards[0].charAt(0);
                char rank1 = splittedCards[0].charAt(1);

                char suit2 = splittedCards[1].charAt(0);
                char rank2 = splittedCards[1].charAt(1);

                holder.card1.setVisibility(View.VISIBLE);
                holder.card2.setVisibility(View.VISIBLE);

                holder.card1.setCard(suit1, rank1);
                holder.card2.setCard(suit2, rank2);

                holder.card3.setVisibility(View.INVISIBLE);
                holder.card4.setVisibility(View.INVISIBLE);
                holder.card5.setVisibility(View.INVISIBLE);
            } else if (splittedCards.length == 4) {
                // Four cards take card1 to card4 and leave card5 hidden.
                holder.card5.setVisibility(View.INVISIBLE);

                char suit1 = splittedCards[0].charAt(0);
                char rank1 = splittedCards[0].charAt(1);

                char suit2 = splittedCards[1].charAt(0);
                char rank2 = splittedCards[1].charAt(1);

                char suit3 = splittedCards[2].charAt(0);
                char rank3 = splittedCards[2].charAt(1);

                char suit4 = splittedCards[3].charAt(0);
                char rank4 = splittedCards[3].charAt(1);

                holder.card1.setVisibility(View.VISIBLE);
                holder.card2.setVisibility(View.VISIBLE);
                holder.card3.setVisibility(View.VISIBLE);
                holder.card4.setVisibility(View.VISIBLE);

                holder.card1.setCard(suit1, rank1);
                holder.card2.setCard(suit2, rank2);
                holder.card3.setCard(suit3, rank3);
                holder.card4.setCard(suit4, rank4);
            } else if (splittedCards.length == 5) {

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
                holder.card2.setVisibility(View.VISIBLE);
                holder.card3.setVisibility(View.VISIBLE);
                holder.card4.setVisibility(View.VISIBLE);
                holder.card5.setVisibility(View.VISIBLE);

                holder.card1.setCard(suit1, rank1);
                holder.card2.setCard(suit2, rank2);
                holder.card3.setCard(suit3, rank3);
                holder.card4.setCard(suit4, rank4);
                holder.card5.setCard(suit5, rank5);
            } else {
                // Any other count, such as 1, 3 or 6 tokens, hides every slot, and no face-down
                // cards are drawn.
                holder.card1.setVisibility(View.INVISIBLE);
                holder.card2.setVisibility(View.INVISIBLE);
                holder.card3.setVisibility(View.INVISIBLE);
                holder.card4.setVisibility(View.INVISIBLE);
                holder.card5.setVisibility(View.INVISIBLE);
            }
        } else {
            // Cards unknown: show face-down cards, as many as the game type deals
            if (gameType.contentEquals("pot_limit_omaha")) {
                holder.card1.setVisibility(View.VISIBLE);
                holder.card2.setVisibility(View.VISIBLE);
                holder.card3.setVisibility(View.VISIBLE);
                holder.card4.setVisibility(View.VISIBLE);
                holder.card5.setVisibility(View.INVISIBLE);

                holder.card1.showClosedCard();
                holder.card2.showClosedCard();
                holder.card3.showClosedCard();
                holder.card4.showClosedCard();
            } else if (gameType.contentEquals("pot_limit_omaha_5")) {
                holder.card1.setVisibility(View.VISIBLE);
                holder.card2.setVisibility(View.VISIBLE);
                holder.card3.setVisibility(View.VISIBLE);
                holder.card4.setVisibility(View.VISIBLE);
                holder.card5.setVisibility(View.VISIBLE);

                holder.card1.showClosedCard();
                holder.card2.showClosedCard();
                holder.card3.showClosedCard();
                holder.card4.showClosedCard();
                holder.card5.showClosedCard();
            } else {
                holder.card1.setVisibility(View.VISIBLE);
                holder.card2.setVisibility(View.VISIBLE);

                holder.card1.showClosedCard();
                holder.card2.showClosedCard();

                holder.card3.setVisibility(View.INVISIBLE);
                holder.card4.setVisibility(View.INVISIBLE);
                holder.card5.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself.
     */
    public PotentialPotViewHolder inflatePotential(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_potential_pot_winners, parent, false);
        return new PotentialPotViewHolder(itemView);
    }

    /**
     * Looks up each view once per inflated row; card1 to card5 map to cardMine1 to cardMine5, and
     * winnerIcon maps to imageIsWinner.
     */
    class PotentialPotViewHolder extends RecyclerView.ViewHolder {
        TextView positionText, nameText, amountText, handStrengthText;
        CardView card1, card2, card3, card4, card5;
        ImageView winnerIcon;

        PotentialPotViewHolder(View itemView) {
            super(itemView);

            positionText = (TextView) itemView.findViewById(R.id.textPlayerPosition);
            nameText = (TextView) itemView.findViewById(R.id.textPlayerName);
            amountText = (TextView) itemView.findViewById(R.id.textWinnerAmount);
            handStrengthText = (TextView) itemView.findViewById(R.id.textWinnerHandStrength);

            card1 = (CardView) itemView.findViewById(R.id.cardMine1);
            card2 = (CardView) itemView.findViewById(R.id.cardMine2);
            card3 = (CardView) itemView.findViewById(R.id.cardMine3);
            card4 = (CardView) itemView.findViewById(R.id.cardMine4);
            card5 = (CardView) itemView.findViewById(R.id.cardMine5);

            winnerIcon = (ImageView) itemView.findViewById(R.id.imageIsWinner);
        }
    }
}
