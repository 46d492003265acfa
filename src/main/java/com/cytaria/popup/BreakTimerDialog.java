package com.cytaria.popup;

import com.badlogic.gdx.f.a.a.k;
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

    int remainingSeconds;
    String message;

    public BreakTimerDialog(String message, int seconds) {
        // A null message becomes an empty string so messageLabel always gets text.
        this.message = message == null ? "" :  message;
        this.remainingSeconds = seconds;
        build();
    }

    private void build() {
        panelHeight = TableAssets.sliderThickness;
        panelWidth = TableAssets.sliderLength;
        overlayTexture = TableAssets.textures.get("overlay");
        a(new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("tournament_message_break_bg"))));
        c(panelWidth, panelHeight);
        // Centred on 1080, 540, half the 2160 x 1080 overlay area, then offset by 37.5 on the
        // second axis.
        a(1080f - panelWidth / 2f, 540f - panelHeight / 2f + 37.5f);
        setTouchable(Touchable.enabled);

        Label.LabelStyle style = new Label.LabelStyle();
        style.a = TableAssets.fonts.get("roboto_medium_white");
        Label.LabelStyle compStyle = new Label.LabelStyle();
        compStyle.a = TableAssets.fonts.get("roboto_medium_black");
        compStyle.b = Color.b;
        compStyle.c = new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("square_white")));

        Label.LabelStyle innerTextStyle = new Label.LabelStyle();
        innerTextStyle.a = TableAssets.fonts.get("roboto_small_white");

        welcomeLabel = new Label(" Welcome ", style);
        welcomeLabel.d(1);
        welcomeLabel.d(panelWidth * 0.35f);
        messageLabel = new Label(message, style);
        messageLabel.d(1);

        // Minutes and seconds carry no zero padding: 125 seconds shows " 2 " and " 5 ". For
        // negative input Java gives -1 / 60 = 0 and -1 % 60 = -1.
        minutesLabel = new Label(" " + remainingSeconds/60 + " ", compStyle);
        minutesLabel.d(1);

        secondsLabel = new Label(" " + remainingSeconds%60 + " ", compStyle);
        secondsLabel.d(1);

        minsLabel = new Label("Mins", innerTextStyle);
        minsLabel.d(1);

        secsLabel = new Label("Secs", innerTextStyle);
        secsLabel.d(1);

        T();
        e(welcomeLabel).f().b(3);
        R();
        e(messageLabel).d(panelHeight/30f).b(2);
        R();
        // Minute and second boxes use the same panelWidth fractions, so the two columns stay
        // matched when the panel size changes.
        e(minutesLabel).d(panelHeight/20f).a(panelWidth * 0.128f).b(panelWidth * 0.128f).i();
        e(secondsLabel).d(panelHeight/20f).a(panelWidth * 0.128f).b(panelWidth * 0.128f).e(panelWidth/13f).g();
        R();
        e(minsLabel).i().a(panelWidth * 0.128f);
        e(secsLabel).e(panelWidth/13f).g().a(panelWidth * 0.128f);

        c(true);
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
        // dims the screen behind the dialog with a half-transparent overlay
        Color oldColor = batch.d();
        batch.a(oldColor.I, oldColor.J, oldColor.K, oldColor.L * 0.5f);
        batch.a(overlayTexture, 0, 0, 2160f, 1080f);
        batch.a(oldColor);
        super.a(batch, parentAlpha);
    }

    public void rotateTo(TableAssets.Orientation orientation, float duration) {
        d(n() / 2, o() / 2);
        k action;
        switch (orientation) {
            case PORTRAIT:
                g(0f);
                action = Actions.b(90f, duration, Interpolation.b);
                break;

            case LANDSCAPE:
                g(90f);
                action = Actions.b(-90f, duration, Interpolation.b);
                break;

            default:
                return;

        }
        a(action);
    }

    public void restart(String nickname, String message, int timeInSeconds) {
        b();
        // Unlike the constructor, restart does not replace a null message.
        this.message = message;
        this.remainingSeconds = timeInSeconds;
        welcomeLabel.setText(" " +nickname+ " ");
        messageLabel.setText(message);
        minutesLabel.setText(" " + remainingSeconds/60 + " ");
        secondsLabel.setText(" " +remainingSeconds%60+ " ");
        // counts down once per second and hides the dialog when the time is up
        a(Actions.a(Actions.a(Actions.b(1f), Actions.run(new Runnable() {
            @Override
            public void run() {
                // The count drops only after the first one-second delay, so the starting value is
                // shown for a full second. Starting at 2 shows 0:2, then 0:1, and on the next tick
                // a(false) runs while the labels still read 0:1. A start of 0 or less takes the
                // else branch on the first tick.
                remainingSeconds--;
                if(remainingSeconds > 0) {
                    minutesLabel.setText(" " + remainingSeconds / 60 + " ");
                    secondsLabel.setText(" " + remainingSeconds % 60 + " ");
                } else {
                    a(false);
                }
            }
        }))));
    }
}
