/*
 * Draws one playing card as a scene2d actor and moves it through several looks: a face-down back,
 * a dealt face, a folded look, a timed flip and a winner highlight. Card state lives in a CardData
 * that this actor changes and also reads back for position. applyCardTextures turns rank, suit and
 * the folded and alternate flags into a background, a rank icon and a suit icon, and draw lays
 * these out using sizes from TableAssets. Timed changes are queued as scene2d actions, so they
 * take effect during act rather than when the method is called.
 */
package com.cytaria.cards;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.Texture;
import com.cytaria.core.TableAssets;
import com.cytaria.core.TableAssets.Orientation;
import com.cytaria.helper.ActionHelper;
import com.cytaria.helper.DebugLog;

public class CardActor extends com.badlogic.gdx.scenes.scene2d.Actor {

    private static final String TAG = "a";
    private Orientation orientation = Orientation.LANDSCAPE;
    private CardData cardData;
    /**
     * Each time these are reloaded (construction, reset, deal and texture rebuild), height comes
     * from TableAssets.rangeWidth and width from rangeHeight. draw uses these fields rather than
     * getWidth and getHeight for the rank icon and most icon offsets, and zoomToWinner briefly
     * enlarges both.
     */
    private float cardHeight;
    private float cardWidth;
    TextureRegion backgroundTexture;
    String rankText;
    String suitText;
    TextureRegion suitIcon;
    TextureRegion rankIcon;
    /**
     * Horizontal insets for the suit and rank icons, set only by applyCardTextures as fractions of
     * cardHeight.
     */
    private float suitMarginX;
    private float rankMarginX;

    public CardActor(CardData cardData) {
        this.cardData = cardData;
        DebugLog.write(TAG, "Card constructor start : " + cardData.getRank() + cardData.getSuit() +
                ", getY: " + getY() + ", getX: " + getX());
        // A cut card starts with the cut_card back and any other card with closed_card; the rank
        // and suit icons stay null until applyCardTextures runs.
        backgroundTexture = this.cardData.isCut() ? new TextureRegion(TableAssets.textures.get("cut_card")) : new TextureRegion(TableAssets.textures.get("closed_card"));
        backgroundTexture.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        cardHeight = TableAssets.rangeWidth;
        cardWidth = TableAssets.rangeHeight;
        DebugLog.write(TAG, "card height : " + cardHeight + " width: " + cardWidth);
        setSize(cardWidth, cardHeight);
        setTouchable(Touchable.disabled);
        // A card whose data is not enabled starts hidden; resetCard later forces it visible.
        setVisible(this.cardData.isEnabled());
        DebugLog.write(TAG, "Card constructor end : " + cardData.getRank() + cardData.getSuit() + ", getY: " + getY() + ", getX: " + getX());
    }

