package com.cytaria.cashtable;

import static com.cytaria.core.TableAssets.cardWidth;
import static com.cytaria.core.TableAssets.fonts;

import com.badlogic.gdx.f.a.b.g;
import com.badlogic.gdx.f.a.b.g.a_2;
import com.badlogic.gdx.f.a.b.o;

/**
 * Three columns at 25%, 45% and 30% of cardWidth, which add up to the full width. The initial text
 * stays until update is called.
 */
public class RankRow extends o
{
    g rankLabel;
    g nameLabel;
    g chipsLabel;

    public RankRow()
    {

        buildLayout();
    }

    private void  buildLayout()
    {
        T();
        U();
        a_2 style = new a_2();
        style.a = fonts.get("roboto_medium_white");
        rankLabel = new g("1", style);
        nameLabel = new g("playername", style);
        chipsLabel = new g("1231", style);

        S();
        e(rankLabel).e(25f).a(cardWidth*0.25f);
        e(nameLabel).a(cardWidth*0.45f);
        e(chipsLabel).a(cardWidth*0.3f);
    }

    public void update( RankEntry config )
    {
        rankLabel.a((CharSequence) (""+config.getRank()));
        nameLabel.a((CharSequence) config.getName());
        chipsLabel.a((CharSequence) (""+config.getChips()));

    }
}
