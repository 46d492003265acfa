package com.cytaria.ui.replayer;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.g;
import com.badlogic.gdx.f.a.i;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.math.c;
import com.cytaria.core.TableAssets;

/**
 * Tappable replay icon for one hand. The hand id is fixed at construction and reported to the
 * listener on every tap.
 */
public class HandReplayerButton extends b_2 {

    private String handId;
    final j icon;
    ReplayerListener listener;

    public HandReplayerButton(String id) {
        this.handId = id;
        icon = new j(TableAssets.textures.a("hand_replayer_icon"));
        // Linear filtering on both settings keeps the icon smooth while it rotates and scales.
        icon.k().a(m.a_2.Linear, m.a_2.Linear);
        // Starts at the same coordinates the LANDSCAPE transition moves to.
        a(TableAssets.dealerOffsetY, TableAssets.menuSeatHeight);
        a(l(), m(), icon.n(), icon.o());
        c(TableAssets.avatarSize, TableAssets.avatarCircle);

        a(i.enabled);
        a(new g() {
            @Override
            public boolean a(f event, float x, float y, int pointer, int button) {
                // Taps before setListener, or after it is set to null, are ignored.
                if (listener != null) {
                    // Always reports isHide as false and a null roundName.
                    listener.onReplay(handId, false, null);
                }
                return true;
            }

            @Override
            public void b(f event, float x, float y, int pointer, int button) {
                super.b(event, x, y, pointer, button);
            }
        });
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float alpha) {
        batch.a(icon, l(), m(), s(), t(), n(), o(), u(), v(), w());
    }

    /**
     * The transition lasts duration in total, split into two halves of duration / 2, e.g. 0.4
     * gives 0.2 then 0.2. The reposition runs between the halves. Any other orientation leaves the
     * button unchanged.
     */
    public void animateOrientation(TableAssets.Orientation orientation, float duration) {
        switch (orientation) {
            case PORTRAIT:
                b();
                g(0);
                a(com.badlogic.gdx.f.a.a.a_2.a(
                        com.badlogic.gdx.f.a.a.a_2.a(duration / 2, c.b),
                        com.badlogic.gdx.f.a.a.a_2.a(new Runnable() {
                            @Override
                            public void run() {
                                a(TableAssets.tableInnerWidth, TableAssets.avatarPad);
                            }
                        }),
                        com.badlogic.gdx.f.a.a.a_2.b(
                                com.badlogic.gdx.f.a.a.a_2.b(90, duration / 2, c.b),
                                com.badlogic.gdx.f.a.a.a_2.b(duration / 2, c.b))
                ));
                return;
            case LANDSCAPE:
                b();
                // Mirrors PORTRAIT: this branch starts at 90 and rotates by -90, while PORTRAIT
                // starts at 0 and rotates by 90.
                g(90);
                a(com.badlogic.gdx.f.a.a.a_2.a(
                        com.badlogic.gdx.f.a.a.a_2.a(duration / 2, c.b),
                        com.badlogic.gdx.f.a.a.a_2.a(new Runnable() {
                            @Override
                            public void run() {
                                a(TableAssets.dealerOffsetY, TableAssets.menuSeatHeight);
                            }
                        }),
                        com.badlogic.gdx.f.a.a.a_2.b(
                                com.badlogic.gdx.f.a.a.a_2.b(-90, duration / 2, c.b),
                                com.badlogic.gdx.f.a.a.a_2.b(duration / 2, c.b))
                ));
                return;
        }
    }

    public void setListener(ReplayerListener listener) {
        this.listener = listener;
    }
}
