package com.cytaria.cashtable;

import static com.cytaria.core.TableAssets.cardWidth;
import static com.cytaria.core.TableAssets.fonts;
import static com.cytaria.core.TableAssets.screenHeight;
import static com.cytaria.core.TableAssets.textures;

import com.badlogic.gdx.f.a.b.b_2;
import com.badlogic.gdx.f.a.b.g;
import com.badlogic.gdx.f.a.b.g.a_2;
import com.badlogic.gdx.f.a.b.o;
import com.badlogic.gdx.f.a.b.q;
import com.badlogic.gdx.f.a.c.n;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.i;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.graphics.m;
import com.cytaria.core.TableAssets.Orientation;
import com.cytaria.helper.DebugLog;
import com.cytaria.helper.NumberFormatter;
import com.cytaria.profile.UserProfile;
import java.util.List;

/**
 * Panel with Stats and Game Info tabs. Landscape shows one tab's table at a time; portrait stacks
 * both tables.
 */
public class CashTableGameInfo extends o
{
    private b_2<q> tabs;
    private o statsTable;
    private o playerTable;
    private o headerTable;
    private o gameInfoTable;
    private o rakeTopTable;
    private o rakeBottomTable;
    private o timingTable;

    private g gameTypeValue;
    private g tableIdValue;
    private g stackValue;
    private g buyInValue;
    private g turnTimeValue;
    private g timeBankValue ;
    private g rakeValue;
    private g rakeAltValue ;
   private g antiBankValue ;
    private g rakeCapValue ;
    private g rakeCapAltValue;
    private g buyInLabel;

    private a_2 smallGreenStyle;
    private a_2 mediumWhiteStyle;
    private a_2 largeWhiteStyle;
    private a_2 yellowStyle;
    private a_2 skyBlueStyle;
    private a_2 redStyle;

    private com.badlogic.gdx.f.a.b.j playerScroll;
    private PlayerList tableData;
    /**
     * Either "stats", "gameinfo" or "". "" means nothing is marked shown, so the next tab switch
     * always rebuilds.
     */
    private String currentTable = "";
    private String userId;
    private Orientation orientation = Orientation.LANDSCAPE;
    private UserProfile tableInfo;
    private q statsTab;
    private q gameInfoTab;
    /**
     * tableInfo must be non-null: its table name is logged and read into the Table Id label.
     */
    public CashTableGameInfo(UserProfile tableInfo )
    {
        super();
        this.tableInfo = tableInfo;

        DebugLog.write("CashTableGameInfo","constructor, tableName: "+tableInfo.getTableName());

        c(cardWidth, screenHeight);
        // Styles first: every label built in buildAll reads their fonts.
        layoutTables();
        buildAll();
        a(i.enabled);
        a(new n(new j(textures.get("gameinfobg")) ));
        c(true);
    }

    private void layoutTables() {
        smallGreenStyle = new a_2();
        mediumWhiteStyle = new a_2();
        largeWhiteStyle = new a_2();
        yellowStyle = new a_2();
        skyBlueStyle = new a_2();
        redStyle = new a_2();

        smallGreenStyle.a = fonts.get("roboto_small_green");
        mediumWhiteStyle.a = fonts.get("roboto_medium_white");
        largeWhiteStyle.a = fonts.get("roboto_large_white");
        yellowStyle.a = fonts.get("roboto_medium_yellow");
        skyBlueStyle.a = fonts.get("roboto_medium_sky_blue");
        redStyle.a = fonts.get("roboto_red_30");
    }

