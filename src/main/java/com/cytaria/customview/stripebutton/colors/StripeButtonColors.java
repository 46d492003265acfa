/*
 * Holds button colors as packed ARGB ints, parsed from hex strings once when the class loads.
 */
package com.cytaria.customview.stripebutton.colors;

import android.graphics.Color;

public class StripeButtonColors {

    //Colors for button
    public static final int GREEN_PRIMARY = Color.parseColor("#4CAF50");
    public static final int GREEN_SECONDARY = Color.parseColor("#4CAF50");
    public static final int GREY_LIGHT = Color.parseColor("#CFD8DC");
}
