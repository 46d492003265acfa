package com.cytaria.popup;

import com.badlogic.gdx.f.a.a.k;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.cytaria.core.TableAssets;

public class ThanksPlayingDialog extends Table {
    Label thanksLabel;
    private Texture overlayTexture;
    private final Listener listener;

    public ThanksPlayingDialog(Listener listener) {
        this.listener = listener;
        build();
    }

    private void build() {
        overlayTexture = TableAssets.textures.get("overlay");
        T();
        c(540f, 216f);
        // 1080 and 540 are half of the 2160 x 1080 area the overlay covers in the draw method.
        a(1080f - n() / 2f, 540f - o() / 2f);
        Label.LabelStyle style = new Label.LabelStyle();
        style.a = TableAssets.fonts.get("roboto_medium_white");
        TextureRegionDrawable punch = new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("table_background")));
        a(punch);
        thanksLabel = new Label("Thanks For Playing", style);
        thanksLabel.d(1);

        TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
        buttonStyle.m = TableAssets.fonts.get("roboto_medium_white");
        buttonStyle.a = new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("buyin_popup_ok")));
        TextButton okButton = new TextButton("Ok", buttonStyle);
        // The label and the OK button get sizes from fractions of o() and n(), so changing the
        // c(540f, 216f) call above also resizes them.
        e(thanksLabel).f().e().d(o() / 10f).k();
        R();
        e(okButton).d(o() / 5f).a(n() / 6f).b(o() / 4f).e();
        okButton.a(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Only notifies. Any hiding or removal on confirm is the listener's job.
                listener.onConfirm();
            }
        });
        c(true);
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
        // dims the screen behind the dialog with a half-transparent overlay
        Color oldColor = batch.d();
        // Only alpha is halved, and the color is restored before super.a so the dialog itself
        // draws at the caller's alpha.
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
                b();
                g(0f);
                // Each case starts at the other case's start value plus the amount: 0 + 90 = 90
                // and 90 - 90 = 0.
                action = Actions.b(90f, duration, Interpolation.b);
                break;

            case LANDSCAPE:
                b();
                g(90f);
                action = Actions.b(-90f, duration, Interpolation.b);
                break;

            default:
                return;
        }

        a(action);
    }

    public void setMessage(String message) {
        // A null message is ignored and the current text stays.
        if (thanksLabel != null && message != null) {
            thanksLabel.setText(message);
        }
    }

    public interface Listener {
        void onConfirm();
    }
}
