/*
 * Draws the shared board of up to five cards and, for run-it-twice hands, a second row of cards
 * beneath it. dealCards fills board slots in order, continuing from the count left by the previous
 * call, and slides each new card down from above the table into its slot. openRitCards then
 * creates second-run cards street by street, placing each just below its board column and lifting
 * that board card up. layoutCards highlights winning positions on both rows at showdown,
 * applyOrientation turns the whole group, and clearCards empties it before the next hand.
 */
package com.cytaria.cards;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.math.Interpolation;
import com.cytaria.core.TableAssets;
import com.cytaria.helper.DebugLog;
import com.cytaria.model.Cards2;

import java.util.List;

/**
 * A scene2d Group, so every card actor added here moves and rotates with it when applyOrientation
 * animates the group.
 */
public class CommunityCardsView extends Group {

    private static final String TAG = "c";

    /**
     * Board actors indexed by board position 0 to 4; dealCards fills them in order, and
     * layoutCards, openRitCards and clearCards read them by the same index.
     */
    CardActor communityCards[];
    /**
     * Second-run actors. Their index depends on the street and mode passed to openRitCards: a lone
     * turn card can sit at 0 or 3, and a lone river card at 0, 1 or 4. layoutCards looks them up
     * by these same indexes.
     */
    CardActor ritCards[];

    /**
     * Number of board slots filled since the last clearCards; dealCards starts from it, so each
     * call adds only the new street.
     */
    int mDealtCount = 0;

    /**
     * CommunityCards Constructor method.
     */
    public CommunityCardsView() {
      init();
    }

    private void init() {
        // Both rows have exactly five slots, so any index of 5 or more reaching dealCards,
        // openRitCards or layoutCards throws ArrayIndexOutOfBoundsException.
        communityCards = new CardActor[5];
        ritCards = new CardActor[5];

        setPosition(0, 0);
    }

    /**
     * Layout community cards - zooms the winning board and RIT cards and flips over the rest.
     *
     * @param _Cards - Cards2 object
     */
    public void layoutCards(Cards2 _Cards, float _width, float _height) {

        // Each entry is used as a board position 0 to 4, not as a card value.
        List<Integer> winnerBoardCardsList = _Cards.getHoleCards();
        // In case of tie there will be 2 card indexes
        if(winnerBoardCardsList!=null && _Cards.getHoleCards().size()>0) {
            for(int i=0;i<_Cards.getHoleCards().size();i++) {
                int selectedIndex = _Cards.getHoleCards().get(i);
                // The table width and height are passed through, so the zoom is sized against the
                // table.
                communityCards[selectedIndex].zoomToWinner(_width, _height);
            }
            // All five board slots are visited, so all five board actors must exist whenever
            // winners are given; listed positions are skipped, so only the other cards turn face
            // down.
            for(int i=0;i<communityCards.length;i++) {
                if(!_Cards.getHoleCards().contains(i)) {
                    communityCards[i].flipOver(_width, _height);
                }
            }
        }

        // Second-run winners come from the burn card list, again read as slot indexes, here into
        // ritCards.
        if(_Cards.getBurnCards()!=null && _Cards.getBurnCards().size()>0){
            for(int i=0;i<_Cards.getBurnCards().size();i++){
                int cardIndex = _Cards.getBurnCards().get(i);
                // Empty slots are skipped because the second row may hold fewer than five cards.
                if(ritCards[cardIndex] != null) {
                    ritCards[cardIndex].zoomToWinner(_width, _height);
                }
            }

            for(int i=0;i<ritCards.length;i++) {
                if(ritCards[i] != null && !_Cards.getBurnCards().contains(i)) {
                    ritCards[i].flipOver(_width, _height);
                }
            }
        }
    }

    /**
     * Applies orientation on the community cards.
     *
     * @param type  - orientation to apply
     * @param speed - duration of the animation
     */
    public void applyOrientation(TableAssets.Orientation type, float speed) {
        // Rotation pivots on (1080, 540), the horizontal centre of the middle board card that
        // dealCards lays out.
        setOrigin(1080f, 540f);
        float degree = 0;
        com.badlogic.gdx.scenes.scene2d.actions.MoveByAction translationAction;
        switch (type) {
            case PORTRAIT:
                // Stopping a half-finished turn first keeps it from adding to the rotation that is
                // snapped to its starting angle on the next line.
                clearActions();
                setRotation(0);
                // The move is relative, so the portrait and landscape offsets cancel: a portrait
                // call followed by a landscape call returns the group to where it began, provided
                // each animation finishes.
                translationAction = Actions.moveBy(-TableAssets.rangeWidth * 1.3f, TableAssets.rangeHeight / 10.0f, speed, Interpolation.smooth);
                degree = 90;
                break;
            case LANDSCAPE:
                clearActions();
                // Landscape starts from 90 degrees and turns back by -90, ending at 0.
                setRotation(90);
                translationAction = Actions.moveBy(TableAssets.rangeWidth * 1.3f, -TableAssets.rangeHeight / 10.0f, speed, Interpolation.smooth);
                degree = -90;
                break;
            default:
                // Any other orientation value leaves rotation and actions untouched; only the
                // origin has been changed.
                return;
        }
        // Move and rotation run in parallel with the same duration and easing, so the board slides
        // and turns as one motion.
        addAction(Actions.parallel(translationAction, Actions.rotateBy(degree, speed, Interpolation.smooth)));
    }

