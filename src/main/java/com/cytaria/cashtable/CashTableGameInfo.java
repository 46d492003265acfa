/*
 * Builds a side panel for a cash game table, with two tab buttons, Stats and Game Info, above a
 * content area that can be swapped. The constructor creates the label styles first and then builds
 * every sub-table once. Later, setTableInfo fills the game info labels and setPlayers rebuilds the
 * player rows. The currentTable string records which view is in the panel, so a tab touch clears
 * the panel, re-adds the tab row and adds the chosen table only when the view actually changes.
 * Portrait mode rotates the panel and stacks both views without tabs, while landscape rebuilds
 * everything and re-applies the cached data.
 */
package com.cytaria.cashtable;

import static com.cytaria.core.TableAssets.cardWidth;
import static com.cytaria.core.TableAssets.fonts;
import static com.cytaria.core.TableAssets.screenHeight;
import static com.cytaria.core.TableAssets.textures;

import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;
import com.cytaria.core.TableAssets.Orientation;
import com.cytaria.helper.DebugLog;
import com.cytaria.helper.NumberFormatter;
import com.cytaria.profile.UserProfile;
import java.util.List;

public class CashTableGameInfo extends Table
{
    /**
     * Holds both tab buttons. At most one can be checked, and the Stats tab is checked on build
     * and on each show.
     */
    private ButtonGroup<TextButton> tabs;
    /**
     * Outer stats view: a header row followed by a scroll pane of player rows. Each setPlayers
     * call rebuilds it.
     */
    private Table statsTable;
    /**
     * Holds only the player rows. It reaches the screen through the scroll pane that setPlayers
     * wraps it in.
     */
    private Table playerTable;
    private Table headerTable;
    private Table gameInfoTable;
    private Table rakeTopTable;
    private Table rakeBottomTable;
    private Table timingTable;

    private Label gameTypeValue;
    private Label tableIdValue;
    private Label stackValue;
    private Label buyInValue;
    private Label turnTimeValue;
    private Label timeBankValue ;
    private Label rakeValue;
    private Label rakeAltValue ;
   private Label antiBankValue ;
    private Label rakeCapValue ;
    private Label rakeCapAltValue;
    private Label buyInLabel;

    private LabelStyle smallGreenStyle;
    private LabelStyle mediumWhiteStyle;
    private LabelStyle largeWhiteStyle;
    private LabelStyle yellowStyle;
    private LabelStyle skyBlueStyle;
    private LabelStyle redStyle;

    private com.badlogic.gdx.scenes.scene2d.ui.ScrollPane playerScroll;
    /**
     * The last player list and user id passed to setPlayers, kept so an orientation change can
     * rebuild the rows.
     */
    private PlayerList tableData;
    /**
     * Names the view currently added: "stats", "gameinfo", or "" for none. The tab handlers skip
     * work when the touched view already matches, so it is reset to "" wherever a rebuild must be
     * forced.
     */
    private String currentTable = "";
    private String userId;
    /**
     * Starts as LANDSCAPE, so a first setOrientation(LANDSCAPE) returns at once without
     * rebuilding.
     */
    private Orientation orientation = Orientation.LANDSCAPE;
    private UserProfile tableInfo;
    private TextButton statsTab;
    private TextButton gameInfoTab;
    /**
     * The profile must be non-null: it is read for the log line before anything else, and
     * buildRakeTop reads its table name.
     */
    public CashTableGameInfo(UserProfile tableInfo )
    {
        super();
        this.tableInfo = tableInfo;

        DebugLog.write("CashTableGameInfo","constructor, tableName: "+tableInfo.getTableName());

        setSize(cardWidth, screenHeight);
        // The styles must exist before buildAll, since every section builds its labels from them.
        layoutTables();
        buildAll();
        setTouchable(Touchable.enabled);
        setBackground(new TextureRegionDrawable(new TextureRegion(textures.get("gameinfobg")) ));
        setTransform(true);
    }

    /**
     * Creates only the six label styles, each taking one font from the shared TableAssets font
     * map.
     */
    private void layoutTables() {
        smallGreenStyle = new LabelStyle();
        mediumWhiteStyle = new LabelStyle();
        largeWhiteStyle = new LabelStyle();
        yellowStyle = new LabelStyle();
        skyBlueStyle = new LabelStyle();
        redStyle = new LabelStyle();

        smallGreenStyle.font = fonts.get("roboto_small_green");
        mediumWhiteStyle.font = fonts.get("roboto_medium_white");
        largeWhiteStyle.font = fonts.get("roboto_large_white");
        yellowStyle.font = fonts.get("roboto_medium_yellow");
        skyBlueStyle.font = fonts.get("roboto_medium_sky_blue");
        redStyle.font = fonts.get("roboto_red_30");
    }

