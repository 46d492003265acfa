package com.cytaria.settings;

import com.badlogic.gdx.f.a.b.f;
import com.badlogic.gdx.f.a.b.g;
import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.f.a.i;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.graphics.m;
import com.cytaria.core.TableAssets;

/**
 * Side menu with four entries, each an icon plus a label. Both items of an entry report the same
 * MenuAction to the listener.
 */
public class HamburgerMenu extends e {


    j backgroundDrawable;
    f background;
    f leaveSeatIcon;
    f topUpIcon;
    f tableSettingsIcon;
    f lobbyIcon;
    g leaveSeatLabel;
    g topUpLabel;
    g tableSettingsLabel;
    g lobbyLabel;
    String tableId;

    MenuListener listener;

    /**
     * Every action this menu reports carries this table id, read when the action fires.
     */
    public HamburgerMenu(String tableId) {
        super();
        this.tableId = tableId;
        c(TableAssets.sideBarY, TableAssets.sideBarX);
        buildItems();
        a(i.enabled);
    }

    /**
     * Each action has exactly one icon and one label in buildItems.
     */
    public enum MenuAction {LOBBY, LEAVE_SEAT, TABLE_SETTINGS, TOP_UP}

    /**
     * Called for every menu entry. This class always passes seatId -1 and currentSeat false, so
     * receivers cannot take a seat from these values.
     */
    public interface MenuListener {
        void onAction(String tableId, MenuAction menuAction, int seatId, boolean currentSeat);
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
        super.a(batch, parentAlpha);
    }

    /**
     * Only PORTRAIT and LANDSCAPE set a rotation and position. Any other orientation skips both
     * after b() runs.
     */
    public void layout(TableAssets.Orientation orientation, float configuredWidth) {
        b();

        switch (orientation) {
            case PORTRAIT: {
                g(90);
                a(TableAssets.smallGap + (TableAssets.sideBarX) + 75, TableAssets.smallGap);
                break;
            }

            case LANDSCAPE: {
                g(0);
                a(TableAssets.smallGap, TableAssets.halfWidth);
                break;
            }
        }
    }

    /**
     * The listener may be set later or never. Handlers check for null when an event arrives, so
     * events before it is set are dropped.
     */
    public void setListener(MenuListener listener) {
        this.listener = listener;
    }

