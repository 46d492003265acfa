/*
 * Shows a centred break panel over a half-dimmed screen, with a welcome line, a message and a
 * minutes and seconds countdown. build lays out the labels once, using TableAssets sizes and
 * textures. restart later rewrites the label text and starts a repeating one-second action that
 * decrements remainingSeconds, refreshes the two number labels and hides the panel at zero.
 * rotateTo runs beside that countdown as a separate action, and draw paints the full-screen
 * overlay before the table.
 */
package com.cytaria.popup;

import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.cytaria.core.TableAssets;

public class BreakTimerDialog extends Table {
    Label welcomeLabel;
    Label messageLabel;
    Label minutesLabel;
    Label secondsLabel;
    Label minsLabel;
    Label secsLabel;

    float panelWidth;
    float panelHeight;

    Texture overlayTexture;

    /**
     * Shared by build, restart and the countdown action. The minutes label shows it divided by 60
     * and the seconds label shows the remainder, so 125 shows 2 and 5, with no zero padding.
     */
    int remainingSeconds;
    String message;

    public BreakTimerDialog(String message, int seconds) {
        this.message = message == null ? "" :  message;
        this.remainingSeconds = seconds;
        build();
    }

    private void build() {
        panelHeight = TableAssets.sliderThickness;
        panelWidth = TableAssets.sliderLength;
        overlayTexture = TableAssets.textures.get("overlay");
        setBackground(new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("tournament_message_break_bg"))));
        setSize(panelWidth, panelHeight);
        // Centres the panel on the point (1080, 540), the middle of the 2160 by 1080 area the
        // overlay covers, then lifts it by 37.5.
        setPosition(1080f - panelWidth / 2f, 540f - panelHeight / 2f + 37.5f);
        setTouchable(Touchable.enabled);

        Label.LabelStyle style = new Label.LabelStyle();
        style.font = TableAssets.fonts.get("roboto_medium_white");
        Label.LabelStyle compStyle = new Label.LabelStyle();
        compStyle.font = TableAssets.fonts.get("roboto_medium_black");
        compStyle.fontColor = Color.BLACK;
        compStyle.background = new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("square_white")));

        Label.LabelStyle innerTextStyle = new Label.LabelStyle();
        innerTextStyle.font = TableAssets.fonts.get("roboto_small_white");

        welcomeLabel = new Label(" Welcome ", style);
        welcomeLabel.setAlignment(1);
        welcomeLabel.setWidth(panelWidth * 0.35f);
        messageLabel = new Label(message, style);
        messageLabel.setAlignment(1);

        minutesLabel = new Label(" " + remainingSeconds/60 + " ", compStyle);
        minutesLabel.setAlignment(1);

        secondsLabel = new Label(" " + remainingSeconds%60 + " ", compStyle);
        secondsLabel.setAlignment(1);

        minsLabel = new Label("Mins", innerTextStyle);
        minsLabel.setAlignment(1);

        secsLabel = new Label("Secs", innerTextStyle);
        secsLabel.setAlignment(1);

        // The welcome label spans three columns on top and the message spans two. The number row
        // puts minutes to the right and seconds to the left with a panelWidth/13 gap. The Mins and
        // Secs captions below reuse the same widths and gap so they line up.
        top();
        add(welcomeLabel).top().colspan(3);
        row();
        add(messageLabel).padTop(panelHeight/30f).colspan(2);
        row();
        add(minutesLabel).padTop(panelHeight/20f).width(panelWidth * 0.128f).height(panelWidth * 0.128f).right();
        add(secondsLabel).padTop(panelHeight/20f).width(panelWidth * 0.128f).height(panelWidth * 0.128f).padLeft(panelWidth/13f).left();
        row();
        add(minsLabel).right().width(panelWidth * 0.128f);
        add(secsLabel).padLeft(panelWidth/13f).left().width(panelWidth * 0.128f);

        // Transform must be on for the rotation from rotateTo to turn the children when drawn.
        setTransform(true);
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        // dims the screen behind the dialog with a half-transparent overlay
        Color oldColor = batch.getColor().cpy();
        // The colour is copied first because the batch returns its own colour object, which this
        // setColor overwrites; restoring it keeps the dialog at the caller's tint.
        batch.setColor(oldColor.r, oldColor.g, oldColor.b, oldColor.a * 0.5f);
        batch.draw(overlayTexture, 0, 0, 2160f, 1080f);
        batch.setColor(oldColor);
        super.draw(batch, parentAlpha);
    }

    /**
     * Snaps to the start angle, then turns 90 degrees around the centre over duration: PORTRAIT
     * goes from 0 to 90 and LANDSCAPE from 90 to 0. Actions are not cleared here, so a countdown
     * started by restart keeps ticking during the turn. Any other orientation returns without
     * change.
     */
    public void rotateTo(TableAssets.Orientation orientation, float duration) {
        setOrigin(getWidth() / 2, getHeight() / 2);
        RotateByAction action;
        switch (orientation) {
            case PORTRAIT:
                setRotation(0f);
                action = Actions.rotateBy(90f, duration, Interpolation.smooth);
                break;

            case LANDSCAPE:
                setRotation(90f);
                action = Actions.rotateBy(-90f, duration, Interpolation.smooth);
                break;

            default:
                return;

        }
        addAction(action);
    }

    public void restart(String nickname, String message, int timeInSeconds) {
        // Removes the previous countdown so two never tick at once; this also stops any rotation
        // still running.
        clearActions();
        this.message = message;
        this.remainingSeconds = timeInSeconds;
        welcomeLabel.setText(" " +nickname+ " ");
        messageLabel.setText(message);
        minutesLabel.setText(" " + remainingSeconds/60 + " ");
        secondsLabel.setText(" " +remainingSeconds%60+ " ");
        // counts down once per second and hides the dialog when the time is up
        addAction(Actions.forever(Actions.sequence(Actions.delay(1f), Actions.run(new Runnable() {
            @Override
            public void run() {
                // Example: started with 61, the first tick leaves 60 and shows 1 and 0, and the
                // 61st tick reaches 0 and hides the panel. The forever action is not removed, so
                // every later tick takes the else branch again.
                remainingSeconds--;
                if(remainingSeconds > 0) {
                    minutesLabel.setText(" " + remainingSeconds / 60 + " ");
                    secondsLabel.setText(" " + remainingSeconds % 60 + " ");
                } else {
                    setVisible(false);
                }
            }
        }))));
    }
}
