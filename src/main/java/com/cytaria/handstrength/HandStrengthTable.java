package com.cytaria.handstrength;

import com.badlogic.gdx.f.a.b.g;
import com.badlogic.gdx.f.a.b.o;
import com.badlogic.gdx.math.c;
import com.cytaria.core.TableAssets;
import com.cytaria.helper.DebugLog;

import java.util.List;

/**
 * Panel stacking a title, a row of cards and the hand strength text.
 */
public class HandStrengthTable extends o {

    private static final String TAG = "a";
    /**
     * Starts as LANDSCAPE, so a first setOrientation call with LANDSCAPE returns without adding
     * any action.
     */
    TableAssets.Orientation orientation = TableAssets.Orientation.LANDSCAPE;
    g titleLabel;
    g handStrengthLabel;

    o cardsTable;

    public HandStrengthTable() {
        buildLayout();
    }

    private void buildLayout() {
        // Same arguments as the landscape branch of setOrientation, matching the starting
        // orientation.
        a(TableAssets.chatIconSize, TableAssets.chatWidth);
        k(150);

        g.a_2 titleStyle = new g.a_2();
        titleStyle.a = TableAssets.fonts.get("roboto_medium_green");
        titleLabel = new g("Hand Strength", titleStyle);

        g.a_2 handStrengthStyle = new g.a_2();
        handStrengthStyle.a = TableAssets.fonts.get("roboto_medium_white");
        handStrengthLabel = new g("", handStrengthStyle);


        titleLabel.d(8);
        handStrengthLabel.d(8);

        cardsTable = new o();


        e(titleLabel).g().f().l();
        R();
        // Sized from rangeHeight and rangeWidth, the same constants HandStrengthCard uses for each
        // card.
        e(cardsTable).a(TableAssets.rangeHeight * 2.5f).b(TableAssets.rangeWidth/2.0f);

        R();

        e(handStrengthLabel).g().f().l();

        c(true);
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
        super.a(batch, parentAlpha);
    }

    /**
     * Acts only on a change. Portrait and landscape mirror each other: 0.0f against 90.0f, 90
     * against -90, and the two sizes swapped.
     */
    public void setOrientation(TableAssets.Orientation orientation, float screenWidth){
        if(this.orientation == orientation){
            return;
        }

        this.orientation = orientation;

        b();
        switch (orientation) {
            case PORTRAIT: {
                {
                    com.badlogic.gdx.f.a.a.o chatAction;
                    g(0.0f);

                    chatAction = com.badlogic.gdx.f.a.a.a_2.a(
                            com.badlogic.gdx.f.a.a.a_2.a(screenWidth / 2,c.b),
                            com.badlogic.gdx.f.a.a.a_2.a(new Runnable() {
                                @Override
                                public void run() {
                                    a(TableAssets.chatBubbleWidth, TableAssets.chatButtonSize);
                                }
                            }),
                            com.badlogic.gdx.f.a.a.a_2.b(
                                    com.badlogic.gdx.f.a.a.a_2.b(screenWidth / 2, c.b),
                                    com.badlogic.gdx.f.a.a.a_2.b(90, screenWidth / 2, c.b)
                            )
                    );
                    a(chatAction);
                }
                break;
            }
            case LANDSCAPE:
                com.badlogic.gdx.f.a.a.o chatAction;
                g(90.0f);
                chatAction = com.badlogic.gdx.f.a.a.a_2.a(
                        com.badlogic.gdx.f.a.a.a_2.a(screenWidth / 2,c.b),
                        com.badlogic.gdx.f.a.a.a_2.a(new Runnable() {
                            @Override
                            public void run() {
                                a(TableAssets.chatIconSize, TableAssets.chatWidth);
                            }
                        }),

                        com.badlogic.gdx.f.a.a.a_2.b(
                                com.badlogic.gdx.f.a.a.a_2.b(screenWidth / 2, c.b),
                                com.badlogic.gdx.f.a.a.a_2.b(-90, screenWidth / 2, c.b)
                        )
                );
                 a(chatAction);
                break;
            // Any other orientation is still stored, but no action is added.
            default:
                return;
        }
    }

    /**
     * The text is always replaced. Cards are replaced only by a non-empty list, so null or empty
     * keeps the previous cards.
     */
    public void updateHandStrength(String handStrength, List<String> cards){
        DebugLog.write(TAG, "update handStrength : "+handStrength + ", isVisible(): "+k() +", cards: "+cards);

        if(handStrengthLabel == null){
            return;
        }

        handStrengthLabel.a((CharSequence) handStrength);
        if(cards!= null && cards.size()>0) {
            cardsTable.E();
            for(int i=0; i < cards.size(); i++){
                cardsTable.e(new HandStrengthCard(cards.get(i)));
            }
        }
    }

}