    /**
     * Creates the two tabs with one shared style whose checked drawable shows the selected
     * background, puts them in a group, and wires each touch to a view switch.
     */
    private void buildTabs()
    {
        TextButton.TextButtonStyle tabStyle = new TextButton.TextButtonStyle();
        tabStyle.font = fonts.get("roboto_large_white");
        Texture selectedBg = textures.get("game_info_selected_bg");
        selectedBg.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        tabStyle.checked = new TextureRegionDrawable(new TextureRegion(selectedBg ) );

        statsTab = new TextButton("Stats", tabStyle);
        gameInfoTab = new TextButton("Game Info", tabStyle);
        tabs = new ButtonGroup<TextButton>();
        tabs.add(statsTab);
        tabs.add(gameInfoTab);
        // With a maximum of one, checking a tab unchecks the other, so the group behaves like
        // radio buttons.
        tabs.setMaxCheckCount(1);
        // setChecked matches buttons by their text, so this string must equal the Stats tab label
        // exactly.
        tabs.setChecked("Stats");
        // Adds the tab row to the panel. After construction this row is the panel's only content
        // until a view is shown.
        buildPlayerTable();
        statsTab.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                DebugLog.write("CashTableGameInfo"," stats touch current table : "+currentTable);
                // Returns true only when a switch happened, which marks the touch as handled by
                // this listener.
                return showStats();
            }
        });

        gameInfoTab.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                DebugLog.write("CashTableGameInfo"," game info touch current table : "+currentTable);
                // Skips the rebuild when Game Info is already showing or its table has not been
                // built yet.
                if (!currentTable.equals("gameinfo") && gameInfoTable != null)
                {
                    // Clearing also removes the tab row. The panel is therefore resized, given the
                    // game info background again, and gets the tab row back before the content is
                    // added.
                    CashTableGameInfo.this.clearChildren();
                    CashTableGameInfo.this.setSize(cardWidth, screenHeight);
                    CashTableGameInfo.this.setBackground(new TextureRegionDrawable(new TextureRegion(textures.get("gameinfobg")) ));
                    buildPlayerTable();
                    CashTableGameInfo.this.add(gameInfoTable);
                    currentTable = "gameinfo";
                    return true;
                }
                return false;
            }
        });

    }

    // Switches the panel to the stats view; returns false if it is already shown or not built yet.
    private boolean showStats() {
        if (!currentTable.equals("stats") && statsTable != null)
        {
            clearChildren();
            statsTab.setSize(cardWidth, screenHeight);
            setBackground(new TextureRegionDrawable(new TextureRegion(textures.get("blackbg")) ));
            // Re-adding the tab row first keeps it above the stats table, because buildPlayerTable
            // ends with a row break.
            buildPlayerTable();
            add(statsTable);
            currentTable = "stats";
            return true;
        }
        return false;
    }

    /**
     * Builds the three game info columns. buildGameInfoTable depends on these tables already
     * existing.
     */
    private void buildSections() {
        buildRakeTop();
        buildBuyInSection();
        buildTimingSection();
    }

    /**
     * Creates an empty stats view and player table and adds only the header. Player rows arrive
     * through setPlayers.
     */
    private void buildStatsTable()
    {
        statsTable  = new Table();
        playerTable  = new Table();
        buildHeader();
    }

    /**
     * Creates a fresh header with three centred column titles, each a third of cardWidth wide. It
     * appends the header to statsTable with a row break after it, so later content sits below.
     */
    private void buildHeader() {
        headerTable = new Table();
        Label nameHeader = new Label("Nickname", mediumWhiteStyle);
        Label buyInHeader = new Label("Buy-In", mediumWhiteStyle);
        Label winningsHeader = new Label("Winnings", mediumWhiteStyle);
        nameHeader.setAlignment(1);
        buyInHeader.setAlignment(1);
        winningsHeader.setAlignment(1);
        float leftpad = 15;
        int toppad = 5;
        // Portrait tightens the spacing: the header's top padding drops from 15 to 10, and the gap
        // above it from 5 to 0.
        if ( orientation == Orientation.PORTRAIT)
        {
            leftpad = 10;
            toppad = 0;
        }
        // The align values are libGDX Align bit flags: 10 is top plus left, 1 is centre, and 18 is
        // top plus right. They match the game info columns.
        headerTable.add(nameHeader).padTop(leftpad).height(50f).width(cardWidth/3f).align(10).expandX();
        headerTable.add(buyInHeader).padTop(leftpad).height(50f).width(cardWidth/3f).align(1).expandX();
        headerTable.add(winningsHeader).padTop(leftpad).height(50f).width(cardWidth/3f).align(18).expandX();
        headerTable.setBackground(new TextureRegionDrawable(new TextureRegion(textures.get("stats_header_bg") )));
        headerTable.setHeight(50);
        statsTable.add(headerTable).padTop(toppad);

        statsTable.row();
    }

    /**
     * Left column of the game info view: game type, table id, rake and rake cap, each with a small
     * green label above a white value.
     */
    private void buildRakeTop()
    {
        Label gameTypeLabel = new Label("Game Type", smallGreenStyle);
        gameTypeValue = new Label("", mediumWhiteStyle);
        Label tableIdLabel = new Label("Table Id", smallGreenStyle);
        // The table id is filled at build time from the profile. The other values stay empty until
        // setTableInfo runs.
        tableIdValue = new Label(tableInfo.getTableName(), mediumWhiteStyle);
        Label rakeLabel = new Label("Rake(=2)", smallGreenStyle);
        rakeValue = new Label("", mediumWhiteStyle);
        Label rakeCapLabel = new Label("Rake Cap(=2)", smallGreenStyle);
        rakeCapValue = new Label("", mediumWhiteStyle);

        rakeTopTable = new Table();
        rakeTopTable.setClip(false);
        rakeTopTable.defaults().left().padLeft(50f);
        rakeTopTable.add(gameTypeLabel).padTop(60f).height(15f).row();
        rakeTopTable.add(gameTypeValue).padTop(15f).height(20f).row();

        rakeTopTable.add(tableIdLabel).padTop(60f).height(15f).row();
        rakeTopTable.add(tableIdValue).padTop(20f).height(15f).row();

        rakeTopTable.add(rakeLabel).padTop(120f).height(15f).row();
        rakeTopTable.add(rakeValue).padTop(20f).height(15f).row();

        rakeTopTable.add(rakeCapLabel).padTop(40f).row();
        rakeTopTable.add(rakeCapValue).padTop(10f).height(15f).row();
        rakeTopTable.align(10);

    }

    /**
     * Centre column: the stack range in the large font, then buy-in or ante, then the alternative
     * rake and rake cap.
     */
    private void buildBuyInSection() {
        stackValue = new Label("", largeWhiteStyle);
        buyInLabel = new Label("Buy In", smallGreenStyle);
        // Picks the label from the profile at build time. setTableInfo makes the same choice again
        // whenever the profile changes.
        if (tableInfo.isAnte())
            buyInLabel.setText("Ante");
        else
            buyInLabel.setText("Buy In");
        buyInValue = new Label("", mediumWhiteStyle);
        Label rakeAltLabel = new Label("Rake(>=3)", smallGreenStyle);
        rakeAltValue = new Label("", mediumWhiteStyle);
        Label rakeCapAltLabel = new Label("Rake Cap(>=3)", smallGreenStyle);
        rakeCapAltValue = new Label("", mediumWhiteStyle);

        rakeBottomTable = new Table();
        rakeBottomTable.setClip(false);
        rakeBottomTable.defaults().center();

        rakeBottomTable.add(stackValue).padTop(60f).height(37f).row();
        rakeBottomTable.add(buyInLabel).padTop(70f).height(15f).row();
        rakeBottomTable.add(buyInValue).padTop(20f).height(15f).row();

        rakeBottomTable.add(rakeAltLabel).padTop(120f).height(15f).row();
        rakeBottomTable.add(rakeAltValue).padTop(20f).height(14f).row();
        rakeBottomTable.add(rakeCapAltLabel).padTop(50f).height(15f).row();
        rakeBottomTable.add(rakeCapAltValue).padTop(20f).height(15f).row();
        rakeBottomTable.align(2);
    }

    /**
     * Right column: turn time, time bank and Anti Bank. Cells are right-aligned and padded 50
     * units from the right edge.
     */
    private void buildTimingSection() {
        Label turnTimeLabel = new Label("Turn Time", smallGreenStyle);
        turnTimeValue = new Label("", mediumWhiteStyle);
        Label timeBankLabel = new Label("time bank", smallGreenStyle);
        timeBankValue = new Label("", mediumWhiteStyle);
        Label antiBankLabel = new Label("Anti Bank", smallGreenStyle);
        // This value is fixed text; setTableInfo never updates it.
        antiBankValue = new Label("20 Min", mediumWhiteStyle);

        timingTable = new Table();
        timingTable.setClip(false);
        timingTable.defaults().right().padRight(50f);

        timingTable.add(turnTimeLabel).padTop(60f).height(15f).row();
        timingTable.add(turnTimeValue).padTop(20f).height(15f).row();
        timingTable.add(timeBankLabel).padTop(60f).height(15f).row();
        timingTable.add(timeBankValue).padTop(20f).height(15f).row();
        timingTable.add(antiBankLabel).padTop(120f).height(15f).row();
        timingTable.add(antiBankValue).padTop(20f).height(15f).row();

        timingTable.align(18);


    }

    /**
     * Places the three columns side by side, each a third of cardWidth wide and 282 tall, anchored
     * top-left, top-centre and top-right.
     */
    private void buildGameInfoTable() {
        gameInfoTable = new Table();
        gameInfoTable.add(rakeTopTable).width(cardWidth/3f).height(282f).align(10).expandX();
        gameInfoTable.add(rakeBottomTable).width(cardWidth/3f).height(282f).align(2).expandX();
        gameInfoTable.add(timingTable).width(cardWidth/3f).height(282f).align(18).expandX();
    }

    /**
     * Builds a fresh row holding both tab buttons at half of cardWidth each. It adds the row at
     * the top of the panel and starts a new row, so whatever is added next appears below the tabs.
     */
    private void buildPlayerTable()
    {
        Table tabRow = new Table();
        tabRow.add(statsTab).width(cardWidth/2f).expandX();
        tabRow.add(gameInfoTab).width(cardWidth/2f).expandX();
        add(tabRow).fillX().top();
        row();
    }

    /**
     * The build order is fixed: tabs, then the three columns, then the game info table that holds
     * them, then the stats view. Calling it again replaces every sub-table and label, so the
     * labels must be refilled afterwards.
     */
    private void buildAll()
    {
        buildTabs();
        buildSections();
        buildGameInfoTable();
        buildStatsTable();
    }


    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    /**
     * Each switch rebuilds the panel for the new layout. It then re-applies the cached profile and
     * player list so the labels show current data.
     */
    public void setOrientation(Orientation orientation, float pad)
    {
        if ( this.orientation == orientation )
            return;
        this.orientation = orientation;
        clearActions();
        switch ( orientation )
        {
            case PORTRAIT:
                // rotated panel with game info above the stats
                setRotation(90f);
                setPosition(2160f, 1080f-cardWidth);
                clearChildren();
                // The panel height of 2215 is split between the two sections: 719.875 for game
                // info plus 1495.125 for stats makes 2215. Each section's own size is set to half
                // of that, 1107.5.
                setSize(cardWidth, 2215f);
                gameInfoTable.setSize(cardWidth, 1107.5f);
                gameInfoTable.setBackground(new TextureRegionDrawable(new TextureRegion(textures.get("gameinfobg_v"))));
                gameInfoTable.setVisible(true);
                gameInfoTable.top();
                gameInfoTable.pad(60f);
               top();
                // Both views are added with no tab row, so in portrait they show together and the
                // tabs are off screen.
                add(gameInfoTable).height(719.875f);
                row();
                statsTable.setBackground(new TextureRegionDrawable(new TextureRegion(textures.get("blackbg"))));
                statsTable.setSize(cardWidth, 1107.5f);
                statsTable.setVisible(true);
                statsTable.top();
                statsTable.pad(60f);
                add(statsTable).height(1495.125f).top();
                // Reset so that, after a return to landscape, the next tab touch or show is not
                // skipped as already current.
                currentTable = "";
                if ( tableInfo != null )
                    setTableInfo(tableInfo);
                if ( tableData != null )
                    setPlayers(tableData, userId);
                break;
            case LANDSCAPE:
                setRotation(0f);
                setPosition(2160f-cardWidth, 0f);
                clearChildren();
                setSize(cardWidth, screenHeight);
                // Rebuilding recreates every label, so the setTableInfo call below is what refills
                // the game info values.
                buildAll();
                if ( tableInfo != null )
                    setTableInfo(tableInfo);
                if ( tableData != null )
                    setPlayers(tableData, userId);
                break;
        }
    }

    /**
     * Rebuilds the stats view with one row per player, showing name, buy-in and winnings, and
     * highlights the caller's own row. The data and its player list must be non-null, since the
     * list is iterated without a check.
     */
    public void setPlayers(PlayerList data, String userId)
    {
        tableData = data;
        this.userId = userId;

        if ( playerTable == null )
        {
            playerTable = new Table();
        }
        else
        {
            playerTable.clearChildren();
        }

        if ( statsTable == null )
        {
            statsTable = new Table();
        }
        else
        {
            statsTable.clearChildren();
        }


        // buildHeader adds a new header to the cleared statsTable, so the header and the rows are
        // rebuilt together on each call.
        buildHeader();
        List<PlayerInfo> rankings = data.getPlayers();
        for ( PlayerInfo entry: rankings )
        {
            float winnings = entry.winnings;
            Label nameLabel = new Label(entry.getName(), mediumWhiteStyle);
            Label buyInLabel = new Label(NumberFormatter.format(entry.getBuyIn()), mediumWhiteStyle);
            Label winningsLabel = new Label(NumberFormatter.format(winnings), mediumWhiteStyle);
            DebugLog.write("CashTableGameInfo", String.format(" PlayerName : %s , user : %s", entry.getName(), userId));
            // Marks the row whose user id equals the given id. A null userId highlights no row.
            if ( userId != null && userId.equals(entry.getUserId()))
                nameLabel.setStyle(yellowStyle);
            // Positive winnings use the sky blue style and negative winnings the red one. Exactly
            // zero keeps the white style, so a player at 0 shows plain.
            if ( winnings > 0 )
                winningsLabel.setStyle(skyBlueStyle);
            else if ( winnings < 0 )
                winningsLabel.setStyle(redStyle);

            nameLabel.setAlignment(1);
            buyInLabel.setAlignment(1);
            winningsLabel.setAlignment(1);

            // Row top padding is 70 in landscape and 50 in portrait.
            float leftpad = 70;
            if ( orientation == Orientation.PORTRAIT)
                leftpad = 50;

            playerTable.add(nameLabel).padTop(leftpad).height(30f).width(cardWidth/3f).align(8).expandX().colspan(1);
            playerTable.add(buyInLabel).padTop(leftpad).height(30f).width(cardWidth/3f).align(1).expandX().colspan(1);
            playerTable.add(winningsLabel).padTop(leftpad).height(30f).width(cardWidth/3f).align(16).expandX().colspan(1);

            playerTable.row();
        }

        // A new scroll pane wraps the rows on each call, so a long player list scrolls below the
        // fixed header.
        playerScroll = new com.badlogic.gdx.scenes.scene2d.ui.ScrollPane(playerTable);
        statsTable.add(playerScroll);
    }


    /**
     * Copies the profile into the game info labels that buildAll creates. Those labels are null
     * until the constructor has run buildAll.
     */
    public void setTableInfo( UserProfile info )
    {
        tableInfo = info;
        gameTypeValue.setText(info.getGameType());
        // Joins min and max stack with a slash, each passed through NumberFormatter: min 100 and
        // max 500 give format(100) + "/" + format(500).
        stackValue.setText(NumberFormatter.format(info.getMinStack()) + "/" + NumberFormatter.format(info.getMaxStack()));
        // An ante table shows a single ante value under an Ante label. Otherwise the buy-in
        // min/max range is shown under Buy In.
        if ( info.isAnte() )
        {
            buyInLabel.setText("Ante");
            buyInValue.setText(NumberFormatter.format(info.getAnte()));
        }
        else
        {
            buyInLabel.setText("Buy In");
            buyInValue.setText(NumberFormatter.format(info.getBuyInMin()) + "/" + NumberFormatter.format(info.getBuyInMax()));
        }
        turnTimeValue.setText(info.getTurnTime()+" secs");
        timeBankValue.setText(info.getTimeBank() + " secs");
        // Rake percentages get a "%" suffix. The two rake caps are set as returned, with no
        // formatting.
        rakeValue.setText(info.getRakePercent() + "%");
        rakeAltValue.setText(info.getRakeAltPercent() + "%");
        rakeCapAltValue.setText(info.getRakeCapAlt());
        rakeCapValue.setText(info.getRakeCap());

    }

    // Showing the panel always starts on the Stats tab.
    @Override
    public void setVisible(boolean visible) {
        if (visible)
        {
            // Clearing currentTable forces showStats to rebuild even when stats was the last view
            // shown.
            currentTable = "";
            tabs.setChecked("Stats");
            // Only landscape swaps views; portrait already shows both sections stacked.
            if (orientation == Orientation.LANDSCAPE )
                showStats();
        }
        super.setVisible(visible);
    }
}
