package com.cytaria.cashtable;

import static com.cytaria.core.TableAssets.cardWidth;
import static com.cytaria.core.TableAssets.fonts;

import com.badlogic.gdx.f.a.b.g;
import com.badlogic.gdx.f.a.b.g.a_2;
import com.badlogic.gdx.f.a.b.o;

/**
 * Same three-column split as RankRow: 25%, 45% and 30% of cardWidth. The initial text stays until
 * update is called.
 */
public class ScoreRow extends o
{
    g rankLabel;
    g nameLabel;
    g scoreLabel;

    public ScoreRow()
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
        scoreLabel = new g("1231", style);

        S();
        e(rankLabel).e(25f).a(cardWidth*0.25f);
        e(nameLabel). a(cardWidth*0.45f);
        e(scoreLabel). a(cardWidth*0.3f);

    }

    public void update( ScoreEntry config )
    {
        rankLabel.a((CharSequence) (""+config.getRank()));
        // The "" prefix makes a null name show as "null" instead of throwing.
        nameLabel.a((CharSequence) (""+config.getName()));
        // score is a float, so 12 prints as "12.0".
        scoreLabel.a((CharSequence) (""+config.getScore()));
    }
}
