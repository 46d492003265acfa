package com.cytaria.cashtable;

import com.badlogic.gdx.f.a.b.g;
import com.badlogic.gdx.f.a.b.o;
import com.badlogic.gdx.graphics.b_2;
import com.cytaria.core.TableAssets;
import com.cytaria.helper.DebugLog;

public class TournamentTableRow extends o {

    private static final String TAG = "l";

    com.badlogic.gdx.f.a.b.g rankLabel;
    com.badlogic.gdx.f.a.b.g nameLabel;
    com.badlogic.gdx.f.a.b.g scoreLabel;

    public TournamentTableRow(){
        buildLayout();
    }

    /**
     * The labels start with placeholder text, which bindConfig replaces.
     */
    private void buildLayout() {
        this.T();
        this.U();
        g.a_2 labelStyle = new g.a_2();
        labelStyle.a = TableAssets.fonts.getFont("roboto_medium_white");
        rankLabel = new g("1", labelStyle);
        nameLabel = new g("sampleuser", labelStyle);
        scoreLabel = new g("1231", labelStyle);

        S();

        // The factors 0.25, 0.25 and 0.5 add up to exactly one cardWidth.
        e(rankLabel).e(25.0f).a(TableAssets.cardWidth*0.25f);
        e(nameLabel).a(TableAssets.cardWidth*0.25f);
        e(scoreLabel).a(TableAssets.cardWidth*0.5f);

    }

    /**
     * The first label shows the table id, the second the player count and the third the table
     * name. tableId must not be null, because isEmpty is called on it.
     */
    public void bindConfig(TableConfig tableConfig, String tableId){
        rankLabel.a((CharSequence) tableConfig.getTableId());
        nameLabel.a((CharSequence) ("" + tableConfig.getPlayerCount()));
        scoreLabel.a((CharSequence) tableConfig.getName());
        DebugLog.write(TAG, "update Tournament Tables, config.getTableId: "+tableConfig.getTableId()+", currentUserTableId: "+tableId);
        // highlight the row of the table the current user is seated at
        if(!tableId.isEmpty() && tableConfig.getTableId().contentEquals(tableId)){
            // An empty tableId never matches, so no row is highlighted while the user has no
            // table.
            rankLabel.a(b_2.a("#02eda9"));
            nameLabel.a(b_2.a("#02eda9"));
            scoreLabel.a(b_2.a("#02eda9"));
        }
        else{
            // Both branches write all three labels, so a row that is bound again loses an earlier
            // highlight.
            rankLabel.a(b_2.a("#ffffff"));
            nameLabel.a(b_2.a("#ffffff"));
            scoreLabel.a(b_2.a("#ffffff"));
        }
    }
}
