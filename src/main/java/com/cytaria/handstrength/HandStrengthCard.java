package com.cytaria.handstrength;

import com.badlogic.gdx.f.a.b.f;
import com.badlogic.gdx.f.a.b.g;
import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.f.a.i;
import com.badlogic.gdx.graphics.g2d.b_2;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.graphics.m;
import com.cytaria.core.TableAssets;
import com.cytaria.helper.DebugLog;

/**
 * Draws one card from a two-character code, rank then suit. "TH" shows "10" in red with the heart
 * texture, and "AS" shows "A" in black with the spade.
 */
public class HandStrengthCard extends e {

    private static final String TAG = "b";
    j cardImage;
    f backgroundImage;

    g rankLabel;
    f suitImage;

    private char rank;
    private char suit;
    private float cardWidth;
    private float cardHeight;

    public HandStrengthCard(String card) {
        DebugLog.write(TAG, "HandStrengthCard constructor card : "+card);

        // Card background texture.
        cardImage = new j(TableAssets.textures.get("open_card_background"));
        cardImage.k().a(m.a_2.Linear, m.a_2.Linear);

        cardHeight = TableAssets.rangeWidth / 2.0f;
        cardWidth = TableAssets.rangeHeight /2.0f;

        // Adding background to card.
        backgroundImage = new f(cardImage);
        backgroundImage.c(cardWidth, cardHeight);
        backgroundImage.a(0,0);
        c(backgroundImage);

        // Parsing card string.
        if(card != null && !card.isEmpty()) {
            // Only a non-empty code gets here. Null or empty leaves just the background, and a
            // one-character code throws at charAt(1).
            rank = card.charAt(0);
            suit = card.charAt(1);

            // Adding rank label to card.
            g.a_2 labelStyle = new g.a_2();
            labelStyle.a = suitFont(suit);
            rankLabel = new g(toRankString(rank), labelStyle);
            rankLabel.i(toRankString(rank) == "10" ? 0.7f : 0.75f);
            rankLabel.c(25, 25);
            // 25 / 15.0f is about 1.67, so with a cardWidth of 60 the first value is 13.33.
            rankLabel.a(cardWidth / 4.0f - 25 / 15.0f, cardHeight / 2.0f);
            c(rankLabel);
            // Adding suit to card.
            m suitTexture = suitTexture(suit);
            // Unknown suit letters get no suit image, only the rank in the black font.
            if (suitTexture != null) {
                suitImage = new f(suitTexture);
                suitImage.c(25, 25);
                // Since cardWidth is rangeHeight / 2, this equals cardWidth / 2 - 5.
                suitImage.a(TableAssets.rangeHeight / 4.0f - 5.0f, 5.0f);

                c(suitImage);
            }
        }
        DebugLog.write(TAG, "card height : "+cardHeight +" width: "+cardWidth);
        c(cardWidth, cardHeight);
        a(i.disabled);

        a(true);
    }

    private String toRankString(char rank) {
        if (rank == 'T') {
            return "10";
        }
        return String.valueOf(rank);
    }

    /**
     * Case-sensitive, so a lowercase letter such as 'h' falls to the black default.
     */
    private b_2 suitFont(char suit) {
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

    private m suitTexture(char suit) {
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
