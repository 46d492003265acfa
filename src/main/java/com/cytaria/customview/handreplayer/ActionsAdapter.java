/*
 * Lists one row per PlayerInfo in a hand replay, each row inflated from
 * item_hand_replayer_details_actions and held by ActionViewHolder. onCreateViewHolder and
 * onBindViewHolder hand off to createHolder and bindItem. Every row shows action, position and
 * name texts, with an amount only for dealer entries. Rows whose id is "showdown" also show up to
 * five CardView slots, the winner icon and amount and a hand-strength text, while other rows hide
 * all of these. The gameType given to the constructor decides how many face-down cards a showdown
 * row shows when it carries no card codes.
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
import com.cytaria.customview.handreplayer.model.PlayerInfo;
import com.cytaria.helper.StringUtils;

import java.util.ArrayList;

public class ActionsAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied; getItemCount and bindItem read this same list.
     */
    private ArrayList<PlayerInfo> items;
    private String gameType;

    public ActionsAdapter(Context context, ArrayList<PlayerInfo> items, String gameType) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(this.context);
        this.gameType = gameType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because createHolder builds only ActionViewHolder, whatever the viewType.
        ActionViewHolder itemManufacturer = (ActionViewHolder) holder;
        bindItem(itemManufacturer, position);
    }

    public void bindItem(ActionViewHolder holder, int position) {
        final PlayerInfo mItem = items.get(position);

        // Every text and visibility in a row is set on each bind, in both branches of each choice,
        // because RecyclerView reuses holders and a value from an earlier row would otherwise
        // still show; e.g. the amount is cleared to "" for non-dealer rows.
        holder.playerAction.setText(mItem.getAction());
        holder.playerName.setText(mItem.getPosition());
        if (mItem.isDealer()) {
            holder.playerAmount.setText(mItem.getStack());
        } else {
            holder.playerAmount.setText("");
        }
        holder.playerPosition.setText(mItem.getName());

        // Only rows whose id is exactly "showdown" show cards, winner info and hand strength; for
        // these rows getAvatarUrl carries the card codes.
        if (mItem.getId().contentEquals("showdown")) {
            if (StringUtils.isNotBlank(mItem.getAvatarUrl())) {
                // cards are space separated, each as rank followed by suit
                String[] ss = mItem.getAvatarUrl().trim().split(" ");
                if (ss.length > 0) {
                    char rank1, suit1, rank2, suit2, rank3, suit3, rank4, suit4, rank5, suit5;
                    // Two cards go in slots 2 and 3. Slots 1, 4 and 5 use INVISIBLE so they keep
                    // their space and the pair stays in the middle. Four cards fill slots 1 to 4,
                    // and five fill all. Other counts, such as 3 or 6, hide all five.
                    if (ss.length == 2) {
                        holder.showdownCard1.setVisibility(View.INVISIBLE);
                        holder.showdownCard4.setVisibility(View.INVISIBLE);
                        holder.showdownCard5.setVisibility(View.INVISIBLE);

                        // Each token needs at least two characters: charAt(0) is the rank and
                        // charAt(1) the suit, so "AH TD" puts A of H in slot 2 and T of D in slot
                        // 3.
                        rank1 = ss[0].charAt(0);
                        suit1 = ss[0].charAt(1);
                        rank2 = ss[1].charAt(0);
                        suit2 = ss[1].charAt(1);

                        holder.showdownCard2.setVisibility(View.VISIBLE);
                        holder.showdownCard2.setCard(rank1, suit1);
                        holder.showdownCard3.setVisibility(View.VISIBLE);
                        holder.showdownCard3.setCard(rank2, suit2);
                    } else if (ss.length == 4) {
                        // The slot layout follows the number of tokens alone, not gameType, so
                        // four codes fill slots 1 to 4 whatever the game type.
                        rank1 = ss[0].charAt(0);
                        suit1 = ss[0].charAt(1);
                        rank2 = ss[1].charAt(0);
                        suit2 = ss[1].charAt(1);
                        rank3 = ss[2].charAt(0);
                        suit3 = ss[2].charAt(1);
                        rank4 = ss[3].charAt(0);
                        suit4 = ss[3].charAt(1);

                        holder.showdownCard1.setVisibility(View.VISIBLE);
                        holder.showdownCard1.setCard(rank1, suit1);
                        holder.showdownCard2.setVisibility(View.VISIBLE);
                        holder.showdownCard2.setCard(rank2, suit2);
                        holder.showdownCard3.setVisibility(View.VISIBLE);
                        holder.showdownCard3.setCard(rank3, suit3);
                        holder.showdownCard4.setVisibility(View.VISIBLE);
                        holder.showdownCard4.setCard(rank4, suit4);
                        holder.showdownCard5.setVisibility(View.INVISIBLE);
                    } else if (ss.length == 5) {
                        rank1 = ss[0].charAt(0);
                        suit1 = ss[0].charAt(1);
                        rank2 = ss[1].charAt(0);
                        suit2 = ss[1].charAt(1);
                        rank3 = ss[2].charAt(0);
                        suit3 = ss[2].charAt(1);
                        rank4 = ss[3].charAt(0);
                        suit4 = ss[3].charAt(1);
                        rank5 = ss[4].charAt(0);
                        suit5 = ss[4].charAt(1);

                        holder.showdownCard1.setVisibility(View.VISIBLE);
                        holder.showdownCard1.setCard(rank1, suit1);
                        holder.showdownCard2.setVisibility(View.VISIBLE);
                        holder.showdownCard2.setCard(rank2, suit2);
                        holder.showdownCard3.setVisibility(View.VISIBLE);
                        holder.showdownCard3.setCard(rank3, suit3);
                        holder.showdownCard4.setVisibility(View.VISIBLE);
                        holder.showdownCard4.setCard(rank4, suit4);
                        holder.showdownCard5.setVisibility(View.VISIBLE);
                        holder.showdownCard5.setCard(rank5, suit5);
                    } else {
                        // A double space splits into an empty token, e.g. "AH  TD" gives three
                        // tokens and so hides every slot.
                        holder.showdownCard1.setVisibility(View.INVISIBLE);
                        holder.showdownCard2.setVisibility(View.INVISIBLE);
                        holder.showdownCard3.setVisibility(View.INVISIBLE);
                        holder.showdownCard4.setVisibility(View.INVISIBLE);
                        holder.showdownCard5.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // Same face-down layout as the blank-codes case below.
                    if (gameType.contentEquals("pot_limit_omaha") || gameType.contentEquals("pot_limit_omaha_5")) {
                        holder.showdownCard1.setVisibility(View.VISIBLE);
                        holder.showdownCard2.setVisibility(View.VISIBLE);
                        holder.showdownCard3.setVisibility(View.VISIBLE);
                        if (gameType.contentEquals("pot_limit_omaha")) {
                            holder.showdownCard4.setVisibility(View.VISIBLE);
                            holder.showdownCard5.setVisibility(View.INVISIBLE);
                        } else {
                            holder.showdownCard4.setVisibility(View.VISIBLE);
                            holder.showdownCard5.setVisibility(View.VISIBLE);
                            holder.showdownCard5.showClosedCard();
                        }
                        holder.showdownCard1.showClosedCard();
                        holder.showdownCard2.showClosedCard();
                        holder.showdownCard3.showClosedCard();
                        holder.showdownCard4.showClosedCard();
                    } else  {
                        holder.showdownCard1.setVisibility(View.INVISIBLE);
                        holder.showdownCard2.setVisibility(View.VISIBLE);
                        holder.showdownCard3.setVisibility(View.VISIBLE);
                        holder.showdownCard4.setVisibility(View.INVISIBLE);
                        holder.showdownCard5.setVisibility(View.INVISIBLE);
                        holder.showdownCard2.showClosedCard();
                        holder.showdownCard3.showClosedCard();
                    }
                }
            } else {
                // With no card codes, face-down cards stand in: "pot_limit_omaha" shows four in
                // slots 1 to 4, "pot_limit_omaha_5" shows all five, and any other game type shows
                // two in slots 2 and 3, keeping 1, 4 and 5 INVISIBLE so the pair stays centered.
                if (gameType.contentEquals("pot_limit_omaha") || gameType.contentEquals("pot_limit_omaha_5")) {
                    holder.showdownCard1.setVisibility(View.VISIBLE);
                    holder.showdownCard2.setVisibility(View.VISIBLE);
                    holder.showdownCard3.setVisibility(View.VISIBLE);
                    if (gameType.contentEquals("pot_limit_omaha")) {
                        holder.showdownCard4.setVisibility(View.VISIBLE);
                        holder.showdownCard5.setVisibility(View.INVISIBLE);
                    } else {
                        holder.showdownCard4.setVisibility(View.VISIBLE);
                        holder.showdownCard5.setVisibility(View.VISIBLE);
                        holder.showdownCard5.showClosedCard();
                    }
                    holder.showdownCard1.showClosedCard();
                    holder.showdownCard2.showClosedCard();
                    holder.showdownCard3.showClosedCard();
                    holder.showdownCard4.showClosedCard();
                } else {
                    holder.showdownCard1.setVisibility(View.INVISIBLE);
                    holder.showdownCard2.setVisibility(View.VISIBLE);
                    holder.showdownCard3.setVisibility(View.VISIBLE);
                    holder.showdownCard4.setVisibility(View.INVISIBLE);
                    holder.showdownCard5.setVisibility(View.INVISIBLE);
                    holder.showdownCard2.showClosedCard();
                    holder.showdownCard3.showClosedCard();
                }
            }

            // Winner rows show the icon and getStack as the amount won; others use GONE so the
            // icon and amount take no space.
            if (mItem.isWinner()) {
                holder.winnerIcon.setVisibility(View.VISIBLE);
                holder.winnerAmount.setVisibility(View.VISIBLE);
                holder.winnerAmount.setText(mItem.getStack());
            } else {
                holder.winnerIcon.setVisibility(View.GONE);
                holder.winnerAmount.setVisibility(View.GONE);
            }

            // Hand strength text comes from getCards, and is cleared when getCards is blank.
            holder.handStrength.setVisibility(View.VISIBLE);
            if (StringUtils.isNotBlank(mItem.getCards())) {
                holder.handStrength.setText(mItem.getCards());
            } else {
                holder.handStrength.setText("");
            }
        } else {
            // Non-showdown rows hide every showdown view with GONE, so they take no room and the
            // row keeps only its texts.
            holder.showdownCard1.setVisibility(View.GONE);
            holder.showdownCard2.setVisibility(View.GONE);
            holder.showdownCard3.setVisibility(View.GONE);
            holder.showdownCard4.setVisibility(View.GONE);
            holder.showdownCard5.setVisibility(View.GONE);
            holder.handStrength.setVisibility(View.GONE);
            holder.winnerAmount.setVisibility(View.GONE);
            holder.winnerIcon.setVisibility(View.GONE);
        }
    }

    public ActionViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = inflater.inflate(R.layout.item_hand_replayer_details_actions, parent, false);
        return new ActionViewHolder(view);
    }

    /**
     * Looks up each row's views once when the row is inflated, so bindItem only sets values; the
     * showdown slots are this package's CardView.
     */
    class ActionViewHolder extends RecyclerView.ViewHolder {

        TextView playerName, playerPosition, playerAction, playerAmount;
        TextView winnerAmount, handStrength;

        ImageView winnerIcon;

        CardView showdownCard1, showdownCard2, showdownCard3, showdownCard4, showdownCard5;

        ActionViewHolder(View view) {
            super(view);

            playerName = (TextView) view.findViewById(R.id.textPlayerName);
            playerPosition = (TextView) view.findViewById(R.id.textPlayerPosition);
            playerAction = (TextView) view.findViewById(R.id.textPlayerAction);
            playerAmount = (TextView) view.findViewById(R.id.textPlayerAmount);
            winnerAmount = (TextView) view.findViewById(R.id.textWinnerAmount);
            handStrength = (TextView) view.findViewById(R.id.textHandStrength);

            winnerIcon = (ImageView) view.findViewById(R.id.imageIsWinner);

            showdownCard1 = (CardView) view.findViewById(R.id.cardShowdown1);
            showdownCard2 = (CardView) view.findViewById(R.id.cardShowdown2);
            showdownCard3 = (CardView) view.findViewById(R.id.cardShowdown3);
            showdownCard4 = (CardView) view.findViewById(R.id.cardShowdown4);
            showdownCard5 = (CardView) view.findViewById(R.id.cardShowdown5);
        }
    }
}
