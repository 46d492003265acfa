/*
 * Draws a tappable hand-replay icon on the table and reports each tap, with its hand id, to a
 * ReplayerListener set after construction. The constructor loads the icon texture, places the
 * actor at the landscape spot and hooks up touch input. animateOrientation later fades the icon
 * out, moves it and turns it into place for the new orientation.
 */
package com.cytaria.ui.replayer;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.cytaria.core.TableAssets;

public class HandReplayerButton extends Actor {

    private String handId;
    final TextureRegion icon;
    ReplayerListener listener;

    public HandReplayerButton(String id) {
        this.handId = id;
        icon = new TextureRegion(TableAssets.textures.get("hand_replayer_icon"));
        // This sets linear filtering on the whole underlying texture, which smooths the icon when
        // it is drawn scaled or rotated, as happens here.
        icon.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        setPosition(TableAssets.dealerOffsetY, TableAssets.menuSeatHeight);
        // setBounds sizes the actor to the icon's pixels, but the next line overrides width and
        // height with avatarSize by avatarCircle, and that is the size that gets drawn.
        setBounds(getX(), getY(), icon.getRegionWidth(), icon.getRegionHeight());
        setSize(TableAssets.avatarSize, TableAssets.avatarCircle);

        setTouchable(Touchable.enabled);
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Until setListener is called, a tap is still consumed but does nothing. The id is
                // sent with isHide set to false and no round name.
                if (listener != null) {
                    listener.onReplay(handId, false, null);
                }
                // Returning true marks the touch as handled and makes this listener receive the
                // matching touchUp.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
            }
        });
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float alpha) {
        batch.draw(icon, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }

    /**
     * Clearing pending actions and snapping the rotation before the relative rotateBy makes every
     * run end at a fixed angle: portrait ends at 90 degrees at (tableInnerWidth, avatarPad), and
     * landscape ends at 0 at the constructor's spot. Each phase takes half the duration; for
     * example, 0.6 gives a 0.3 fade-out, then 0.3 of turning and fading in together. Any other
     * orientation leaves the button unchanged.
     */
    public void animateOrientation(TableAssets.Orientation orientation, float duration) {
        switch (orientation) {
            case PORTRAIT:
                clearActions();
                setRotation(0);
                addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut(duration / 2, Interpolation.smooth),
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // This runs after the fade-out, so the move to the new spot
                                // happens while the actor's alpha is zero.
                                setPosition(TableAssets.tableInnerWidth, TableAssets.avatarPad);
                            }
                        }),
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel(
                                com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy(90, duration / 2, Interpolation.smooth),
                                com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn(duration / 2, Interpolation.smooth))
                ));
                return;
            case LANDSCAPE:
                clearActions();
                setRotation(90);
                addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut(duration / 2, Interpolation.smooth),
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                setPosition(TableAssets.dealerOffsetY, TableAssets.menuSeatHeight);
                            }
                        }),
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel(
                                com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy(-90, duration / 2, Interpolation.smooth),
                                com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn(duration / 2, Interpolation.smooth))
                ));
                return;
        }
    }

    public void setListener(ReplayerListener listener) {
        this.listener = listener;
    }
}
