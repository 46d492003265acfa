/*
 * Shows a fixed 540 by 216 panel, centred over a half-dimmed full screen, holding a thanks label
 * and an OK button whose click goes to the Listener passed in at construction. build creates both
 * once. setMessage only replaces the label text, and rotateTo turns the whole panel with a single
 * rotation action.
 */
package com.cytaria.popup;

import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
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

    /**
     * The listener is stored before build because the OK click handler reads it. It must not be
     * null, since the click calls it with no check.
     */
    public ThanksPlayingDialog(Listener listener) {
        this.listener = listener;
        build();
    }

    private void build() {
        overlayTexture = TableAssets.textures.get("overlay");
        top();
        setSize(540f, 216f);
        // Centring on (1080, 540) gives x = 1080 - 270 = 810 and y = 540 - 108 = 432. This must
        // follow setSize because it reads the new width and height.
        setPosition(1080f - getWidth() / 2f, 540f - getHeight() / 2f);
        Label.LabelStyle style = new Label.LabelStyle();
        style.font = TableAssets.fonts.get("roboto_medium_white");
        TextureRegionDrawable punch = new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("table_background")));
        setBackground(punch);
        thanksLabel = new Label("Thanks For Playing", style);
        thanksLabel.setAlignment(1);

        TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
        buttonStyle.font = TableAssets.fonts.get("roboto_medium_white");
        buttonStyle.up = new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("buyin_popup_ok")));
        TextButton okButton = new TextButton("Ok", buttonStyle);
        // The label and the OK button get sizes from fractions of getHeight() and getWidth(), so changing the
        // setSize(540f, 216f) call above also resizes them.
        add(thanksLabel).top().center().padTop(getHeight() / 10f).expandX();
        row();
        // With the 540 by 216 size this gives a 90 by 54 button placed 43.2 below the label, whose
        // own top padding is 21.6.
        add(okButton).padTop(getHeight() / 5f).width(getWidth() / 6f).height(getHeight() / 4f).center();
        okButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                listener.onConfirm();
            }
        });
        // Needed so the rotation from rotateTo also turns the label and button when drawn.
        setTransform(true);
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        // dims the screen behind the dialog with a half-transparent overlay
        Color oldColor = batch.getColor().cpy();
        // Only alpha is halved, and the color is restored before super.draw so the dialog itself
        // draws at the caller's alpha.
        batch.setColor(oldColor.r, oldColor.g, oldColor.b, oldColor.a * 0.5f);
        batch.draw(overlayTexture, 0, 0, 2160f, 1080f);
        batch.setColor(oldColor);
        super.draw(batch, parentAlpha);
    }

    public void rotateTo(TableAssets.Orientation orientation, float duration) {
        setOrigin(getWidth() / 2, getHeight() / 2);
        RotateByAction action;
        switch (orientation) {
            case PORTRAIT:
                // Clearing first stops an unfinished turn from adding its remaining degrees after
                // the snap to the start angle.
                clearActions();
                setRotation(0f);
                action = Actions.rotateBy(90f, duration, Interpolation.smooth);
                break;

            case LANDSCAPE:
                clearActions();
                setRotation(90f);
                action = Actions.rotateBy(-90f, duration, Interpolation.smooth);
                break;

            default:
                return;
        }

        addAction(action);
    }

    public void setMessage(String message) {
        // A null message is ignored and the old text stays.
        if (thanksLabel != null && message != null) {
            thanksLabel.setText(message);
        }
    }

    /**
     * Callback for the OK button. onConfirm runs on each click, and the dialog does not hide
     * itself.
     */
    public interface Listener {
        void onConfirm();
    }
}
