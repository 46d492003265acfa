/*
 * Keeps the table screen's shared state in static fields: layout numbers for a 2160 by 1080 stage,
 * per-seat CellLayout arrays for 2 to 9 players, and caches of textures, sounds and fonts.
 * applyLayout assigns fixed sizes, derives proportional ones from tableHeight, then calls
 * buildSeatLayouts, which reads those fields to build one array per player count; both return
 * early on later calls. loadTextures, loadSounds and loadFonts each build a new cache, fill it
 * from internal asset files and set their loaded flag last. The dispose methods clear those caches
 * and reset the flags, so each needs its load method to have run first.
 */
package com.cytaria.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.cytaria.cache.LruBaseCache;
import com.cytaria.cache.LruRegionCache;
import com.cytaria.cache.LruTextureCache;
import com.cytaria.seat2.CellLayout;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Central registry for table layout dimensions, seat layouts and texture/font/sound handles.
 */
public class TableAssets {

    /**
     * Setting flags kept as plain statics. Nothing in this class reads them, and no load or
     * dispose method here resets them, so they keep their values across asset reloads.
     */
    public static boolean playerMessagesOn = true;
    public static boolean gameSoundOff = false;
    public static boolean handStrengthOff = false;
    /**
     * The two screen orientations. applyLayout takes one as its argument and setOrientation stores
     * one in the field below.
     */
    public enum Orientation {PORTRAIT, LANDSCAPE}
    /**
     * Starts as LANDSCAPE and changes through setOrientation or a direct write. Changing it does
     * not rerun applyLayout or rebuild seatLayouts, whose guards keep the first results.
     */
    public static Orientation orientation = Orientation.LANDSCAPE;
    /**
     * This block and the uninitialised float groups below hold 0 until applyLayout assigns them.
     * Any code that reads them earlier, including buildSeatLayouts, sees zeros.
     */
    public static float headerHeight;
    public static float headerWidth;
    public static float seatMarginX;
    public static float seatMarginY;
    public static float sideMarginX;
    public static float sideMarginY;
    public static float avatarTop;
    public static float avatarGap;
    public static float tableWidth, tableHeight;
    public static float tableCenterX, tableCenterY;
    public static float leaderboardWidth, leaderboardHeight;
    public static float chipOffsetX, chipOffsetY;
    public static float dealerSize, dealerSpacing;
    public static float rangeWidth;
    public static float rangeHeight;
    public static float buttonWidth;
    public static float labelHeight;
    public static float betSliderWidth;
    public static float cardWidth;
    public static float cardSpacing;
    public static float chipSize;
    public static float sliderThickness, sliderLength, knobSize;
    public static float betSliderPad, betSliderGap, betPadX, betPadY;
    /**
     * Unlike the fields above, the chat sizes here get initial values and applyLayout never
     * assigns them. They hold from class loading onward and stay the same whatever orientation is
     * set.
     */
    public static float chatWidth = 911.25f;

    public static float chatIconSize = 80f;
    public static float chatButtonSize = 80f;
    public static float chatBubbleWidth = 168.75f;
    /**
     * Every field in these groups gets a value inside applyLayout. Some are literal numbers and
     * the rest are computed there from values assigned earlier in that method, so the order of
     * assignment there matters.
     */
    public static float smallGap, halfWidth, sideBarY, sideBarX, maxPanelWidth, mainPanelHeight, topPadding, screenMidY, barWidth, barHeight, iconSize, iconPad, rightEdgeX;
    public static float seatTimerSize, bottomBarY, screenWidthLandscape, seatPicSize;
    public static float screenHeight, actionHeight, fullScreenHeight, fullScreenWidth, seatWidth, menuOffsetX, gapWidth;
    public static float menuSeatHeight, dealerOffsetY;
    public static float avatarSize, avatarCircle, frameSize, rowHeight, seatTextY, nameX;
    public static float avatarPad, smallTextY, seatTextX, bottomTextX;
    public static float lowerTextY, upperTextY, labelY, aboveNameY, seatArrowY;
    /**
     * cardWidthFull, inset, panelWidthFull and panelHeight receive copies of fullCardWidth,
     * fullInset, fullPanelWidth and fullPanelHeight in applyLayout, after those four are set.
     */
    public static float infoWidth, infoHeight, fullCardWidth, fullInset, fullPanelWidth, fullPanelHeight, cardWidthFull, inset, panelWidthFull, panelHeight;
    /**
     * zeroOffset is assigned 0 in applyLayout, the same as its default value.
     */
    public static float cardWidthSmall, chipWidth, chipHeight, chipPad, zeroOffset, tableInnerWidth;
    public static float seatPanelWidth, seatPanelHeight, seatPanelGap, popupWidth, popupHeight;
    public static float slideBarWidth, slideBarHeight, sliderY;
    public static float iconWidth, screenWidthMax, tournamentWidth;
    // Positions and sizes TableView reads that no layout step sets: fixed values on the 2160 x 1080 stage
    public static float infoMenuX = 40f, infoMenuY = 960f, chatButtonY = 40f, textHeight = 60f, moderatorOffset = 30f;
    public static float sitOutPortraitX = 40f, sitOutPortraitY = 160f, refreshPortraitX = 920f, timerPortraitX = 440f, timerPortraitY = 1700f;
    public static ArrayList<String> loadedAssetNames = new ArrayList<>();
    /**
     * Maps a player count to an array of exactly that length. buildSeatLayouts fills it with keys
     * 2 to 9, and nothing in this class removes entries. Being a ConcurrentHashMap, it can be read
     * from other threads while entries are being added.
     */
    public static ConcurrentHashMap<Integer, CellLayout[]> seatLayouts = new ConcurrentHashMap<>();
    /**
     * Turned true at the end of applyLayout and never reset in this class. Because the field is
     * volatile, a thread that reads true also sees every layout value written before it.
     */
    public static volatile boolean layoutReady;
    /**
     * Each loaded flag becomes true only at the end of its load method and false again in its
     * dispose method.
     */
    public static boolean soundsLoaded;
    /**
     * Sound cache keyed by the names used in loadSounds. It is null until loadSounds first runs.
     */
    public static LruBaseCache<String, com.badlogic.gdx.audio.Sound> sounds;
    public static boolean texturesLoaded = false;
    /**
     * Texture cache keyed by the strings used in loadTextures. It is null until that method first
     * runs, and each run replaces it with a new cache object.
     */
    public static LruTextureCache<String, Texture> textures;
    public static boolean fontsLoaded;
    /**
     * Font cache keyed by the strings used in loadFonts. It is null until loadFonts first runs,
     * and each run replaces it.
     */
    public static LruRegionCache<String, BitmapFont> fonts;
    /**
     * Nothing in this class reads this flag. loadTextures loads all five colour sets of card faces
     * whatever it holds.
     */
    public static boolean fourColorDeck;

