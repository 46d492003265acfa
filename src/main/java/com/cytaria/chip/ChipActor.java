/*
 * Draws a chip icon and its bet amount side by side as a non-touchable scene2d table, and animates
 * it between the pot, a seat and a winner's seat. Each move method first clears pending actions,
 * then turns target coordinates into moveBy or moveTo actions. The axes are mapped by orientation:
 * in landscape the stage deltas are used as they are, while in portrait the x and y deltas swap
 * and the vertical one is negated. A shared ChipConfig supplies the pot, seat and size coordinates
 * and holds the current orientation, which placeBet and onOrientationChanged update.
 */
package com.cytaria.chip;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;
import com.cytaria.core.TableAssets;
import com.cytaria.helper.DebugLog;
import com.cytaria.helper.NumberFormatter;
import com.cytaria.seat2.TableConfig;

/**
 * Chip image and amount label laid out in one row. The move methods each call clearActions() before queuing
 * their own action sequence.
 */
public class ChipActor extends Table {
    private static final String TAG = "a";
    private final TextureRegion chipImage;
    private final Label amountLabel;
    /**
     * Image widget wrapping chipImage; this is the actor that arrangeLabel places into the row's
     * cells.
     */
    private final Image chipWidget;
    private final TextureRegion labelImage;
    private ChipConfig chipConfig;

    public ChipActor(ChipConfig chipConfig) {
        super();
        this.chipConfig = chipConfig;

        chipImage = new TextureRegion(TableAssets.textures.get("chip"));
        // The filter is set on the texture object itself, so it applies to every region drawn from
        // the shared "chip" texture, not only this actor's.
        chipImage.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // Starts at the config's pot position, in parent coordinates.
        setPosition(this.chipConfig.potX, this.chipConfig.potY);
        // With touch disabled, neither the table nor its children are hit by input, so they never
        // block actors beneath them.
        setTouchable(Touchable.disabled);

        chipWidget = new Image(chipImage);
        chipWidget.setSize(30f, 20f);

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = TableAssets.fonts.get("roboto_medium_white2");

        labelImage = new TextureRegion(TableAssets.textures.get("chip_label"));

        // Until setAmount is called, the label shows the config's centerX value as its text.
        amountLabel = new Label("" + this.chipConfig.centerX, labelStyle);
        amountLabel.setWrap(true);
        amountLabel.setSize(140f, 30f);

        // With transform enabled, the table applies its own scale and rotation to its children
        // when drawing.
        setTransform(true);
        // The initial order comes from the animating flag, passed as the labelFirst argument.
        arrangeLabel(this.chipConfig.animating);
    }

    public ChipConfig getChipConfig() {
        return chipConfig;
    }

