/*
 * Mutable per-seat state bag holding player info, cards, chip settings, stats, position and size,
 * texts, timer values and flags, with no logic beyond storing and returning them. Setters keep
 * their argument as given, so the cards list and the other objects are shared with the caller, not
 * copied. Fields without an initializer start at Java's 0, false or null.
 */
package com.cytaria.seat2;

import com.cytaria.cards.CardData;
import com.cytaria.chip.ChipConfig;
import com.cytaria.core.TableAssets.Orientation;
import com.cytaria.seat.PlayerInfo;
import com.cytaria.stats.Stats;

import java.util.List;

public class TableConfig {
    private boolean selected;
    private boolean enabled;
    private float scale;
    /**
     * Stays LANDSCAPE until setOrientation replaces it; that setter also accepts null.
     */
    private Orientation orientation = Orientation.LANDSCAPE;
    private PlayerInfo playerInfo;
    private String message;
    private List<CardData> cards;
    /**
     * interactive starts true and reversed starts false, so a fresh config is interactive but not
     * reversed; visible, enabled and selected start false.
     */
    private boolean interactive = true;
    private int seatIndex;
    private float remaining;
    private int count;
    private String primaryText;
    private boolean reversed = false;
    /**
     * slotIndex starts at -1 while seatIndex starts at 0, so an unset slot reads differently from
     * slot 0, but an unset seat index reads the same as seat 0.
     */
    private int slotIndex = -1;
    private float posX;
    private float posY;
    /**
     * Fixed sizes start at -2 and -1 and are returned unchanged until set; they are kept apart
     * from width and height, which start at 0.
     */
    private float fixedWidth = -2f;
    private float fixedHeight = -1f;
    private float timer;
    private int layoutType;
    /**
     * Starts false, so isVisible reports false until setVisible(true) is called.
     */
    private boolean visible;
    private String secondaryText;
    private ChipConfig chipConfig;
    private float amount;
    private float radius;
    /**
     * The start point and posX/posY are separate pairs; setting one pair leaves the other alone.
     */
    private float startX;
    private float startY;
    private float width, height;
    private boolean dealer;
    private Stats stats;
    private boolean reserve;
    /**
     * empty, reserve and fold are plain flags set from outside; isEmpty does not look at
     * playerInfo or cards.
     */
    private boolean empty;
    private boolean fold;

    public boolean isEnabled() {
        return enabled;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public PlayerInfo getPlayerInfo() {
        return playerInfo;
    }

    /**
     * amount, remaining and timer are three unrelated floats; none is derived from another or from
     * chipConfig.
     */
    public void setAmount(float amountValue) {
        this.amount = amountValue;
    }

    public void setSeatIndex(int idx) {
        seatIndex = idx;
    }

    public void setStats(Stats stats) {
        this.stats = stats;
    }

    public void setChipConfig(ChipConfig cc) {
        this.chipConfig = cc;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public void setPlayerInfo(PlayerInfo playerInfo) {
        this.playerInfo = playerInfo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Stores the caller's list itself, so later adds or removes on that list show up through
     * getCards; null is accepted.
     */
    public void setCards(List<CardData> cards) {
        this.cards = cards;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public int getSeatIndex() {
        return seatIndex;
    }

    public void setRemaining(float remaining) {
        this.remaining = remaining;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getMessage() {
        return message;
    }

    public void setTimer(float v) {
        timer = v;
    }

    public void setSlotIndex(int slotIndex) {
        this.slotIndex = slotIndex;
    }

    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    public int getCount() {
        return count;
    }

    public void setPosX(float v) {
        posX = v;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public void setDealer(boolean dealer) {
        this.dealer = dealer;
    }

    public float getAmount() {
        return amount;
    }

    public void setPosY(float v) {
        posY = v;
    }

    public void setSelected(boolean b) {
        selected = b;
    }

    public float getRemaining() {
        return remaining;
    }

    public void setWidth(float v) {
        width = v;
    }

    public void setEnabled(boolean v) {
        enabled = v;
    }

    public ChipConfig getChipConfig() {
        return chipConfig;
    }

    public void setScale(float s) {
        scale = s;
    }

    public void setHeight(float v) {
        height = v;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public boolean isVisible() {
        return visible;
    }

    public float getTimer() {
        return timer;
    }

    public void setStartX(float v) {
        startX = v;
    }

    public float getPosX() {
        return posX;
    }

    public void setStartY(float v) {
        startY = v;
    }

    public float getPosY() {
        return posY;
    }

    public void setFixedWidth(float v) {
        fixedWidth = v;
    }

    public float getHeight() {
        return height;
    }

    public float getWidth() {
        return width;
    }

    public void setFixedHeight(float v) {
        fixedHeight = v;
    }

    public boolean isReversed() {
        return reversed;
    }

    /**
     * Returns the stored list itself, or null if setCards was never called or was given null.
     */
    public List<CardData> getCards() {
        return cards;
    }

    public Stats getStats() {
        return stats;
    }

    public boolean isDealer() {
        return dealer;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    public boolean isSelected() {
        return selected;
    }

    public float getScale() {
        return scale;
    }

    public float getStartX() {
        return startX;
    }

    public float getStartY() {
        return startY;
    }

    public float getFixedWidth() {
        return fixedWidth;
    }

    public float getFixedHeight() {
        return fixedHeight;
    }

    public boolean isReserve() {
        return reserve;
    }

    public void setReserve(boolean reserve) {
        this.reserve = reserve;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public void setFold(boolean fold) {
        this.fold = fold;
    }
}