    /**
     * Builds a new texture cache, fills it from files under the internal assets root, then marks
     * texturesLoaded. A libGDX Texture needs the OpenGL context when constructed, so this has to
     * run on the rendering thread. If a file is missing, the constructor throws and the method
     * stops there. texturesLoaded then stays false, while the cache holds the textures put before
     * the failure.
     */
    public static void loadTextures() {
        // Capacity 200 is above the number of keys put below, so the cache size does not limit
        // this method. Running the method again replaces the reference to the earlier cache rather
        // than adding to it.
        createTextureCache(200);

        // The overlay is the only entry built in code rather than read from a file.
        // createBackground makes it at the full stage size.
        textures.put("overlay", createBackground());
        // Keys drop the file extension, and for the chat/ and settings/ entries they drop the
        // folder as well. A caller looks up "chat_bg", not "chat/chat_bg.png".
        textures.put("info_menu", new Texture(Gdx.files.internal("info_menu_table.png")));
        textures.put("hamburger", new Texture(Gdx.files.internal("hamburger_table.png")));
        textures.put("hamburger_menu_items_background", new Texture(Gdx.files.internal("hamburger_menu_items_background.png")));
        textures.put("item_leave_seat", new Texture(Gdx.files.internal("item_leave_seat.png")));
        textures.put("item_topup", new Texture(Gdx.files.internal("item_topup.png")));
        textures.put("item_table_settings", new Texture(Gdx.files.internal("item_table_settings.png")));
        textures.put("item_lobby", new Texture(Gdx.files.internal("item_lobby.png")));
        textures.put("table", new Texture(Gdx.files.internal("table.png")));
        textures.put("vtable", new Texture(Gdx.files.internal("vtable.png")));
        textures.put("table_background", new Texture(Gdx.files.internal("table_background.png")));
        textures.put("empty_seat", new Texture(Gdx.files.internal("empty_seat.png")));
        textures.put("open_card_background", new Texture(Gdx.files.internal("open_card_background.png")));
        textures.put("suit_club", new Texture(Gdx.files.internal("suit_club.png")));
        textures.put("suit_club_green", new Texture(Gdx.files.internal("suit_club_green.png")));
        textures.put("suit_heart", new Texture(Gdx.files.internal("suit_heart.png")));
        textures.put("suit_diamond", new Texture(Gdx.files.internal("suit_diamond.png")));
        textures.put("suit_diamond_blue", new Texture(Gdx.files.internal("suit_diamond_blue.png")));
        textures.put("suit_spade", new Texture(Gdx.files.internal("suit_spade.png")));
        textures.put("closed_card", new Texture(Gdx.files.internal("closed_card.png")));
        textures.put("cut_card", new Texture(Gdx.files.internal("cut_card.png")));
        textures.put("winner_card", new Texture(Gdx.files.internal("winner_card.png")));
        textures.put("fold_card_background", new Texture(Gdx.files.internal("fold_card_background.png")));
        textures.put("fold_spade", new Texture(Gdx.files.internal("fold_spade.png")));
        textures.put("fold_club", new Texture(Gdx.files.internal("fold_club.png")));
        textures.put("fold_heart", new Texture(Gdx.files.internal("fold_heart.png")));
        textures.put("fold_diamond", new Texture(Gdx.files.internal("fold_diamond.png")));
        textures.put("player_seat_background", new Texture(Gdx.files.internal("player_seat_background.png")));
        textures.put("player_seat_background2", new Texture(Gdx.files.internal("player_seat_background2.png")));
        textures.put("player_seat_pic_background", new Texture(Gdx.files.internal("player_seat_pic_background.png")));
        textures.put("player_seat_turn_timer", new Texture(Gdx.files.internal("player_seat_turn_timer.png")));
        textures.put("buyin_popup_background", new Texture(Gdx.files.internal("buyin_popup_background.png")));
        textures.put("buyin_popup_ok", new Texture(Gdx.files.internal("buyin_popup_ok.png")));
        textures.put("buyin_popup_cancel", new Texture(Gdx.files.internal("buyin_popup_cancel.png")));
        textures.put("buyin_slider_background", new Texture(Gdx.files.internal("buyin_slider_background.png")));
        textures.put("buyin_slider_knob", new Texture(Gdx.files.internal("buyin_slider_knob.png")));
        textures.put("buyin_popup_range_background", new Texture(Gdx.files.internal("buyin_popup_range_background.png")));
        textures.put("chip", new Texture(Gdx.files.internal("chip.png")));
        textures.put("chip_label", new Texture(Gdx.files.internal("chip_label.png")));
        textures.put("dealer", new Texture(Gdx.files.internal("dealer.png")));
        textures.put("button_call", new Texture(Gdx.files.internal("button_call.png")));
        textures.put("button_fold", new Texture(Gdx.files.internal("button_fold.png")));
        textures.put("button_raise", new Texture(Gdx.files.internal("button_raise.png")));
        textures.put("button_grey", new Texture(Gdx.files.internal("button_grey.png")));
        textures.put("img_seekbar", new Texture(Gdx.files.internal("img_seekbar.png")));
        textures.put("img_seekbar_knob", new Texture(Gdx.files.internal("img_seekbar_knob.png")));
        textures.put("img_bet_value", new Texture(Gdx.files.internal("img_bet_value.png")));
        textures.put("bet_slider_bg", new Texture(Gdx.files.internal("bet_slider_bg.png")));
        textures.put("increase_slider_bet", new Texture(Gdx.files.internal("increase_slider_bet.png")));
        textures.put("decrease_slider_bet", new Texture(Gdx.files.internal("decrease_slider_bet.png")));
        textures.put("sitout", new Texture(Gdx.files.internal("sitout.png")));
        textures.put("mtt_selected", new Texture(Gdx.files.internal("mtt_selected.png")));
        textures.put("mtt_unselected", new Texture(Gdx.files.internal("mtt_unselected.png")));
        textures.put("mtt_blink", new Texture(Gdx.files.internal("mtt_blink.png")));
        textures.put("gameinfobg", new Texture(Gdx.files.internal("gameinfobg.png")));
        textures.put("gameinfobg_v", new Texture(Gdx.files.internal("gameinfobg_v.png")));
        textures.put("blackbg", new Texture(Gdx.files.internal("blackbg.png")));
        textures.put("stats_header_bg", new Texture(Gdx.files.internal("stats_header_bg.png")));
        // This entry is a JPEG. The Texture constructor decodes it through the same call used for
        // the PNG files.
        textures.put("game_info_selected_bg", new Texture(Gdx.files.internal("game_info_selected_bg.jpg")));
        textures.put("checkboxunchecked", new Texture(Gdx.files.internal("checkboxunchecked.png")));
        textures.put("checkboxchecked", new Texture(Gdx.files.internal("checkboxchecked.png")));
        // The next six files come from the chat folder. Their keys are the bare file names, so
        // none of them carries the folder prefix.
        textures.put("chat_button_img", new Texture(Gdx.files.internal("chat/chat_button_img.png")));
        textures.put("chat_selected", new Texture(Gdx.files.internal("chat/chat_selected.png")));
        textures.put("chat_bg", new Texture(Gdx.files.internal("chat/chat_bg.png")));
        textures.put("chat_vscroll_bg", new Texture(Gdx.files.internal("chat/chat_vscroll_bg.png")));
        textures.put("chat_vscroll_knob", new Texture(Gdx.files.internal("chat/chat_vscroll_knob.png")));
        textures.put("chat_bubble", new Texture(Gdx.files.internal("chat/chat_bubble.png")));
        textures.put("hand_replayer_icon", new Texture(Gdx.files.internal("hand_replayer_icon.png")));
        // Four files from the settings folder. The label background's key uses table_setting while
        // the other three use table_settings, exactly as the file names do.
        textures.put("table_settings_bg", new Texture(Gdx.files.internal("settings/table_settings_bg.png")));
        textures.put("table_settings_button_unchecked", new Texture(Gdx.files.internal("settings/table_settings_button_unchecked.png")));
        textures.put("table_settings_button_checked", new Texture(Gdx.files.internal("settings/table_settings_button_checked.png")));
        textures.put("table_setting_label_bg", new Texture(Gdx.files.internal("settings/table_setting_label_bg.png")));
        textures.put("timer_bank", new Texture(Gdx.files.internal("timer_bank.png")));
        textures.put("square_white", new Texture(Gdx.files.internal("square_white.png")));
        textures.put("pog_status", new Texture(Gdx.files.internal("pog_status.png")));
        textures.put("pog_winner", new Texture(Gdx.files.internal("pog_winner.png")));
        textures.put("pog_info", new Texture(Gdx.files.internal("pog_info.png")));
        textures.put("table_sitout_checked", new Texture(Gdx.files.internal("table_sitout_checked.png")));
        textures.put("table_sitout_unchecked", new Texture(Gdx.files.internal("table_sitout_unchecked.png")));
        textures.put("chat_field_cursor", new Texture(Gdx.files.internal("chat_field_cursor.png")));
        textures.put("chat_field_bg", new Texture(Gdx.files.internal("chat_field_bg.png")));
        textures.put("chat_field_send", new Texture(Gdx.files.internal("chat_field_send.png")));
        textures.put("tourneystatsbuttonup", new Texture(Gdx.files.internal("tourneystatsbuttonup.png")));
        textures.put("tourneystatsheader", new Texture(Gdx.files.internal("tourneystatsheader.png")));
        textures.put("tournament_info_bg", new Texture(Gdx.files.internal("tournament_info_bg.png")));
        textures.put("tournament_info_bg_v", new Texture(Gdx.files.internal("tournament_info_bg_v.png")));
        textures.put("tournament_bb_bg", new Texture(Gdx.files.internal("tournament_bb_bg.png")));
        textures.put("tournament_message_break_bg", new Texture(Gdx.files.internal("tournament_message_break_bg.png")));
        textures.put("low_connection",new Texture(Gdx.files.internal("low_connection.png")));
        textures.put("med_connection", new Texture(Gdx.files.internal("med_connection.png")));
        textures.put("high_connection", new Texture(Gdx.files.internal("high_connection.png")));
        textures.put("ic_close_grey", new Texture(Gdx.files.internal("ic_close_grey.png")));
        textures.put("ic_v_raise_toggle", new Texture(Gdx.files.internal("ic_v_raise_toggle.png")));
        textures.put("portrait_lock", new Texture(Gdx.files.internal("portrait_lock.png")));
        textures.put("landscape_lock", new Texture(Gdx.files.internal("landscape_lock.png")));
        textures.put("auto_rotate", new Texture(Gdx.files.internal("auto_rotate.png")));
        textures.put("vertical_table_TT",new Texture(Gdx.files.internal("vertical_table_TT.png")));
        textures.put("vertical_table_TT_red",new Texture(Gdx.files.internal("vertical_table_TT_red.png")));
        textures.put("user_notes_bg",new Texture(Gdx.files.internal("buyin_popup_cancel.png")));
        textures.put("user_notes_delete",new Texture(Gdx.files.internal("user_notes_delete.png")));
        textures.put("user_notes_save",new Texture(Gdx.files.internal("user_notes_save.png")));
        textures.put("user_notes_bg",new Texture(Gdx.files.internal("user_notes_bg.png")));
        textures.put("user_notes_input_field",new Texture(Gdx.files.internal("user_notes_input_field.png")));
        textures.put("dropdown_open",new Texture(Gdx.files.internal("dropdown_open.png")));
        textures.put("color_list_bg",new Texture(Gdx.files.internal("color_list_bg.png")));
        textures.put("player_list_bg",new Texture(Gdx.files.internal("player_list_bg.png")));
        textures.put("icon_rotate",new Texture(Gdx.files.internal("icon_rotate.png")));
        // refresh and table_refresh are separate entries read from separate files. Looking up one
        // never returns the other.
        textures.put("refresh",new Texture(Gdx.files.internal("refresh.png")));


        // Card faces come in five colour sets with keys of the form colour_rank. The ranks run 2
        // to 10 and then J, Q, K and A, giving 13 keys per colour and 65 in all.
        textures.put("red_2", new Texture(Gdx.files.internal("red_2.png")));
        textures.put("red_3", new Texture(Gdx.files.internal("red_3.png")));
        textures.put("red_4", new Texture(Gdx.files.internal("red_4.png")));
        textures.put("red_5", new Texture(Gdx.files.internal("red_5.png")));
        textures.put("red_6", new Texture(Gdx.files.internal("red_6.png")));
        textures.put("red_7", new Texture(Gdx.files.internal("red_7.png")));
        textures.put("red_8", new Texture(Gdx.files.internal("red_8.png")));
        textures.put("red_9", new Texture(Gdx.files.internal("red_9.png")));
        textures.put("red_10", new Texture(Gdx.files.internal("red_10.png")));
        textures.put("red_J", new Texture(Gdx.files.internal("red_J.png")));
        textures.put("red_Q", new Texture(Gdx.files.internal("red_Q.png")));
        textures.put("red_K", new Texture(Gdx.files.internal("red_K.png")));
        textures.put("red_A", new Texture(Gdx.files.internal("red_A.png")));

        // Green cards
        textures.put("green_2", new Texture(Gdx.files.internal("green_2.png")));
        textures.put("green_3", new Texture(Gdx.files.internal("green_3.png")));
        textures.put("green_4", new Texture(Gdx.files.internal("green_4.png")));
        textures.put("green_5", new Texture(Gdx.files.internal("green_5.png")));
        textures.put("green_6", new Texture(Gdx.files.internal("green_6.png")));
        textures.put("green_7", new Texture(Gdx.files.internal("green_7.png")));
        textures.put("green_8", new Texture(Gdx.files.internal("green_8.png")));
        textures.put("green_9", new Texture(Gdx.files.internal("green_9.png")));
        textures.put("green_10", new Texture(Gdx.files.internal("green_10.png")));
        textures.put("green_J", new Texture(Gdx.files.internal("green_J.png")));
        textures.put("green_Q", new Texture(Gdx.files.internal("green_Q.png")));
        textures.put("green_K", new Texture(Gdx.files.internal("green_K.png")));
        textures.put("green_A", new Texture(Gdx.files.internal("green_A.png")));

        // Black cards
        textures.put("black_2", new Texture(Gdx.files.internal("black_2.png")));
        textures.put("black_3", new Texture(Gdx.files.internal("black_3.png")));
        textures.put("black_4", new Texture(Gdx.files.internal("black_4.png")));
        textures.put("black_5", new Texture(Gdx.files.internal("black_5.png")));
        textures.put("black_6", new Texture(Gdx.files.internal("black_6.png")));
        textures.put("black_7", new Texture(Gdx.files.internal("black_7.png")));
        textures.put("black_8", new Texture(Gdx.files.internal("black_8.png")));
        textures.put("black_9", new Texture(Gdx.files.internal("black_9.png")));
        textures.put("black_10", new Texture(Gdx.files.internal("black_10.png")));
        textures.put("black_J", new Texture(Gdx.files.internal("black_J.png")));
        textures.put("black_Q", new Texture(Gdx.files.internal("black_Q.png")));
        textures.put("black_K", new Texture(Gdx.files.internal("black_K.png")));
        textures.put("black_A", new Texture(Gdx.files.internal("black_A.png")));

        // Blue cards
        textures.put("blue_2", new Texture(Gdx.files.internal("blue_2.png")));
        textures.put("blue_3", new Texture(Gdx.files.internal("blue_3.png")));
        textures.put("blue_4", new Texture(Gdx.files.internal("blue_4.png")));
        textures.put("blue_5", new Texture(Gdx.files.internal("blue_5.png")));
        textures.put("blue_6", new Texture(Gdx.files.internal("blue_6.png")));
        textures.put("blue_7", new Texture(Gdx.files.internal("blue_7.png")));
        textures.put("blue_8", new Texture(Gdx.files.internal("blue_8.png")));
        textures.put("blue_9", new Texture(Gdx.files.internal("blue_9.png")));
        textures.put("blue_10", new Texture(Gdx.files.internal("blue_10.png")));
        textures.put("blue_J", new Texture(Gdx.files.internal("blue_J.png")));
        textures.put("blue_Q", new Texture(Gdx.files.internal("blue_Q.png")));
        textures.put("blue_K", new Texture(Gdx.files.internal("blue_K.png")));
        textures.put("blue_A", new Texture(Gdx.files.internal("blue_A.png")));

        // Grey cards
        textures.put("grey_2", new Texture(Gdx.files.internal("grey_2.png")));
        textures.put("grey_3", new Texture(Gdx.files.internal("grey_3.png")));
        textures.put("grey_4", new Texture(Gdx.files.internal("grey_4.png")));
        textures.put("grey_5", new Texture(Gdx.files.internal("grey_5.png")));
        textures.put("grey_6", new Texture(Gdx.files.internal("grey_6.png")));
        textures.put("grey_7", new Texture(Gdx.files.internal("grey_7.png")));
        textures.put("grey_8", new Texture(Gdx.files.internal("grey_8.png")));
        textures.put("grey_9", new Texture(Gdx.files.internal("grey_9.png")));
        textures.put("grey_10", new Texture(Gdx.files.internal("grey_10.png")));
        textures.put("grey_J", new Texture(Gdx.files.internal("grey_J.png")));
        textures.put("grey_Q", new Texture(Gdx.files.internal("grey_Q.png")));
        textures.put("grey_K", new Texture(Gdx.files.internal("grey_K.png")));
        textures.put("grey_A", new Texture(Gdx.files.internal("grey_A.png")));
        // This entry is loaded after the card sets but does not depend on them. The order of puts
        // matters only for which entries exist when a file earlier in the list fails to load.
        textures.put("table_refresh",new Texture(Gdx.files.internal("table_refresh.png")));

        // Set only after every put above has returned. A true value means the whole list was read
        // in.
        texturesLoaded = true;
    }


