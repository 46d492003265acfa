/*
 * Shows a scene2d side menu with four rows (Leave Table, Top up, Table Settings and Lobby), each
 * an icon and a label over one background image. The constructor sizes the group and builds its
 * children once, and layout rotates and places it for the screen orientation. A touch on any row's
 * icon or label reports that row's MenuAction, with the table id, to the listener set through
 * setListener. The seat id is always -1 and currentSeat always false. Touches before a listener is
 * set only get default handling.
 */
package com.cytaria.settings;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;
import com.cytaria.core.TableAssets;

public class HamburgerMenu extends Group {


    /**
     * The region wrapping the background texture, which the background Image is built from.
     */
    TextureRegion backgroundDrawable;
    Image background;
    Image leaveSeatIcon;
    Image topUpIcon;
    Image tableSettingsIcon;
    Image lobbyIcon;
    Label leaveSeatLabel;
    Label topUpLabel;
    Label tableSettingsLabel;
    Label lobbyLabel;
    /**
     * Passed back unchanged with every menu action so the receiver knows which table the menu
     * belongs to.
     */
    String tableId;

    /**
     * Null until setListener is called. Each touch handler checks it first, so a null listener
     * means touches report nothing.
     */
    MenuListener listener;

    /**
     * buildItems adds a fresh set of children each time it runs, and the constructor calls it
     * exactly once.
     */
    public HamburgerMenu(String tableId) {
        super();
        this.tableId = tableId;
        // The width is TableAssets.sideBarY and the height is TableAssets.sideBarX.
        setSize(TableAssets.sideBarY, TableAssets.sideBarX);
        buildItems();
        setTouchable(Touchable.enabled);
    }

    /**
     * One value per row; a row's icon and its label send the same value.
     */
    public enum MenuAction {LOBBY, LEAVE_SEAT, TABLE_SETTINGS, TOP_UP}

    /**
     * Invoked on touch-down. This menu always passes -1 for seatId and false for currentSeat, so
     * those arguments carry no information from here.
     */
    public interface MenuListener {
        void onAction(String tableId, MenuAction menuAction, int seatId, boolean currentSeat);
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    /**
     * Only PORTRAIT and LANDSCAPE set a rotation and position. Any other orientation skips both
     * after clearActions() runs.
     */
    public void layout(TableAssets.Orientation orientation, float configuredWidth) {
        // Stops any actions still running on the menu first, so an earlier move or rotation action
        // cannot keep changing the group after the new placement is set.
        clearActions();

        switch (orientation) {
            case PORTRAIT: {
                // scene2d rotates counter-clockwise about the origin, so with the default
                // lower-left origin the rotated contents extend to the left of the position. The x
                // offset of smallGap + sideBarX + 75 shifts them right by that amount.
                setRotation(90);
                setPosition(TableAssets.smallGap + (TableAssets.sideBarX) + 75, TableAssets.smallGap);
                break;
            }

            case LANDSCAPE: {
                setRotation(0);
                // Landscape keeps the menu unrotated, at x smallGap and y halfWidth.
                setPosition(TableAssets.smallGap, TableAssets.halfWidth);
                break;
            }
        }
    }

    public void setListener(MenuListener listener) {
        this.listener = listener;
    }