    /**
     * Rebuilds the background, rank and suit textures from the given data; deal passes the
     * incoming card, and other callers pass this actor's own data. Any exception is printed and
     * swallowed, which leaves whichever fields were already assigned.
     */
    private void applyCardTextures(CardData cardData) {
        try {
            backgroundTexture = cardData.isFolded() ? new TextureRegion(TableAssets.textures.get("fold_card_background")) :
                    new TextureRegion(TableAssets.textures.get("open_card_background"));
            DebugLog.write(TAG, "setCardTexturesAndMargins card : " + cardData.getRank() + cardData.getSuit() + " hole :" + cardData.isCut() +
                    ", getY: " + getY() + ", getX: " + getX() + ", getWidth: " + getWidth() + ", getHeight: " + getHeight());
            backgroundTexture.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            cardHeight = TableAssets.rangeWidth;
            cardWidth = TableAssets.rangeHeight;
            // A 'T' rank is spelled "10" and gets slightly smaller margins; with cardHeight 100,
            // the suit inset is 14 and the rank inset 7 instead of 15 and 8.
            rankText = "" + cardData.getRank();
            if (cardData.getRank() == 'T') {
                rankText = "10";
                suitMarginX = cardHeight * 0.14f;
                rankMarginX = cardHeight * 0.07f;
            } else {
                suitMarginX = cardHeight * 0.15f;
                rankMarginX = cardHeight * 0.08f;
            }

            // Folded cards of all four suits take grey icons. Otherwise spades and hearts use
            // black and red, and the alternate flag turns diamonds blue and clubs green. A suit
            // outside S, H, D and C leaves suitText and suitIcon as the previous call set them.
            String color = "";
            switch (cardData.getSuit()) {
                case 'S':
                    suitText = "S";
                    if (cardData.isFolded()) {
                        color = "grey";
                        suitIcon = new TextureRegion(TableAssets.textures.get("fold_spade"));
                    } else {
                        color = "black";
                        suitIcon = new TextureRegion(TableAssets.textures.get("suit_spade"));
                    }
                    break;
                case 'H':
                    suitText = "H";
                    if (cardData.isFolded()) {
                        color = "grey";
                        suitIcon = new TextureRegion(TableAssets.textures.get("fold_heart"));
                    } else {
                        color = "red";
                        suitIcon = new TextureRegion(TableAssets.textures.get("suit_heart"));
                    }
                    break;
                case 'D':
                    suitText = "D";
                    if (cardData.isFolded()) {
                        color = "grey";
                        suitIcon = new TextureRegion(TableAssets.textures.get("fold_diamond"));
                    } else if (cardData.isAlternate()) {
                        color = "blue";
                        suitIcon = new TextureRegion(TableAssets.textures.get("suit_diamond_blue"));
                    } else {
                        color = "red";
                        suitIcon = new TextureRegion(TableAssets.textures.get("suit_diamond"));
                    }
                    break;
                case 'C':
                    suitText = "C";
                    if (cardData.isFolded()) {
                        color = "grey";
                        suitIcon = new TextureRegion(TableAssets.textures.get("fold_club"));
                    } else if (cardData.isAlternate()) {
                        color = "green";
                        suitIcon = new TextureRegion(TableAssets.textures.get("suit_club_green"));
                    } else {
                        color = "black";
                        suitIcon = new TextureRegion(TableAssets.textures.get("suit_club"));
                    }
                    break;
            }

            if (suitIcon != null) {
                suitIcon.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            }
            // The key joins the color and the rank text, so an unfolded ten of hearts looks up
            // "red_10" and a folded ace of spades looks up "grey_A".
            rankIcon = new TextureRegion(TableAssets.textures.get(color + "_" + rankText));
            if (rankIcon != null) {
                rankIcon.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only a hole card changes: it is marked folded and its textures are rebuilt, giving the fold
     * background and grey icons.
     */
    public void revealCard() {
        if (cardData.isHole()) {
            cardData.setFolded(true);
            applyCardTextures(cardData);
        }
    }

    /**
     * Returns the card to a visible face-down state. Folded is cleared, rank and suit are set to
     * 'e', the texts are emptied, the suit icon is dropped, and the back is chosen from the cut
     * flag as in the constructor. rankIcon is left as it was, and draw shows icons only for hole
     * cards.
     */
    public void resetCard() {
        setVisible(true);
        cardData.setFolded(false);
        cardData.setRank('e');
        cardData.setSuit('e');
        rankText = "";
        suitText = "";
        backgroundTexture = (cardData.isCut()) ? new TextureRegion(TableAssets.textures.get("cut_card")) :
                new TextureRegion(TableAssets.textures.get("closed_card"));
        backgroundTexture.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        cardHeight = TableAssets.rangeWidth;
        cardWidth = TableAssets.rangeHeight;
        suitIcon = null;
        cardData.setHole(false);
        // Because hole was cleared just above, either orientation ends at the 0.71 by 0.85 scale
        // used for backs.
        switch (orientation) {
            case PORTRAIT:
                if (cardData.isHole()) {
                    setScale(1.f);
                } else {
                    setScale(0.71f, 0.85f);
                }
                break;
            case LANDSCAPE:
                if (cardData.isHole()) {
                    setScale(1.f);
                } else {
                    setScale(0.71f, 0.85f);
                }
                break;
        }
    }

    public CardData getCardData() {
        return cardData;
    }

    public float getDefaultWidth() {
        return TableAssets.rangeHeight;
    }

    public float getDefaultHeight() {
        return TableAssets.rangeWidth;
    }


    @Override
    public void act(float parentAlpha) {
        super.act(parentAlpha);
    }

    /**
     * Copies the new position into the card data. draw reads that y for a hole card, and deal
     * reads that x to restore the actor's x.
     */
    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);

        cardData.setX(getX());
        cardData.setY(y);
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        batch.setShader((ShaderProgram) null);
        // A non-hole card draws only its background at 0.71 by 0.85 scale. A hole card draws at
        // full scale with its face, placed by the y kept in the card data.
        if (!cardData.isHole()) {
            setScale(0.71f, 0.85f);
            batch.draw(backgroundTexture, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        } else {
            setScale(1.f);
            // When TableAssets.fourColorDeck differs from the card's alternate flag, the textures
            // are rebuilt during drawing. A change to that flag therefore restyles open cards on
            // the next frame.
            if (TableAssets.fourColorDeck != cardData.isAlternate()) {
                cardData.setAlternate(TableAssets.fourColorDeck);
                applyCardTextures(cardData);
            }
            batch.draw(backgroundTexture, getX(), cardData.getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());

            // The rank icon is a square with side 0.35 cardWidth whose bottom sits 0.34 cardHeight
            // below the top; with cardHeight 100 it starts at y + 66.
            if ((suitText != null) && (rankIcon != null)) {
                batch.draw(rankIcon, getX() + rankMarginX, cardData.getY() + cardHeight - cardHeight * 0.34f, cardWidth * 0.35f, cardWidth * 0.35f);
            } else {
                DebugLog.write(TAG, "Card Open but rank not set!!");
            }
            // The suit icon is drawn three times: top right, middle left, and larger at the
            // bottom, where it uses 0.37 by 0.3 of the actor's size instead of 0.27 by 0.22. With
            // cardHeight 100 the first copy sits at y + 68, because 100 - 10 - 22 = 68.
            if (suitIcon != null) {
                batch.draw(suitIcon, getX() + cardWidth - suitMarginX - cardWidth * 0.20f, cardData.getY() + cardHeight - cardHeight * 0.10f -
                        cardHeight * 0.22f, getOriginX(), getOriginY(), getWidth() * 0.27f, getHeight() * 0.22f, getScaleX(), getScaleY(), getRotation());
                batch.draw(suitIcon, getX() + cardWidth * 0.13f, cardData.getY() + cardHeight * 0.40f, getOriginX(), getOriginY(), getWidth() * 0.27f, getHeight() * 0.22f, getScaleX(), getScaleY(), getRotation());
                batch.draw(suitIcon, getX() + cardWidth * 0.5f, cardData.getY() + cardHeight * 0.08f, getOriginX(), getOriginY(), getWidth() * 0.37f, getHeight() * 0.3f, getScaleX(), getScaleY(), getRotation());
            }
        }
    }

    /**
     * Cancels any running actions, restores the default size and the stored x, and at once copies
     * the new rank and suit into this card's data, marking it enabled and unfolded.
     */
    public void deal(final CardData newCard) {
        clearActions();
        cardHeight = TableAssets.rangeWidth;
        cardWidth = TableAssets.rangeHeight;
        setX(cardData.getX());
        setWidth(cardWidth);
        setHeight(cardHeight);
        cardData.setEnabled(true);
        cardData.setFolded(false);
        cardData.setRank(newCard.getRank());
        cardData.setSuit(newCard.getSuit());

        // Textures and the hole flag change only in the middle step, between the shrinkBar and
        // growBar steps built from the stored x, the card width and 0.05f. Until then draw keeps
        // showing the old look. Both data objects take the current four-color setting first, so
        // the rebuilt icons match draw's four-color check.
        addAction(new SequenceAction(
                ActionHelper.shrinkBar(cardData.getX(), cardWidth, 0.05f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        newCard.setAlternate(TableAssets.fourColorDeck);
                        cardData.setAlternate(TableAssets.fourColorDeck);
                        // The textures come from newCard, so its folded flag, not this card's
                        // just-cleared one, picks the fold or open background.
                        applyCardTextures(newCard);
                        cardData.setHole(true);
                    }
                }),
                ActionHelper.growBar(cardData.getX(), cardWidth, 0.05f)
        ));
        setScale(1.f);
    }

