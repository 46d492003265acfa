/*
 * Turns a view's StripedProcessButton XML attributes into a StripeConfig once, during
 * construction, using a default for every attribute that is absent. The constructor creates the
 * config and fills it before returning. So getConfig always yields a populated object, which later
 * code such as StripedDrawable both reads and changes.
 */
package com.cytaria.customview.stripebutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.cytaria.R;
import com.cytaria.customview.stripebutton.colors.StripeButtonColors;

/**
 * Reads custom attributes from input AttributeSet.
 */

class StripeAttributeReader {

    /**
     * Created fresh by each reader, so two readers never share one config.
     */
    private StripeConfig config;

    public StripeAttributeReader(Context context, AttributeSet attrs) {
        config = new StripeConfig();
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {

        // Each value is read by its position in the styleable array, so every index below must
        // match the attribute order generated for R.styleable.StripedProcessButton.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.StripedProcessButton);

        try {
            // Defaults when an attribute is unset: height 36 px, stripe fraction 0.30 (alpha 76
            // after AlphaUtils), stripe width 25, 250 ms between colour swaps, square corners,
            // horizontal, stripes hidden and alternating gradient on. The text is null when
            // missing.
            final float height = typedArray.getDimension(10, 36f);
            final float fraction = typedArray.getFloat(5, 0.30f);
            // The width is read as an integer and widened to float when it is stored in the
            // config.
            final int width = typedArray.getInt(9, 25);
            final int time = typedArray.getInt(6, 250);
            final int backgroundColor = typedArray.getColor(0, StripeButtonColors.GREEN_PRIMARY);
            final int firstStripeColor = typedArray.getColor(3, StripeButtonColors.GREEN_SECONDARY);
            final int secondStripeColor = typedArray.getColor(11, StripeButtonColors.GREY_LIGHT);
            final float cornerRadius = typedArray.getFloat(1, 0f);
            final boolean isVertical = typedArray.getBoolean(8, false);
            final boolean showStripes = typedArray.getBoolean(4, false);
            final boolean isAlternating = typedArray.getBoolean(7, true);
            final String text = typedArray.getString(2);

            this.config
                    .setHeight(height)
                    .setStripeFraction(fraction)
                    .setStripeWidth((float) width)
                    .setAnimationDuration(time)
                    .setBackgroundColor(backgroundColor)
                    .setFirstStripeColor(firstStripeColor)
                    .setSecondStripeColor(secondStripeColor)
                    .setCornerRadius(cornerRadius)
                    .setVertical(isVertical)
                    .setShowStripes(showStripes)
                    .setAlternating(isAlternating)
                    .setText(text);
        } finally {
            // Recycling in finally returns the TypedArray to the system even if one of the reads
            // throws.
            typedArray.recycle();
        }
    }


    public StripeConfig getConfig() {
        return config;
    }
}
