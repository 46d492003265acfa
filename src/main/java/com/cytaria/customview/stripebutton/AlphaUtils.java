package com.cytaria.customview.stripebutton;

import android.animation.Animator;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Converts 0-1 float to 0-255 using a scale.
 */
class AlphaUtils {

    /**
     * Clamps the result. A scaled value at or above 255 gives 255, and a value with the sign bit
     * set (any negative, or -0.0) gives 0. Anything else is truncated, so 0.30 scales to 76.5 and
     * returns 76, while 1.5 returns 255.
     */
    public static int toAlpha(float value) {
        return scaleToByte(value) >= 255 ? 255 : Float.floatToIntBits(value) < 0 ? 0 : (int) scaleToByte(value);
    }

    private static float scaleToByte(float pct) {
        // The ×100 and ÷100 cancel, so this is simply pct × 255.
        return pct * 100 * 255 / 100;
    }

    static class CircularRevealHelper {

        /**
         * Grows the view from radius 0 to its longer side. The centre is the middle of the view
         * when vertical, otherwise the left edge at mid-height. Below Lollipop the method does
         * nothing.
         */
        public static void reveal(View view, boolean vertical, long duration) {
            int cx = vertical ? view.getWidth() / 2 : 0;
            int cy = view.getHeight() / 2;
            int w = view.getWidth();
            int h = view.getHeight();
            int r = Math.max(w, h);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Animator circularReveal = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0,
                        r);
                circularReveal.setDuration(duration);
                circularReveal.start();
            }
        }

    }
}
