/*
 * Shows one playing card, either face up through setCard or face down through showClosedCard,
 * inside a RelativeLayout that inflates card_view into itself. setCard makes the rank text and
 * three suit views visible and sets the face background, suit images and rank color;
 * showClosedCard hides those views and switches to the closed-card background. Each method sets
 * every view it toggles, so a reused card can switch between the two states in any order.
 */
package com.cytaria.customview.handreplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytaria.R;

public class CardView extends RelativeLayout {

    LayoutInflater inflater;
    View root;
    RelativeLayout cardLayout;
    TextView rankText;
    Context context;
    View suit1View, suit2View, suit3View;

    /**
     * This two-argument constructor is the one used when the view is inflated from XML; it
     * inflates the child layout at once, so setCard and showClosedCard can be called right after.
     */
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public void initViews() {
        String infService = Context.LAYOUT_INFLATER_SERVICE;
        inflater = (LayoutInflater) getContext().getSystemService(infService);
        // Inflating with attachToRoot true adds card_view's contents as children of this view and
        // returns this view, so the lookups below search this card's own children.
        root = inflater.inflate(R.layout.card_view, this, true);
        cardLayout = (RelativeLayout) root.findViewById(R.id.cardLayout);
        rankText = (TextView) root.findViewById(R.id.textCardRank);
        suit1View = root.findViewById(R.id.imageCardSuit1);
        suit2View = root.findViewById(R.id.imageCardSuit2);
        suit3View = root.findViewById(R.id.imageCardSuit3);
    }

    public void setCard(char rank, char suit) {
        // Visibility is restored first because showClosedCard sets these views to GONE; without it
        // a card shown closed earlier would stay blank.
        rankText.setVisibility(View.VISIBLE);
        suit1View.setVisibility(View.VISIBLE);
        suit2View.setVisibility(VISIBLE);
        suit3View.setVisibility(VISIBLE);

        cardLayout.setBackground(context.getResources().getDrawable(R.drawable.card_view_background));
        // 'T' is shown as "10", any other rank character as itself, e.g. 'A' shows "A".
        if (rank == 'T') rankText.setText("" + 10);
        else rankText.setText("" + rank);
        // Hearts and diamonds share one text color, spades and clubs another; any suit character
        // other than H, D or S falls to the club images.
        switch (suit) {
            case 'H':
                suit1View.setBackground(context.getResources().getDrawable(R.drawable.suit_heart));
                suit2View.setBackground(context.getResources().getDrawable(R.drawable.suit_heart));
                suit3View.setBackground(context.getResources().getDrawable(R.drawable.suit_heart));
                rankText.setTextColor(Color.parseColor("#be1e2d"));
                break;
            case 'D':
                suit1View.setBackground(context.getResources().getDrawable(R.drawable.suit_diamond));
                suit2View.setBackground(context.getResources().getDrawable(R.drawable.suit_diamond));
                suit3View.setBackground(context.getResources().getDrawable(R.drawable.suit_diamond));
                rankText.setTextColor(Color.parseColor("#be1e2d"));
                break;
            case 'S':
                suit1View.setBackground(context.getResources().getDrawable(R.drawable.suit_spade));
                suit2View.setBackground(context.getResources().getDrawable(R.drawable.suit_spade));
                suit3View.setBackground(context.getResources().getDrawable(R.drawable.suit_spade));
                rankText.setTextColor(Color.parseColor("#000000"));
                break;
            default:
                suit1View.setBackground(context.getResources().getDrawable(R.drawable.suit_club));
                suit2View.setBackground(context.getResources().getDrawable(R.drawable.suit_club));
                suit3View.setBackground(context.getResources().getDrawable(R.drawable.suit_club));
                rankText.setTextColor(Color.parseColor("#000000"));
                break;
        }
    }

    public void showClosedCard() {
        rankText.setVisibility(GONE);
        suit1View.setVisibility(GONE);
        suit2View.setVisibility(GONE);
        suit3View.setVisibility(GONE);

        // Swapping the background to closed_card is what shows the card face down; setCard puts
        // the face background back.
        cardLayout.setBackground(context.getResources().getDrawable(R.drawable.closed_card));
    }
}