    /**
     * Runs from the constructor. It loads five textures by name, builds four icons and four
     * labels, and attaches one handler to each of the eight items.
     */
    public void buildItems() {

        m backgroundTexture = TableAssets.textures.getTexture("hamburger_menu_items_background");
        backgroundTexture.a(m.a_2.Linear, m.a_2.Linear);
        backgroundDrawable = new j(backgroundTexture);
        background = new f(backgroundDrawable);
        background.c(438, 450);

        // All four labels share this one style object, so changing it affects every label.
        g.a_2 labelStyle = new g.a_2();
        labelStyle.a = TableAssets.fonts.getFont("roboto_medium_white2");

        m leaveSeatTexture = TableAssets.textures.getTexture("item_leave_seat");
        leaveSeatTexture.a(m.a_2.Linear, m.a_2.Linear);
        leaveSeatIcon = new f(new j(leaveSeatTexture));

        m topUpTexture = TableAssets.textures.getTexture("item_topup");
        topUpTexture.a(m.a_2.Linear, m.a_2.Linear);
        topUpIcon = new f(new j(topUpTexture));

        m tableSettingsTexture = TableAssets.textures.getTexture("item_table_settings");
        tableSettingsTexture.a(m.a_2.Linear, m.a_2.Linear);
        tableSettingsIcon = new f(new j(tableSettingsTexture));

        m lobbyTexture = TableAssets.textures.getTexture("item_lobby");
        lobbyTexture.a(m.a_2.Linear, m.a_2.Linear);
        lobbyIcon = new f(new j(lobbyTexture));

        leaveSeatIcon.c(50, 30.55f);
        topUpIcon.c(60, 42.39f);
        tableSettingsIcon.c(45, 45);
        lobbyIcon.c(42.590f, 50);

        leaveSeatIcon.a(25, 318.625f + 38.85f);
        topUpIcon.a(25, 217.12f + 27.935f);
        tableSettingsIcon.a(25, 115.16f + 22.09f);
        lobbyIcon.a(25, 12.17f + 41.08f - 25);


        leaveSeatLabel = new g("Leave Table", labelStyle);
        topUpLabel = new g("Top up", labelStyle);
        tableSettingsLabel = new g("Table Settings", labelStyle);
        lobbyLabel = new g("Lobby", labelStyle);

        leaveSeatLabel.c(330, 106.5f);
        topUpLabel.c(330, 106.5f);
        tableSettingsLabel.c(330, 106.5f);
        lobbyLabel.c(330, 106.5f);

        leaveSeatLabel.a(80 + 28, 212.5f + 107);
        topUpLabel.a(80 + 28, 213);
        tableSettingsLabel.a(80 + 28, 0 + 106.5f);
        lobbyLabel.a(80 + 28, -106.5f + 106.5f);

        // The background is added first, then each icon followed by its label.
        c(background);

        c(leaveSeatIcon);
        c(leaveSeatLabel);

        c(topUpIcon);
        c(topUpLabel);

        c(tableSettingsIcon);
        c(tableSettingsLabel);

        c(lobbyIcon);
        c(lobbyLabel);

        // Label and icon handlers come in pairs with the same action, so either item of an entry
        // triggers it.
        lobbyLabel.a(new com.badlogic.gdx.f.a.g() {
            @Override
            public boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
                if (listener != null) {
                    listener.onAction(tableId, MenuAction.LOBBY, -1, false);
                }
                // The superclass result is returned after notifying, so the listener is informed
                // whatever that result is.
                return super.a(event, x, y, pointer, button);
            }
        });

        leaveSeatLabel.a(new com.badlogic.gdx.f.a.g() {
            @Override
            public boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
                if (listener != null) {
                    listener.onAction(tableId, MenuAction.LEAVE_SEAT, -1, false);
                }
                return super.a(event, x, y, pointer, button);
            }
        });

        tableSettingsLabel.a(new com.badlogic.gdx.f.a.g() {
            @Override
            public boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
                if (listener != null) {
                    listener.onAction(tableId, MenuAction.TABLE_SETTINGS, -1, false);
                }
                return super.a(event, x, y, pointer, button);
            }
        });

        topUpLabel.a(new com.badlogic.gdx.f.a.g() {
            @Override
            public boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
                if (listener != null) {
                    listener.onAction(tableId, MenuAction.TOP_UP, -1, false);
                }
                return super.a(event, x, y, pointer, button);
            }
        });

        lobbyIcon.a(new com.badlogic.gdx.f.a.g() {
            @Override
            public boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
                if (listener != null) {
                    listener.onAction(tableId, MenuAction.LOBBY, -1, false);
                }
                return super.a(event, x, y, pointer, button);
            }
        });

        leaveSeatIcon.a(new com.badlogic.gdx.f.a.g() {
            @Override
            public boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
                if (listener != null) {
                    listener.onAction(tableId, MenuAction.LEAVE_SEAT, -1, false);
                }
                return super.a(event, x, y, pointer, button);
            }
        });

        tableSettingsIcon.a(new com.badlogic.gdx.f.a.g() {
            @Override
            public boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
                if (listener != null) {
                    listener.onAction(tableId, MenuAction.TABLE_SETTINGS, -1, false);
                }
                return super.a(event, x, y, pointer, button);
            }
        });

        topUpIcon.a(new com.badlogic.gdx.f.a.g() {
            @Override
            public boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
                if (listener != null) {
                    listener.onAction(tableId, MenuAction.TOP_UP, -1, false);
                }
                return super.a(event, x, y, pointer, button);
            }
        });
    }
}
