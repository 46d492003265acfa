package com.cytaria.cashtable;

import com.badlogic.gdx.f.a.a.a_2;
import com.badlogic.gdx.f.a.b.g;
import com.badlogic.gdx.f.a.b.j;
import com.badlogic.gdx.f.a.b.o;
import com.badlogic.gdx.f.a.b.q;
import com.badlogic.gdx.f.a.c.e;
import com.badlogic.gdx.f.a.c.n;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.graphics.m;
import com.cytaria.core.TableAssets;
import com.cytaria.helper.DebugLog;
import com.cytaria.profile.UserProfile;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TournamentGameInfo extends com.badlogic.gdx.f.a.e {
    private o mainPanel, infoPanel, myPositionPanel, blindInfoPanel, timingPanel;

    private com.badlogic.gdx.f.a.b.b_2 mainTabGroup, subTabGroup;
    private q infoTab, statsTab, rankingTab, prizeTab, tablesTab, blindsTab;

    private TableAssets.Orientation orientation = TableAssets.Orientation.LANDSCAPE;

    private g nameLabel, myPositionLabel, entriesLabel, prizePoolLabel, reBuysLabel,
            addOnsLabel, reEntriesLabel, timeToNextBlindLabel, currentLevelLabel,
            currentBlindsLabel, nextLevelLabel, nextBlindsLabel, runningTimeLabel, nextBreakLabel,
            lateRegTimeLabel, lateRegLabel, largestStackLabel, smallestStackLabel,
            averageStackLabel, runningSinceLabel;

    private int myRank = -2;

    private g.a_2 smallGreenStyle, mediumWhiteStyle, largeWhiteStyle, mediumYellowStyle, mediumSkyBlueStyle, red30Style;

    private j rankingScroll, prizeScroll, tableScroll, blindScroll;
    private o rankingRows, prizeRows, tableRows, blindRows;
    private com.badlogic.gdx.f.a.b.n tabContent;

    private o tablePanel, blindPanel, rankingPanel, prizePanel;

    private String myRankDetail = "";

    private UserProfile tournament;

    /**
     * initLabelStyles must run before buildLayout, because every label and header built there
     * takes one of the styles it creates; before it runs they are still null.
     */
    public TournamentGameInfo(UserProfile tournament) {
        this.tournament = tournament;
        c(TableAssets.cardWidth, TableAssets.screenHeight);
        initLabelStyles();
        buildLayout();
        a(com.badlogic.gdx.f.a.i.enabled);
    }

    private void buildLayout() {
        // buildLabels has to come before buildInfoPanel, which places nameLabel and the three
        // panels created here.
        buildLabels();
        buildInfoPanel();
        // buildTabContent runs before buildMainTabs so mainPanel and infoPanel exist before the
        // tab listeners that toggle them are attached.
        buildTabContent();
        buildMainTabs();
    }

    private void buildMainTabs() {
        q.a_2 tabStyle = new q.a_2();
        tabStyle.m = TableAssets.fonts.a("roboto_medium_white");
        m tabNormal = TableAssets.textures.a("game_info_selected_bg");
        tabNormal.a(m.a_2.Linear, m.a_2.Linear);
        tabStyle.d = new n(new com.badlogic.gdx.graphics.g2d.j(tabNormal));
        m tabSelected = TableAssets.textures.a("table_setting_label_bg");
        tabSelected.a(m.a_2.Linear, m.a_2.Linear);
        tabStyle.a = new n(new com.badlogic.gdx.graphics.g2d.j(tabSelected));
        statsTab = new q("Stats", tabStyle);
        infoTab = new q("Tournament Info", tabStyle);
        mainTabGroup = new com.badlogic.gdx.f.a.b.b_2<>();
        mainTabGroup.a(statsTab);
        mainTabGroup.a(infoTab);
        // The string passed next is the same as infoTab's text.
        mainTabGroup.b(1);
        mainTabGroup.a("Tournament Info");
        // Both tabs are 410.4 wide at the same y, with statsTab at x 0 and infoTab at half of
        // cardWidth.
        statsTab.c(410.4f, 58.32f);
        infoTab.c(410.4f, 58.32f);
        statsTab.a(0f, 1021.68f);
        infoTab.a(TableAssets.cardWidth / 2f, 1021.68f);
        c(statsTab);
        c(infoTab);
        statsTab.a(new e() {
            @Override
            public void b(f event, float x, float y) {
                // Panels switch only when statsTab.c() is true. mainPanel and infoPanel always
                // receive opposite values.
                if (statsTab.c()) {
                    mainPanel.a(true);
                    infoPanel.a(false);
                }
            }
        });
        infoTab.a(new e() {
            @Override
            public void b(f event, float x, float y) {
                if (infoTab.c()) {
                    mainPanel.a(false);
                    infoPanel.a(true);
                }
            }
        });
    }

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
        mainPanel = new o();
        mainPanel.a(0f, 0f);
        mainPanel.c(TableAssets.cardWidth, 1026f);
        mainPanel.T();
        mainPanel.a(new n(new com.badlogic.gdx.graphics.g2d.j(TableAssets.textures.a("blackbg"))));
        c(mainPanel);

        /**
         * Table Headers
         */
        buildTableHeaders();

        // This must follow buildTableHeaders, which creates the four panels added below. It must
        // also precede the layout at the end, because tabBar is only assigned here.
        buildSubTabs();

        tabContent = new com.badlogic.gdx.f.a.b.n();
        tabContent.a(0f, 0f);
        tabContent.c(TableAssets.cardWidth, 1004.4f);
        tabContent.c(rankingPanel);
        tabContent.c(prizePanel);
        tabContent.c(tablePanel);
        tabContent.c(blindPanel);

        // Exactly one of the four panels starts true. It is rankingPanel, which matches sub-tab
        // index 0 chosen in buildSubTabs.
        rankingPanel.a(true);
        prizePanel.a(false);
        tablePanel.a(false);
        blindPanel.a(false);

        mainPanel.S().a(TableAssets.cardWidth);
        mainPanel.e(tabBar).f(10f).d(15f);
        mainPanel.R();
        mainPanel.e(tabContent).d(0f);
    }

    private void buildSubTabs() {
        q.a_2 tabStyle = new q.a_2();
        tabStyle.m = TableAssets.fonts.a("roboto_medium_white");
        m tabNormal = TableAssets.textures.a("tourneystatsbuttonup");
        tabNormal.a(m.a_2.Linear, m.a_2.Linear);
        m tabSelected = TableAssets.textures.a("game_info_selected_bg");
        tabSelected.a(m.a_2.Linear, m.a_2.Linear);
        tabStyle.a = new n(new com.badlogic.gdx.graphics.g2d.j(tabNormal));
        tabStyle.d = new n(new com.badlogic.gdx.graphics.g2d.j(tabSelected));
        tabBar = new o();
        tabBar.U();
        rankingTab = new q("Ranking", tabStyle);
        prizeTab = new q("Prize", tabStyle);
        tablesTab = new q("Tables", tabStyle);
        blindsTab = new q("Blinds", tabStyle);
        rankingTab.ab().i(0.8f);
        prizeTab.ab().i(0.8f);
        tablesTab.ab().i(0.8f);
        blindsTab.ab().i(0.8f);
        // Four tabs at 0.24 of cardWidth each take 96% of the width before the 5f values.
        tabBar.S().e(5f).g(5f).a(TableAssets.cardWidth * 0.24f).b(51.84f);
        tabBar.e(rankingTab);
        tabBar.e(prizeTab);
        tabBar.e(tablesTab);
        tabBar.e(blindsTab);
        subTabGroup = new com.badlogic.gdx.f.a.b.b_2<>();
        subTabGroup.a(rankingTab, prizeTab, tablesTab, blindsTab);
        subTabGroup.b(1);
        // Index 0 is rankingTab, the first tab added to the group above.
        subTabGroup.a(0);
        rankingTab.a(new e() {
            @Override
            public void b(f event, float x, float y) {
                // Each sub-tab listener sets exactly one of the four panels true and the other
                // three false. A new tab needs a line in every listener.
                rankingPanel.a(true);
                prizePanel.a(false);
                tablePanel.a(false);
                blindPanel.a(false);
            }
        });

        prizeTab.a(new e() {
            @Override
            public void b(f event, float x, float y) {
                rankingPanel.a(false);
                prizePanel.a(true);
                tablePanel.a(false);
                blindPanel.a(false);
            }
        });

        tablesTab.a(new e() {
            @Override
            public void b(f event, float x, float y) {
                rankingPanel.a(false);
                prizePanel.a(false);
                tablePanel.a(true);
                blindPanel.a(false);
            }
        });

        blindsTab.a(new e() {
            @Override
            public void b(f event, float x, float y) {
                rankingPanel.a(false);
                prizePanel.a(false);
                tablePanel.a(false);
                blindPanel.a(true);
            }
        });
    }

    private o tabBar;

    private void buildTableHeaders() {
        /**
         * Ranking Headers
         */
        o rankingHeaderRow = new o();
        rankingHeaderRow.a(new n(new com.badlogic.gdx.graphics.g2d.j(TableAssets.textures.a("tourneystatsheader"))));
        rankingHeaderRow.U();

        g rankingHeaderLabel = new g("Ranking", mediumWhiteStyle);
        g nicknameHeaderLabel = new g("Nickname", mediumWhiteStyle);
        g stackHeaderLabel = new g("Stack", mediumWhiteStyle);

        // Column fractions add up to the full width: 0.25 + 0.45 + 0.3 = 1.0 of cardWidth. The
        // prize and blind headers use the same split.
        rankingHeaderRow.e(rankingHeaderLabel).e(25f).a(TableAssets.cardWidth * 0.25f);
        rankingHeaderRow.e(nicknameHeaderLabel).a(TableAssets.cardWidth * 0.45f);
        rankingHeaderRow.e(stackHeaderLabel).a(TableAssets.cardWidth * 0.3f);

        /**
         * Prize Headers
         */
        g positionHeaderLabel = new g("Position", mediumWhiteStyle);
        g nameHeaderLabel = new g("Name", mediumWhiteStyle);
        g distributionHeaderLabel = new g("Distribution", mediumWhiteStyle);
        o prizeHeaderRow = new o();
        prizeHeaderRow.a(new n(new com.badlogic.gdx.graphics.g2d.j(TableAssets.textures.a("tourneystatsheader"))));
        prizeHeaderRow.U();
        prizeHeaderRow.e(positionHeaderLabel).e(25f).a(TableAssets.cardWidth * 0.25f);
        prizeHeaderRow.e(nameHeaderLabel).a(TableAssets.cardWidth * 0.45f);
        prizeHeaderRow.e(distributionHeaderLabel).a(TableAssets.cardWidth * 0.3f);

        /**
         * Table Headers
         */
        o tableHeaderRow = new o();
        tableHeaderRow.U();
        g tableIdHeaderLabel = new g("Table Id", mediumWhiteStyle);
        g playersHeaderLabel = new g("Players", mediumWhiteStyle);
        g minMaxHeaderLabel = new g("Min/Max Chips", mediumWhiteStyle);
        tableHeaderRow.S().a(TableAssets.cardWidth * 0.32f);
        // This header splits 0.25 + 0.25 + 0.5 = 1.0 of cardWidth.
        tableHeaderRow.e(tableIdHeaderLabel).e(25f).a(TableAssets.cardWidth * 0.25f);
        tableHeaderRow.e(playersHeaderLabel).a(TableAssets.cardWidth * 0.25f);
        tableHeaderRow.e(minMaxHeaderLabel).a(TableAssets.cardWidth * 0.5f);
        tableHeaderRow.a(new n(new com.badlogic.gdx.graphics.g2d.j(TableAssets.textures.a("tourneystatsheader"))));

        /**
         * Blinds Headers
         */
        o blindHeaderRow = new o();
        blindHeaderRow.U();
        g levelHeaderLabel = new g("Level", mediumWhiteStyle);
        g blindsHeaderLabel = new g("Blinds", mediumWhiteStyle);
        g anteHeaderLabel = new g("Ante", mediumWhiteStyle);
        blindHeaderRow.S().a(TableAssets.cardWidth * 0.32f);
        blindHeaderRow.e(levelHeaderLabel).e(25f).a(TableAssets.cardWidth * 0.25f);
        blindHeaderRow.e(blindsHeaderLabel).a(TableAssets.cardWidth * 0.45f);
        blindHeaderRow.e(anteHeaderLabel).a(TableAssets.cardWidth * 0.3f);
        blindHeaderRow.a(new n(new com.badlogic.gdx.graphics.g2d.j(TableAssets.textures.a("tourneystatsheader"))));

        rankingRows = new o();
        rankingRows.T();
        rankingRows.U();
        rankingRows.S().b(64.799995f).a(TableAssets.cardWidth);

        prizeRows = new o();
        prizeRows.T();
        prizeRows.U();
        prizeRows.S().b(64.799995f).a(TableAssets.cardWidth);

        tableRows = new o();
        tableRows.T();
        tableRows.U();
        tableRows.S().b(64.799995f).a(TableAssets.cardWidth);

        blindRows = new o();
        blindRows.T();
        blindRows.U();
        blindRows.S().b(64.799995f).a(TableAssets.cardWidth);

        rankingScroll = new j(rankingRows);
        prizeScroll = new j(prizeRows);
        tableScroll = new j(tableRows);
        blindScroll = new j(blindRows);

        rankingPanel = new o();
        rankingPanel.T();
        rankingPanel.U();
        rankingPanel.S().a(TableAssets.cardWidth);
        rankingPanel.e(rankingHeaderRow).b(43.2f);
        rankingPanel.R();
        rankingPanel.e(rankingScroll).d().d(35f);

        prizePanel = new o();
        prizePanel.T();
        prizePanel.U();
        prizePanel.S().a(TableAssets.cardWidth);
        prizePanel.e(prizeHeaderRow).b(43.2f);
        prizePanel.R();
        prizePanel.e(prizeScroll).d().d(35f);

        tablePanel = new o();
        tablePanel.T();
        tablePanel.U();
        tablePanel.S().a(TableAssets.cardWidth);
        tablePanel.e(tableHeaderRow).b(43.2f);
        tablePanel.R();
        tablePanel.e(tableScroll).d().d(35f);

        blindPanel = new o();
        blindPanel.T();
        blindPanel.U();
        blindPanel.S().a(TableAssets.cardWidth);
        blindPanel.e(blindHeaderRow).b(43.2f);
        blindPanel.R();
        blindPanel.e(blindScroll).d().d(35f);
    }

    private void buildNameLabel() {
        nameLabel = new g("", mediumWhiteStyle);
    }

    private void buildMyPositionPanel() {
        g myPositionHeaderLabel = new g("My Position", smallGreenStyle);
        myPositionLabel = new g("--", mediumWhiteStyle);
        g entriesHeaderLabel = new g("Entries", smallGreenStyle);
        entriesLabel = new g("--/--", mediumWhiteStyle);
        g prizePoolHeaderLabel = new g("Prize Pool", smallGreenStyle);
        prizePoolLabel = new g("    --   ", mediumWhiteStyle);
        g reBuysHeaderLabel = new g("ReBuys", smallGreenStyle);
        reBuysLabel = new g(" -- ", mediumWhiteStyle);
        g largestStackHeaderLabel = new g("Largest Stack", smallGreenStyle);
        largestStackLabel = new g("    --    ", mediumWhiteStyle);

        myPositionPanel = new o();
        myPositionPanel.e(false);
        myPositionPanel.S().g().e(50f);
        myPositionPanel.e(myPositionHeaderLabel).d(60f).b(15f).m();
        myPositionPanel.e(myPositionLabel).d(20f).b(21f).m();
        myPositionPanel.e(entriesHeaderLabel).d(50f).b(15f).m();
        myPositionPanel.e(entriesLabel).d(20f).b(15f).m();
        myPositionPanel.e(prizePoolHeaderLabel).d(50f).b(15f).m();
        myPositionPanel.e(prizePoolLabel).d(20f).b(15f).m();
        myPositionPanel.e(reBuysHeaderLabel).d(115f).m();
        myPositionPanel.e(reBuysLabel).d(10f).b(15f).m();
        myPositionPanel.e(largestStackHeaderLabel).d(50f).b(15f).m();
        myPositionPanel.e(largestStackLabel).d(20f).b(15f).m();
        myPositionPanel.d(10);
    }

    private void buildBlindInfoPanel() {
        timeToNextBlindLabel = new g("--:--:--", largeWhiteStyle);
        currentLevelLabel = new g("Current Level[]", smallGreenStyle);
        currentBlindsLabel = new g("   --/--   ", mediumWhiteStyle);
        nextLevelLabel = new g("Next Level[]", smallGreenStyle);
        nextBlindsLabel = new g("   --/--   ", mediumWhiteStyle);
        g addOnsHeaderLabel = new g("Add-Ons", smallGreenStyle);
        addOnsLabel = new g("  --  ", mediumWhiteStyle);
        g averageStackHeaderLabel = new g("Average Stack", smallGreenStyle);
        averageStackLabel = new g("    --    ", mediumWhiteStyle);

        blindInfoPanel = new o();
        blindInfoPanel.e(false);
        blindInfoPanel.S().e();
        blindInfoPanel.e(timeToNextBlindLabel).d(60f).b(37f).m();
        blindInfoPanel.e(currentLevelLabel).d(70f).b(15f).m();
        blindInfoPanel.e(currentBlindsLabel).d(20f).b(15f).m();
        blindInfoPanel.e(nextLevelLabel).d(50f).b(15f).m();
        blindInfoPanel.e(nextBlindsLabel).d(20f).b(14f).m();
        blindInfoPanel.e(addOnsHeaderLabel).d(115f).m();
        blindInfoPanel.e(addOnsLabel).d(10f).b(15f).m();
        blindInfoPanel.e(averageStackHeaderLabel).d(50f).b(15f).m();
        blindInfoPanel.e(averageStackLabel).d(20f).b(15f).m();
        blindInfoPanel.d(2);
    }

    private void buildTimingPanel() {
        runningSinceLabel = new g("Running Since", smallGreenStyle);
        runningTimeLabel = new g("--:--:--", mediumWhiteStyle);
        g reEntriesHeaderLabel = new g("Re-Entries", smallGreenStyle);
        reEntriesLabel = new g("--", mediumWhiteStyle);
        g nextBreakHeaderLabel = new g("Next Break In", smallGreenStyle);
        nextBreakLabel = new g("-- Min", mediumWhiteStyle);
        lateRegLabel = new g("Late Reg Ends", smallGreenStyle);
        lateRegTimeLabel = new g("--:--:--", mediumWhiteStyle);
        g smallestStackHeaderLabel = new g("Smallest Stack", smallGreenStyle);
        smallestStackLabel = new g("   --   ", mediumWhiteStyle);

        timingPanel = new o();
        timingPanel.e(false);
        timingPanel.S().i().g(50f);
        timingPanel.e(lateRegLabel).d(60f).b(12f).m();
        timingPanel.e(lateRegTimeLabel).d(20f).b(15f).m();
        timingPanel.e(runningSinceLabel).d(60f).b(15f).m();
        timingPanel.e(runningTimeLabel).d(20f).b(15f).m();
        timingPanel.e(nextBreakHeaderLabel).d(50f).b(15f).m();
        timingPanel.e(nextBreakLabel).d(20f).b(15f).m();
        timingPanel.e(reEntriesHeaderLabel).d(120f).b(15f).m();
        timingPanel.e(reEntriesLabel).d(20f).b(15f).m();
        timingPanel.e(smallestStackHeaderLabel).d(50f).b(15f).m();
        timingPanel.e(smallestStackLabel).d(20f).b(15f).m();
        timingPanel.d(18);
    }

    private void buildInfoPanel() {
        infoPanel = new o();
        // nameLabel and the three sub-panels must already exist; buildLabels creates them.
        infoPanel.e(nameLabel).d(30f).b(3);
        infoPanel.R();
        // Each sub-panel takes a third of cardWidth. The 10, 2 and 18 here match the values passed
        // to d() at the end of buildMyPositionPanel, buildBlindInfoPanel and buildTimingPanel.
        infoPanel.e(myPositionPanel).a(TableAssets.cardWidth / 3f).b(282f).a(10).k();
        infoPanel.e(blindInfoPanel).a(TableAssets.cardWidth / 3f).b(282f).a(2).k();
        infoPanel.e(timingPanel).a(TableAssets.cardWidth / 3f).b(282f).a(18).k();
        infoPanel.T();
        infoPanel.a(0f, 0f);
        infoPanel.c(TableAssets.cardWidth, 1030.32f);
        infoPanel.a(new n(new com.badlogic.gdx.graphics.g2d.j(TableAssets.textures.a("tournament_info_bg"))));
        c(infoPanel);
    }

    /**
     * Formats a millisecond count as hh:mm:ss. Any negative value, such as a deadline that has
     * passed, prints the placeholder instead.
     */
    private String formatDuration(long value) {
        if (value < 0) {
            DebugLog.write("TournamentGameInfo", "getDurationBreakdown: --:--:--");
            return "--:--:--";
        }

        // Example: 3,725,000 ms gives 1 h, then 125,000 ms left gives 2 min, then 5,000 ms gives 5
        // s, so the result is "01:02:05". Hours above 99 print with more digits.
        long millis = value;
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        millis -= TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        millis -= TimeUnit.MINUTES.toMillis(minutes);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
        // Locale.ENGLISH keeps ASCII digits whatever the device's default locale is.
        String sb = String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds);
        DebugLog.write("TournamentGameInfo", "getDurationBreakdown: " + sb);
        return sb;
    }

    /**
     * Adds one row per entry in list order. A null list throws from size(); an empty one adds no
     * rows.
     */
    private void populatePrizeRows(List<PrizeEntry> prizeList) {
        prizeRows.E();
        for (int i = 0; i < prizeList.size(); i++) {
            PrizeEntry data = prizeList.get(i);
            PrizeRow row = new PrizeRow();
            row.update(data);
            prizeRows.e(row);
            prizeRows.R();
        }
    }

    /**
     * Returns only the minutes part of the hour/minute/second breakdown, two digits wide. Negative
     * input gives "--".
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
        // Example: 125,000 ms gives 2 minutes and prints "02".
        String sb = String.format(Locale.ENGLISH, "%02d", minutes);
        DebugLog.write("TournamentGameInfo", "getDurationMins: " + sb);
        return sb;
    }

    /**
     * Adds one row per entry. Along the way it records the rank and rank detail of the first entry
     * whose nickname equals myNickName. When no entry matches, myRank and myRankDetail keep the
     * values from the previous call.
     */
    private void populateRankingRows(List<RankingEntry> rankings, String myNickName) {
        rankingRows.E();
        boolean isMyPositionSet = false;
        for (int i = 0; i < rankings.size(); i++) {
            RankingEntry data = rankings.get(i);
            RankingRow row = new RankingRow(myNickName);
            row.update(data);
            rankingRows.e(row);
            rankingRows.R();
            // Null entries and null nicknames still get a row; they are only left out of the
            // nickname match.
            if (null != data && null != data.getNickname()) {
                // contentEquals is an exact, case-sensitive comparison, so myNickName must already
                // be stripped of any "[...]" suffix.
                if (data.getNickname().contentEquals(myNickName)) {
                    // If a nickname appears more than once, later duplicates do not overwrite the
                    // first rank.
                    if (!isMyPositionSet) {
                        myRank = data.getRank();
                        myRankDetail = data.getRankDetail();
                        myPositionLabel.a(myRank + "");
                        isMyPositionSet = true;
                    }
                }
            }
        }
    }

    private void initLabelStyles() {
        smallGreenStyle = new g.a_2();
        mediumWhiteStyle = new g.a_2();
        largeWhiteStyle = new g.a_2();
        mediumYellowStyle = new g.a_2();
        mediumSkyBlueStyle = new g.a_2();
        red30Style = new g.a_2();

        smallGreenStyle.a = TableAssets.fonts.a("roboto_small_green");
        mediumWhiteStyle.a = TableAssets.fonts.a("roboto_medium_white");
        largeWhiteStyle.a = TableAssets.fonts.a("roboto_large_white");
        mediumYellowStyle.a = TableAssets.fonts.a("roboto_medium_yellow");
        mediumSkyBlueStyle.a = TableAssets.fonts.a("roboto_medium_sky_blue");
        red30Style.a = TableAssets.fonts.a("roboto_red_30");
    }

    /**
     * All metric timestamps are divided by 1,000,000 to compare them with
     * System.currentTimeMillis(). getLateRegDuration is used directly as milliseconds.
     */
    private void updateTimers(final TournamentMetrics metrics) {
        // metric timestamps arrive in nanoseconds
        final long startedOn = metrics.getStartedAt() / 1000000;
        final long now = System.currentTimeMillis();
        // startedIn holds the converted getEndedAt value. A positive value switches the labels to
        // the "Ran for" form.
        final long startedIn = metrics.getEndedAt() / 1000000;
        updateBlindTimer(metrics);
        if (startedIn > 0) {
            runningSinceLabel.a("Ran for");
            runningTimeLabel.b();
            // The total run time goes through formatMinutes, so it shows only the minutes part.
            runningTimeLabel.a(formatMinutes(startedIn - startedOn) + " mins");
        } else {
            runningSinceLabel.a("Running Since");
            runningTimeLabel.b();
            runningTimeLabel.a(a_2.a(a_2.a(a_2.a(new Runnable() {
                @Override
                public void run() {
                    // Each run recomputes from the clock rather than counting down a stored value,
                    // so a delayed run does not drift.
                    runningTimeLabel.a(formatDuration(System.currentTimeMillis() - startedOn));
                }
            }), a_2.b(1f))));
        }
        // The late-reg window is [startedOn, startedOn + duration). Before the start, or at
        // exactly the window's end, neither branch runs and both late-reg labels keep their
        // earlier text.
        if (now >= startedOn && now < startedOn + tournament.getLateRegDuration()) {
            lateRegLabel.a("Late Reg Ends");
            lateRegTimeLabel.b();
            lateRegTimeLabel.a(a_2.a(a_2.a(a_2.a(new Runnable() {
                @Override
                public void run() {
                    lateRegTimeLabel.a(formatDuration(startedOn + tournament.getLateRegDuration() - System.currentTimeMillis()));
                }
            }), a_2.b(1f))));
        } else if (now > startedOn + tournament.getLateRegDuration()) {
            lateRegLabel.a("Late Reg");
            lateRegTimeLabel.b();
            lateRegTimeLabel.a("For " + formatMinutes(tournament.getLateRegDuration()) + " min(s)");
        }
    }

    /**
     * myRankDetail comes from populateRankingRows, so rankings must be populated first. The
     * parameter shadows the field of the same name.
     */
    private void populateTableRows(List<TableEntry> tables, String myRankDetail) {
        tableRows.E();
        for (int i = 0; i < tables.size(); i++) {
            TableEntry data = tables.get(i);
            TableRow row = new TableRow();
            row.bindConfig(data, myRankDetail);
            tableRows.e(row);
            tableRows.R();
        }
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
        super.a(batch, parentAlpha);

    }

    /**
     * Calls with the orientation already applied return at once. Because the field starts as
     * LANDSCAPE, a first LANDSCAPE call does nothing.
     */
    public void setOrientation(TableAssets.Orientation orientation, float scale) {
        if (this.orientation == orientation) {
            return;
        }
        b();
        switch (orientation) {
            case PORTRAIT:
                /**
                 * Root
                 */
                g(90f);
                a(2160f - TableAssets.screenHeight * 1f, 1080f - TableAssets.cardWidth);
                c(TableAssets.cardWidth, 2160f);

                /**
                 * Info Panel
                 */
                infoPanel.a(new n(new com.badlogic.gdx.graphics.g2d.j(TableAssets.textures.a("tournament_info_bg_v"))));
                infoPanel.c(TableAssets.cardWidth, 756f);
                infoPanel.b(0, 324f);
                infoPanel.a(true);


                /**
                 * Tab Group
                 */
                statsTab.a(false);
                infoTab.a(false);

                /**
                 * Main Panel
                 */
                mainPanel.c(TableAssets.cardWidth, 1404f);
                mainPanel.a(true);
                mainPanel.b(0, -1080f);

                break;
            // Landscape rebuilds every widget through buildLayout. All panel and label fields then
            // point to new objects with placeholder text, so data shown before this call has to be
            // populated again.
            case LANDSCAPE:
                /**
                 * Root
                 */
                g(0f);
                a(2160f - TableAssets.cardWidth, 0f);
                E();
                c(TableAssets.cardWidth, TableAssets.screenHeight);
                buildLayout();
                break;
        }
        // Stored only after the switch, so the early return compares against the last orientation
        // actually applied.
        this.orientation = orientation;
    }

    /**
     * @param myNickName this will be split until '[' occurs
     */
    public void populateAll(TournamentInfoData data, String myNickName) {
        try {
            if (myNickName.contains("[") || myNickName.contains("]")) {
                myNickName = myNickName.substring(0, myNickName.indexOf("[") - 1);
            }
        } catch (Exception e) {
        }
        populatePrizeRows(data.getPrizes());
        // Rankings must be populated before tables, because populateTableRows reads the
        // myRankDetail set here.
        populateRankingRows(data.getRankings(), myNickName);
        populateTableRows(data.getTables(), myRankDetail);
        populatePrizeRows(data.getPayouts());
    }

    /**
     * Refreshes every stat label from metrics, then restarts the timers. A tournament type other
     * than the four listed leaves the ReBuys, Add-Ons and Re-Entries labels unchanged.
     */
    public void updateStats(TournamentMetrics metrics) {
        nameLabel.a(tournament.getName());

        entriesLabel.a(metrics.getActiveEntries() + "/" + metrics.getTotalEntries());
        prizePoolLabel.a(metrics.getPrizePool() + "");
        long now = System.currentTimeMillis();
        long breakTime = metrics.getNextBreakAt() / 1000000;
        // Once the break time has passed, the label keeps its last text rather than showing a
        // negative value.
        if (breakTime > now) {
            nextBreakLabel.a(formatMinutes(breakTime - now) + " mins");
        }
        largestStackLabel.a(metrics.getLargestStack() + "");
        smallestStackLabel.a(metrics.getSmallestStack() + "");
        averageStackLabel.a(metrics.getAverageStack() + "");
        currentLevelLabel.a("Current Level [" + metrics.getLevel() + "]");
        nextLevelLabel.a("Next Level [" + metrics.getNextLevel() + "]");
        currentBlindsLabel.a(metrics.getSmallBlind() + "/" + metrics.getBigBlind() + " (" + metrics.getAnte() + ")");
        nextBlindsLabel.a(metrics.getNextSmallBlind() + "/" + metrics.getNextBigBlind() + " (" + metrics.getNextAnte() + ")");

        // Each type shows only its own counters: re_entry shows re-entries, re_buy shows re-buys,
        // re_buy_add_on shows re-buys and add-ons. Everything else reads "N/A".
        if (tournament.getTournamentType().contentEquals("freeze_out")) {
            reEntriesLabel.a("N/A");
            addOnsLabel.a("N/A");
            reBuysLabel.a("N/A");
        } else if (tournament.getTournamentType().contentEquals("re_entry")) {
            reEntriesLabel.a(metrics.getReEntries() + "");
            addOnsLabel.a("N/A");
            reBuysLabel.a("N/A");
        } else if (tournament.getTournamentType().contentEquals("re_buy")) {
            reEntriesLabel.a("N/A");
            addOnsLabel.a("N/A");
            reBuysLabel.a(metrics.getReBuys() + "");
        } else if (tournament.getTournamentType().contentEquals("re_buy_add_on")) {
            reEntriesLabel.a("N/A");
            addOnsLabel.a(metrics.getAddOns() + "");
            reBuysLabel.a(metrics.getReBuys() + "");
        }
        updateTimers(metrics);
    }

    /**
     * Rows are added only when blindRows.G() is false. Unlike the other populate methods, this one
     * never calls E() on its rows. myNickName is not read.
     */
    public void populateBlindRows(List<BlindLevel> blinds, String myNickName) {
        if (blindRows.G()) {
            return;
        }
        for (int i = 0; i < blinds.size(); i++) {
            BlindLevel data = blinds.get(i);
            BlindRow row = new BlindRow();
            row.update(data);
            blindRows.e(row);
            blindRows.R();
        }
    }

    /**
     * Only LANDSCAPE has extra handling. When true, it selects statsTab and sets the same panel
     * flags as the statsTab listener. When false, it calls b() on the three labels that receive
     * per-second runnables.
     */
    @Override
    public void a(boolean createEvent) {
        super.a(createEvent);
        switch (orientation) {
            case LANDSCAPE:
                if (createEvent) {
                    statsTab.d(true);
                    mainPanel.a(true);
                    infoPanel.a(false);
                } else {
                    runningTimeLabel.b();
                    timeToNextBlindLabel.b();
                    lateRegTimeLabel.b();
                }
                break;
        }
    }

    public void updateBlindTimer(final TournamentMetrics metrics) {
        // A positive pause time freezes the display at the time left when play paused. Both values
        // are in nanoseconds. For example, a 90,000,000,000 ns gap becomes 90,000 ms and shows
        // "00:01:30".
        if (metrics.getPausedAt() > 0) {
            DebugLog.write("TournamentGameInfo", "mTimeToNextBlind paused, time: " + metrics.getPausedAt() / 1000000);
            timeToNextBlindLabel.b();
            timeToNextBlindLabel.a(formatDuration((metrics.getNextBlindAt() - metrics.getPausedAt()) / 1000000));
        } else {
            DebugLog.write("TournamentGameInfo", "mTimeToNextBlind play/res, time: " + metrics.getNextBlindAt());
            timeToNextBlindLabel.b();
            timeToNextBlindLabel.a(a_2.a(a_2.a(a_2.a(new Runnable() {
                @Override
                public void run() {
                    // After the next blind time passes, the difference turns negative and
                    // formatDuration shows "--:--:--".
                    timeToNextBlindLabel.a(formatDuration(metrics.getNextBlindAt() / 1000000 - System.currentTimeMillis()));
                }
            }), a_2.b(1f))));
        }
    }
}
