/*
 * A mutable settings bag for the striped button. It holds geometry (height, corner radius, stripe
 * width, orientation), the background and two stripe colours, animation timing, stripe opacity,
 * display flags and label text. Every setter returns this so that StripeAttributeReader can fill
 * it in one chain. The object is shared by reference: StripedDrawable swaps the two stripe colours
 * on every animator repeat and rewrites showStripes on start, stop and draw. Values read back
 * later can therefore differ from those first set.
 */
package com.cytaria.customview.stripebutton;

public class StripeConfig {

    /**
     * Every field starts at its Java default (0, false or null) until set, and no setter checks
     * ranges.
     */
    private float cornerRadius;
    /**
     * Expected in 0-1. AlphaUtils.toAlpha turns it into a 0-255 paint alpha for the stripe layer,
     * clamping out-of-range values.
     */
    private float stripeFraction;
    private int firstStripeColor;
    private int secondStripeColor;
    private int backgroundColor;
    /**
     * In milliseconds. StripedDrawable reads it only once, when it first creates its animator.
     */
    private int animationDuration;
    /**
     * Written by StripedDrawable as well as by whoever builds the config. After the first draw it
     * follows the drawable's running state rather than the XML value.
     */
    private boolean showStripes;
    private boolean vertical;
    private boolean alternating;
    /**
     * Becomes the gradient offset along the axis chosen by vertical, refreshed in
     * StripedDrawable.onBoundsChange.
     */
    private float stripeWidth;
    private float height;
    private String text;

    public float getHeight() {
        return height;
    }

    public StripeConfig setText(String text) {
        this.text = text;
        return this;
    }

    public StripeConfig setVertical(boolean vertical) {
        this.vertical = vertical;
        return this;
    }

    public StripeConfig setHeight(float height) {
        this.height = height;
        return this;
    }

    public StripeConfig setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public StripeConfig setStripeFraction(float stripeFraction) {
        this.stripeFraction = stripeFraction;
        return this;
    }

    public StripeConfig setFirstStripeColor(int firstStripeColor) {
        this.firstStripeColor = firstStripeColor;
        return this;
    }

    public StripeConfig setShowStripes(boolean showStripes) {
        this.showStripes = showStripes;
        return this;
    }

    public int getFirstStripeColor() {
        return firstStripeColor;
    }

    public StripeConfig setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public StripeConfig setSecondStripeColor(int secondStripeColor) {
        this.secondStripeColor = secondStripeColor;
        return this;
    }

    public StripeConfig setAlternating(boolean alternating) {
        this.alternating = alternating;
        return this;
    }

    public int getSecondStripeColor() {
        return secondStripeColor;
    }

    public StripeConfig setStripeWidth(float stripeWidth) {
        this.stripeWidth = stripeWidth;
        return this;
    }

    public StripeConfig setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
        return this;
    }

    public float getStripeFraction() {
        return stripeFraction;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public int getAnimationDuration() {
        return animationDuration;
    }

    public float getStripeWidth() {
        return stripeWidth;
    }

    public boolean isVertical() {
        return vertical;
    }

    public boolean isShowStripes() {
        return showStripes;
    }

    public boolean isAlternating() {
        return alternating;
    }

    public String getText() {
        return text;
    }
}