    /**
     * Deals the community cards from the already dealt count up to the given count.
     *
     * @param mCards              - cards to deal
     * @param mCommunityCardCount - number of community cards to have dealt
     */
    public void dealCards(final List<CardData> mCards, int mCommunityCardCount, int _Speed) {

        /*
            Pos-> in game
            0   1   2   3   4
         */

        int i = mDealtCount;

        // Cards are sized rangeHeight wide by rangeWidth tall (see setSize below), so this is the
        // left edge that centres the middle card on x = 1080.
        float startX = (1080f - TableAssets.rangeHeight / 2.0f);
        // Bottom edge that centres a card on y = 540, then raised by 60.
        float startY = (540f - (TableAssets.rangeWidth / 2.0f)) + 60;
        // Gap in pixels between neighbouring cards.
        int offset = 5;

        // mCommunityCardCount must not exceed five or mCards.size(); a count at or below
        // mDealtCount deals nothing.
        for (; i < mCommunityCardCount; i++) {
            final CardData cardData = mCards.get(i);
            cardData.setCut(false);
            communityCards[i] = new CardActor(cardData);
            addActor(communityCards[i]);
            communityCards[i].setSize(TableAssets.rangeHeight, TableAssets.rangeWidth);
            // Each card starts at y = 1080, and the moveTo below brings it to its slot.
            communityCards[i].setPosition(startX, 1080f);

            float X = 0;

            //third Card
            if (i == 2) {
                X = startX;
            }

            //first and second cards
            if (i < 2) {
                // Spacing example with a card width of 100, so a step of 105: slot 0 lands at
                // startX - 210, slot 1 at startX - 105, slot 2 at startX, slot 3 at startX + 105
                // and slot 4 at startX + 210.
                X = startX - (((2 - i) * (TableAssets.rangeHeight + offset)));
            }

            //fourth and fifth cards
            if (i > 2) {
                X = (startX + ((i - 2) * (TableAssets.rangeHeight + offset)));
            }

            final float toX = X;
            final float toY = startY;

            // The slot index and resting coordinates are recorded on the card data as well as on
            // the actor.
            communityCards[i].getCardData().setIndex(i);
            communityCards[i].getCardData().setX(toX);
            communityCards[i].getCardData().setY(toY);

            final CardActor card = communityCards[i];
            final CardData data = cardData;

            // The count rises before the animation ends, so a second call made during the 0.1
            // second move continues from the next slot rather than dealing this one again.
            mDealtCount++;
            // deal runs only after the fixed 0.1 second move has finished.
            card.addAction(Actions.sequence(Actions.moveTo(toX, toY, 0.1f, Interpolation.pow4Out), Actions.run(new Runnable() {
                @Override
                public void run() {
                    card.deal(data);
                }
            })));
        }
    }

