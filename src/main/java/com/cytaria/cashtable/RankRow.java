/*
 * Lays out one ranking row as three labels holding placeholder text, sized at 25, 45 and 30
 * percent of cardWidth. update rewrites them from a RankEntry.
 */
package com.cytaria.cashtable;

import static com.cytaria.core.TableAssets.cardWidth;
import static com.cytaria.core.TableAssets.fonts;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class RankRow extends Table
{
    Label rankLabel;
    Label nameLabel;
    Label chipsLabel;

    public RankRow()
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
        chipsLabel = new Label("1231", style);

        defaults();
        add(rankLabel).padLeft(25f).width(cardWidth*0.25f);
        add(nameLabel).width(cardWidth*0.45f);
        add(chipsLabel).width(cardWidth*0.3f);
    }

    /**
     * Rank and chips become text by concatenation onto "". Since chips is a float, 1500 shows as
     * "1500.0".
     */
    public void update( RankEntry config )
    {
        rankLabel.setText(""+config.getRank());
        nameLabel.setText(config.getName());
        chipsLabel.setText(""+config.getChips());

    }
}