    /**
     * Creates a cache of the given capacity and makes it the only reference held in textures.
     * Whatever the previous cache held is no longer reachable through this field.
     */
    private static void createTextureCache(int items) {

        textures = new LruTextureCache<>(items);
    }

    /**
     * Assigns every layout field and then builds the seat tables, in a fixed order: base numbers
     * first, then values computed from them, then buildSeatLayouts, which reads many of these
     * fields. It has to run before anything reads the layout fields or seatLayouts.
     */
    public static void applyLayout(TableAssets.Orientation mode) {
        // After the first full run this returns immediately, so later calls with another
        // orientation keep the first values. Rerunning the layout needs layoutReady set back to
        // false and seatLayouts emptied as well, because buildSeatLayouts has its own guard on the
        // map.
        if (layoutReady) return;
        // The same values are used for every orientation
        headerHeight = 35f;
        headerWidth = 995f;
        avatarTop = 85f;
        avatarGap = 25f;
        seatMarginX = 60f;
        seatMarginY = 60f;
        sideMarginX = 60f;
        sideMarginY = 60f;
        smallGap = 15f;
        halfWidth = 540f;
        sideBarY = 438f;
        sideBarX = 450f;
        maxPanelWidth = 2060f;
        mainPanelHeight = 1000f;
        topPadding = 85f;
        screenMidY = 995f;
        barWidth = 125f;
        barHeight = 970f;
        iconSize = 115f;
        iconPad = 105f;
        rightEdgeX = 1895f;
        seatTimerSize = 105f;
        bottomBarY = 870f;
        seatPicSize = 105f;

        // tableHeight is the base for most proportional sizes. tableWidth = 1.875 × 855 =
        // 1603.125, and the chip, dealer, card spacing and slider sizes below scale from these
        // two. Changing 855 therefore moves every seat built in buildSeatLayouts.
        tableHeight = 855f;
        tableWidth = 1.875f * tableHeight;
        // This is the x where a table of tableWidth centred on x = 1080 begins: 1080 − 1603.125 /
        // 2 = 278.4375.
        tableCenterX = 1080f - tableWidth / 2f;
        // Likewise, this is the starting y of a table centred on y = 540: 540 − 855 / 2 = 112.5.
        // tableCenterY + tableHeight / 2 therefore gives back 540, the midY used for the side
        // seats.
        tableCenterY = 540f - tableHeight / 2f;
        // chipOffsetX and chipOffsetY use the same product, so both come to 0.065 × 1603.125 =
        // 104.203125.
        chipOffsetX = tableWidth * 0.065f;
        chipOffsetY = 0.065f * tableWidth;
        // dealerSize = 0.186 × 1603.125 = 298.18125, and dealerSpacing = 0.11 × 855 = 94.05. The
        // seat tables use both, negated or divided, as offsets.
        dealerSize = 0.186f * tableWidth;
        dealerSpacing = 0.11f * tableHeight;
        rangeWidth = 140f;
        rangeHeight = 110f;
        buttonWidth = 360f;
        labelHeight = 40f;
        actionHeight = 50f;
        // seatWidth = 0.504 × 1603.125 = 807.975 scales with the width. gapWidth = 0.952 × 855 =
        // 813.96 scales with the height.
        seatWidth = 0.504f * tableWidth;
        gapWidth = 0.952f * tableHeight;
        // betSliderWidth = 0.554 × 1603.125 = 888.13125.
        betSliderWidth = 0.554f * tableWidth;
        // knobSize = 0.552 × 855 = 471.96, scaled from the height rather than the width.
        knobSize = 0.552f * tableHeight;
        // betSliderGap and betSliderPad are 30% and 10% of betSliderWidth, 266.439375 and
        // 88.813125. They must be computed after it, or they would take its previous value, 0 on
        // the first run.
        betSliderGap = betSliderWidth * 0.3f;
        betSliderPad = betSliderWidth * 0.1f;
        betPadX = 30f;
        betPadY = 30f;
        // cardWidth is a literal, not scaled from the table size.
        cardWidth = 820.8f;
        screenHeight = 1080f;
        // cardSpacing = 0.129 × 855 = 110.295, and chipSize = 0.139 × 1603.125 = 222.834375.
        // Almost every seat coordinate in buildSeatLayouts is written in these two units.
        cardSpacing = 0.129f * tableHeight;
        chipSize = 0.139f * tableWidth;
        infoWidth = 46.440002f;
        infoHeight = 168.48001f;

        // The sizes from here to the panel values are literal numbers with no link to tableHeight.
        // Scaling the table leaves them unchanged.
        cardWidthSmall = 505.44f;
        chipWidth = 345.6f;
        chipHeight = 77.759995f;
        chipPad = 10.8f;
        zeroOffset = 0f;
        seatPanelWidth = 362.88f;
        seatPanelHeight = 345.6f;
        seatPanelGap = 77.759995f;

        screenWidthLandscape = 2050f;
        iconWidth = 181.44f;
        slideBarWidth = 90f;
        slideBarHeight = 90f;
        tournamentWidth = 1960f;
        sliderY = 965f;
        leaderboardWidth = 961.2f;
        // fullScreenWidth and fullScreenHeight match the 2160 by 1080 pixmap built in
        // createBackground. They also match the 1080 and 540 centres used for tableCenterX and
        // tableCenterY.
        fullScreenHeight = 1080f;
        fullScreenWidth = 2160f;
        leaderboardHeight = 965f;

        // All of these except rowHeight feed the dependent values below, so they have to be
        // assigned before that block.
        dealerOffsetY = 35f;
        menuSeatHeight = 183.6f;
        tableInnerWidth = 1960f;
        avatarPad = 25f;
        avatarSize = 90f;
        avatarCircle = 90f;
        rowHeight = 100f;
        frameSize = 100f;

        //  Update dependent values
        upperTextY = 1.2f * avatarSize + dealerOffsetY;
        // With avatarSize 90 and dealerOffsetY 35, upperTextY is 1.2 × 90 + 35 = 143. seatTextY is
        // 100 / 2 − 90 / 2 + 183.6 = 188.6; its first two terms reduce to (frameSize −
        // avatarCircle) / 2 = 5.
        seatTextY = frameSize / 2f - avatarCircle / 2f + menuSeatHeight;
        // seatTextX uses the same centring term on tableInnerWidth: 5 + 1960 = 1965.
        seatTextX = frameSize / 2f - avatarCircle / 2f + tableInnerWidth;
        // lowerTextY = 25 + 1.2 × 90 = 133. That is ten less than upperTextY, because avatarPad is
        // ten below dealerOffsetY.
        lowerTextY = avatarPad + 1.2f * avatarSize;
        // nameX takes dealerOffsetY's value, 35, and follows it if that value changes.
        nameX = dealerOffsetY;
        // smallTextY = 1.4 × 90 + 183.6 = 309.6. This is the same sum menuOffsetX computes below,
        // written with the terms in the other order.
        smallTextY = 1.4f * avatarSize + menuSeatHeight;
        // labelY = 1960 − 90 − 30 = 1840, taken from tournamentWidth and slideBarWidth.
        labelY = tournamentWidth - slideBarWidth - 30f;
        // aboveNameY takes sliderY (965), and seatArrowY later takes aboveNameY. Both end at 965,
        // and both depend on sliderY being assigned earlier.
        aboveNameY = sliderY;
        // screenWidthMax repeats screenWidthLandscape's 2050 as a separate literal, so changing
        // one does not change the other.
        screenWidthMax = 2050f;
        // menuOffsetX = 183.6 + 90 × 1.4 = 309.6.
        menuOffsetX = menuSeatHeight + avatarSize * 1.4f;
        // bottomTextX takes tableInnerWidth, 1960.
        bottomTextX = tableInnerWidth;
        seatArrowY = aboveNameY;

        // The popup and full-size panel values are literals. The four assignments after them copy
        // the full-size ones into the shorter-named fields.
        popupWidth = 930.95996f;
        popupHeight = 673.92004f;
        fullCardWidth = 1425.6001f;
        fullInset = 54f;
        fullPanelWidth = 388.80002f;
        fullPanelHeight = 108f;
        cardWidthFull = fullCardWidth;
        inset = fullInset;
        panelWidthFull = fullPanelWidth;
        panelHeight = fullPanelHeight;

        // sliderThickness = 0.3 × 855 = 256.5, and sliderLength = 0.33 × 1603.125 = 529.03125.
        // Both are computed after tableHeight and tableWidth, like the other scaled values.
        sliderThickness = tableHeight * 0.3f;
        sliderLength = tableWidth * 0.33f;

        // buildSeatLayouts reads tableWidth, tableHeight, tableCenterX, tableCenterY, chipSize,
        // cardSpacing, chipOffsetY, dealerSize and dealerSpacing. Calling it here, after all of
        // them are assigned, keeps its results from being built on zeros.
        buildSeatLayouts();
        // Set last, so a thread that sees true through this volatile read also sees every
        // assignment made above it, seatLayouts included.
        layoutReady = true;
    }

