package com.cytaria.seat2;

import com.badlogic.gdx.f.a.b.f;
import com.badlogic.gdx.f.a.b.g;
import com.badlogic.gdx.f.a.c.n;
import com.badlogic.gdx.f.a.i;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.graphics.m;
import com.cytaria.core.TableAssets;

/**
 * Both textures get the same Linear, Linear pair of arguments before they are used.
 */
public class EmptySeatWidget extends com.badlogic.gdx.f.a.e {
    private final j emptySeatImage;
    private g label;
    private f refreshButton;
    Host host;

    public EmptySeatWidget(Host host) {
        this.host = host;

        emptySeatImage = new j(TableAssets.textures.a("empty_seat"));
        emptySeatImage.k().a(m.a_2.Linear, m.a_2.Linear);

        g.a_2 style = new g.a_2();
        style.a = TableAssets.fonts.a("roboto_small_white");
        style.c = new n(emptySeatImage);

        label = new g("Empty\nSeat", style);
        label.c(TableAssets.chipSize, TableAssets.cardSpacing);
        label.d(1);
        label.a(true);
        this.a(l(), m(), emptySeatImage.n(), emptySeatImage.o());
        this.a(i.enabled);

        label.a(new com.badlogic.gdx.f.a.g() {
            @Override
            public boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
                return super.a(event, x, y, pointer, button);
            }
        });

        m refreshTexture = TableAssets.textures.a("refresh");
        refreshTexture.a(m.a_2.Linear, m.a_2.Linear);
        refreshButton = new f(refreshTexture);
        refreshButton.c(TableAssets.cardSpacing * 0.7f, TableAssets.cardSpacing * 0.7f);
        // The first value is half of chipSize minus the icon side, and the second is 0.15 ×
        // cardSpacing. For example, chipSize 100 and cardSpacing 40 give a 28-unit side, then 36
        // and 6.
        refreshButton.a((TableAssets.chipSize - TableAssets.cardSpacing * 0.7f) / 2, TableAssets.cardSpacing * 0.15f);
        // rotate around the icon's centre
        refreshButton.d(refreshButton.n() / 2, refreshButton.o() / 2);
        refreshButton.a(false);

        this.c(label);
        this.c(refreshButton);
    }

    /**
     * This undoes startRefresh's refreshButton calls and leaves the label as it is.
     */
    public void stopRefresh() {
        refreshButton.b();
        refreshButton.a(false);
    }

    @Override
    public void a(float delta) {
        super.a(delta);
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
        super.a(batch, parentAlpha);
    }

    public interface Host {
    }

    /**
     * This makes the same two refreshButton calls as stopRefresh, then hands msg to the label
     * unchanged, even when it is empty.
     */
    public void showMessage(String msg) {
        refreshButton.b();
        refreshButton.a(false);
        label.a((CharSequence) msg);
    }

    /**
     * The label gets an empty string before refreshButton is switched on.
     */
    public void startRefresh() {
        label.a((CharSequence) "");
        refreshButton.a(true);
        // spin the refresh icon endlessly, one turn every two seconds
        refreshButton.a(com.badlogic.gdx.f.a.a.a_2.a(com.badlogic.gdx.f.a.a.a_2.a(-360f, 2f)));
    }
}
