/*
 * Builds one scene2d table row of three labels and fills it from a TableConfig. The constructor
 * lays out the labels with placeholder text. bindConfig then overwrites their text and colours all
 * three labels either with the highlight colour or white, depending on whether the config's table
 * id matches the id passed in. A row can be rebound any number of times, because every call sets
 * both the text and the colour.
 */
package com.cytaria.cashtable;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.graphics.Color;
import com.cytaria.core.TableAssets;
import com.cytaria.helper.DebugLog;

public class TournamentTableRow extends Table {

    private static final String TAG = "l";

    com.badlogic.gdx.scenes.scene2d.ui.Label rankLabel;
    com.badlogic.gdx.scenes.scene2d.ui.Label nameLabel;
    com.badlogic.gdx.scenes.scene2d.ui.Label scoreLabel;

    public TournamentTableRow(){
        buildLayout();
    }

    private void buildLayout() {
        this.top();
        this.left();
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = TableAssets.fonts.get("roboto_medium_white");
        rankLabel = new Label("1", labelStyle);
        nameLabel = new Label("sampleuser", labelStyle);
        scoreLabel = new Label("1231", labelStyle);

        defaults();

        // Column widths are fractions of TableAssets.cardWidth that add up to the full width: a
        // cardWidth of 400 gives 100, 100 and 200, and the first cell also gets 25 of left
        // padding.
        add(rankLabel).padLeft(25.0f).width(TableAssets.cardWidth*0.25f);
        add(nameLabel).width(TableAssets.cardWidth*0.25f);
        add(scoreLabel).width(TableAssets.cardWidth*0.5f);

    }

    public void bindConfig(TableConfig tableConfig, String tableId){
        // The three label fields receive the table id, the player count and the table name, in
        // that order.
        rankLabel.setText(tableConfig.getTableId());
        // Concatenating with an empty string turns the int count into text for setText.
        nameLabel.setText("" + tableConfig.getPlayerCount());
        scoreLabel.setText(tableConfig.getName());
        DebugLog.write(TAG, "update Tournament Tables, config.getTableId: "+tableConfig.getTableId()+", currentUserTableId: "+tableId);
        // highlight the row of the table the current user is seated at
        if(!tableId.isEmpty() && tableConfig.getTableId().contentEquals(tableId)){
            // The condition calls isEmpty on tableId, so tableId must not be null. An empty id
            // never highlights; otherwise the match is contentEquals on the config's table id.
            rankLabel.setColor(Color.valueOf("#02eda9"));
            nameLabel.setColor(Color.valueOf("#02eda9"));
            scoreLabel.setColor(Color.valueOf("#02eda9"));
        }
        else{
            // Resetting to white matters when a row is rebound, because otherwise a row that was
            // highlighted earlier would keep the highlight colour.
            rankLabel.setColor(Color.valueOf("#ffffff"));
            nameLabel.setColor(Color.valueOf("#ffffff"));
            scoreLabel.setColor(Color.valueOf("#ffffff"));
        }
    }
}
