/*
 * Mutable holder of layout, motion, timing and display values for the cash table package, with no
 * behaviour of its own. Each setter stores its argument unchanged and each getter returns the
 * stored field, so values come back exactly as given. No range checks, clamping or unit conversion
 * happen here: a negative width, zero rows or a zero scale is kept as is. Nothing ties one field
 * to another, so callers may set them in any order. No method is synchronized, so sharing one
 * instance across threads needs coordination outside this class.
 */
package com.cytaria.cashtable;

public class LayoutMetrics {
    private int width;
    private int height;
    private float offsetX;
    private float offsetY;
    private int rows;
    private int columns;
    /**
     * ticks, timeout and cooldown are plain longs whose unit is whatever callers agree on, since
     * this class never compares them with a clock or with each other.
     */
    private long ticks;
    private long timeout;
    private long cooldown;
    private int count;
    /**
     * These four time fields and the two flags below are package-private, so classes in
     * com.cytaria.cashtable can read or write them directly as well as through the accessors.
     * endTime and duration are stored independently, and nothing keeps duration equal to endTime
     * minus startTime.
     */
    long startTime;
    long elapsedTime;
    long endTime;
    long duration;
    private float opacity;
    private float speedX;
    private float speedY;
    private float speedZ;
    private float scale;
    boolean visible;
    boolean enabled;
    /**
     * title and shadow can be written through the public setters, but this class has no method
     * that reads them back.
     */
    private String title;
    private int shadow;
    private float marginLeft;
    private float marginTop;
    private float marginRight;
    private int paddingLeft;
    private int paddingTop;


    public long getStartTime() {
        return startTime;
    }

    public int getWidth() {
        return width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTicks(long ticks) {
        this.ticks = ticks;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Unlike the other setters, this one names its parameter val, so it assigns enabled without
     * this.; the effect is the same.
     */
    public void setEnabled(boolean val) {
        enabled = val;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setCooldown(long cooldown) {
        this.cooldown = cooldown;
    }

    public float getScale() {
        return scale;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setShadow(int shadow) {
        this.shadow = shadow;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setSpeedX(float speedX) {
        this.speedX = speedX;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Package classes may also assign startTime directly, so the last write of either kind wins.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public void setSpeedY(float speedY) {
        this.speedY = speedY;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public float getSpeedX() {
        return speedX;
    }

    public void setMarginLeft(float marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public float getSpeedY() {
        return speedY;
    }

    public void setMarginTop(float marginTop) {
        this.marginTop = marginTop;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getCount() {
        return count;
    }

    public void setMarginRight(float marginRight) {
        this.marginRight = marginRight;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public float getMarginLeft() {
        return marginLeft;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public float getMarginTop() {
        return marginTop;
    }

    public void setSpeedZ(float speedZ) {
        this.speedZ = speedZ;
    }

    public float getMarginRight() {
        return marginRight;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getColumns() {
        return columns;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public int getRows() {
        return rows;
    }

    public float getSpeedZ() {
        return speedZ;
    }

    public long getCooldown() {
        return cooldown;
    }

    public long getTimeout() {
        return timeout;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public long getDuration() {
        return duration;
    }
}
