/*
 * Shows a panel with a title, a row of cards and a hand-strength caption, and turns it between
 * screen orientations. updateHandStrength replaces the caption and rebuilds the card row from card
 * strings, each of which becomes a HandStrengthCard. setOrientation runs a fade-out, reposition,
 * then fade-in-and-rotate sequence. The stored orientation stops a transition that was already
 * applied from running again.
 */
package com.cytaria.handstrength;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.math.Interpolation;
import com.cytaria.core.TableAssets;
import com.cytaria.helper.DebugLog;

import java.util.List;

public class HandStrengthTable extends Table {

    private static final String TAG = "a";
    /**
     * Starts as LANDSCAPE, so a first setOrientation call with LANDSCAPE changes nothing.
     */
    TableAssets.Orientation orientation = TableAssets.Orientation.LANDSCAPE;
    Label titleLabel;
    Label handStrengthLabel;

    Table cardsTable;

    public HandStrengthTable() {
        buildLayout();
    }

    private void buildLayout() {
        setPosition(TableAssets.chatIconSize, TableAssets.chatWidth);
        padTop(150);

        Label.LabelStyle titleStyle = new Label.LabelStyle();
        titleStyle.font = TableAssets.fonts.get("roboto_medium_green");
        titleLabel = new Label("Hand Strength", titleStyle);

        Label.LabelStyle handStrengthStyle = new Label.LabelStyle();
        handStrengthStyle.font = TableAssets.fonts.get("roboto_medium_white");
        handStrengthLabel = new Label("", handStrengthStyle);


        titleLabel.setAlignment(8);
        handStrengthLabel.setAlignment(8);

        cardsTable = new Table();


        add(titleLabel).left().top().expandY();
        row();
        // Fixed box for the card row. It is 2.5 times rangeHeight wide, which is room for five
        // cards of rangeHeight / 2 each, and it is as tall as one card.
        add(cardsTable).width(TableAssets.rangeHeight * 2.5f).height(TableAssets.rangeWidth/2.0f);

        row();

        add(handStrengthLabel).left().top().expandY();

        // Transform must stay on for the rotations in setOrientation to apply when the table and
        // its children are drawn.
        setTransform(true);
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    public void setOrientation(TableAssets.Orientation orientation, float screenWidth){
        if(this.orientation == orientation){
            return;
        }

        this.orientation = orientation;

        // Stops any transition still running, so two sequences never act on the table at once.
        clearActions();
        switch (orientation) {
            case PORTRAIT: {
                {
                    com.badlogic.gdx.scenes.scene2d.actions.SequenceAction chatAction;
                    // Portrait resets rotation to 0 and, after the +90 step, ends at 90. Each
                    // phase lasts screenWidth / 2 seconds, so a screenWidth of 1 gives half a
                    // second to fade out and half a second to fade back in while turning.
                    setRotation(0.0f);

                    chatAction = com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                            com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut(screenWidth / 2,Interpolation.smooth),
                            com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    setPosition(TableAssets.chatBubbleWidth, TableAssets.chatButtonSize);
                                }
                            }),
                            com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel(
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn(screenWidth / 2, Interpolation.smooth),
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy(90, screenWidth / 2, Interpolation.smooth)
                            )
                    );
                    addAction(chatAction);
                }
                break;
            }
            case LANDSCAPE:
                com.badlogic.gdx.scenes.scene2d.actions.SequenceAction chatAction;
                // Landscape mirrors the portrait path. It jumps to 90, moves back to the starting
                // position while hidden, then rotates by -90 to end at 0.
                setRotation(90.0f);
                chatAction = com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut(screenWidth / 2,Interpolation.smooth),
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                setPosition(TableAssets.chatIconSize, TableAssets.chatWidth);
                            }
                        }),

                        com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel(
                                com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn(screenWidth / 2, Interpolation.smooth),
                                com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy(-90, screenWidth / 2, Interpolation.smooth)
                        )
                );
                 addAction(chatAction);
                break;
            default:
                // Any other orientation value returns here, after clearActions has already stopped
                // any transition, and the table stays where it is.
                return;
        }
    }

    public void updateHandStrength(String handStrength, List<String> cards){
        DebugLog.write(TAG, "update handStrength : "+handStrength + ", isVisible(): "+isVisible() +", cards: "+cards);

        if(handStrengthLabel == null){
            return;
        }

        handStrengthLabel.setText(handStrength);
        // The caption is always replaced. A null or empty card list keeps the cards already shown,
        // while a non-empty list replaces them all.
        if(cards!= null && cards.size()>0) {
            // clearChildren drops the previous cards and their cells, so each call builds the row
            // from scratch in list order.
            cardsTable.clearChildren();
            for(int i=0; i < cards.size(); i++){
                cardsTable.add(new HandStrengthCard(cards.get(i)));
            }
        }
    }

}
