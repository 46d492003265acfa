/*
 * A scene2d Group for an unoccupied seat: a label reading "Empty Seat" drawn over the empty_seat
 * texture, plus a hidden refresh icon. startRefresh blanks the label and spins the icon,
 * stopRefresh hides the icon again, and showMessage hides it and sets new label text. Textures and
 * the font are read from TableAssets when the constructor runs.
 */
package com.cytaria.seat2;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;
import com.cytaria.core.TableAssets;

public class EmptySeatWidget extends com.badlogic.gdx.scenes.scene2d.Group {
    private final TextureRegion emptySeatImage;
    private Label label;
    private Image refreshButton;
    Host host;

    public EmptySeatWidget(Host host) {
        this.host = host;

        emptySeatImage = new TextureRegion(TableAssets.textures.get("empty_seat"));
        // Setting the filter through the region changes the shared texture object itself, so every
        // other user of that texture also draws with linear filtering.
        emptySeatImage.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        Label.LabelStyle style = new Label.LabelStyle();
        style.font = TableAssets.fonts.get("roboto_small_white");
        style.background = new TextureRegionDrawable(emptySeatImage);

        label = new Label("Empty\nSeat", style);
        label.setSize(TableAssets.chipSize, TableAssets.cardSpacing);
        // Alignment 1 is libGDX's Align.center, which centres the text both ways in the label's
        // box.
        label.setAlignment(1);
        label.setVisible(true);
        this.setBounds(getX(), getY(), emptySeatImage.getRegionWidth(), emptySeatImage.getRegionHeight());
        this.setTouchable(Touchable.enabled);

        label.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        Texture refreshTexture = TableAssets.textures.get("refresh");
        refreshTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        refreshButton = new Image(refreshTexture);
        refreshButton.setSize(TableAssets.cardSpacing * 0.7f, TableAssets.cardSpacing * 0.7f);
        // The icon side is 0.7 of cardSpacing, with 0.15 below and 0.15 above, so it is centred in
        // the label. With chipSize 100 and cardSpacing 80, the icon is 56 square at (22, 12).
        refreshButton.setPosition((TableAssets.chipSize - TableAssets.cardSpacing * 0.7f) / 2, TableAssets.cardSpacing * 0.15f);
        // rotate around the icon's centre
        refreshButton.setOrigin(refreshButton.getWidth() / 2, refreshButton.getHeight() / 2);
        refreshButton.setVisible(false);

        this.addActor(label);
        this.addActor(refreshButton);
    }

    public void stopRefresh() {
        refreshButton.clearActions();
        refreshButton.setVisible(false);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    public interface Host {
    }

    public void showMessage(String msg) {
        // clearActions stops the spin but keeps the current rotation, so the icon reappears at
        // that angle on the next startRefresh.
        refreshButton.clearActions();
        refreshButton.setVisible(false);
        label.setText(msg);
    }

    /**
     * Actions are cleared before the forever rotation is added, so repeated calls never stack
     * spins that would turn the icon faster.
     */
    public void startRefresh() {
        label.setText("");
        refreshButton.setVisible(true);
        // spin the refresh icon endlessly, one turn every two seconds
        refreshButton.clearActions();
        refreshButton.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.forever(com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy(-360f, 2f)));
    }
}