    public void buildItems() {

        // Each texture is fetched from the shared TableAssets map. Its filter is set to linear on
        // that shared texture object, so the smoothing applies wherever that texture is drawn, not
        // only in this menu.
        Texture backgroundTexture = TableAssets.textures.get("hamburger_menu_items_background");
        backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        backgroundDrawable = new TextureRegion(backgroundTexture);
        background = new Image(backgroundDrawable);
        // The four rows described below fit inside this 450-unit-high background, from Lobby at y
        // 0 up to the top of Leave Table at 426.
        background.setSize(438, 450);

        // A single label style with one font is shared by all four labels.
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = TableAssets.fonts.get("roboto_medium_white2");

        Texture leaveSeatTexture = TableAssets.textures.get("item_leave_seat");
        leaveSeatTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        leaveSeatIcon = new Image(new TextureRegion(leaveSeatTexture));

        Texture topUpTexture = TableAssets.textures.get("item_topup");
        topUpTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        topUpIcon = new Image(new TextureRegion(topUpTexture));

        Texture tableSettingsTexture = TableAssets.textures.get("item_table_settings");
        tableSettingsTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        tableSettingsIcon = new Image(new TextureRegion(tableSettingsTexture));

        Texture lobbyTexture = TableAssets.textures.get("item_lobby");
        lobbyTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        lobbyIcon = new Image(new TextureRegion(lobbyTexture));

        leaveSeatIcon.setSize(50, 30.55f);
        topUpIcon.setSize(60, 42.39f);
        tableSettingsIcon.setSize(45, 45);
        lobbyIcon.setSize(42.590f, 50);

        // Each icon's y is chosen to center it on its label's row. For example, 318.625 + 38.85 =
        // 357.475, and adding half of the 30.55 height gives 372.75, the middle of the Leave Table
        // label that spans 319.5 to 426. The same holds for the other rows, whose centers are
        // 266.25, 159.75 and 53.25.
        leaveSeatIcon.setPosition(25, 318.625f + 38.85f);
        topUpIcon.setPosition(25, 217.12f + 27.935f);
        tableSettingsIcon.setPosition(25, 115.16f + 22.09f);
        lobbyIcon.setPosition(25, 12.17f + 41.08f - 25);


        leaveSeatLabel = new Label("Leave Table", labelStyle);
        topUpLabel = new Label("Top up", labelStyle);
        tableSettingsLabel = new Label("Table Settings", labelStyle);
        lobbyLabel = new Label("Lobby", labelStyle);

        leaveSeatLabel.setSize(330, 106.5f);
        topUpLabel.setSize(330, 106.5f);
        tableSettingsLabel.setSize(330, 106.5f);
        lobbyLabel.setSize(330, 106.5f);

        // The labels are 106.5 high and stack with no gap at y 319.5, 213, 106.5 and 0, with Leave
        // Table on top. All start at x 108, to the right of the icons at x 25, whose widest is 60.
        leaveSeatLabel.setPosition(80 + 28, 212.5f + 107);
        topUpLabel.setPosition(80 + 28, 213);
        tableSettingsLabel.setPosition(80 + 28, 0 + 106.5f);
        lobbyLabel.setPosition(80 + 28, -106.5f + 106.5f);

        // Children draw in the order they are added, so the background goes first and lies under
        // every icon and label.
        addActor(background);

        addActor(leaveSeatIcon);
        addActor(leaveSeatLabel);

        addActor(topUpIcon);
        addActor(topUpLabel);

        addActor(tableSettingsIcon);
        addActor(tableSettingsLabel);

        addActor(lobbyIcon);
        addActor(lobbyLabel);

        // The action fires on touch-down, not on release. The super call returns false, so this
        // listener gets no later touchUp or touchDragged for the touch and does not mark the event
        // handled.
        lobbyLabel.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                if (listener != null) {
                    listener.onAction(tableId, MenuAction.LOBBY, -1, false);
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        leaveSeatLabel.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                if (listener != null) {
                    listener.onAction(tableId, MenuAction.LEAVE_SEAT, -1, false);
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        tableSettingsLabel.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                if (listener != null) {
                    listener.onAction(tableId, MenuAction.TABLE_SETTINGS, -1, false);
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        topUpLabel.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                if (listener != null) {
                    listener.onAction(tableId, MenuAction.TOP_UP, -1, false);
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        // The icon listeners repeat the label listeners, so touching either part of a row gives
        // the same action.
        lobbyIcon.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                if (listener != null) {
                    listener.onAction(tableId, MenuAction.LOBBY, -1, false);
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        leaveSeatIcon.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                if (listener != null) {
                    listener.onAction(tableId, MenuAction.LEAVE_SEAT, -1, false);
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        tableSettingsIcon.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                if (listener != null) {
                    listener.onAction(tableId, MenuAction.TABLE_SETTINGS, -1, false);
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        topUpIcon.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                if (listener != null) {
                    listener.onAction(tableId, MenuAction.TOP_UP, -1, false);
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }
}