    /**
     * Does nothing when the orientation is unchanged. Both orientations choose scale from the hole
     * flag: 1 for a hole card, 0.71 by 0.85 otherwise.
     */
    public void setOrientation(Orientation orientation, float tableWidth) {
        if (this.orientation == orientation) return;
        this.orientation = orientation;
        switch (orientation) {
            case PORTRAIT:
                if (cardData.isHole()) {
                    setScale(1.f);
                } else {
                    setScale(0.71f, 0.85f);
                }
                break;
            case LANDSCAPE:
                if (cardData.isHole()) {
                    setScale(1.f);
                } else {
                    setScale(0.71f, 0.85f);
                }
                break;
        }
    }

    /**
     * Only a folded card changes: folded is cleared and the textures are rebuilt with the open
     * background and colored icons.
     */
    public void unfold() {
        if (cardData.isFolded()) {
            cardData.setFolded(false);
            applyCardTextures(cardData);
        }
    }

    /**
     * Queued only for a hole card. After openDuration the card shows the folded look, and after a
     * further flipDuration it returns to the open look through unfold. The hole check is repeated
     * inside the action because deal or resetCard may change the card during the delay.
     */
    public void flipOver(float openDuration, float flipDuration) {
        if (cardData.isHole()) {
            addAction(new SequenceAction(
                    Actions.delay(openDuration), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            if (cardData.isHole()) {
                                cardData.setFolded(true);
                                applyCardTextures(cardData);
                            }
                        }
                    }), Actions.delay(flipDuration), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            unfold();
                        }
                    })

            ));
        }
    }

    /**
     * Clears folded at once without rebuilding textures, and reads the TableAssets range sizes at
     * call time for use in both steps. After delay the card grows by 5 percent and shows the
     * winner background; for example, rangeHeight 60 gives width 63. After a further openDelay it
     * returns to the default size with the open background.
     */
    public void zoomToWinner(float delay, float openDelay) {
        cardData.setFolded(false);
        final float rangeWidth = TableAssets.rangeWidth;
        final float rangeHeight = TableAssets.rangeHeight;
        addAction(Actions.sequence(Actions.delay(delay), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        cardWidth = rangeHeight + rangeHeight * 0.05f;
                        cardHeight = rangeWidth + 0.05f * rangeWidth;
                        setWidth(cardWidth);
                        setHeight(cardHeight);
                        backgroundTexture = new TextureRegion(TableAssets.textures.get("winner_card"));
                        backgroundTexture.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                    }
                }), Actions.delay(openDelay), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        cardWidth = rangeHeight;
                        cardHeight = rangeWidth;
                        setWidth(cardWidth);
                        setHeight(cardHeight);
                        backgroundTexture = new TextureRegion(TableAssets.textures.get("open_card_background"));
                        backgroundTexture.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                    }
                })
        ));
    }
}
