/*
 * Plain mutable record of one cell's position, size, fixed size, margins, padding and expand and
 * fill flags; every field is public and is read or written directly, with no logic.
 */
package com.cytaria.seat2;

public class CellLayout {
    public float x;
    public float y;
    public float width;
    public float height;
    public boolean expand;
    public float marginLeft;
    public float marginTop;
    public float marginRight;
    public float marginBottom;
    public boolean fill;
    public float fixedWidth = -1, fixedHeight = -1;
    public float padX = -2f;
    public float padY = -1f;

    /**
     * Arguments come in a different order from the fields: the fixed sizes follow width and
     * height, then expand, the four margins (left, top, right, bottom), the two pads, and fill
     * last.
     */
    public CellLayout(float x, float y, float width, float height, float fixedWidth, float fixedHeight, boolean expand, float leftMargin, float topMargin, float rightMargin, float bottomMargin, float horizontalPad, float verticalPad, boolean fill) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.fixedWidth = fixedWidth;
        this.fixedHeight = fixedHeight;

        this.expand = expand;
        this.marginLeft = leftMargin;
        this.marginTop = topMargin;
        this.marginRight = rightMargin;
        this.marginBottom = bottomMargin;

        this.padX = horizontalPad;
        this.padY = verticalPad;
        this.fill = fill;
    }
}