    /**
     * Moves the chip towards the given location, then places it at the
     * configured pot position.
     *
     * @param x        target x
     * @param y        target y
     * @param duration duration
     */
    public void moveToPot(final float x, final float y, float duration) {
        // Clearing first drops any move still running, so its remaining motion does not add to
        // this one.
        clearActions();
        // Stage position of the actor's local origin; the move amount is the difference between
        // this and the target, so x and y are treated as stage coordinates.
        com.badlogic.gdx.math.Vector2 globalCoordinate = localToStageCoordinates(new com.badlogic.gdx.math.Vector2(0.0F, 0.0F));
        DebugLog.write(TAG, "toPot BEGIN: , x: " + x + ", y: " + y + ", globalCoordinate.x: " + globalCoordinate.x + ", globalCoordinate.y: " + globalCoordinate.y + ", getX: " + getX() + ", getY: " + getY());
        // These defaults already take the x delta from y, and they are kept only when the
        // orientation matches neither case.
        float velocityX = y - globalCoordinate.y;
        float velocityY = x - globalCoordinate.x;
        // Example with stage origin (100, 50) and target (300, 200): landscape moves by (200,
        // 150), while portrait moves by 200-50=150 across and 100-300=-200 vertically.
        switch (chipConfig.getOrientation()) {
            case LANDSCAPE:
                velocityY = y - globalCoordinate.y;
                velocityX = x - globalCoordinate.x;
                break;

            case PORTRAIT:
                if (chipConfig.isAnimating() == chipConfig.isLabelFirst()) {
                    velocityX = y - globalCoordinate.y;
                    velocityY = globalCoordinate.x - x;
                } else {
                    velocityX = y - globalCoordinate.y;
                    velocityY = globalCoordinate.x - x;
                }
                break;

            default:
        }
        // After the move the chip is hidden and jumped back to its pot position, so a later call
        // that shows it again starts from the pot.
        addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy(velocityX, velocityY, duration), com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
            @Override
            public void run() {
                setVisible(false);
                com.badlogic.gdx.math.Vector2 globalCoordinate = localToStageCoordinates(new com.badlogic.gdx.math.Vector2(0.0F, 0.0F));
                DebugLog.write(TAG, "toPot END:   , x: " + x + ", y: " + y + ", globalCoordinate.x: " + globalCoordinate.x + ", globalCoordinate.y: " + globalCoordinate.y + ", getX: " + getX() + ", getY: " + getY());
                float potX = 0, potY = 0;
                // Only portrait adds the config offsets to the pot position; an orientation
                // outside both cases returns before setPosition, leaving the chip hidden where the
                // move ended.
                switch (chipConfig.getOrientation()) {
                    case LANDSCAPE:
                        potX = chipConfig.potX;
                        potY = chipConfig.potY;
                        break;
                    case PORTRAIT:
                        potX = chipConfig.potX + chipConfig.getOffsetX();
                        potY = chipConfig.potY + chipConfig.getOffsetY();
                        break;
                    default:
                        return;
                }
                setPosition(potX, potY);
            }
        })));
    }

    /**
     * After the delay, moves the chip by the distance from its stage position to (x, y), then
     * hides it and removes it from its parent. The distance is measured when the delay ends, not
     * when this method is called.
     */
    public void moveToWinnerSeat(float delay, float duration, final float x, final float y, final TableConfig tableConfig) {
        clearActions();

        addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(delay), com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
            @Override
            public void run() {
                com.badlogic.gdx.math.Vector2 globalCoordinate = localToStageCoordinates(new com.badlogic.gdx.math.Vector2(0.0F, 0.0F));
                DebugLog.write(TAG, "toWinnerSeat BEGIN: , x: " + x + ", y: " + y + ", globalCoordinate.x: " + globalCoordinate.x + ", globalCoordinate.y: " + globalCoordinate.y + ", getX: " + getX() + ", getY: " + getY() + "\nLOH: " + tableConfig.getPosX() + ", LOV: " + tableConfig.getPosY() + ", orientation: " + chipConfig.getOrientation());
                float diffX = y - globalCoordinate.y;
                float diffY = x - globalCoordinate.x;
                // The axis mapping here follows the global TableAssets.orientation rather than the
                // orientation stored in the config.
                switch (TableAssets.orientation) {
                    case LANDSCAPE:
                        tableConfig.getPosY();
                        tableConfig.getPosX();
                        diffY = y - globalCoordinate.y;
                        diffX = x - globalCoordinate.x;
                        break;

                    case PORTRAIT:
                        tableConfig.getPosY();
                        tableConfig.getPosX();
                        diffX = y - globalCoordinate.y;
                        diffY = globalCoordinate.x - x;
                        break;

                    default:
                        //no-op
                }
                DebugLog.write(TAG, "toWinnerSeat BEGIN: , x: " + x + ", y: " + y + ", globalCoordinate.x: " + globalCoordinate.x + ", globalCoordinate.y: " + globalCoordinate.y + ", getX: " + getX() + ", getY: " + getY() + "\nLOH: " + tableConfig.getPosX() + ", LOV: " + tableConfig.getPosY() + ", diffX: " + diffX + ", diffY: " + diffY + ", orientation: " + ChipActor.this.chipConfig.getOrientation());
                // The move is queued from inside the running sequence, so it starts only after the
                // delay; a clearActions call before then drops both steps.
                addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy(diffX, diffY, duration), com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        setVisible(false);
                        // Detaching from the parent takes the actor off the stage once it reaches
                        // the winner.
                        remove();
                    }
                })));
            }
        })));
    }

    /**
     * Shows the chip with the formatted value and slides it to an absolute position taken from the
     * config's chip width and height, plus the offsets in portrait. For example, width 40, height
     * 60 and offsets (5, -10) give a portrait target of (45, 50).
     */
    public void placeBet(float value, TableAssets.Orientation orientation, float duration) {
        clearActions();
        com.badlogic.gdx.math.Vector2 globalCoordinate = localToStageCoordinates(new com.badlogic.gdx.math.Vector2(0.0F, 0.0F));
        DebugLog.write(TAG, "bet: , value: " + value + ", globalCoordinate.x: " + globalCoordinate.x + ", globalCoordinate.y: " + globalCoordinate.y + ", getX: " + getX() + ", getY: " + getY());
        // The orientation is stored before the switch, so it is recorded even for an orientation
        // that returns early without moving.
        chipConfig.setOrientation(orientation);
        setVisible(true);
        setAmount(value);
        float chipX = 0, chipY = 0;
        switch (orientation) {
            case LANDSCAPE:
                chipX = chipConfig.getChipWidth();
                chipY = chipConfig.getChipHeight();
                break;
            case PORTRAIT:
                chipX = chipConfig.getChipWidth() + chipConfig.getOffsetX();
                chipY = chipConfig.getChipHeight() + chipConfig.getOffsetY();
                break;
            default:
                return;
        }
        addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(chipX, chipY, duration));
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    /**
     * Acts only when the orientation differs from the stored one. It re-lays out the row when the
     * animating and labelFirst flags disagree, then slides to the same targets that placeBet uses.
     */
    public void onOrientationChanged(TableAssets.Orientation orientation, float duration) {
        DebugLog.write(TAG, "onOrientationChanged, orientation: " + orientation + ", mChipConfig.getOrientation(): " + chipConfig.getOrientation() + ", duration: " + duration);
        if (chipConfig.getOrientation() != orientation) {
            clearActions();
            float chipX = 0, chipY = 0;
            switch (orientation) {
                case LANDSCAPE:
                    // Landscape picks the order from the animating flag and portrait from the
                    // labelFirst flag; when both flags match, arrangeLabel is not called.
                    if (chipConfig.animating != chipConfig.labelFirst) {
                        arrangeLabel(chipConfig.animating);
                    }
                    chipX = chipConfig.getChipWidth();
                    chipY = chipConfig.getChipHeight();
                    addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(chipX, chipY, duration));
                    break;
                case PORTRAIT:
                    if (chipConfig.animating != chipConfig.labelFirst) {
                        arrangeLabel(chipConfig.labelFirst);
                    }
                    chipX = chipConfig.getChipWidth() + chipConfig.getOffsetX();
                    chipY = chipConfig.getChipHeight() + chipConfig.getOffsetY();
                    addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(chipX, chipY, duration));
                    break;
                default:
            }
            // Storing the new orientation last makes a repeated call with the same orientation do
            // nothing.
            chipConfig.setOrientation(orientation);
        }
    }

    /**
     * Rebuilds the row: true puts the chip first with the label after it, aligned left (libGDX
     * Align.left is 8); false puts the label first, aligned right (Align.right is 16), and the
     * chip after it.
     */
    public void arrangeLabel(boolean labelFirst) {
        // Clearing children first keeps repeated calls from appending duplicate cells.
        clearChildren();
        top();
        left();
        if (labelFirst) {
            amountLabel.setAlignment(8);
            add(chipWidget).width(30).height(30).padRight(10).left();
            add(amountLabel).width(140).left();
        } else {
            amountLabel.setAlignment(16);
            add(amountLabel).width(140).left();
            add(chipWidget).width(30).height(30).padLeft(10).left();
        }
    }

    /**
     * Shows the chip and, after the delay, slides it to the config's seat position in parent
     * coordinates.
     */
    public void moveToSeat(float delay, float duration) {
        clearActions();
        setVisible(true);
        addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(delay), com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(chipConfig.seatX, chipConfig.seatY, duration)));
    }

    /**
     * The label shows whatever NumberFormatter returns for the amount.
     */
    public void setAmount(float amount) {
        String betAmt = NumberFormatter.format(amount);
        amountLabel.setText(betAmt);
    }
}
