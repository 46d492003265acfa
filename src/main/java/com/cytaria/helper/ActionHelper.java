/*
 * Builds libGDX Actions that animate an actor's width symmetrically about the midpoint x +
 * drawWidth/2, so a bar collapses or expands from its center. Each act call returns true once the
 * time is used up.
 */
package com.cytaria.helper;

public class ActionHelper {

    //Shrinks the actor's width to zero around its center over the given time
    public static com.badlogic.gdx.scenes.scene2d.Action shrinkBar(final float x, final float drawWidth, final float time) {
        return new com.badlogic.gdx.scenes.scene2d.Action() {
            // Counts down from time; an overshoot past zero snaps to the final state.
            float elapsedTime = time;

            @Override
            public boolean act(float delta) {
                elapsedTime -= delta;
                // A time of 0 finishes on the first act call, so the division below never sees
                // zero.
                if (elapsedTime <= 0f) {
                    actor.setX(x + (drawWidth / 2));
                    actor.setWidth(0f);
                    return true;
                }

                // Width tracks the remaining fraction: with x 0, drawWidth 100 and time 1, after
                // 0.25 s the width is 75 and x is 12.5.
                float newWidth = drawWidth * (elapsedTime / time);

                actor.setX(x + (drawWidth / 2 - newWidth / 2));
                actor.setWidth(newWidth);

                return false;
            }
        };
    }

    //Grows the actor's width from its center up to the full width over the given time
    public static com.badlogic.gdx.scenes.scene2d.Action growBar(final float x, final float drawWidth, final float time) {
        return new com.badlogic.gdx.scenes.scene2d.Action() {
            float elapsedTime = 0;

            @Override
            public boolean act(float delta) {
                elapsedTime += delta;
                // Snaps exactly to x and drawWidth at the end, even when the last frame step
                // overshoots time.
                if (elapsedTime >= time) {
                    actor.setX(x);
                    actor.setWidth(drawWidth);
                    return true;
                }

                float newWidth = drawWidth * (elapsedTime / time);

                actor.setX(x + (drawWidth / 2 - newWidth / 2));
                actor.setWidth(newWidth);

                return false;
            }
        };
    }
}
