/*
 * Builds and updates a libGDX scene2d panel for a tournament, with an info view that lays labelled
 * figures out in three columns and a stats view with four scrollable lists, switched by two top
 * tabs. populateAll fills the lists from a TableData. The ranking pass runs before the tables pass
 * because it records myRank and myRankDetail, and the table rows are bound with myRankDetail.
 * updateStats copies LayoutMetrics values into the label fields and then calls updateTimers, which
 * starts repeating one-second label actions; setVisible(false) in landscape stops them.
 * setOrientation repositions the existing actors for portrait, or clears and rebuilds every actor
 * for landscape, which drops any text and rows filled in earlier.
 */
package com.cytaria.cashtable;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.graphics.Texture;
import com.cytaria.core.TableAssets;
import com.cytaria.helper.DebugLog;
import com.cytaria.profile.UserProfile;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TournamentGameInfo extends com.badlogic.gdx.scenes.scene2d.Group {
    private Table mainPanel, infoPanel, myPositionPanel, blindInfoPanel, timingPanel;

    private com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup mainTabGroup, subTabGroup;
    private TextButton infoTab, statsTab, rankingTab, prizeTab, tablesTab, blindsTab;

    /**
     * Starts as LANDSCAPE to match the layout the constructor builds, so setOrientation(LANDSCAPE)
     * returns early until a portrait switch has happened. setVisible reads this field to choose
     * its behaviour.
     */
    private TableAssets.Orientation orientation = TableAssets.Orientation.LANDSCAPE;

    private Label nameLabel, myPositionLabel, entriesLabel, prizePoolLabel, reBuysLabel,
            addOnsLabel, reEntriesLabel, timeToNextBlindLabel, currentLevelLabel,
            currentBlindsLabel, nextLevelLabel, nextBlindsLabel, runningTimeLabel, nextBreakLabel,
            lateRegTimeLabel, lateRegLabel, largestStackLabel, smallestStackLabel,
            averageStackLabel, runningSinceLabel;

    /**
     * Stays at -2 until populateRankingRows finds a standing whose label matches the nickname. It
     * is not reset when a later call finds no match.
     */
    private int myRank = -2;

    private Label.LabelStyle smallGreenStyle, mediumWhiteStyle, largeWhiteStyle, mediumYellowStyle, mediumSkyBlueStyle, red30Style;

    private ScrollPane rankingScroll, prizeScroll, tableScroll, blindScroll;
    private Table rankingRows, prizeRows, tableRows, blindRows;
    private com.badlogic.gdx.scenes.scene2d.ui.Stack tabContent;

    private Table tablePanel, blindPanel, rankingPanel, prizePanel;

    /**
     * Written by populateRankingRows and read by populateAll, which passes it to every table row.
     * It keeps its last value when no ranking matches.
     */
    private String myRankDetail = "";

    /**
     * Supplies the name, the tournament type and the late-reg duration that updateStats and
     * updateTimers read on every update.
     */
    private UserProfile tournament;

    public TournamentGameInfo(UserProfile tournament) {
        this.tournament = tournament;
        setSize(TableAssets.cardWidth, TableAssets.screenHeight);
        // Must run before buildLayout because every build method passes these style fields to
        // Label constructors.
        initLabelStyles();
        buildLayout();
        setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.enabled);
    }

    /**
     * The order matters. buildInfoPanel places the panels that buildLabels creates, and
     * buildMainTabs attaches listeners that use the mainPanel and infoPanel built earlier. Actors
     * added later draw on top, so the tabs are drawn over both panels. This method also runs again
     * from setOrientation when it rebuilds for landscape.
     */
    private void buildLayout() {
        buildLabels();
        buildInfoPanel();
        buildTabContent();
        buildMainTabs();
    }

    /**
     * Creates the two top tabs. Their ButtonGroup keeps its default minimum of one checked button,
     * so the stats tab and the info tab can't both be unchecked.
     */
    private void buildMainTabs() {
        TextButton.TextButtonStyle tabStyle = new TextButton.TextButtonStyle();
        tabStyle.font = TableAssets.fonts.get("roboto_medium_white");
        Texture tabNormal = TableAssets.textures.get("game_info_selected_bg");
        // setFilter changes the shared Texture object returned by TableAssets.textures, so every
        // other drawable that uses the same texture also gets linear filtering.
        tabNormal.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        tabStyle.checked = new TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(tabNormal));
        Texture tabSelected = TableAssets.textures.get("table_setting_label_bg");
        tabSelected.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        tabStyle.up = new TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(tabSelected));
        statsTab = new TextButton("Stats", tabStyle);
        infoTab = new TextButton("Tournament Info", tabStyle);
        mainTabGroup = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<>();
        mainTabGroup.add(statsTab);
        mainTabGroup.add(infoTab);
        // statsTab is added first and is checked on add, because the group still has its default
        // minimum of one. setChecked then finds the button by its text and checks infoTab, and
        // maxCheckCount 1 unchecks statsTab. Panel visibility is not set here.
        mainTabGroup.setMaxCheckCount(1);
        mainTabGroup.setChecked("Tournament Info");
        // Each tab is 58.32 high and placed at y 1021.68, so its top edge sits at 1080 (1021.68 +
        // 58.32). It overlaps the top of mainPanel, which is 1026 high, by 4.32.
        statsTab.setSize(410.4f, 58.32f);
        infoTab.setSize(410.4f, 58.32f);
        statsTab.setPosition(0f, 1021.68f);
        infoTab.setPosition(TableAssets.cardWidth / 2f, 1021.68f);
        addActor(statsTab);
        addActor(infoTab);
        statsTab.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Panels switch only when statsTab.isChecked() is true. mainPanel and infoPanel always
                // receive opposite values.
                if (statsTab.isChecked()) {
                    mainPanel.setVisible(true);
                    infoPanel.setVisible(false);
                }
            }
        });
        infoTab.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The minimum check count is one, so clicking the already-checked infoTab keeps it
                // checked and shows infoPanel again.
                if (infoTab.isChecked()) {
                    mainPanel.setVisible(false);
                    infoPanel.setVisible(true);
                }
            }
        });
    }

    /**
     * Must run before buildInfoPanel, which adds nameLabel and the three sub-panels created here
     * into infoPanel.
     */
    private void buildLabels() {
        buildNameLabel();
        buildMyPositionPanel();
        buildBlindInfoPanel();
        buildTimingPanel();
    }

    private void buildTabContent() {
        /**
         * Main Panel
         */
        mainPanel = new Table();
        mainPanel.setPosition(0f, 0f);
        mainPanel.setSize(TableAssets.cardWidth, 1026f);
        mainPanel.top();
        mainPanel.setBackground(new TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(TableAssets.textures.get("blackbg"))));
        // mainPanel is added after infoPanel and at the same origin, so it draws above infoPanel
        // wherever both are visible.
        addActor(mainPanel);

        /**
         * Table Headers
         */
        buildTableHeaders();

        // Creates tabBar, which is read at the mainPanel.add(tabBar) call below, so this call must
        // come first.
        buildSubTabs();

        tabContent = new com.badlogic.gdx.scenes.scene2d.ui.Stack();
        tabContent.setPosition(0f, 0f);
        tabContent.setSize(TableAssets.cardWidth, 1004.4f);
        // A Stack draws its children on top of one another in the same bounds. The four panels
        // therefore share one area, and the visibility flags below decide which one shows.
        tabContent.add(rankingPanel);
        tabContent.add(prizePanel);
        tabContent.add(tablePanel);
        tabContent.add(blindPanel);

        // Ranking is shown first, matching rankingTab, which buildSubTabs leaves checked.
        rankingPanel.setVisible(true);
        prizePanel.setVisible(false);
        tablePanel.setVisible(false);
        blindPanel.setVisible(false);

        // Lays out two rows: the sub-tab bar with 15 of padding above and 10 below, then the
        // stacked list panels.
        mainPanel.defaults().width(TableAssets.cardWidth);
        mainPanel.add(tabBar).padBottom(10f).padTop(15f);
        mainPanel.row();
        mainPanel.add(tabContent).padTop(0f);
    }

    /**
     * Creates the four sub-tabs under mainPanel's top edge. Each listener shows exactly one of the
     * four stacked panels and hides the other three.
     */
    private void buildSubTabs() {
        TextButton.TextButtonStyle tabStyle = new TextButton.TextButtonStyle();
        tabStyle.font = TableAssets.fonts.get("roboto_medium_white");
        Texture tabNormal = TableAssets.textures.get("tourneystatsbuttonup");
        tabNormal.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Texture tabSelected = TableAssets.textures.get("game_info_selected_bg");
        tabSelected.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        tabStyle.up = new TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(tabNormal));
        tabStyle.checked = new TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(tabSelected));
        tabBar = new Table();
        tabBar.left();
        rankingTab = new TextButton("Ranking", tabStyle);
        prizeTab = new TextButton("Prize", tabStyle);
        tablesTab = new TextButton("Tables", tabStyle);
        blindsTab = new TextButton("Blinds", tabStyle);
        rankingTab.getLabel().setFontScale(0.8f);
        prizeTab.getLabel().setFontScale(0.8f);
        tablesTab.getLabel().setFontScale(0.8f);
        blindsTab.getLabel().setFontScale(0.8f);
        // Each cell is 0.24 of cardWidth wide plus 5 of padding on each side. The four tabs
        // therefore take 0.96 × cardWidth + 40.
        tabBar.defaults().padLeft(5f).padRight(5f).width(TableAssets.cardWidth * 0.24f).height(51.84f);
        tabBar.add(rankingTab);
        tabBar.add(prizeTab);
        tabBar.add(tablesTab);
        tabBar.add(blindsTab);
        subTabGroup = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<>();
        // rankingTab is added while the group still has its default minimum of one, so it is
        // checked on add. setMinCheckCount(0) afterward lets a second click on the checked tab
        // leave no tab checked.
        subTabGroup.add(rankingTab, prizeTab, tablesTab, blindsTab);
        subTabGroup.setMaxCheckCount(1);
        subTabGroup.setMinCheckCount(0);
        // These listeners don't test isChecked, so the matching panel is shown on every click,
        // even when that click unchecked the tab.
        rankingTab.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                rankingPanel.setVisible(true);
                prizePanel.setVisible(false);
                tablePanel.setVisible(false);
                blindPanel.setVisible(false);
            }
        });

        prizeTab.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                rankingPanel.setVisible(false);
                prizePanel.setVisible(true);
                tablePanel.setVisible(false);
                blindPanel.setVisible(false);
            }
        });

        tablesTab.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                rankingPanel.setVisible(false);
                prizePanel.setVisible(false);
                tablePanel.setVisible(true);
                blindPanel.setVisible(false);
            }
        });

        blindsTab.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                rankingPanel.setVisible(false);
                prizePanel.setVisible(false);
                tablePanel.setVisible(false);
                blindPanel.setVisible(true);
            }
        });
    }

    /**
     * Assigned in buildSubTabs and added to mainPanel in buildTabContent.
     */
    private Table tabBar;

    /**
     * Builds a header row, a row table and a ScrollPane for each of the four lists, then wraps
     * each header and scroll pair in the panel that buildTabContent stacks.
     */
    private void buildTableHeaders() {
        /**
         * Ranking Headers
         */
        Table rankingHeaderRow = new Table();
        rankingHeaderRow.setBackground(new TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(TableAssets.textures.get("tourneystatsheader"))));
        rankingHeaderRow.left();

        Label rankingHeaderLabel = new Label("Ranking", mediumWhiteStyle);
        Label nicknameHeaderLabel = new Label("Nickname", mediumWhiteStyle);
        Label stackHeaderLabel = new Label("Stack", mediumWhiteStyle);

        // The three column widths add up to the full cardWidth (0.25 + 0.45 + 0.3). The 25 of left
        // padding comes on top of that, so the row is 25 wider than cardWidth.
        rankingHeaderRow.add(rankingHeaderLabel).padLeft(25f).width(TableAssets.cardWidth * 0.25f);
        rankingHeaderRow.add(nicknameHeaderLabel).width(TableAssets.cardWidth * 0.45f);
        rankingHeaderRow.add(stackHeaderLabel).width(TableAssets.cardWidth * 0.3f);

        /**
         * Prize Headers
         */
        Label positionHeaderLabel = new Label("Position", mediumWhiteStyle);
        Label nameHeaderLabel = new Label("Name", mediumWhiteStyle);
        Label distributionHeaderLabel = new Label("Distribution", mediumWhiteStyle);
        Table prizeHeaderRow = new Table();
        prizeHeaderRow.setBackground(new TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(TableAssets.textures.get("tourneystatsheader"))));
        prizeHeaderRow.left();
        prizeHeaderRow.add(positionHeaderLabel).padLeft(25f).width(TableAssets.cardWidth * 0.25f);
        prizeHeaderRow.add(nameHeaderLabel).width(TableAssets.cardWidth * 0.45f);
        prizeHeaderRow.add(distributionHeaderLabel).width(TableAssets.cardWidth * 0.3f);

        /**
         * Table Headers
         */
        Table tableHeaderRow = new Table();
        tableHeaderRow.left();
        Label tableIdHeaderLabel = new Label("Table Id", mediumWhiteStyle);
        Label playersHeaderLabel = new Label("Players", mediumWhiteStyle);
        Label minMaxHeaderLabel = new Label("Min/Max Chips", mediumWhiteStyle);
        // The explicit widths on each cell below replace this 0.32 default. They add up to
        // cardWidth (0.25 + 0.25 + 0.5).
        tableHeaderRow.defaults().width(TableAssets.cardWidth * 0.32f);
        tableHeaderRow.add(tableIdHeaderLabel).padLeft(25f).width(TableAssets.cardWidth * 0.25f);
        tableHeaderRow.add(playersHeaderLabel).width(TableAssets.cardWidth * 0.25f);
        tableHeaderRow.add(minMaxHeaderLabel).width(TableAssets.cardWidth * 0.5f);
        tableHeaderRow.setBackground(new TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(TableAssets.textures.get("tourneystatsheader"))));

        /**
         * Blinds Headers
         */
        Table blindHeaderRow = new Table();
        blindHeaderRow.left();
        Label levelHeaderLabel = new Label("Level", mediumWhiteStyle);
        Label blindsHeaderLabel = new Label("Blinds", mediumWhiteStyle);
        Label anteHeaderLabel = new Label("Ante", mediumWhiteStyle);
        blindHeaderRow.defaults().width(TableAssets.cardWidth * 0.32f);
        blindHeaderRow.add(levelHeaderLabel).padLeft(25f).width(TableAssets.cardWidth * 0.25f);
        blindHeaderRow.add(blindsHeaderLabel).width(TableAssets.cardWidth * 0.45f);
        blindHeaderRow.add(anteHeaderLabel).width(TableAssets.cardWidth * 0.3f);
        blindHeaderRow.setBackground(new TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(TableAssets.textures.get("tourneystatsheader"))));

        rankingRows = new Table();
        rankingRows.top();
        rankingRows.left();
        // The populate methods add rows to this table, and each row takes these defaults: full
        // cardWidth and about 64.8 high.
        rankingRows.defaults().height(64.799995f).width(TableAssets.cardWidth);

        prizeRows = new Table();
        prizeRows.top();
        prizeRows.left();
        prizeRows.defaults().height(64.799995f).width(TableAssets.cardWidth);

        tableRows = new Table();
        tableRows.top();
        tableRows.left();
        tableRows.defaults().height(64.799995f).width(TableAssets.cardWidth);

        blindRows = new Table();
        blindRows.top();
        blindRows.left();
        blindRows.defaults().height(64.799995f).width(TableAssets.cardWidth);

        // Each ScrollPane wraps its row table, so a list longer than the panel scrolls and the
        // header row above it stays in place.
        rankingScroll = new ScrollPane(rankingRows);
        prizeScroll = new ScrollPane(prizeRows);
        tableScroll = new ScrollPane(tableRows);
        blindScroll = new ScrollPane(blindRows);

        rankingPanel = new Table();
        rankingPanel.top();
        rankingPanel.left();
        rankingPanel.defaults().width(TableAssets.cardWidth);
        // The header is a fixed 43.2 high. The scroll pane below it starts 35 lower and fills the
        // panel's remaining height.
        rankingPanel.add(rankingHeaderRow).height(43.2f);
        rankingPanel.row();
        rankingPanel.add(rankingScroll).fillY().padTop(35f);

        prizePanel = new Table();
        prizePanel.top();
        prizePanel.left();
        prizePanel.defaults().width(TableAssets.cardWidth);
        prizePanel.add(prizeHeaderRow).height(43.2f);
        prizePanel.row();
        prizePanel.add(prizeScroll).fillY().padTop(35f);

        tablePanel = new Table();
        tablePanel.top();
        tablePanel.left();
        tablePanel.defaults().width(TableAssets.cardWidth);
        tablePanel.add(tableHeaderRow).height(43.2f);
        tablePanel.row();
        tablePanel.add(tableScroll).fillY().padTop(35f);

        blindPanel = new Table();
        blindPanel.top();
        blindPanel.left();
        blindPanel.defaults().width(TableAssets.cardWidth);
        blindPanel.add(blindHeaderRow).height(43.2f);
        blindPanel.row();
        blindPanel.add(blindScroll).fillY().padTop(35f);
    }

    /**
     * Starts empty. updateStats fills it with the tournament name on every call.
     */
    private void buildNameLabel() {
        nameLabel = new Label("", mediumWhiteStyle);
    }

    /**
     * Builds the left info column. The placeholder texts stay until updateStats, or
     * populateRankingRows for myPositionLabel, replace them.
     */
    private void buildMyPositionPanel() {
        Label myPositionHeaderLabel = new Label("My Position", smallGreenStyle);
        myPositionLabel = new Label("--", mediumWhiteStyle);
        Label entriesHeaderLabel = new Label("Entries", smallGreenStyle);
        entriesLabel = new Label("--/--", mediumWhiteStyle);
        Label prizePoolHeaderLabel = new Label("Prize Pool", smallGreenStyle);
        prizePoolLabel = new Label("    --   ", mediumWhiteStyle);
        Label reBuysHeaderLabel = new Label("ReBuys", smallGreenStyle);
        reBuysLabel = new Label(" -- ", mediumWhiteStyle);
        Label largestStackHeaderLabel = new Label("Largest Stack", smallGreenStyle);
        largestStackLabel = new Label("    --    ", mediumWhiteStyle);

        myPositionPanel = new Table();
        // The rows add up to more than the 282 height that buildInfoPanel gives this panel, so
        // clipping is off to keep the overflow drawn.
        myPositionPanel.setClip(false);
        myPositionPanel.defaults().left().padLeft(50f);
        myPositionPanel.add(myPositionHeaderLabel).padTop(60f).height(15f).row();
        myPositionPanel.add(myPositionLabel).padTop(20f).height(21f).row();
        myPositionPanel.add(entriesHeaderLabel).padTop(50f).height(15f).row();
        myPositionPanel.add(entriesLabel).padTop(20f).height(15f).row();
        myPositionPanel.add(prizePoolHeaderLabel).padTop(50f).height(15f).row();
        myPositionPanel.add(prizePoolLabel).padTop(20f).height(15f).row();
        myPositionPanel.add(reBuysHeaderLabel).padTop(115f).row();
        myPositionPanel.add(reBuysLabel).padTop(10f).height(15f).row();
        myPositionPanel.add(largestStackHeaderLabel).padTop(50f).height(15f).row();
        myPositionPanel.add(largestStackLabel).padTop(20f).height(15f).row();
        // align takes libGDX Align bit flags. 10 is top (2) plus left (8), so the rows stack down
        // from the top-left corner.
        myPositionPanel.align(10);
    }

    /**
     * Builds the middle info column. timeToNextBlindLabel uses the large style and is driven by
     * updateBlindTimer.
     */
    private void buildBlindInfoPanel() {
        timeToNextBlindLabel = new Label("--:--:--", largeWhiteStyle);
        currentLevelLabel = new Label("Current Level[]", smallGreenStyle);
        currentBlindsLabel = new Label("   --/--   ", mediumWhiteStyle);
        nextLevelLabel = new Label("Next Level[]", smallGreenStyle);
        nextBlindsLabel = new Label("   --/--   ", mediumWhiteStyle);
        Label addOnsHeaderLabel = new Label("Add-Ons", smallGreenStyle);
        addOnsLabel = new Label("  --  ", mediumWhiteStyle);
        Label averageStackHeaderLabel = new Label("Average Stack", smallGreenStyle);
        averageStackLabel = new Label("    --    ", mediumWhiteStyle);

        blindInfoPanel = new Table();
        blindInfoPanel.setClip(false);
        blindInfoPanel.defaults().center();
        blindInfoPanel.add(timeToNextBlindLabel).padTop(60f).height(37f).row();
        blindInfoPanel.add(currentLevelLabel).padTop(70f).height(15f).row();
        blindInfoPanel.add(currentBlindsLabel).padTop(20f).height(15f).row();
        blindInfoPanel.add(nextLevelLabel).padTop(50f).height(15f).row();
        blindInfoPanel.add(nextBlindsLabel).padTop(20f).height(14f).row();
        blindInfoPanel.add(addOnsHeaderLabel).padTop(115f).row();
        blindInfoPanel.add(addOnsLabel).padTop(10f).height(15f).row();
        blindInfoPanel.add(averageStackHeaderLabel).padTop(50f).height(15f).row();
        blindInfoPanel.add(averageStackLabel).padTop(20f).height(15f).row();
        // Align value 2 is top, so this column hangs from the top edge, centred across.
        blindInfoPanel.align(2);
    }

    /**
     * Builds the right info column. updateTimers rewrites the late-reg and running-time labels,
     * including their header texts.
     */
    private void buildTimingPanel() {
        runningSinceLabel = new Label("Running Since", smallGreenStyle);
        runningTimeLabel = new Label("--:--:--", mediumWhiteStyle);
        Label reEntriesHeaderLabel = new Label("Re-Entries", smallGreenStyle);
        reEntriesLabel = new Label("--", mediumWhiteStyle);
        Label nextBreakHeaderLabel = new Label("Next Break In", smallGreenStyle);
        nextBreakLabel = new Label("-- Min", mediumWhiteStyle);
        lateRegLabel = new Label("Late Reg Ends", smallGreenStyle);
        lateRegTimeLabel = new Label("--:--:--", mediumWhiteStyle);
        Label smallestStackHeaderLabel = new Label("Smallest Stack", smallGreenStyle);
        smallestStackLabel = new Label("   --   ", mediumWhiteStyle);

        timingPanel = new Table();
        timingPanel.setClip(false);
        timingPanel.defaults().right().padRight(50f);
        timingPanel.add(lateRegLabel).padTop(60f).height(12f).row();
        timingPanel.add(lateRegTimeLabel).padTop(20f).height(15f).row();
        timingPanel.add(runningSinceLabel).padTop(60f).height(15f).row();
        timingPanel.add(runningTimeLabel).padTop(20f).height(15f).row();
        timingPanel.add(nextBreakHeaderLabel).padTop(50f).height(15f).row();
        timingPanel.add(nextBreakLabel).padTop(20f).height(15f).row();
        timingPanel.add(reEntriesHeaderLabel).padTop(120f).height(15f).row();
        timingPanel.add(reEntriesLabel).padTop(20f).height(15f).row();
        timingPanel.add(smallestStackHeaderLabel).padTop(50f).height(15f).row();
        timingPanel.add(smallestStackLabel).padTop(20f).height(15f).row();
        // Align value 18 is top (2) plus right (16), so the rows stack down from the top-right
        // corner.
        timingPanel.align(18);
    }

    /**
     * Places nameLabel across all three columns, then the three sub-panels in one row beneath it.
     * The whole panel is added at the group origin under its own background.
     */
    private void buildInfoPanel() {
        infoPanel = new Table();
        infoPanel.add(nameLabel).padTop(30f).colspan(3);
        infoPanel.row();
        // Each sub-panel takes a third of cardWidth. The 10, 2 and 18 here match the values passed
        // to align() at the end of buildMyPositionPanel, buildBlindInfoPanel and buildTimingPanel.
        infoPanel.add(myPositionPanel).width(TableAssets.cardWidth / 3f).height(282f).align(10).expandX();
        infoPanel.add(blindInfoPanel).width(TableAssets.cardWidth / 3f).height(282f).align(2).expandX();
        infoPanel.add(timingPanel).width(TableAssets.cardWidth / 3f).height(282f).align(18).expandX();
        infoPanel.top();
        infoPanel.setPosition(0f, 0f);
        infoPanel.setSize(TableAssets.cardWidth, 1030.32f);
        infoPanel.setBackground(new TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(TableAssets.textures.get("tournament_info_bg"))));
        addActor(infoPanel);
    }

    /**
     * Splits a millisecond count into hours, minutes and seconds and returns them as "HH:MM:SS".
     * For example, 3,725,000 gives 1 h, then 125,000 left gives 2 min, then 5,000 gives 5 s, so
     * the result is "01:02:05". Hours are not capped, so 100 hours or more prints three digits.
     * Negative input, such as a countdown that has passed its end, gives "--:--:--". Each call
     * writes a debug log line, so the one-second label actions log once per second.
     */
    private String formatDuration(long value) {
        if (value < 0) {
            DebugLog.write("TournamentGameInfo", "getDurationBreakdown: --:--:--");
            return "--:--:--";
        }

        // Each unit is taken off before the next one is read, so minutes and seconds stay within 0
        // to 59.
        long millis = value;
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        millis -= TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        millis -= TimeUnit.MINUTES.toMillis(minutes);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
        String sb = String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds);
        DebugLog.write("TournamentGameInfo", "getDurationBreakdown: " + sb);
        return sb;
    }

    /**
     * Clears the prize table before adding rows, so a repeat call, such as the second call in
     * populateAll, replaces the rows rather than adding to them. An empty list leaves the table
     * empty.
     */
    private void populatePrizeRows(List<ScoreEntry> prizeList) {
        prizeRows.clearChildren();
        for (int i = 0; i < prizeList.size(); i++) {
            ScoreEntry data = prizeList.get(i);
            ScoreRow row = new ScoreRow();
            row.update(data);
            prizeRows.add(row);
            prizeRows.row();
        }
    }

    /**
     * Returns only the minutes left after whole hours are taken off. 3,725,000 ms gives "02", and
     * the hour is dropped. Negative input gives "--".
     */
    private String formatMinutes(long mills) {
        if (mills < 0) {
            DebugLog.write("TournamentGameInfo", "getDurationMins: --");
            return "--";
        }

        long millis = mills;
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        millis -= TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        millis -= TimeUnit.MINUTES.toMillis(minutes);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
        String sb = String.format(Locale.ENGLISH, "%02d", minutes);
        DebugLog.write("TournamentGameInfo", "getDurationMins: " + sb);
        return sb;
    }

    /**
     * Returns the whole duration in minutes, at least two digits wide. Negative input gives "--".
     */
    private String formatTotalMinutes(long mills) {
        if (mills < 0) {
            return "--";
        }
        return String.format(Locale.ENGLISH, "%02d", TimeUnit.MILLISECONDS.toMinutes(mills));
    }

    /**
     * Rebuilds the ranking rows and records the player's own position. Only the first standing
     * whose label exactly matches myNickName (case-sensitive) sets myRank, myRankDetail and
     * myPositionLabel. Later duplicates are ignored. A null standing still gets a row but is
     * skipped by the match test.
     */
    private void populateRankingRows(List<Standing> rankings, String myNickName) {
        rankingRows.clearChildren();
        boolean isMyPositionSet = false;
        for (int i = 0; i < rankings.size(); i++) {
            Standing data = rankings.get(i);
            // Each row is built with the nickname, so the row can compare it against its own data.
            TournamentRankings row = new TournamentRankings(myNickName);
            row.update(data);
            rankingRows.add(row);
            rankingRows.row();
            if (null != data && null != data.getLabel()) {
                if (data.getLabel().contentEquals(myNickName)) {
                    if (!isMyPositionSet) {
                        myRank = data.getRank();
                        myRankDetail = data.getCountry();
                        myPositionLabel.setText(myRank + "");
                        isMyPositionSet = true;
                    }
                }
            }
        }
    }

    /**
     * Creates every label style from the shared TableAssets fonts. The constructor calls this
     * before any Label is built.
     */
    private void initLabelStyles() {
        smallGreenStyle = new Label.LabelStyle();
        mediumWhiteStyle = new Label.LabelStyle();
        largeWhiteStyle = new Label.LabelStyle();
        mediumYellowStyle = new Label.LabelStyle();
        mediumSkyBlueStyle = new Label.LabelStyle();
        red30Style = new Label.LabelStyle();

        smallGreenStyle.font = TableAssets.fonts.get("roboto_small_green");
        mediumWhiteStyle.font = TableAssets.fonts.get("roboto_medium_white");
        largeWhiteStyle.font = TableAssets.fonts.get("roboto_large_white");
        mediumYellowStyle.font = TableAssets.fonts.get("roboto_medium_yellow");
        mediumSkyBlueStyle.font = TableAssets.fonts.get("roboto_medium_sky_blue");
        red30Style.font = TableAssets.fonts.get("roboto_red_30");
    }

    /**
     * Sets the running-time and late-reg labels from the metrics and restarts the blind countdown.
     * Each label first has clearActions() called on it, so repeated updateStats calls replace the
     * one-second action instead of stacking another.
     */
    private void updateTimers(final LayoutMetrics metrics) {
        // metric timestamps arrive in nanoseconds
        final long startedOn = metrics.getElapsedTime() / 1000000;
        final long now = System.currentTimeMillis();
        // Converted from nanoseconds in the same way as startedOn, giving milliseconds.
        final long startedIn = metrics.getDuration() / 1000000;
        updateBlindTimer(metrics);
        // A positive value shows a fixed "Ran for N mins" figure. Otherwise the label ticks every
        // second with the time elapsed since startedOn.
        if (startedIn > 0) {
            runningSinceLabel.setText("Ran for");
            runningTimeLabel.clearActions();
            // The total run time goes through formatTotalMinutes, so it shows all minutes.
            runningTimeLabel.setText(formatTotalMinutes(startedIn - startedOn) + " mins");
        } else {
            runningSinceLabel.setText("Running Since");
            runningTimeLabel.clearActions();
            // The action repeats forever: it runs the update, waits one second, and repeats. It
            // only advances while the label is acted on by its stage.
            runningTimeLabel.addAction(Actions.forever(Actions.sequence(Actions.run(new Runnable() {
                @Override
                public void run() {
                    runningTimeLabel.setText(formatDuration(System.currentTimeMillis() - startedOn));
                }
            }), Actions.delay(1f))));
        }
        // While now is at or after startedOn and before the end of late reg, the label counts down
        // every second. Once the countdown passes the end, formatDuration shows "--:--:--". If now
        // is before startedOn or exactly at the end, neither branch runs and both labels keep
        // their previous text and actions.
        if (now >= startedOn && now < startedOn + tournament.getLateRegDuration()) {
            lateRegLabel.setText("Late Reg Ends");
            lateRegTimeLabel.clearActions();
            lateRegTimeLabel.addAction(Actions.forever(Actions.sequence(Actions.run(new Runnable() {
                @Override
                public void run() {
                    lateRegTimeLabel.setText(formatDuration(startedOn + tournament.getLateRegDuration() - System.currentTimeMillis()));
                }
            }), Actions.delay(1f))));
        } else if (now > startedOn + tournament.getLateRegDuration()) {
            // Once late reg has passed, it shows the whole duration in minutes. For example, a
            // late-reg duration of 1,800,000 ms shows "For 30 min(s)".
            lateRegLabel.setText("Late Reg");
            lateRegTimeLabel.clearActions();
            lateRegTimeLabel.setText("For " + formatTotalMinutes(tournament.getLateRegDuration()) + " min(s)");
        }
    }

    /**
     * Clears and rebuilds the table rows, binding every row to the same myRankDetail value that
     * populateAll passes in.
     */
    private void populateTableRows(List<TableConfig> tables, String myRankDetail) {
        tableRows.clearChildren();
        for (int i = 0; i < tables.size(); i++) {
            TableConfig data = tables.get(i);
            TournamentTableRow row = new TournamentTableRow();
            row.bindConfig(data, myRankDetail);
            tableRows.add(row);
            tableRows.row();
        }
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

    }

    /**
     * Ignores a request for the current orientation. The scale parameter is not read.
     * clearActions() here clears only this group's own actions, not those of its child labels.
     */
    public void setOrientation(TableAssets.Orientation orientation, float scale) {
        if (this.orientation == orientation) {
            return;
        }
        clearActions();
        switch (orientation) {
            case PORTRAIT:
                /**
                 * Root
                 */
                setRotation(90f);
                // Rotated 90 degrees, the group gets a 2160 height, which spans the wider screen
                // axis.
                setPosition(2160f - TableAssets.screenHeight * 1f, 1080f - TableAssets.cardWidth);
                setSize(TableAssets.cardWidth, 2160f);

                /**
                 * Info Panel
                 */
                infoPanel.setBackground(new TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(TableAssets.textures.get("tournament_info_bg_v"))));
                infoPanel.setSize(TableAssets.cardWidth, 756f);
                // moveBy is relative, so this assumes infoPanel sits at y 0, as built. From there
                // it spans y 324 to 1080 (324 + 756).
                infoPanel.moveBy(0, 324f);
                infoPanel.setVisible(true);


                /**
                 * Tab Group
                 */
                statsTab.setVisible(false);
                infoTab.setVisible(false);

                /**
                 * Main Panel
                 */
                mainPanel.setSize(TableAssets.cardWidth, 1404f);
                mainPanel.setVisible(true);
                // Also relative to y 0. mainPanel spans y -1080 to 324 (-1080 + 1404), so it ends
                // where infoPanel begins, and together they cover 2160.
                mainPanel.moveBy(0, -1080f);

                break;
            case LANDSCAPE:
                /**
                 * Root
                 */
                setRotation(0f);
                setPosition(2160f - TableAssets.cardWidth, 0f);
                // Landscape discards every child actor and calls buildLayout again, so the
                // portrait offsets never build up across switches. Any rows and label text filled
                // earlier are lost until the next populateAll and updateStats calls, and blindRows
                // starts empty again.
                clearChildren();
                setSize(TableAssets.cardWidth, TableAssets.screenHeight);
                buildLayout();
                break;
        }
        // Stored only after the switch, so setVisible and the next setOrientation call see the new
        // orientation.
        this.orientation = orientation;
    }

    /**
     * @param myNickName this will be split until '[' occurs
     */
    public void populateAll(TableData data, String myNickName) {
        // Fills the prize, ranking and table lists from one TableData. populateRankingRows has to
        // run before populateTableRows because it sets the myRankDetail value that the table rows
        // receive.
        try {
            if (myNickName.contains("[") || myNickName.contains("]")) {
                // Drops the bracket and the character just before it. For example, "Ann [7]" has
                // '[' at index 4, so the result is "Ann". If there is no '[', or '[' is the first
                // character, the end index is negative. substring then throws, the exception is
                // caught, and the name is left unchanged.
                myNickName = myNickName.substring(0, myNickName.indexOf("[") - 1);
            }
        } catch (Exception e) {
        }
        populatePrizeRows(data.getScores());
        populateRankingRows(data.getRankings(), myNickName);
        populateTableRows(data.getPrizes(), myRankDetail);
        // populatePrizeRows clears before adding, so this second call rebuilds the same rows
        // rather than duplicating them.
        populatePrizeRows(data.getScores());
    }

    /**
     * Copies each metrics value into its label, shows or hides per-type figures according to the
     * tournament type, and then restarts the timers.
     */
    public void updateStats(LayoutMetrics metrics) {
        nameLabel.setText(tournament.getName());

        entriesLabel.setText(metrics.getWidth() + "/" + metrics.getHeight());
        prizePoolLabel.setText(metrics.getScale() + "");
        long now = System.currentTimeMillis();
        // Divided by 1,000,000, like the other metric timestamps, to get milliseconds. The break
        // label changes only while the break is still ahead. For example, 600,000 ms ahead shows
        // "10 mins". Otherwise the label keeps its previous text.
        long breakTime = metrics.getStartTime() / 1000000;
        if (breakTime > now) {
            nextBreakLabel.setText(formatTotalMinutes(breakTime - now) + " mins");
        }
        largestStackLabel.setText(metrics.getMarginLeft() + "");
        smallestStackLabel.setText(metrics.getMarginTop() + "");
        averageStackLabel.setText(metrics.getMarginRight() + "");
        currentLevelLabel.setText("Current Level [" + metrics.getColumns() + "]");
        nextLevelLabel.setText("Next Level [" + metrics.getRows() + "]");
        currentBlindsLabel.setText(metrics.getOpacity() + "/" + metrics.getOffsetX() + " (" + metrics.getOffsetY() + ")");
        nextBlindsLabel.setText(metrics.getSpeedX() + "/" + metrics.getSpeedY() + " (" + metrics.getSpeedZ() + ")");

        // The type is compared as an exact string. A type that matches none of the four branches
        // leaves the re-entry, add-on and rebuy labels as they were.
        if (tournament.getTournamentType().contentEquals("freeze_out")) {
            reEntriesLabel.setText("N/A");
            addOnsLabel.setText("N/A");
            reBuysLabel.setText("N/A");
        } else if (tournament.getTournamentType().contentEquals("re_entry")) {
            reEntriesLabel.setText(metrics.getCount() + "");
            addOnsLabel.setText("N/A");
            reBuysLabel.setText("N/A");
        } else if (tournament.getTournamentType().contentEquals("re_buy")) {
            reEntriesLabel.setText("N/A");
            addOnsLabel.setText("N/A");
            reBuysLabel.setText(metrics.getPaddingTop() + "");
        } else if (tournament.getTournamentType().contentEquals("re_buy_add_on")) {
            reEntriesLabel.setText("N/A");
            addOnsLabel.setText(metrics.getPaddingLeft() + "");
            reBuysLabel.setText(metrics.getPaddingTop() + "");
        }
        // Runs last, after all the static labels are set.
        updateTimers(metrics);
    }

    /**
     * Rows are added only when blindRows.hasChildren() is false. Unlike the other populate methods, this one
     * never calls clearChildren() on its rows. myNickName is not read.
     */
    public void populateBlindRows(List<RankEntry> blinds, String myNickName) {
        if (blindRows.hasChildren()) {
            return;
        }
        // Because of the early return, an empty list leaves blindRows empty, so a later call can
        // still fill it.
        for (int i = 0; i < blinds.size(); i++) {
            RankEntry data = blinds.get(i);
            RankRow row = new RankRow();
            row.update(data);
            blindRows.add(row);
            blindRows.row();
        }
    }

    /**
     * Only LANDSCAPE has extra handling. When true, it selects statsTab and sets the same panel
     * flags as the statsTab listener. When false, it calls clearActions() on the three labels that receive
     * per-second runnables.
     */
    @Override
    public void setVisible(boolean createEvent) {
        // In portrait nothing beyond the base visibility change happens.
        super.setVisible(createEvent);
        switch (orientation) {
            case LANDSCAPE:
                if (createEvent) {
                    // setChecked fires a change event, not a click, so the statsTab ClickListener
                    // does not run. The panel flags are therefore set directly below.
                    statsTab.setChecked(true);
                    mainPanel.setVisible(true);
                    infoPanel.setVisible(false);
                } else {
                    // Hidden, the labels would keep running their forever actions. These calls
                    // stop them, and updateStats starts them again.
                    runningTimeLabel.clearActions();
                    timeToNextBlindLabel.clearActions();
                    lateRegTimeLabel.clearActions();
                }
                break;
        }
    }

    /**
     * Updates the next-blind countdown. With a positive cooldown it shows a fixed paused value.
     * Otherwise it re-renders the countdown every second from the captured metrics object.
     */
    public void updateBlindTimer(final LayoutMetrics metrics) {
        if (metrics.getCooldown() > 0) {
            DebugLog.write("TournamentGameInfo", "mTimeToNextBlind paused, time: " + metrics.getCooldown() / 1000000);
            timeToNextBlindLabel.clearActions();
            // For example, a timeout of 900,000,000,000 ns and a cooldown of 300,000,000,000 ns
            // give 600,000 ms, which shows "00:10:00".
            timeToNextBlindLabel.setText(formatDuration((metrics.getTimeout() - metrics.getCooldown()) / 1000000));
        } else {
            DebugLog.write("TournamentGameInfo", "mTimeToNextBlind play/res, time: " + metrics.getTimeout());
            timeToNextBlindLabel.clearActions();
            timeToNextBlindLabel.addAction(Actions.forever(Actions.sequence(Actions.run(new Runnable() {
                @Override
                public void run() {
                    // getTimeout() is read again on every tick and converted to milliseconds
                    // before the current time is subtracted. After the target passes, the
                    // difference is negative and the label shows "--:--:--".
                    timeToNextBlindLabel.setText(formatDuration(metrics.getTimeout() / 1000000 - System.currentTimeMillis()));
                }
            }), Actions.delay(1f))));
        }
    }
}
