/*
 * Shows one tournament standing as rank, name and points labels, highlighting the row that belongs
 * to the user id given at construction.
 */
package com.cytaria.cashtable;

import static com.cytaria.core.TableAssets.cardWidth;
import static com.cytaria.core.TableAssets.fonts;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.graphics.Color;
import com.cytaria.helper.DebugLog;

public class TournamentRankings extends Table
{
    private static final String TAG = "j";

    Label rankLabel;
    Label nameLabel;
    Label chipsLabel;

    String userId;

    /**
     * The user id is kept to compare against each standing in update, and it must be non-null for
     * that comparison.
     */
    public TournamentRankings(String userId)
    {
        this.userId = userId;

        buildLayout();
    }

    private void buildLayout()
    {
        top();
        left();
        LabelStyle style = new LabelStyle();
        style.font = fonts.get("roboto_medium_white");
        // Dash placeholders show until the first update call.
        rankLabel = new Label(" - ", style);
        nameLabel = new Label("  ----  ", style);
        chipsLabel = new Label(" --- ", style);

        defaults();
        add(rankLabel).padLeft(25f).width(cardWidth * 0.25f);
        add(nameLabel).width(cardWidth * 0.45f);
        add(chipsLabel).width(cardWidth * 0.3f);
    }

    public void update(Standing standing)
    {
        rankLabel.setText("" + standing.getRank());
        String label = standing.getLabel();
        // The level is appended only when it is above 0: a label X with level 3 reads "X (3)",
        // while level 0 leaves plain "X".
        if (standing.getLevel() > 0)
            label = label + " (" + standing.getLevel() + ")";

        nameLabel.setText(label);
        chipsLabel.setText("" + standing.getPoints());
        DebugLog.write(TAG, "update Tournament Rankings, config.getPlayer_id: " + standing.getAvatar() + ", mUserId: " + userId);
        // the current user's row is highlighted
        if (standing.getAvatar().contentEquals(userId))
        {
            rankLabel.setColor(Color.valueOf("#02eda9"));
            nameLabel.setColor(Color.valueOf("#02eda9"));
            chipsLabel.setColor(Color.valueOf("#02eda9"));
        }
        else
        {
            // Resetting to white means a row that was highlighted for an earlier standing does not
            // keep that colour.
            rankLabel.setColor(Color.valueOf("#ffffff"));
            nameLabel.setColor(Color.valueOf("#ffffff"));
            chipsLabel.setColor(Color.valueOf("#ffffff"));
        }

    }

}