    /**
     * Builds a sound cache of capacity 10, puts six sounds into it and then sets soundsLoaded.
     * Gdx.audio.newSound loads each whole file into memory. The files mix MP3, WAV and OGG,
     * formats libGDX Sound handles. A missing file throws before soundsLoaded is set, leaving the
     * sounds already put in the cache.
     */
    public static void loadSounds() {
        createSoundCache(10);

        // Keys match the file names without the folder or the extension. For example,
        // sound_myturn_alarm is the key for the .ogg file.
        sounds.put("sound_deal", Gdx.audio.newSound(Gdx.files.internal("data/sound_deal.mp3")));
        sounds.put("sound_bet", Gdx.audio.newSound(Gdx.files.internal("data/sound_bet.mp3")));
        sounds.put("sound_check", Gdx.audio.newSound(Gdx.files.internal("data/sound_check.mp3")));
        sounds.put("sound_fold", Gdx.audio.newSound(Gdx.files.internal("data/sound_fold.wav")));
        sounds.put("sound_myturn", Gdx.audio.newSound(Gdx.files.internal("data/sound_myturn.mp3")));
        sounds.put("sound_myturn_alarm", Gdx.audio.newSound(Gdx.files.internal("data/sound_myturn_alarm.ogg")));

        // Reached only when all six loads have returned.
        soundsLoaded = true;
    }

    /**
     * Creates the sound cache with the given capacity and replaces any earlier one held in sounds.
     */
    private static void createSoundCache(int items) {

        sounds = new LruBaseCache<>(items);
    }

    /**
     * Only stores the value. applyLayout and buildSeatLayouts keep their first results, so this
     * alone does not change any layout field.
     */
    public static void setOrientation(Orientation mode) {
        orientation = mode;
    }

    /**
     * Creates a font cache of capacity 25 and rasterises BitmapFonts from three TrueType files
     * with FreeType. It then stores them under string keys, disposes the generators and sets
     * fontsLoaded. Each font is baked at a fixed pixel size and colour, so another size or colour
     * needs another generator block here. Like loadTextures, this needs the GL context, because
     * each generated font owns a texture page.
     */
    public static void loadFonts() {
        createFontCache(25);

        // mediumGenerator is the one generator used twice, for the 50 px red font and the 30 px
        // white font. Every later block opens its TTF file again with its own generator.
        FreeTypeFontGenerator mediumGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/roboto_medium.ttf"));
        FreeTypeFontParameter largeRedParams = new FreeTypeFontParameter();
        // Size is in pixels. Zero border width and zero shadow offsets leave the glyphs without
        // outline or shadow, and every block below repeats these settings.
        largeRedParams.size = 50;
        largeRedParams.borderWidth = 0f;
        largeRedParams.color = Color.RED;
        largeRedParams.shadowOffsetX = 0;
        largeRedParams.shadowOffsetY = 0;
        BitmapFont fontLargeRed = mediumGenerator.generateFont(largeRedParams);
        // Linear filtering on the font's texture page smooths the glyphs when they are drawn
        // scaled. Each font below gets the same call right after it is generated.
        fontLargeRed.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        FreeTypeFontParameter smallWhiteParams = new FreeTypeFontParameter();
        smallWhiteParams.size = 30;
        smallWhiteParams.borderWidth = 0f;
        smallWhiteParams.color = Color.WHITE;
        smallWhiteParams.shadowOffsetX = 0;
        smallWhiteParams.shadowOffsetY = 0;
        BitmapFont fontSmallWhite = mediumGenerator.generateFont(smallWhiteParams);
        fontSmallWhite.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // The first of several 40 px roboto_bold fonts. They differ only in colour, and each gets
        // a separate generator on the same file.
        FreeTypeFontGenerator blackBoldGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/roboto_bold.ttf"));
        FreeTypeFontParameter boldParams = new FreeTypeFontParameter();
        boldParams.size = 40;
        boldParams.borderWidth = 0f;
        boldParams.color = Color.BLACK;
        boldParams.shadowOffsetX = 0;
        boldParams.shadowOffsetY = 0;
        BitmapFont fontBoldBlack = blackBoldGenerator.generateFont(boldParams);
        fontBoldBlack.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // Same file and size as the black bold font above, but with a second generator; only the
        // colour differs.
        FreeTypeFontGenerator redBoldGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/roboto_bold.ttf"));
        FreeTypeFontParameter redBoldParams = new FreeTypeFontParameter();
        redBoldParams.size = 40;
        redBoldParams.borderWidth = 0f;
        redBoldParams.color = Color.valueOf("#be1e2d");
        redBoldParams.shadowOffsetX = 0;
        redBoldParams.shadowOffsetY = 0;
        BitmapFont fontBoldRed = redBoldGenerator.generateFont(redBoldParams);
        fontBoldRed.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        FreeTypeFontGenerator whiteMediumGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/roboto_medium.ttf"));
        FreeTypeFontParameter whiteMediumParams = new FreeTypeFontParameter();
        whiteMediumParams.size = 30;
        whiteMediumParams.borderWidth = 0f;
        whiteMediumParams.color = Color.WHITE;
        whiteMediumParams.shadowOffsetX = 0;
        whiteMediumParams.shadowOffsetY = 0;
        BitmapFont fontMediumWhite = whiteMediumGenerator.generateFont(whiteMediumParams);
        fontMediumWhite.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // The Butler font is generated twice at 33 px, red and black. Each uses its own generator
        // opened on the same file.
        FreeTypeFontGenerator butlerBoldGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/butler_bold.ttf"));
        FreeTypeFontParameter butlerParams1 = new FreeTypeFontParameter();
        butlerParams1.size = 33;
        butlerParams1.borderWidth = 0f;
        butlerParams1.color = Color.valueOf("#be1e2d");
        butlerParams1.shadowOffsetX = 0;
        butlerParams1.shadowOffsetY = 0;
        BitmapFont fontButlerBoldRed = butlerBoldGenerator.generateFont(butlerParams1);
        fontButlerBoldRed.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        FreeTypeFontGenerator butlerBoldGenerator1 = new FreeTypeFontGenerator(Gdx.files.internal("font/butler_bold.ttf"));
        FreeTypeFontParameter butlerParams2 = new FreeTypeFontParameter();
        butlerParams2.size = 33;
        butlerParams2.borderWidth = 0f;
        butlerParams2.color = Color.BLACK;
        butlerParams2.shadowOffsetX = 0;
        butlerParams2.shadowOffsetY = 0;
        BitmapFont fontButlerBoldBlack = butlerBoldGenerator1.generateFont(butlerParams2);
        fontButlerBoldBlack.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        FreeTypeFontGenerator greenMediumGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/roboto_medium.ttf"));
        FreeTypeFontParameter greenParams = new FreeTypeFontParameter();
        greenParams.size = 25;
        greenParams.borderWidth = 0f;
        greenParams.color = Color.valueOf("#02eda9");
        greenParams.shadowOffsetX = 0;
        greenParams.shadowOffsetY = 0;
        BitmapFont fontMediumGreen = greenMediumGenerator.generateFont(greenParams);
        fontMediumGreen.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // A 26 px font made from roboto_bold, while the other small sizes here come from
        // roboto_medium.
        FreeTypeFontGenerator smallGreenGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/roboto_bold.ttf"));
        FreeTypeFontParameter smallGreenParams = new FreeTypeFontParameter();
        smallGreenParams.size = 26;
        smallGreenParams.borderWidth = 0f;
        smallGreenParams.color = Color.valueOf("#00b5a3");
        smallGreenParams.shadowOffsetX = 0;
        smallGreenParams.shadowOffsetY = 0;
        BitmapFont fontSmallGreen = smallGreenGenerator.generateFont(smallGreenParams);
        fontSmallGreen.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        FreeTypeFontGenerator largeWhiteGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/roboto_medium.ttf"));
        FreeTypeFontParameter largeWhiteParams = new FreeTypeFontParameter();
        largeWhiteParams.size = 48;
        largeWhiteParams.borderWidth = 0f;
        largeWhiteParams.color = Color.WHITE;
        largeWhiteParams.shadowOffsetX = 0;
        largeWhiteParams.shadowOffsetY = 0;
        BitmapFont fontLargeWhite = largeWhiteGenerator.generateFont(largeWhiteParams);
        fontLargeWhite.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        FreeTypeFontGenerator smallWhiteGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/roboto_medium.ttf"));
        FreeTypeFontParameter smallWhiteParams2 = new FreeTypeFontParameter();
        smallWhiteParams2.size = 25;
        smallWhiteParams2.borderWidth = 0f;
        smallWhiteParams2.color = Color.WHITE;
        smallWhiteParams2.shadowOffsetX = 0;
        smallWhiteParams2.shadowOffsetY = 0;
        BitmapFont fontSmallWhite2 = smallWhiteGenerator.generateFont(smallWhiteParams2);
        fontSmallWhite2.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        FreeTypeFontGenerator yellowGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/roboto_medium.ttf"));
        FreeTypeFontParameter yellowParams = new FreeTypeFontParameter();
        yellowParams.size = 30;
        yellowParams.borderWidth = 0f;
        yellowParams.color = Color.valueOf("#f8e71c");
        yellowParams.shadowOffsetX = 0;
        yellowParams.shadowOffsetY = 0;
        BitmapFont fontMediumYellow = yellowGenerator.generateFont(yellowParams);
        fontMediumYellow.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        FreeTypeFontGenerator skyBlueGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/roboto_medium.ttf"));
        FreeTypeFontParameter skyBlueParams = new FreeTypeFontParameter();
        skyBlueParams.size = 30;
        skyBlueParams.borderWidth = 0f;
        skyBlueParams.color = Color.valueOf("#50e3c2");
        skyBlueParams.shadowOffsetX = 0;
        skyBlueParams.shadowOffsetY = 0;
        BitmapFont skyBlueFont = skyBlueGenerator.generateFont(skyBlueParams);
        skyBlueFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        FreeTypeFontGenerator mediumRed2Generator = new FreeTypeFontGenerator(Gdx.files.internal("font/roboto_medium.ttf"));
        FreeTypeFontParameter mediumRed2Params = new FreeTypeFontParameter();
        mediumRed2Params.size = 28;
        mediumRed2Params.borderWidth = 0f;
        mediumRed2Params.color = Color.valueOf("#50e3c2");
        mediumRed2Params.shadowOffsetX = 0;
        mediumRed2Params.shadowOffsetY = 0;
        BitmapFont fontMediumRed2 = mediumRed2Generator.generateFont(mediumRed2Params);
        fontMediumRed2.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        FreeTypeFontGenerator boldGreenGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/roboto_bold.ttf"));
        FreeTypeFontParameter boldGreenParams = new FreeTypeFontParameter();
        boldGreenParams.size = 40;
        boldGreenParams.borderWidth = 0f;
        boldGreenParams.color = Color.valueOf("#1B8723");
        boldGreenParams.shadowOffsetX = 0;
        boldGreenParams.shadowOffsetY = 0;
        BitmapFont fontBoldGreen = boldGreenGenerator.generateFont(boldGreenParams);
        fontBoldGreen.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        FreeTypeFontGenerator boldBlueGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/roboto_bold.ttf"));
        FreeTypeFontParameter boldBlueParams = new FreeTypeFontParameter();
        boldBlueParams.size = 40;
        boldBlueParams.borderWidth = 0f;
        boldBlueParams.color = Color.BLUE;
        boldBlueParams.shadowOffsetX = 0;
        boldBlueParams.shadowOffsetY = 0;
        BitmapFont fontBoldBlue = boldBlueGenerator.generateFont(boldBlueParams);
        fontBoldBlue.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        FreeTypeFontGenerator smallBlackGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/roboto_medium.ttf"));
        FreeTypeFontParameter smallBlackParams = new FreeTypeFontParameter();
        smallBlackParams.size = 25;
        smallBlackParams.borderWidth = 0f;
        smallBlackParams.color = Color.BLACK;
        smallBlackParams.shadowOffsetX = 0;
        smallBlackParams.shadowOffsetY = 0;
        BitmapFont fontSmallBlack = smallBlackGenerator.generateFont(smallBlackParams);
        fontSmallBlack.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        FreeTypeFontGenerator boldGreyGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/roboto_bold.ttf"));
        FreeTypeFontParameter boldGreyParams = new FreeTypeFontParameter();
        boldGreyParams.size = 40;
        boldGreyParams.borderWidth = 0f;
        boldGreyParams.color = Color.valueOf("#353535");
        boldGreyParams.shadowOffsetX = 0;
        boldGreyParams.shadowOffsetY = 0;
        BitmapFont fontBoldGrey = boldGreyGenerator.generateFont(boldGreyParams);
        fontBoldGrey.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        FreeTypeFontGenerator goldBrownGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/roboto_medium.ttf"));
        FreeTypeFontParameter goldBrownParams = new FreeTypeFontParameter();
        goldBrownParams.size = 30;
        goldBrownParams.borderWidth = 0f;
        goldBrownParams.color = Color.valueOf("#fca22b");
        goldBrownParams.shadowOffsetX = 0;
        goldBrownParams.shadowOffsetY = 0;
        BitmapFont fontBoldGoldBrown = goldBrownGenerator.generateFont(goldBrownParams);
        fontBoldGoldBrown.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // A 33 px roboto_medium white font, sized between the 30 px and 48 px white fonts built
        // above.
        FreeTypeFontGenerator mediumWhite2Generator = new FreeTypeFontGenerator(Gdx.files.internal("font/roboto_medium.ttf"));
        FreeTypeFontParameter mediumWhite2Params = new FreeTypeFontParameter();
        mediumWhite2Params.size = 33;
        mediumWhite2Params.borderWidth = 0f;
        mediumWhite2Params.color = Color.WHITE;
        mediumWhite2Params.shadowOffsetX = 0;
        mediumWhite2Params.shadowOffsetY = 0;
        BitmapFont fontMediumWhite2 = mediumWhite2Generator.generateFont(mediumWhite2Params);
        fontMediumWhite2.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        FreeTypeFontGenerator red30Generator = new FreeTypeFontGenerator(Gdx.files.internal("font/roboto_medium.ttf"));
        FreeTypeFontParameter red30Params = new FreeTypeFontParameter();
        red30Params.size = 30;
        red30Params.borderWidth = 0f;
        red30Params.color = Color.RED;
        red30Params.shadowOffsetX = 0;
        red30Params.shadowOffsetY = 0;
        BitmapFont fontRed30 = red30Generator.generateFont(red30Params);
        fontRed30.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // The keys do not encode the file or size. roboto_medium_black holds the 40 px roboto_bold
        // black font, roboto_bold_gold_brown holds a 30 px roboto_medium font, and
        // roboto_large_white is the 48 px one. Callers must use these exact strings.
        fonts.put("roboto_medium_red", fontLargeRed);
        fonts.put("roboto_small_white", fontSmallWhite);
        fonts.put("roboto_medium_black", fontBoldBlack);
        fonts.put("roboto_medium_red", fontBoldRed);
        fonts.put("roboto_medium_white", fontMediumWhite);
        fonts.put("roboto_medium_green", fontMediumGreen);
        fonts.put("butler_bold_black", fontButlerBoldBlack);
        fonts.put("butler_bold_red", fontButlerBoldRed);
        fonts.put("roboto_small_green", fontSmallGreen);
        fonts.put("roboto_large_white", fontLargeWhite);
        fonts.put("roboto_small_white", fontSmallWhite2);
        fonts.put("roboto_medium_yellow", fontMediumYellow);
        fonts.put("roboto_medium_sky_blue", skyBlueFont);
        fonts.put("roboto_medium_red2", fontMediumRed2);
        fonts.put("roboto_bold_green", fontBoldGreen);
        fonts.put("roboto_bold_blue", fontBoldBlue);
        fonts.put("roboto_small_black", fontSmallBlack);
        fonts.put("roboto_bold_grey", fontBoldGrey);
        fonts.put("roboto_bold_gold_brown", fontBoldGoldBrown);
        fonts.put("roboto_medium_white2", fontMediumWhite2);
        fonts.put("roboto_red_30", fontRed30);


        // Every generator created above reaches dispose() here, and only after all 21 fonts are built
        // and put into the cache. A generator added above needs its own line here. mediumGenerator
        // appears once even though it built two fonts.
        mediumGenerator.dispose();
        blackBoldGenerator.dispose();
        redBoldGenerator.dispose();
        whiteMediumGenerator.dispose();
        butlerBoldGenerator.dispose();
        butlerBoldGenerator1.dispose();
        greenMediumGenerator.dispose();
        smallGreenGenerator.dispose();
        largeWhiteGenerator.dispose();
        smallWhiteGenerator.dispose();
        yellowGenerator.dispose();
        skyBlueGenerator.dispose();
        mediumRed2Generator.dispose();
        boldGreenGenerator.dispose();
        boldBlueGenerator.dispose();
        smallBlackGenerator.dispose();
        boldGreyGenerator.dispose();
        goldBrownGenerator.dispose();
        mediumWhite2Generator.dispose();
        red30Generator.dispose();

        // Set after the generators are disposed. Generated BitmapFonts keep their own textures, so
        // they stay usable once their generator is gone.
        fontsLoaded = true;
    }

