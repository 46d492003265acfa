/*
 * Draws one playing card as a scene2d group. It has a background image sized from the table's
 * range dimensions, plus a rank label and a suit icon when the card string can be parsed. The
 * first character of the string is the rank and the second is the suit. The suit picks both the
 * label font and the icon texture. The finished card ignores touch, so it only displays.
 */
package com.cytaria.handstrength;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;
import com.cytaria.core.TableAssets;
import com.cytaria.helper.DebugLog;

public class HandStrengthCard extends Group {

    private static final String TAG = "b";
    TextureRegion cardImage;
    Image backgroundImage;

    Label rankLabel;
    Image suitImage;

    private char rank;
    private char suit;
    private float cardWidth;
    private float cardHeight;

    public HandStrengthCard(String card) {
        DebugLog.write(TAG, "HandStrengthCard constructor card : "+card);

        // Card background texture.
        cardImage = new TextureRegion(TableAssets.textures.get("open_card_background"));
        // The filter is set on the texture object held in TableAssets, so every region drawn from
        // that texture is smoothed, not only this card.
        cardImage.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // Each size is half of a range dimension: with rangeWidth 140 and rangeHeight 100 the card
        // is 50 wide and 70 high.
        cardHeight = TableAssets.rangeWidth / 2.0f;
        cardWidth = TableAssets.rangeHeight /2.0f;

        // Adding background to card.
        backgroundImage = new Image(cardImage);
        backgroundImage.setSize(cardWidth, cardHeight);
        backgroundImage.setPosition(0,0);
        addActor(backgroundImage);

        // Parsing card string.
        if(card != null && !card.isEmpty()) {
            // Needs at least two characters, rank then suit, such as "TH" or "9S". A null or empty
            // string leaves only the blank background.
            rank = card.charAt(0);
            suit = card.charAt(1);

            // Adding rank label to card.
            Label.LabelStyle labelStyle = new Label.LabelStyle();
            labelStyle.font = suitFont(suit);
            rankLabel = new Label(toRankString(rank), labelStyle);
            // The two-character rank "10" is drawn at a slightly smaller scale so it fits the
            // 25x25 label box.
            rankLabel.setFontScale(toRankString(rank) == "10" ? 0.7f : 0.75f);
            rankLabel.setSize(25, 25);
            // With cardWidth 50 the label sits at x = 12.5 - 1.67, about 10.8, and halfway up the
            // card.
            rankLabel.setPosition(cardWidth / 4.0f - 25 / 15.0f, cardHeight / 2.0f);
            addActor(rankLabel);
            // Adding suit to card.
            Texture suitTexture = suitTexture(suit);
            // Suit letters outside H, D, S and C give no texture, so the card shows the rank
            // without an icon.
            if (suitTexture != null) {
                suitImage = new Image(suitTexture);
                suitImage.setSize(25, 25);
                // Since cardWidth is rangeHeight / 2, this x equals half the card width minus 5.
                // For a 50-wide card that is 20, just above the bottom edge.
                suitImage.setPosition(TableAssets.rangeHeight / 4.0f - 5.0f, 5.0f);

                addActor(suitImage);
            }
        }
        DebugLog.write(TAG, "card height : "+cardHeight +" width: "+cardWidth);
        setSize(cardWidth, cardHeight);
        setTouchable(Touchable.disabled);

        setVisible(true);
    }

    private String toRankString(char rank) {
        if (rank == 'T') {
            return "10";
        }
        return String.valueOf(rank);
    }

    /**
     * Hearts and diamonds use the red font, while spades, clubs and any other letter use the black
     * one.
     */
    private BitmapFont suitFont(char suit) {
        switch (suit) {
            case 'H':
                return TableAssets.fonts.get("roboto_medium_red");
            case 'D':
                return TableAssets.fonts.get("roboto_medium_red");
            case 'S':
                return TableAssets.fonts.get("roboto_medium_black");
            case 'C':
                return TableAssets.fonts.get("roboto_medium_black");
            default:
                return TableAssets.fonts.get("roboto_medium_black");
        }
    }

    private Texture suitTexture(char suit) {
        switch (suit) {
            case 'H':
                return TableAssets.textures.get("suit_heart");
            case 'D':
                return TableAssets.textures.get("suit_diamond");
            case 'S':
                return TableAssets.textures.get("suit_spade");
            case 'C':
                return TableAssets.textures.get("suit_club");
            default:
                return null;
        }
    }
}
