package com.cytaria.cashtable;

import static com.cytaria.core.TableAssets.cardWidth;
import static com.cytaria.core.TableAssets.fonts;

import com.badlogic.gdx.f.a.b.g;
import com.badlogic.gdx.f.a.b.g.a_2;
import com.badlogic.gdx.f.a.b.o;
import com.badlogic.gdx.graphics.b_2;
import com.cytaria.helper.DebugLog;

/**
 * Standings row for a tournament. The dashes show until the first update.
 */
public class TournamentRankings extends o
{
    private static final String TAG = "j";

    g rankLabel;
    g nameLabel;
    g chipsLabel;

    String userId;

    public TournamentRankings(String userId)
    {
        this.userId = userId;

        buildLayout();
    }

    private void buildLayout()
    {
        T();
        U();
        a_2 style = new a_2();
        style.a = fonts.get("roboto_medium_white");
        rankLabel = new g(" - ", style);
        nameLabel = new g("  ----  ", style);
        chipsLabel = new g(" --- ", style);

        S();
        e(rankLabel).e(25f).a(cardWidth * 0.25f);
        e(nameLabel).a(cardWidth * 0.45f);
        e(chipsLabel).a(cardWidth * 0.3f);
    }

    public void update(Standing standing)
    {
        rankLabel.a((CharSequence) ("" + standing.getRank()));
        String label = standing.getLabel();
        // The level is appended only when positive, e.g. label "x" at level 3 shows "x (3)".
        if (standing.getLevel() > 0)
            label = label + " (" + standing.getLevel() + ")";

        nameLabel.a((CharSequence) label);
        chipsLabel.a((CharSequence) ("" + standing.getPoints()));
        DebugLog.write(TAG, "update Tournament Rankings, config.getPlayer_id: " + standing.getAvatar() + ", mUserId: " + userId);
        // the current user's row is highlighted
        if (standing.getAvatar().contentEquals(userId))
        {
            rankLabel.a(b_2.a("#02eda9"));
            nameLabel.a(b_2.a("#02eda9"));
            chipsLabel.a(b_2.a("#02eda9"));
        }
        else
        {
            // Both branches set all three colours, so an update never keeps an earlier standing's
            // highlight.
            rankLabel.a(b_2.a("#ffffff"));
            nameLabel.a(b_2.a("#ffffff"));
            chipsLabel.a(b_2.a("#ffffff"));
        }

    }

}