    /**
     * Capacity 25 is above the 21 fonts built in loadFonts. Each call replaces the previous cache
     * reference held in fonts.
     */
    private static void createFontCache(int items) {

        fonts = new LruRegionCache<>(items);
    }

    /**
     * Generates a solid, full-stage texture in memory for the overlay entry instead of reading an
     * image file.
     */
    static Texture createBackground(){

        // RGB888 has no alpha channel, so the texture is fully opaque. Its size equals
        // fullScreenWidth by fullScreenHeight.
        Pixmap pixmap = new Pixmap(2160, 1080, Pixmap.Format.RGB888);
        pixmap.setColor(Color.valueOf("#0a0a0a"));
        // Blending None makes fill write the colour directly instead of mixing it with what the
        // pixmap already holds.
        pixmap.setBlending(Pixmap.Blending.None);
        pixmap.fill();
        // The true argument asks libGDX to generate mipmaps when it uploads the pixmap.
        Texture background = new Texture(pixmap, true);
        // The Texture constructor has already uploaded the pixels. The Pixmap's native memory is
        // not garbage-collected, so it is released here explicitly.
        pixmap.dispose();
        // Linear filtering for both minification and magnification, the same setting the fonts
        // get.
        background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return background;
    }

    /**
     * Empties the texture cache and clears the loaded flag. textures is only assigned in
     * createTextureCache, so calling this before loadTextures has run throws a
     * NullPointerException on the null field. The emptied cache stays assigned until the next
     * loadTextures replaces it.
     */
    public static void disposeTextures() {
        textures.clear();
        texturesLoaded = false;
    }

    /**
     * Same pattern for sounds. It needs loadSounds to have run first, and it leaves the emptied
     * cache in place until the next loadSounds replaces it.
     */
    public static void disposeSounds() {
        sounds.clear();
        soundsLoaded = false;
    }

    /**
     * Same pattern for fonts. It needs loadFonts to have run first, and it clears only the cache
     * and fontsLoaded.
     */
    public static void disposeFonts() {
        fonts.clear();
        fontsLoaded = false;
    }

    /**
     * Clears textures, then fonts, then sounds. All three load methods must have run first: a null
     * cache throws at its dispose call, and the caches after it are left uncleared. Layout fields,
     * layoutReady and seatLayouts are not reset here, so a later applyLayout call still returns
     * early.
     */
    public static void disposeAll() {
        TableAssets.disposeTextures();
        TableAssets.disposeFonts();
        TableAssets.disposeSounds();
    }