    /**
     * Opens the run-it-twice cards below the community cards.
     *
     * @param mCards          - cards to open
     * @param mCommunityCards - number of cards to open
     * @param type            - whether flop/turn/river
     */
    public void openRitCards(List<CardData> mCards, int mCommunityCards, String type, int _Speed, boolean _fullTableView) {
        DebugLog.write(TAG, "openRitCommunityCards, community cards length" + communityCards.length);
        // Every branch runs inside this try, so a missing board actor or a short mCards list
        // prints a stack trace and stops at that card, leaving earlier cards already placed.
        try {
            // flop, turn, river
            float startX = (1080f - TableAssets.rangeHeight / 2.0f);
            float startY = (540f - (TableAssets.rangeWidth / 2.0f)) + 60;
            int offset = 5;
            // type selects the street, and an unmatched value does nothing. Each branch places a
            // second-run card a quarter card height below its column's resting y and lifts the
            // matching board card by a third, so the two rows overlap vertically.
            if (type.contentEquals("rit_flop")) {
                // The flop branch runs only for exactly three cards: mCards 0 to 2 become ritCards
                // 0 to 2, each dealt at once with no slide.
                if (mCommunityCards == 3) {
                    for (int i = 0; i < mCommunityCards; i++) {
                        final CardActor card = communityCards[i];
                        DebugLog.write(TAG, "openRitCommunityCards, flop: mCommunityCards[i]: " + communityCards[i] + ", i: " + i);
                        float X = 0;
                        //third Card
                        if (i == 2) {
                            X = startX;
                        }

                        //first and second cards
                        if (i < 2) {
                            X = startX - (((2 - i) * (TableAssets.rangeHeight + offset)));
                        }

                        //fourth and fifth cards
                        if (i > 2) {
                            X = (startX + ((i - 2) * (TableAssets.rangeHeight + offset)));
                        }

                        final float toX = X;

                        final float toY = startY;
                        final CardData cardData = mCards.get(i);
                        final CardData data = cardData;
                        cardData.setCut(false);
                        cardData.setIndex(i);
                        ritCards[i] = new CardActor(cardData);
                        addActor(ritCards[i]);
                        ritCards[i].setSize(TableAssets.rangeHeight, TableAssets.rangeWidth);
                        ritCards[i].setPosition(toX, toY - (TableAssets.rangeWidth / 4.0f));
                        communityCards[i].setPosition(toX, toY + (TableAssets.rangeWidth / 3.0f));
                        ritCards[i].deal(cardData);
                    }
                }
            } else if (type.contentEquals("rit_turn")) {
                // A single turn card is taken from the end of mCards, stored in slot 0 and shown
                // under board slot 3.
                if (mCommunityCards == 1) {
                    final CardActor card = communityCards[3];
                    DebugLog.write(TAG, "openRitCommunityCards, turn: mCommunityCards[3]: " + communityCards[3]);
                    // startX plus one step is the x of board slot 3.
                    final float toX = startX + (TableAssets.rangeHeight + offset);

                    final float toY = startY;
                    final CardData data = mCards.get(mCards.size() - 1);
                    final CardData cardData = data;
                    cardData.setCut(false);
                    cardData.setIndex(0);
                    ritCards[0] = new CardActor(cardData);
                    addActor(ritCards[0]);
                    ritCards[0].setSize(TableAssets.rangeHeight, TableAssets.rangeWidth);
                    ritCards[0].setPosition(toX, toY - (TableAssets.rangeWidth / 4.0f));
                    communityCards[3].setPosition(toX, toY + (TableAssets.rangeWidth / 3.0f));
                    ritCards[0].deal(cardData);
                } else if(mCommunityCards == 4 && !_fullTableView) {
                    final CardActor card = communityCards[3];
                    DebugLog.write(TAG, "openRitCommunityCards, turn: mCommunityCards[3]: " + communityCards[3]);
                    final float toX = startX + 1 * (TableAssets.rangeHeight + offset);

                    final float toY = startY;
                    final CardData data = mCards.get(mCards.size() - 1);
                    final CardData cardData = data;
                    cardData.setCut(false);
                    cardData.setIndex(3);
                    ritCards[3] = new CardActor(cardData);
                    addActor(ritCards[3]);
                    ritCards[3].setSize(TableAssets.rangeHeight, TableAssets.rangeWidth);
                    ritCards[3].setPosition(toX, toY - (TableAssets.rangeWidth / 4.0f));
                    communityCards[3].setPosition(toX, toY + (TableAssets.rangeWidth / 3.0f));
                    ritCards[3].deal(cardData);
                }
                else if(mCommunityCards == 4 && _fullTableView){
                    for (int i = 0; i < mCommunityCards; i++) {
                        final CardActor card = communityCards[i];
                        DebugLog.write(TAG, "openRitCommunityCards, turn 3rd condition: mCommunityCards[i]: " + communityCards[i] + ", i: " + i);
                        float X = 0;
                        //third Card
                        if (i == 2) {
                            X = startX;
                        }

                        //first and second cards
                        if (i < 2) {
                            X = startX - (((2 - i) * (TableAssets.rangeHeight + offset)));
                        }

                        //fourth and fifth cards
                        if (i > 2) {
                            X = (startX + ((i - 2) * (TableAssets.rangeHeight + offset)));
                        }

                        final float toX = X;

                        final float toY = startY;
                        final CardData cardData = mCards.get(i);
                        final CardData data = cardData;
                        cardData.setCut(false);
                        cardData.setIndex(i);
                        // Removing the earlier actor first keeps the group from holding two actors
                        // for one slot.
                        if (ritCards[i] != null) {
                            removeActor(ritCards[i]);
                        }
                        ritCards[i] = new CardActor(cardData);
                        addActor(ritCards[i]);
                        ritCards[i].setSize(TableAssets.rangeHeight, TableAssets.rangeWidth);
                        ritCards[i].setPosition(toX, toY - (TableAssets.rangeWidth / 4.0f));
                        communityCards[i].setPosition(toX, toY + (TableAssets.rangeWidth / 3.0f));
                        ritCards[i].deal(cardData);
                    }
                }
            } else if (type.contentEquals("rit_river")) {
                // Outside full view, only the last card of mCards is shown, under board slot 4,
                // whose x is startX plus two steps.
                if(!_fullTableView) {
                    final CardActor card = communityCards[4];
                    DebugLog.write(TAG, "openRitCommunityCards, river: mCommunityCards[4]: " + communityCards[4]);
                    final CardData data = mCards.get(mCards.size() - 1);
                    final CardData cardData = data;
                    cardData.setCut(false);
                    int ritCardIndex = 0;
                    // Slot choice: 4 when five cards were sent; otherwise 1 if a lone turn card
                    // already took slot 0, else 0. For example, a turn call with one card followed
                    // by a river call with one card stores the river in ritCards[1].
                    if (mCommunityCards == 5) {
                        ritCardIndex = 4;
                    } else {
                        if (ritCards[0] != null) {
                            ritCardIndex = 1;
                        }
                    }
                    final float toX = startX + (TableAssets.rangeHeight + offset) * 2.0f;

                    final float toY = startY;
                    cardData.setIndex(ritCardIndex);
                    ritCards[ritCardIndex] = new CardActor(cardData);
                    addActor(ritCards[ritCardIndex]);
                    ritCards[ritCardIndex].setSize(TableAssets.rangeHeight, TableAssets.rangeWidth);
                    ritCards[ritCardIndex].setPosition(toX, toY - (TableAssets.rangeWidth / 4.0f));
                    communityCards[4].setPosition(toX, toY + (TableAssets.rangeWidth / 3.0f));
                    ritCards[ritCardIndex].deal(cardData);
                }
                else {
                    // Full view places mCards under the last mCommunityCards columns of the board.
                    for (int i = 0; i < mCommunityCards; i++) {
                        DebugLog.write(TAG, "openRitCommunityCards, river fullTableView condition: mCommunityCards[i]: " + communityCards[i] + ", i: " + i);
                        float X = 0;
                        //third Card
                        if (i == 2) {
                            X = startX;
                        }

                        //first and second cards
                        if (i < 2) {
                            // The extra (mCommunityCards - 5) term shifts the left-hand indexes to
                            // the right. With two cards, i = 0 gives 2 - 0 + 2 - 5 = -1, which is
                            // startX plus one step (slot 3), and i = 1 gives -2, which is startX
                            // plus two steps (slot 4).
                            X = startX - (((2 - i + mCommunityCards - 5) * (TableAssets.rangeHeight + offset)));
                        }

                        //fourth and fifth cards
                        if (i > 2) {
                            X = (startX + ((i - 2) * (TableAssets.rangeHeight + offset)));
                        }

                        final float toX = X;

                        final float toY = startY;
                        final CardData cardData = mCards.get(i);
                        final CardData data = cardData;
                        cardData.setCut(false);
                        cardData.setIndex(i);
                        if (ritCards[i] != null) {
                            removeActor(ritCards[i]);
                        }
                        ritCards[i] = new CardActor(cardData);
                        addActor(ritCards[i]);
                        ritCards[i].setSize(TableAssets.rangeHeight, TableAssets.rangeWidth);
                        ritCards[i].setPosition(toX, toY - (TableAssets.rangeWidth / 4.0f));
                        // The lifted board card is in the matching column: with two cards, i = 0
                        // and 1 lift board slots 3 and 4, while ritCards still fills from index 0.
                        communityCards[5-mCommunityCards + i].setPosition(toX, toY + (TableAssets.rangeWidth / 3.0f));
                        ritCards[i].deal(cardData);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The board array keeps its entries, the run-it-twice slots are emptied and the count is
     * reset, so the next dealCards call overwrites board slots from index 0.
     */
    public void clearCards() {
        // With the count reset, the next dealCards starts at slot 0.
        mDealtCount = 0;

        if (communityCards != null) {
            for (int i = 0; i < communityCards.length; i++) {
                if(communityCards[i] != null) {
                    // Hidden as well as removed from the group.
                    communityCards[i].setVisible(false);
                    removeActor(communityCards[i]);
                }
            }
        }

        if(ritCards != null) {
            for (int i = 0; i < ritCards.length; i++) {
                if (ritCards[i] != null) {
                    ritCards[i].setVisible(false);
                    removeActor(ritCards[i]);
                    // Nulling these slots resets the ritCards[0] test that openRitCards uses for
                    // the river, as well as the null checks in layoutCards.
                    ritCards[i] = null;
                }
            }
        }
    }
}
