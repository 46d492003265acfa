/*
 * Mutable settings shared with ChipActor: pot and seat positions, chip width and height, portrait
 * offsets, layout flags and the current orientation. ChipActor reads several package-private
 * fields directly rather than through accessors, and through setOrientation it writes back only
 * the orientation.
 */
package com.cytaria.chip;

import com.cytaria.core.TableAssets;

public class ChipConfig {
    /**
     * ChipActor uses centerX as the label's first text.
     */
    float centerX, centerY;
    /**
     * Together with labelFirst, this flag picks the label order in ChipActor's layout.
     */
    boolean animating;
    float targetX, targetY;
    /**
     * ChipActor uses these as absolute move targets, not as drawing sizes.
     */
    float chipWidth, chipHeight;
    boolean labelFirst;
    float offsetX, offsetY;
    /**
     * The pot and seat positions have setters only; ChipActor reads them as fields.
     */
    float potX, potY, seatX, seatY;
    String label;
    boolean hidden;
    /**
     * With LANDSCAPE as the default, calling onOrientationChanged with LANDSCAPE on a new config
     * does nothing.
     */
    TableAssets.Orientation orientation = TableAssets.Orientation.LANDSCAPE;

    public float getCenterX() {
        return centerX;
    }

    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public void setOrientation(TableAssets.Orientation orientation) {
        this.orientation = orientation;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

    public void setChipWidth(float chipWidth) {
        this.chipWidth = chipWidth;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isAnimating() {
        return animating;
    }

    public float getChipWidth() {
        return chipWidth;
    }

    public void setChipHeight(float chipHeight) {
        this.chipHeight = chipHeight;
    }

    public void setLabelFirst(boolean labelFirst) {
        this.labelFirst = labelFirst;
    }

    public float getChipHeight() {
        return chipHeight;
    }

    public void setPotX(float potX) {
        this.potX = potX;
    }

    public String getLabel() {
        return label;
    }

    public void setPotY(float potY) {
        this.potY = potY;
    }

    public float getCenterY() {
        return centerY;
    }

    public void setSeatX(float seatX) {
        this.seatX = seatX;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public void setSeatY(float seatY) {
        this.seatY = seatY;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public void setTargetX(float targetX) {
        this.targetX = targetX;
    }

    public TableAssets.Orientation getOrientation() {
        return orientation;
    }

    public void setTargetY(float targetY) {
        this.targetY = targetY;
    }

    public void setCenterY(float centerY) {
        this.centerY = centerY;
    }

    public boolean isLabelFirst() {
        return labelFirst;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }
}
