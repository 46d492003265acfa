/*
 * Lays out one score row as three placeholder labels at 25, 45 and 30 percent of cardWidth. update
 * rewrites them from a ScoreEntry.
 */
package com.cytaria.cashtable;

import static com.cytaria.core.TableAssets.cardWidth;
import static com.cytaria.core.TableAssets.fonts;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class ScoreRow extends Table
{
    Label rankLabel;
    Label nameLabel;
    Label scoreLabel;

    public ScoreRow()
    {
        buildLayout();
    }

    private void  buildLayout()
    {
        top();
        left();
        LabelStyle style = new LabelStyle();
        style.font = fonts.get("roboto_medium_white");
        rankLabel = new Label("1", style);
        nameLabel = new Label("playername", style);
        scoreLabel = new Label("1231", style);

        defaults();
        add(rankLabel).padLeft(25f).width(cardWidth*0.25f);
        add(nameLabel). width(cardWidth*0.45f);
        add(scoreLabel). width(cardWidth*0.3f);

    }

    /**
     * Each value is concatenated onto "". A null name therefore shows as "null", and a float score
     * of 42 shows as "42.0".
     */
    public void update( ScoreEntry config )
    {
        rankLabel.setText(""+config.getRank());
        nameLabel.setText(""+config.getName());
        scoreLabel.setText(""+config.getScore());
    }
}