    // Seat positions for every table size from 2 to 9 players
    public static void buildSeatLayouts() {

        // Returns if any player count already has an entry, so layouts are built at most once
        // unless the map is cleared. If this runs before applyLayout, every coordinate is computed
        // from zeroed fields, and the guard then keeps those values. It therefore has to follow
        // applyLayout's assignments.
        if (seatLayouts.size() != 0) return;


        // Player counts 2 through 9 give eight map entries. The switch below has a case for each
        // count, so no pass of the loop leaves its array unfilled.
        for (int players = 2; players < 10; players++) {
            // Every case below assigns each index from 0 to players − 1, so no element of the
            // stored array is left null.
            CellLayout[] layout = new CellLayout[players];
            // Each CellLayout call passes twelve floats and two booleans, in the seventh and
            // fourteenth positions. Many entries are literal copies shared between cases, as noted
            // below. Editing a seat's numbers in one case leaves its copies in the other cases
            // unchanged.
            switch (players) {
                // leftX = 278.4375 − 111.4171875 + 66.8503125 = 233.870625, and midY = 112.5 +
                // 427.5 = 540. The braces limit both to this case, so cases 6 and 7 can declare
                // them again.
                case 2: {
                    float leftX = tableCenterX - chipSize / 2f + 0.3f * chipSize;
                    float midY = tableCenterY + tableHeight / 2f;
                    // The first float is 0.4 × 222.834375 + 1603.125 + 110.295 / 4 = 1719.8325.
                    // The same fourteen arguments reappear as layout[2] for six and seven players.
                    layout[0] = new CellLayout(
                            chipSize * 0.4f + tableWidth + cardSpacing / 4f,
                            midY,
                            tableWidth - chipSize / 1.15f,
                            midY + dealerSpacing * 0.75f,
                            tableWidth - chipSize / 7f,
                            midY,
                            false,
                            chipSize * 0.4f + tableWidth + cardSpacing / 4f,
                            midY,
                            dealerSize,
                            dealerSize / 1.25f,
                            tableWidth + chipSize / 2f,
                            midY,
                            false
                    );
                    // Built around leftX, and it reappears as the last entry for six and seven
                    // players. Its tenth and eleventh floats are −298.18125 and −119.2725.
                    layout[1] = new CellLayout(
                            leftX - cardSpacing / 4f,
                            midY,
                            leftX + chipSize * 1.5f,
                            midY + dealerSpacing * 0.75f,
                            leftX + 6.5f * chipSize / 5f,
                            midY,
                            true,
                            leftX - cardSpacing / 4f,
                            midY,
                            -dealerSize,
                            -dealerSize / 2.5f,
                            tableHeight / 4f + 1.1f * chipSize,
                            midY - chipSize / 2f,
                            true
                    );
                    // Ends the two-player case; the arrays for larger tables are built from
                    // scratch in the cases below.
                    break;
                }
                // layout[0] and layout[1] here recur unchanged as the first two entries for four
                // to seven players. For layout[0], the first float is 1603.125 / 4 + 0.4 ×
                // 222.834375 = 489.915, and the second is 855 − 110.295 / 1.8 = 793.725.
                case 3:
                    layout[0] = new CellLayout(
                            tableWidth / 4f + chipSize * 0.4f,
                            tableHeight - cardSpacing / 1.8f,
                            tableWidth / 4f + 1.15f * chipSize,
                            tableHeight - cardSpacing / 1.5f,
                            tableWidth / 4f + 1.85f * chipSize,
                            tableHeight - cardSpacing / 2f,
                            true,
                            tableWidth / 4f + chipSize * 0.4f,
                            tableHeight - cardSpacing / 1.8f,
                            -dealerSize - chipOffsetY / 1.5f,
                            chipOffsetY,
                            tableWidth / 4f + chipSize * 1.5f,
                            tableHeight - chipSize / 2f,
                            false
                    );
                    // The seventh argument here is false where layout[0] has true. The tenth float
                    // is negative: −1.5 × 104.203125 = −156.3046875.
                    layout[1] = new CellLayout(
                            tableWidth * 3f / 4f + chipSize,
                            tableHeight - cardSpacing / 1.8f,
                            tableWidth * 3f / 4f + chipSize / 2f,
                            tableHeight - cardSpacing + chipOffsetY / 2.75f,
                            tableWidth * 3f / 4f + chipSize / 2.75f,
                            tableHeight - cardSpacing / 2f,
                            false,
                            tableWidth * 3f / 4f + chipSize,
                            tableHeight - cardSpacing / 1.8f,
                            -chipOffsetY * 1.5f,
                            chipOffsetY / 1f,
                            tableWidth * 3f / 4f + 1.9f * chipSize,
                            tableHeight - chipSize / 2f,
                            false
                    );
                    // Sits between the two top entries in x, at 1603.125 / 2 + 222.834375 / 1.3 ≈
                    // 972.97. It recurs unchanged as layout[3] for five, layout[4] for seven and
                    // layout[5] for nine players.
                    layout[2] = new CellLayout(
                            tableWidth / 2f + chipSize / 1.3f,
                            tableCenterY + 0.9f * cardSpacing,
                            tableWidth / 2f + 0.6f * chipSize,
                            tableCenterY + cardSpacing * 3f,
                            tableWidth / 2f + chipSize / 3f,
                            tableCenterY + cardSpacing * 1.75f,
                            false,
                            tableWidth / 4f + chipSize * 0.4f,
                            tableCenterY + cardSpacing,
                            chipOffsetY * 2.75f,
                            -dealerSize / 2.425f,
                            tableWidth / 2f + chipSize / 1.2f,
                            tableCenterY + cardSpacing * 1.1f,
                            true
                    );
                    break;
                // Four players keep the three-player top pair and add two lower entries built from
                // tableCenterY + cardSpacing = 222.795.
                case 4:
                    layout[0] = new CellLayout(
                            tableWidth / 4f + chipSize * 0.4f,
                            tableHeight - cardSpacing / 1.8f,
                            tableWidth / 4f + chipSize * 1.15f,
                            tableHeight - cardSpacing / 1.5f,
                            tableWidth / 4f + 1.85f * chipSize,
                            tableHeight - cardSpacing / 2f,
                            true,
                            tableWidth / 4f + chipSize * 0.4f,
                            tableHeight - cardSpacing / 1.8f,
                            -dealerSize - chipOffsetY / 1.5f,
                            chipOffsetY,
                            tableWidth / 4f + chipSize * 1.5f,
                            tableHeight - chipSize / 2f,
                            false
                    );
                    layout[1] = new CellLayout(
                            tableWidth * 3f / 4f + chipSize,
                            tableHeight - cardSpacing / 1.8f,
                            tableWidth * 3f / 4f + chipSize / 2f,
                            tableHeight - cardSpacing + chipOffsetY / 2.75f,
                            tableWidth * 3f / 4f + chipSize / 2.75f,
                            tableHeight - cardSpacing / 2f,
                            false,
                            tableWidth * 3f / 4f + chipSize,
                            tableHeight - cardSpacing / 1.8f,
                            -chipOffsetY * 1.5f,
                            chipOffsetY / 1f,
                            tableWidth * 3f / 4f + 1.9f * chipSize,
                            tableHeight - chipSize / 2f,
                            false
                    );
                    // Repeated as layout[3] for six players. For seven to nine players, the same
                    // entry keeps its other arguments but uses tableWidth * 3/4 + chipSize / 1.2
                    // and tableCenterY + cardSpacing * 1.1 as the twelfth and thirteenth.
                    layout[2] = new CellLayout(
                            tableWidth * 3f / 4f + chipSize,
                            tableCenterY + cardSpacing,
                            tableWidth * 3f / 4f + chipSize - chipOffsetY,
                            tableCenterY + cardSpacing * 3f,
                            tableWidth * 3f / 4f + chipSize / 2.5f,
                            tableCenterY + cardSpacing * 1.75f,
                            false,
                            tableWidth * 3f / 4f + chipSize,
                            tableCenterY + cardSpacing,
                            dealerSize + chipOffsetY / 2f,
                            -dealerSize / 2.15f,
                            tableWidth * 3f / 4f + 1.9f * chipSize,
                            tableHeight / 2f - chipSize / 1.65f,
                            true
                    );
                    // Repeated as layout[4] for six players. For seven and nine players, the
                    // matching entry also changes its eleventh float to −dealerSize / 3 =
                    // −99.39375. The eight-player one keeps −298.18125 / 2.425 ≈ −122.96 and
                    // changes only the last two floats.
                    layout[3] = new CellLayout(
                            tableWidth / 4f + chipSize * 0.4f,
                            tableCenterY + cardSpacing,
                            tableWidth / 4f + 1.15f * chipSize,
                            tableCenterY + 3f * cardSpacing,
                            tableWidth / 4f + chipSize * 1.75f,
                            tableCenterY + cardSpacing * 1.75f,
                            true,
                            tableWidth / 4f + chipSize * 0.4f,
                            tableCenterY + cardSpacing,
                            chipOffsetY * 1.45f,
                            -dealerSize / 2.425f,
                            tableWidth / 4f + chipSize * 1.5f,
                            tableHeight / 2f - chipSize / 1.65f,
                            true
                    );
                    break;
                // Five players keep the three-player entries, with the middle one at index 3, and
                // add a right entry at index 2 and a left entry at index 4, both at the table's
                // vertical midpoint.
                case 5:
                    layout[0] = new CellLayout(
                            tableWidth / 4f + chipSize * 0.4f,
                            tableHeight - cardSpacing / 1.8f,
                            tableWidth / 4f + chipSize * 1.15f,
                            tableHeight - cardSpacing / 1.5f,
                            tableWidth / 4f + 1.85f * chipSize,
                            tableHeight - cardSpacing / 2f,
                            true,
                            tableWidth / 4f + chipSize * 0.4f,
                            tableHeight - cardSpacing / 1.8f,
                            -dealerSize - chipOffsetY / 1.5f,
                            chipOffsetY,
                            tableWidth / 4f + chipSize * 1.5f,
                            tableHeight - chipSize / 2f,
                            false
                    );
                    layout[1] = new CellLayout(
                            tableWidth * 3f / 4f + chipSize,
                            tableHeight - cardSpacing / 1.8f,
                            tableWidth * 3f / 4f + chipSize / 2f,
                            tableHeight - cardSpacing + chipOffsetY / 2.75f,
                            tableWidth * 3f / 4f + chipSize / 2.75f,
                            tableHeight - cardSpacing / 2f,
                            false,
                            tableWidth * 3f / 4f + chipSize,
                            tableHeight - cardSpacing / 1.8f,
                            -chipOffsetY * 1.5f,
                            chipOffsetY / 1f,
                            tableWidth * 3f / 4f + 1.9f * chipSize,
                            tableHeight - chipSize / 2f,
                            false
                    );
                    // The second float is 427.5 + 112.5 − 110.295 = 429.705, since cardSpacing * 2
                    // / 2 is just cardSpacing. The fifth float subtracts a fixed 5 px that does
                    // not scale with the table. This entry recurs as layout[3] for eight and nine
                    // players.
                    layout[2] = new CellLayout(
                            tableWidth + 0.6f * chipSize,
                            tableHeight / 2f + tableCenterY - cardSpacing * 2f / 2f,
                            tableWidth - chipSize / 1.25f,
                            tableHeight / 2f + tableCenterY - 0.3f * cardSpacing,
                            tableWidth - 5f,
                            tableHeight / 2f + tableCenterY - cardSpacing,
                            false,
                            tableWidth * 3f / 4f + chipSize,
                            tableHeight - cardSpacing / 1.8f,
                            dealerSize,
                            dealerSize / 1.5f,
                            tableWidth + cardSpacing,
                            tableCenterY + tableHeight / 3f,
                            false
                    );
                    layout[3] = new CellLayout(
                            tableWidth / 2f + chipSize / 1.3f,
                            tableCenterY + 0.9f * cardSpacing,
                            tableWidth / 2f + 0.6f * chipSize,
                            tableCenterY + cardSpacing * 3f,
                            tableWidth / 2f + chipSize / 3f,
                            tableCenterY + cardSpacing * 1.75f,
                            false,
                            tableWidth / 4f + chipSize * 0.4f,
                            tableCenterY + cardSpacing,
                            chipOffsetY * 2.75f,
                            -dealerSize / 2.425f,
                            tableWidth / 2f + chipSize / 1.2f,
                            tableCenterY + cardSpacing * 1.1f,
                            true
                    );
                    // Built from tableCenterX: its first float is 278.4375 − 222.834375 / 2.5 =
                    // 189.30375. It recurs as layout[6] for eight and layout[7] for nine players.
                    layout[4] = new CellLayout(
                            tableCenterX - chipSize / 2.5f,
                            tableHeight / 2f + tableCenterY - cardSpacing * 2f / 2f,
                            tableCenterX + 1.15f * chipSize,
                            tableHeight / 2f + tableCenterY - 0.25f * cardSpacing,
                            tableCenterX + 1.05f * chipSize,
                            tableHeight / 2f + tableCenterY - cardSpacing,
                            true,
                            tableWidth / 4f + chipSize * 0.4f,
                            tableCenterY + cardSpacing,
                            -chipSize / 1.5f,
                            -dealerSize / 2.425f,
                            tableWidth / 8f + chipSize / 1.2f,
                            tableCenterY + chipSize * 1.5f,
                            true
                    );
                    break;
                // Declares leftX and midY with the same formulas as the two-player case, giving
                // 233.870625 and 540.
                case 6: {
                    float leftX = tableCenterX - chipSize / 2f + 0.3f * chipSize;
                    float midY = tableCenterY + tableHeight / 2f;
                    // The first two entries repeat the three-player top pair.
                    layout[0] = new CellLayout(
                            tableWidth / 4f + chipSize * 0.4f,
                            tableHeight - cardSpacing / 1.8f,
                            tableWidth / 4f + chipSize * 1.15f,
                            tableHeight - cardSpacing / 1.5f,
                            tableWidth / 4f + 1.85f * chipSize,
                            tableHeight - cardSpacing / 2f,
                            true,
                            tableWidth / 4f + chipSize * 0.4f,
                            tableHeight - cardSpacing / 1.8f,
                            -dealerSize - chipOffsetY / 1.5f,
                            chipOffsetY,
                            tableWidth / 4f + chipSize * 1.5f,
                            tableHeight - chipSize / 2f,
                            false
                    );
                    layout[1] = new CellLayout(
                            tableWidth * 3f / 4f + chipSize,
                            tableHeight - cardSpacing / 1.8f,
                            tableWidth * 3f / 4f + chipSize / 2f,
                            tableHeight - cardSpacing + chipOffsetY / 2.75f,
                            tableWidth * 3f / 4f + chipSize / 2.75f,
                            tableHeight - cardSpacing / 2f,
                            false,
                            tableWidth * 3f / 4f + chipSize,
                            tableHeight - cardSpacing / 1.8f,
                            -chipOffsetY * 1.5f,
                            chipOffsetY / 1f,
                            tableWidth * 3f / 4f + 1.9f * chipSize,
                            tableHeight - chipSize / 2f,
                            false
                    );
                    // Copy of the two-player layout[0], on the right side at midY.
                    layout[2] = new CellLayout(
                            chipSize * 0.4f + tableWidth + cardSpacing / 4f,
                            midY,
                            tableWidth - chipSize / 1.15f,
                            midY + dealerSpacing * 0.75f,
                            tableWidth - chipSize / 7f,
                            midY,
                            false,
                            chipSize * 0.4f + tableWidth + cardSpacing / 4f,
                            midY,
                            dealerSize,
                            dealerSize / 1.25f,
                            tableWidth + chipSize / 2f,
                            midY,
                            false
                    );
                    // Copy of the four-player layout[2].
                    layout[3] = new CellLayout(
                            tableWidth * 3f / 4f + chipSize,
                            tableCenterY + cardSpacing,
                            tableWidth * 3f / 4f + chipSize - chipOffsetY,
                            tableCenterY + cardSpacing * 3f,
                            tableWidth * 3f / 4f + chipSize / 2.5f,
                            tableCenterY + cardSpacing * 1.75f,
                            false,
                            tableWidth * 3f / 4f + chipSize,
                            tableCenterY + cardSpacing,
                            dealerSize + chipOffsetY / 2f,
                            -dealerSize / 2.15f,
                            tableWidth * 3f / 4f + 1.9f * chipSize,
                            tableHeight / 2f - chipSize / 1.65f,
                            true
                    );
                    // Copy of the four-player layout[3].
                    layout[4] = new CellLayout(
                            tableWidth / 4f + chipSize * 0.4f,
                            tableCenterY + cardSpacing,
                            tableWidth / 4f + 1.15f * chipSize,
                            tableCenterY + 3f * cardSpacing,
                            tableWidth / 4f + chipSize * 1.75f,
                            tableCenterY + cardSpacing * 1.75f,
                            true,
                            tableWidth / 4f + chipSize * 0.4f,
                            tableCenterY + cardSpacing,
                            chipOffsetY * 1.45f,
                            -dealerSize / 2.425f,
                            tableWidth / 4f + chipSize * 1.5f,
                            tableHeight / 2f - chipSize / 1.65f,
                            true
                    );
                    // Copy of the two-player layout[1], now at the last index.
                    layout[5] = new CellLayout(
                            leftX - cardSpacing / 4f,
                            midY,
                            leftX + chipSize * 1.5f,
                            midY + dealerSpacing * 0.75f,
                            leftX + 6.5f * chipSize / 5f,
                            midY,
                            true,
                            leftX - cardSpacing / 4f,
                            midY,
                            -dealerSize,
                            -dealerSize / 2.5f,
                            tableHeight / 4f + 1.1f * chipSize,
                            midY - chipSize / 2f,
                            true
                    );
                    break;
                }
                // Seven players use the six-player list with the three-player middle entry
                // inserted at index 4. The two lower entries end in the shorter chipSize / 1.2 and
                // cardSpacing * 1.1 offsets.
                case 7: {
                    float leftX = tableCenterX - chipSize / 2f + 0.3f * chipSize;
                    float midY = tableCenterY + tableHeight / 2f;
                    layout[0] = new CellLayout(
                            tableWidth / 4f + chipSize * 0.4f,
                            tableHeight - cardSpacing / 1.8f,
                            tableWidth / 4f + chipSize * 1.15f,
                            tableHeight - cardSpacing / 1.5f,
                            tableWidth / 4f + 1.85f * chipSize,
                            tableHeight - cardSpacing / 2f,
                            true,
                            tableWidth / 4f + chipSize * 0.4f,
                            tableHeight - cardSpacing / 1.8f,
                            -dealerSize - chipOffsetY / 1.5f,
                            chipOffsetY,
                            tableWidth / 4f + chipSize * 1.5f,
                            tableHeight - chipSize / 2f,
                            false
                    );
                    layout[1] = new CellLayout(
                            tableWidth * 3f / 4f + chipSize,
                            tableHeight - cardSpacing / 1.8f,
                            tableWidth * 3f / 4f + chipSize / 2f,
                            tableHeight - cardSpacing + chipOffsetY / 2.75f,
                            tableWidth * 3f / 4f + chipSize / 2.75f,
                            tableHeight - cardSpacing / 2f,
                            false,
                            tableWidth * 3f / 4f + chipSize,
                            tableHeight - cardSpacing / 1.8f,
                            -chipOffsetY * 1.5f,
                            chipOffsetY / 1f,
                            tableWidth * 3f / 4f + 1.9f * chipSize,
                            tableHeight - chipSize / 2f,
                            false
                    );
                    layout[2] = new CellLayout(
                            chipSize * 0.4f + tableWidth + cardSpacing / 4f,
                            midY,
                            tableWidth - chipSize / 1.15f,
                            midY + dealerSpacing * 0.75f,
                            tableWidth - chipSize / 7f,
                            midY,
                            false,
                            chipSize * 0.4f + tableWidth + cardSpacing / 4f,
                            midY,
                            dealerSize,
                            dealerSize / 1.25f,
                            tableWidth + chipSize / 2f,
                            midY,
                            false
                    );
                    // The twelfth float here is 1202.34375 + 185.6953125 = 1388.0390625. The four-
                    // and six-player entries get 1625.7290625 from 1.9 × chipSize instead.
                    layout[3] = new CellLayout(
                            tableWidth * 3f / 4f + chipSize,
                            tableCenterY + cardSpacing,
                            tableWidth * 3f / 4f + chipSize - chipOffsetY,
                            tableCenterY + cardSpacing * 3f,
                            tableWidth * 3f / 4f + chipSize / 2.5f,
                            tableCenterY + cardSpacing * 1.75f,
                            false,
                            tableWidth * 3f / 4f + chipSize,
                            tableCenterY + cardSpacing,
                            dealerSize + chipOffsetY / 2f,
                            -dealerSize / 2.15f,
                            tableWidth * 3f / 4f + chipSize / 1.2f,
                            tableCenterY + cardSpacing * 1.1f,
                            true
                    );
                    layout[4] = new CellLayout(
                            tableWidth / 2f + chipSize / 1.3f,
                            tableCenterY + 0.9f * cardSpacing,
                            tableWidth / 2f + 0.6f * chipSize,
                            tableCenterY + cardSpacing * 3f,
                            tableWidth / 2f + chipSize / 3f,
                            tableCenterY + cardSpacing * 1.75f,
                            false,
                            tableWidth / 4f + chipSize * 0.4f,
                            tableCenterY + cardSpacing,
                            chipOffsetY * 2.75f,
                            -dealerSize / 2.425f,
                            tableWidth / 2f + chipSize / 1.2f,
                            tableCenterY + cardSpacing * 1.1f,
                            true
                    );
                    // Differs from the four-player layout[3] in its eleventh float, −dealerSize /
                    // 3, and in its last two floats.
                    layout[5] = new CellLayout(
                            tableWidth / 4f + chipSize * 0.4f,
                            tableCenterY + cardSpacing,
                            tableWidth / 4f + 1.15f * chipSize,
                            tableCenterY + cardSpacing * 3f,
                            tableWidth / 4f + chipSize * 1.75f,
                            tableCenterY + cardSpacing * 1.75f,
                            true,
                            tableWidth / 4f + chipSize * 0.4f,
                            tableCenterY + cardSpacing,
                            chipOffsetY * 1.45f,
                            -dealerSize / 3f,
                            tableWidth / 4f + chipSize / 1.2f,
                            tableCenterY + cardSpacing * 1.1f,
                            true
                    );
                    // Same values as the six-player layout[5].
                    layout[6] = new CellLayout(
                            leftX - cardSpacing / 4f,
                            midY,
                            leftX + chipSize * 1.5f,
                            midY + dealerSpacing * 0.75f,
                            leftX + 6.5f * chipSize / 5f,
                            midY,
                            true,
                            leftX - cardSpacing / 4f,
                            midY,
                            -dealerSize,
                            -dealerSize / 2.5f,
                            tableHeight / 4f + 1.1f * chipSize,
                            midY - chipSize / 2f,
                            true
                    );
                    break;
                }
                // Eight players replace the top pair with entries placed further in, and add an
                // upper right entry and an upper left entry at indexes 2 and 7. Indexes 3 to 6
                // reuse earlier entries, with index 5 slightly changed.
                case 8:
                    // The first float is 400.78125 + 0.6 × 222.834375 = 534.481875, to the right
                    // of the 489.915 used by the smaller tables. The eleventh float, 298.18125 /
                    // 2.35 ≈ 126.89, is the only argument that differs from the nine-player
                    // layout[0], which uses dealerSize / 2 = 149.090625.
                    layout[0] = new CellLayout(
                            tableWidth / 4f + 0.6f * chipSize,
                            tableHeight - cardSpacing / 2f,
                            tableWidth / 4f + 1.35f * chipSize,
                            tableHeight - cardSpacing / 1.25f,
                            tableWidth / 4f + 2.05f * chipSize,
                            tableHeight - cardSpacing / 2f,
                            true,
                            tableWidth / 4f + chipSize * 0.4f,
                            tableHeight - cardSpacing / 1.8f,
                            -dealerSize - chipOffsetY / 1.5f,
                            dealerSize / 2.35f,
                            tableWidth / 4f + chipSize * 1.8f,
                            tableHeight - cardSpacing / 10f,
                            false
                    );
                    // tableWidth * 0.775 = 1242.421875. The twelfth float adds a fixed 20 px to
                    // tableWidth * 3/4, giving 1222.34375, an offset that does not scale. The
                    // nine-player layout[1] is identical.
                    layout[1] = new CellLayout(
                            tableWidth * 3f / 4f + 0.8f * chipSize,
                            tableHeight - cardSpacing / 2f,
                            tableWidth * 0.775f,
                            tableHeight - cardSpacing / 1.25f,
                            tableWidth * 3f / 4f + chipSize / 5.5f,
                            tableHeight - cardSpacing / 2f,
                            false,
                            tableWidth * 3f / 4f + chipSize,
                            tableHeight - cardSpacing / 1.8f,
                            -chipOffsetY * 1.25f,
                            dealerSize * 0.46f,
                            tableWidth * 3f / 4f + 20f,
                            tableHeight - cardSpacing / 10f,
                            false
                    );
                    // Upper right entry. Its second float is 540 + 1.3 × 110.295 = 683.3835, above
                    // the midpoint entry that follows at 429.705. The nine-player layout[2] has
                    // the same values, with its additions written in another order.
                    layout[2] = new CellLayout(
                            tableWidth + 0.35f * chipSize,
                            tableHeight / 2f + tableCenterY + 1.3f * cardSpacing,
                            tableWidth - chipSize,
                            tableHeight / 2f + tableCenterY + cardSpacing * 1.25f,
                            tableWidth - chipSize / 7.5f,
                            tableCenterY + tableHeight / 2f + 0.95f * cardSpacing,
                            false,
                            tableWidth * 3f / 4f + chipSize,
                            tableHeight - cardSpacing / 1.8f,
                            chipOffsetY * 0.2f,
                            dealerSize / 3.25f,
                            tableWidth - chipSize / 1.15f,
                            tableHeight - cardSpacing / 1.75f,
                            false
                    );
                    // Same as the five-player layout[2].
                    layout[3] = new CellLayout(
                            tableWidth + 0.6f * chipSize,
                            tableHeight / 2f + tableCenterY - cardSpacing * 2f / 2f,
                            tableWidth - chipSize / 1.25f,
                            tableHeight / 2f + tableCenterY - 0.3f * cardSpacing,
                            tableWidth - 5f,
                            tableHeight / 2f + tableCenterY - cardSpacing,
                            false,
                            tableWidth * 3f / 4f + chipSize,
                            tableHeight - cardSpacing / 1.8f,
                            dealerSize,
                            dealerSize / 1.5f,
                            tableWidth + cardSpacing,
                            tableCenterY + tableHeight / 3f,
                            false
                    );
                    // Same as the seven-player layout[3].
                    layout[4] = new CellLayout(
                            tableWidth * 3f / 4f + chipSize,
                            tableCenterY + cardSpacing,
                            tableWidth * 3f / 4f + chipSize - chipOffsetY,
                            tableCenterY + cardSpacing * 3f,
                            tableWidth * 3f / 4f + chipSize / 2.5f,
                            tableCenterY + cardSpacing * 1.75f,
                            false,
                            tableWidth * 3f / 4f + chipSize,
                            tableCenterY + cardSpacing,
                            dealerSize + chipOffsetY / 2f,
                            -dealerSize / 2.15f,
                            tableWidth * 3f / 4f + chipSize / 1.2f,
                            tableCenterY + cardSpacing * 1.1f,
                            true
                    );
                    // Like the seven-player layout[5], except that its eleventh float keeps
                    // −dealerSize / 2.425.
                    layout[5] = new CellLayout(
                            tableWidth / 4f + chipSize * 0.4f,
                            tableCenterY + cardSpacing,
                            tableWidth / 4f + chipSize * 1.15f,
                            tableCenterY + cardSpacing * 3f,
                            tableWidth / 4f + chipSize * 1.75f,
                            tableCenterY + 1.75f * cardSpacing,
                            true,
                            tableWidth / 4f + chipSize * 0.4f,
                            tableCenterY + cardSpacing,
                            chipOffsetY * 1.45f,
                            -dealerSize / 2.425f,
                            tableWidth / 4f + chipSize / 1.2f,
                            tableCenterY + cardSpacing * 1.1f,
                            true
                    );
                    // Same as the five-player layout[4].
                    layout[6] = new CellLayout(
                            tableCenterX - chipSize / 2.5f,
                            tableHeight / 2f + tableCenterY - cardSpacing * 2f / 2f,
                            tableCenterX + 1.15f * chipSize,
                            tableHeight / 2f + tableCenterY - 0.25f * cardSpacing,
                            tableCenterX + 1.05f * chipSize,
                            tableHeight / 2f + tableCenterY - cardSpacing,
                            true,
                            tableWidth / 4f + chipSize * 0.4f,
                            tableCenterY + cardSpacing,
                            -chipSize / 1.5f,
                            -dealerSize / 2.425f,
                            tableWidth / 8f + chipSize / 1.2f,
                            tableCenterY + chipSize * 1.5f,
                            true
                    );
                    // Upper left entry, mirroring layout[2]. The first float is 278.4375 −
                    // 74.278125 + 22.2834375 = 226.4428125, and the second is 683.3835. The tenth
                    // and eleventh floats are −1.85 × 222.834375 = −412.24359375 and −94.05 / 2.5
                    // = −37.62. The nine-player layout[8] is identical.
                    layout[7] = new CellLayout(
                            tableCenterX - chipSize / 3f + 0.1f * chipSize,
                            tableHeight / 2f + tableCenterY + 1.3f * cardSpacing,
                            tableCenterX + chipSize * 1.25f,
                            tableHeight / 2f + tableCenterY + 1.25f * cardSpacing,
                            tableCenterX + 1.1f * chipSize,
                            tableHeight / 2f + tableCenterY + 0.95f * cardSpacing,
                            true,
                            tableWidth / 4f + chipSize * 0.4f,
                            tableCenterY + cardSpacing,
                            -chipSize * 1.85f,
                            -dealerSpacing / 2.5f,
                            tableWidth / 8f + chipSize + cardSpacing / 2f,
                            tableCenterY + chipSize * 2.25f,
                            false
                    );
                    break;
                // Nine players take the eight-player list and insert the three-player middle entry
                // at index 5, which shifts the last three entries up by one. layout[0] and the
                // lower left entry at index 6 each differ from their eight-player forms in one
                // float.
                case 9:
                    layout[0] = new CellLayout(
                            tableWidth / 4f + 0.6f * chipSize,
                            tableHeight - cardSpacing / 2f,
                            tableWidth / 4f + 1.35f * chipSize,
                            tableHeight - cardSpacing / 1.25f,
                            tableWidth / 4f + 2.05f * chipSize,
                            tableHeight - cardSpacing / 2f,
                            true,
                            tableWidth / 4f + chipSize * 0.4f,
                            tableHeight - cardSpacing / 1.8f,
                            -dealerSize - chipOffsetY / 1.5f,
                            dealerSize / 2f,
                            tableWidth / 4f + chipSize * 1.8f,
                            tableHeight - cardSpacing / 10f,
                            false
                    );
                    layout[1] = new CellLayout(
                            tableWidth * 3f / 4f + 0.8f * chipSize,
                            tableHeight - cardSpacing / 2f,
                            tableWidth * 0.775f,
                            tableHeight - cardSpacing / 1.25f,
                            tableWidth * 3f / 4f + chipSize / 5.5f,
                            tableHeight - cardSpacing / 2f,
                            false,
                            tableWidth * 3f / 4f + chipSize,
                            tableHeight - cardSpacing / 1.8f,
                            -chipOffsetY * 1.25f,
                            dealerSize * 0.46f,
                            tableWidth * 3f / 4f + 20f,
                            tableHeight - cardSpacing / 10f,
                            false
                    );
                    layout[2] = new CellLayout(
                            tableWidth + 0.35f * chipSize,
                            tableCenterY + tableHeight / 2f + 1.3f * cardSpacing,
                            tableWidth - chipSize,
                            tableCenterY + tableHeight / 2f + cardSpacing * 1.25f,
                            tableWidth - chipSize / 7.5f,
                            tableCenterY + tableHeight / 2f + 0.95f * cardSpacing,
                            false,
                            tableWidth * 3f / 4f + chipSize,
                            tableHeight - cardSpacing / 1.8f,
                            chipOffsetY * 0.2f,
                            dealerSize / 3.25f,
                            tableWidth - chipSize / 1.15f,
                            tableHeight - cardSpacing / 1.75f,
                            false
                    );
                    layout[3] = new CellLayout(
                            tableWidth + 0.6f * chipSize,
                            tableCenterY + tableHeight / 2f - cardSpacing * 2f / 2f,
                            tableWidth - chipSize / 1.25f,
                            tableCenterY + tableHeight / 2f - 0.3f * cardSpacing,
                            tableWidth - 5f,
                            tableCenterY + tableHeight / 2f - cardSpacing,
                            false,
                            tableWidth * 3f / 4f + chipSize,
                            tableHeight - cardSpacing / 1.8f,
                            dealerSize,
                            dealerSize / 1.5f,
                            tableWidth + cardSpacing,
                            tableCenterY + tableHeight / 3f,
                            false
                    );
                    layout[4] = new CellLayout(
                            tableWidth * 3f / 4f + chipSize,
                            tableCenterY + cardSpacing,
                            tableWidth * 3f / 4f + chipSize - chipOffsetY,
                            tableCenterY + cardSpacing * 3f,
                            tableWidth * 3f / 4f + chipSize / 2.5f,
                            tableCenterY + cardSpacing * 1.75f,
                            false,
                            tableWidth * 3f / 4f + chipSize,
                            tableCenterY + cardSpacing,
                            dealerSize + chipOffsetY / 2f,
                            -dealerSize / 2.15f,
                            tableWidth * 3f / 4f + chipSize / 1.2f,
                            tableCenterY + cardSpacing * 1.1f,
                            true
                    );
                    layout[5] = new CellLayout(
                            tableWidth / 2f + chipSize / 1.3f,
                            tableCenterY + 0.9f * cardSpacing,
                            tableWidth / 2f + 0.6f * chipSize,
                            tableCenterY + cardSpacing * 3f,
                            tableWidth / 2f + chipSize / 3f,
                            tableCenterY + cardSpacing * 1.75f,
                            false,
                            tableWidth / 4f + chipSize * 0.4f,
                            tableCenterY + cardSpacing,
                            chipOffsetY * 2.75f,
                            -dealerSize / 2.425f,
                            tableWidth / 2f + chipSize / 1.2f,
                            tableCenterY + cardSpacing * 1.1f,
                            true
                    );
                    // Matches the seven-player layout[5], with −dealerSize / 3 = −99.39375 as its
                    // eleventh float.
                    layout[6] = new CellLayout(
                            tableWidth / 4f + chipSize * 0.4f,
                            tableCenterY + cardSpacing,
                            tableWidth / 4f + chipSize * 1.15f,
                            tableCenterY + cardSpacing * 3f,
                            tableWidth / 4f + chipSize * 1.75f,
                            tableCenterY + 1.75f * cardSpacing,
                            true,
                            tableWidth / 4f + chipSize * 0.4f,
                            tableCenterY + cardSpacing,
                            chipOffsetY * 1.45f,
                            -dealerSize / 3f,
                            tableWidth / 4f + chipSize / 1.2f,
                            tableCenterY + cardSpacing * 1.1f,
                            true
                    );
                    layout[7] = new CellLayout(
                            tableCenterX - chipSize / 2.5f,
                            tableHeight / 2f + tableCenterY - cardSpacing * 2f / 2f,
                            tableCenterX + 1.15f * chipSize,
                            tableHeight / 2f + tableCenterY - 0.25f * cardSpacing,
                            tableCenterX + 1.05f * chipSize,
                            tableHeight / 2f + tableCenterY - cardSpacing,
                            true,
                            tableWidth / 4f + chipSize * 0.4f,
                            tableCenterY + cardSpacing,
                            -chipSize / 1.5f,
                            -dealerSize / 2.425f,
                            tableWidth / 8f + chipSize / 1.2f,
                            tableCenterY + chipSize * 1.5f,
                            true
                    );
                    layout[8] = new CellLayout(
                            tableCenterX - chipSize / 3f + 0.1f * chipSize,
                            tableHeight / 2f + tableCenterY + 1.3f * cardSpacing,
                            tableCenterX + chipSize * 1.25f,
                            tableHeight / 2f + tableCenterY + 1.25f * cardSpacing,
                            tableCenterX + 1.1f * chipSize,
                            tableHeight / 2f + tableCenterY + 0.95f * cardSpacing,
                            true,
                            tableWidth / 4f + chipSize * 0.4f,
                            tableCenterY + cardSpacing,
                            -chipSize * 1.85f,
                            -dealerSpacing / 2.5f,
                            tableWidth / 8f + chipSize + cardSpacing / 2f,
                            tableCenterY + chipSize * 2.25f,
                            false
                    );
                    break;
            }
            // Each array is stored only after its case has filled it, so a reader on another
            // thread gets either no entry or a complete array. After the loop, the map holds keys
            // 2 through 9.
            seatLayouts.put(players, layout);
        }
    }

}