    private void buildTabs()
    {
        q.a_2 tabStyle = new q.a_2();
        tabStyle.m = fonts.get("roboto_large_white");
        m selectedBg = textures.get("game_info_selected_bg");
        selectedBg.a(m.a_2.Linear, m.a_2.Linear);
        tabStyle.d = new n(new j(selectedBg ) );

        statsTab = new q("Stats", tabStyle);
        gameInfoTab = new q("Game Info", tabStyle);
        tabs = new b_2<q>();
        tabs.a(statsTab);
        tabs.a(gameInfoTab);
        tabs.b(1);
        tabs.a("Stats");
        // Must follow the creation of statsTab and gameInfoTab, since buildPlayerTable places
        // both.
        buildPlayerTable();
        statsTab.a(new com.badlogic.gdx.f.a.g()
        {
            @Override
            public boolean a(f event, float x, float y, int pointer, int button)
            {
                DebugLog.write("CashTableGameInfo"," stats touch current table : "+currentTable);
                return showStats();
            }
        });

        gameInfoTab.a(new com.badlogic.gdx.f.a.g()
        {
            @Override
            public boolean a(f event, float x, float y, int pointer, int button)
            {
                DebugLog.write("CashTableGameInfo"," game info touch current table : "+currentTable);
                // The listener exists before buildAll reaches buildGameInfoTable, hence the null
                // check.
                if (!currentTable.equals("gameinfo") && gameInfoTable != null)
                {
                    CashTableGameInfo.this.E();
                    CashTableGameInfo.this.c(cardWidth, screenHeight);
                    CashTableGameInfo.this.a(new n(new j(textures.get("gameinfobg")) ));
                    // The tab row is added again on every switch.
                    buildPlayerTable();
                    CashTableGameInfo.this.e(gameInfoTable);
                    // Set only after a switch, so tapping the tab already shown returns false.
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
            E();
            statsTab.c(cardWidth, screenHeight);
            // The stats view uses "blackbg"; game info uses "gameinfobg".
            a(new n(new j(textures.get("blackbg")) ));
            buildPlayerTable();
            e(statsTable);
            currentTable = "stats";
            return true;
        }
        return false;
    }

    /**
     * Must run before buildGameInfoTable, which reads the three tables these create.
     */
    private void buildSections() {
        buildRakeTop();
        buildBuyInSection();
        buildTimingSection();
    }

    /**
     * Starts with the header only; player rows are added by setPlayers.
     */
    private void buildStatsTable()
    {
        statsTable  = new o();
        playerTable  = new o();
        buildHeader();
    }

    /**
     * Adds the header to statsTable, so statsTable must already exist. Padding is 15/5 in
     * landscape and 10/0 in portrait. Each column is cardWidth/3, e.g. 240 when cardWidth is 720.
     */
    private void buildHeader() {
        headerTable = new o();
        g nameHeader = new g("Nickname", mediumWhiteStyle);
        g buyInHeader = new g("Buy-In", mediumWhiteStyle);
        g winningsHeader = new g("Winnings", mediumWhiteStyle);
        nameHeader.d(1);
        buyInHeader.d(1);
        winningsHeader.d(1);
        float leftpad = 15;
        int toppad = 5;
        if ( orientation == Orientation.PORTRAIT)
        {
            leftpad = 10;
            toppad = 0;
        }
        headerTable.e(nameHeader).d(leftpad).b(50f).a(cardWidth/3f).a(10).k();
        headerTable.e(buyInHeader).d(leftpad).b(50f).a(cardWidth/3f).a(1).k();
        headerTable.e(winningsHeader).d(leftpad).b(50f).a(cardWidth/3f).a(18).k();
        headerTable.a(new n(new j(textures.get("stats_header_bg") )));
        headerTable.e(50);
        statsTable.e(headerTable).d(toppad);

        statsTable.R();
    }

    private void buildRakeTop()
    {
        g gameTypeLabel = new g("Game Type", smallGreenStyle);
        gameTypeValue = new g("", mediumWhiteStyle);
        g tableIdLabel = new g("Table Id", smallGreenStyle);
        // Filled only here, from tableInfo at build time; setTableInfo does not change it.
        tableIdValue = new g(tableInfo.getTableName(), mediumWhiteStyle);
        // The "(=2)" labels pair with rakeValue and rakeCapValue, the "(>=3)" labels with the Alt
        // values; setTableInfo keeps that pairing.
        g rakeLabel = new g("Rake(=2)", smallGreenStyle);
        rakeValue = new g("", mediumWhiteStyle);
        g rakeCapLabel = new g("Rake Cap(=2)", smallGreenStyle);
        rakeCapValue = new g("", mediumWhiteStyle);

        rakeTopTable = new o();
        rakeTopTable.e(false);
        rakeTopTable.S().g().e(50f);
        rakeTopTable.e(gameTypeLabel).d(60f).b(15f).m();
        rakeTopTable.e(gameTypeValue).d(15f).b(20f).m();

        rakeTopTable.e(tableIdLabel).d(60f).b(15f).m();
        rakeTopTable.e(tableIdValue).d(20f).b(15f).m();

        rakeTopTable.e(rakeLabel).d(120f).b(15f).m();
        rakeTopTable.e(rakeValue).d(20f).b(15f).m();

        rakeTopTable.e(rakeCapLabel).d(40f).m();
        rakeTopTable.e(rakeCapValue).d(10f).b(15f).m();
        rakeTopTable.d(10);

    }

    private void buildBuyInSection() {
        stackValue = new g("", largeWhiteStyle);
        buyInLabel = new g("Buy In", smallGreenStyle);
        // setTableInfo makes the same Ante/Buy In choice again when the info changes.
        if (tableInfo.isAnte())
            buyInLabel.a((CharSequence) "Ante");
        else
            buyInLabel.a((CharSequence) "Buy In");
        buyInValue = new g("", mediumWhiteStyle);
        g rakeAltLabel = new g("Rake(>=3)", smallGreenStyle);
        rakeAltValue = new g("", mediumWhiteStyle);
        g rakeCapAltLabel = new g("Rake Cap(>=3)", smallGreenStyle);
        rakeCapAltValue = new g("", mediumWhiteStyle);

        rakeBottomTable = new o();
        rakeBottomTable.e(false);
        rakeBottomTable.S().e();

        rakeBottomTable.e(stackValue).d(60f).b(37f).m();
        rakeBottomTable.e(buyInLabel).d(70f).b(15f).m();
        rakeBottomTable.e(buyInValue).d(20f).b(15f).m();

        rakeBottomTable.e(rakeAltLabel).d(120f).b(15f).m();
        rakeBottomTable.e(rakeAltValue).d(20f).b(14f).m();
        rakeBottomTable.e(rakeCapAltLabel).d(50f).b(15f).m();
        rakeBottomTable.e(rakeCapAltValue).d(20f).b(15f).m();
        rakeBottomTable.d(2);
    }

    private void buildTimingSection() {
        g turnTimeLabel = new g("Turn Time", smallGreenStyle);
        turnTimeValue = new g("", mediumWhiteStyle);
        g timeBankLabel = new g("time bank", smallGreenStyle);
        timeBankValue = new g("", mediumWhiteStyle);
        g antiBankLabel = new g("Anti Bank", smallGreenStyle);
        // Fixed text; setTableInfo never sets it.
        antiBankValue = new g("20 Min", mediumWhiteStyle);

        timingTable = new o();
        timingTable.e(false);
        timingTable.S().i().g(50f);

        timingTable.e(turnTimeLabel).d(60f).b(15f).m();
        timingTable.e(turnTimeValue).d(20f).b(15f).m();
        timingTable.e(timeBankLabel).d(60f).b(15f).m();
        timingTable.e(timeBankValue).d(20f).b(15f).m();
        timingTable.e(antiBankLabel).d(120f).b(15f).m();
        timingTable.e(antiBankValue).d(20f).b(15f).m();

        timingTable.d(18);


    }

    private void buildGameInfoTable() {
        gameInfoTable = new o();
        gameInfoTable.e(rakeTopTable).a(cardWidth/3f).b(282f).a(10).k();
        gameInfoTable.e(rakeBottomTable).a(cardWidth/3f).b(282f).a(2).k();
        gameInfoTable.e(timingTable).a(cardWidth/3f).b(282f).a(18).k();
    }

    /**
     * Despite the name, this only lays out the tab row, with each tab at half of cardWidth.
     */
    private void buildPlayerTable()
    {
        o tabRow = new o();
        tabRow.e(statsTab).a(cardWidth/2f).k();
        tabRow.e(gameInfoTab).a(cardWidth/2f).k();
        e(tabRow).c().f();
        R();
    }

    /**
     * Order matters: tabs and their listeners first, then the sections before buildGameInfoTable
     * uses them, and the stats table last. Every call recreates all value labels, so their text
     * must be filled again afterwards.
     */
    private void buildAll()
    {
        buildTabs();
        buildSections();
        buildGameInfoTable();
        buildStatsTable();
    }


    @Override
    public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
        super.a(batch, parentAlpha);
    }

    /**
     * Does nothing when the orientation is unchanged. Otherwise it re-lays out the panel and
     * reapplies the stored table info and players.
     */
    public void setOrientation(Orientation orientation, float pad)
    {
        if ( this.orientation == orientation )
            return;
        this.orientation = orientation;
        b();
        switch ( orientation )
        {
            case PORTRAIT:
                // rotated panel with game info above the stats
                g(90f);
                a(2160f, 1080f-cardWidth);
                E();
                c(cardWidth, 2215f);
                // 1107.5 is half of 2215, so both tables get equal height.
                gameInfoTable.c(cardWidth, 1107.5f);
                gameInfoTable.a(new n(new j(textures.get("gameinfobg_v"))));
                gameInfoTable.a(true);
                gameInfoTable.T();
                gameInfoTable.j(60f);
               T();
                e(gameInfoTable).b(719.875f);
                R();
                statsTable.a(new n(new j(textures.get("blackbg"))));
                statsTable.c(cardWidth, 1107.5f);
                statsTable.a(true);
                statsTable.T();
                statsTable.j(60f);
                e(statsTable).b(1495.125f).f();
                // Cleared so a later tab switch is not skipped as already shown.
                currentTable = "";
                if ( tableInfo != null )
                    setTableInfo(tableInfo);
                if ( tableData != null )
                    setPlayers(tableData, userId);
                break;
            case LANDSCAPE:
                g(0f);
                a(2160f-cardWidth, 0f);
                E();
                c(cardWidth, screenHeight);
                // Recreates every table and label, which is why the stored info and players are
                // applied again below.
                buildAll();
                if ( tableInfo != null )
                    setTableInfo(tableInfo);
                if ( tableData != null )
                    setPlayers(tableData, userId);
                break;
        }
    }

    /**
     * Rebuilds all player rows from scratch. data and its list must be non-null; an empty list
     * leaves only the header and an empty scroll. data and userId are kept so an orientation
     * change can repeat this call.
     */
    public void setPlayers(PlayerList data, String userId)
    {
        tableData = data;
        this.userId = userId;

        if ( playerTable == null )
        {
            playerTable = new o();
        }
        else
        {
            playerTable.E();
        }

        if ( statsTable == null )
        {
            statsTable = new o();
        }
        else
        {
            statsTable.E();
        }


        // Added before the scroll, so the header comes first in statsTable.
        buildHeader();
        List<PlayerInfo> rankings = data.getPlayers();
        for ( PlayerInfo entry: rankings )
        {
            float winnings = entry.winnings;
            g nameLabel = new g(entry.getName(), mediumWhiteStyle);
            g buyInLabel = new g(NumberFormatter.format(entry.getBuyIn()), mediumWhiteStyle);
            g winningsLabel = new g(NumberFormatter.format(winnings), mediumWhiteStyle);
            DebugLog.write("CashTableGameInfo", String.format(" PlayerName : %s , user : %s", entry.getName(), userId));
            // A null userId never matches, so no row is highlighted.
            if ( userId != null && userId.equals(entry.getUserId()))
                nameLabel.a(yellowStyle);
            // Exactly zero winnings keep the default white style.
            if ( winnings > 0 )
                winningsLabel.a(skyBlueStyle);
            else if ( winnings < 0 )
                winningsLabel.a(redStyle);

            nameLabel.d(1);
            buyInLabel.d(1);
            winningsLabel.d(1);

            // Rows use a left pad of 70 in landscape and 50 in portrait.
            float leftpad = 70;
            if ( orientation == Orientation.PORTRAIT)
                leftpad = 50;

            playerTable.e(nameLabel).d(leftpad).b(30f).a(cardWidth/3f).a(8).k().b(1);
            playerTable.e(buyInLabel).d(leftpad).b(30f).a(cardWidth/3f).a(1).k().b(1);
            playerTable.e(winningsLabel).d(leftpad).b(30f).a(cardWidth/3f).a(16).k().b(1);

            playerTable.R();
        }

        // A new scroll is made each call around the refilled playerTable.
        playerScroll = new com.badlogic.gdx.f.a.b.j(playerTable);
        statsTable.e(playerScroll);
    }


    /**
     * info must be non-null, and buildAll must have run so the value labels exist. Stack and
     * buy-in show as min/max, e.g. the formatted 100 and 1000 joined as "100/1000".
     */
    public void setTableInfo( UserProfile info )
    {
        tableInfo = info;
        gameTypeValue.a((CharSequence) info.getGameType());
        stackValue.a((CharSequence) (NumberFormatter.format(info.getMinStack()) + "/" + NumberFormatter.format(info.getMaxStack())));
        if ( info.isAnte() )
        {
            buyInLabel.a((CharSequence) "Ante");
            buyInValue.a((CharSequence) NumberFormatter.format(info.getAnte()));
        }
        else
        {
            buyInLabel.a((CharSequence) "Buy In");
            buyInValue.a((CharSequence) (NumberFormatter.format(info.getBuyInMin()) + "/" + NumberFormatter.format(info.getBuyInMax())));
        }
        turnTimeValue.a((CharSequence) (info.getTurnTime()+" secs"));
        timeBankValue.a((CharSequence) (info.getTimeBank() + " secs"));
        rakeValue.a((CharSequence) (info.getRakePercent() + "%"));
        rakeAltValue.a((CharSequence) (info.getRakeAltPercent() + "%"));
        rakeCapAltValue.a((CharSequence) info.getRakeCapAlt());
        rakeCapValue.a((CharSequence) info.getRakeCap());

    }

    // Showing the panel always starts on the Stats tab.
    @Override
    public void a(boolean visible) {
        if (visible)
        {
            // Cleared so showStats does not return early on an old "stats" value.
            currentTable = "";
            tabs.a("Stats");
            // Portrait already lays out both tables, so there is no view to switch.
            if (orientation == Orientation.LANDSCAPE )
                showStats();
        }
        super.a(visible);
    }
}
