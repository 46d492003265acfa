/*
 * Paints a rounded background and, when stripes are on, a repeating two-colour gradient layer over
 * it. Both stripe colours swap on every animator repeat, so the stripes appear to flicker or move.
 * All appearance comes from a shared StripeConfig that this class also writes to. onBoundsChange
 * records the size and gradient offsets. draw paints the layers, then syncs stripe visibility with
 * the running state. start and stop drive an endlessly repeating animator whose repeat callback
 * swaps the colours and invalidates.
 */
package com.cytaria.customview.stripebutton;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * This class draws a striped background with rounded corners.
 */

public class StripedDrawable extends Drawable {

    /**
     * Serves as a timer: its int values are never read, and the listener only reacts to repeats.
     */
    private ValueAnimator animator;
    private int width;
    private int height;
    /**
     * Set by updateOffsets on each bounds change; both stay 0 until the first one.
     */
    private float offsetX = 0;
    private float offsetY = 0;

    /**
     * Records start and stop requests, while isRunning asks the animator itself.
     */
    private boolean running = false;
    private Shader shader;
    private StripeConfig config;

    public StripedDrawable(StripeConfig config) {
        this.config = config;
    }

    // Stores the two given colors swapped, so each animation repeat alternates the stripes.
    private void setColors(int firstStripeColor, int secondStripeColor) {
        config.setFirstStripeColor(secondStripeColor);
        config.setSecondStripeColor(firstStripeColor);
    }

    private void drawStripes(Canvas canvas) {
        final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint stripePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Rect rect = new Rect(0, 0, width, height);
        final RectF rectF = new RectF(rect);

        // With the default fraction of 0.30 this is 76, about 30% opacity for the stripe layer.
        final int alpha = AlphaUtils.toAlpha(config.getStripeFraction());
        // Alternating uses a smooth blend between the two colours; otherwise a hard stop gives
        // solid bands. The shader is rebuilt on every draw, so a colour swap shows on the next
        // frame.
        shader = config.isAlternating() ? createGradient() : createStopGradient();

        // background
        backgroundPaint.setColor(config.getBackgroundColor());
        float radius = config.getCornerRadius();
        canvas.drawRoundRect(rectF, radius, radius, backgroundPaint);

        // stripes
        if (config.isShowStripes()) {
            // Paint alpha scales the shader's colours, so the stripes sit translucently over the
            // background drawn above.
            stripePaint.setAlpha(alpha);
            stripePaint.setShader(shader);
            canvas.drawRoundRect(rectF, radius, radius, stripePaint);
        }
    }

    private void updateOffsets() {
        // The stripe width goes into one offset and the other is zeroed, so only one gradient
        // coordinate moves with orientation.
        if (!config.isVertical()) {
            offsetX = config.getStripeWidth();
            offsetY = 0;
        } else {
            offsetY = config.getStripeWidth();
            offsetX = 0;
        }
    }

    private void createAnimator() {
        if (animator == null) {
            // The animator is created only once, and its duration is read here. Later changes to
            // animationDuration don't affect an animator that already exists.
            animator = ValueAnimator.ofInt(0, 1);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setDuration(config.getAnimationDuration());
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationRepeat(Animator animator) {
                    setColors(config.getFirstStripeColor(), config.getSecondStripeColor());
                    invalidateSelf();
                }
            });
        }
    }

    private void updateAnimation() {
        // While running, start() returns at once because the animator is already started. When not
        // running, stripes are switched off after this draw. So stripes turned on in the config
        // but never started appear only until the next draw.
        if (running) {
            this.start();
        } else {
            config.setShowStripes(false);
        }
    }

    private LinearGradient createStopGradient() {
        // The gradient runs from (height, offsetX) to (0, offsetY) and repeats. With the defaults,
        // horizontal, that is (36, 25) to (0, 0). Both positions at 0.5 put the colour change at
        // the midpoint, so each period is half first colour and half second.
        return new LinearGradient(config.getHeight(), offsetX, 0, offsetY, new int[]{
                config.getFirstStripeColor(),
                config.getSecondStripeColor()
        }, new float[]{0.5F, 0.5F}, Shader.TileMode.REPEAT);
    }

    private LinearGradient createGradient() {
        return new LinearGradient(config.getHeight(), offsetX, 0, offsetY, config.getFirstStripeColor(), config.getSecondStripeColor(), Shader.TileMode.REPEAT);
    }

    protected void start() {
        // The guard stops repeated start calls from restarting the animator.
        if (isRunning()) {
            return;
        }
        running = true;
        createAnimator();
        animator.start();
        // Turns stripes on in the shared config so the next draw paints them.
        config.setShowStripes(true);
        invalidateSelf();
    }

    protected void stop() {
        if (!isRunning()) {
            return;
        }
        running = false;
        // Cancelling stops the repeats, so the colours stay where the last swap left them.
        animator.cancel();
        config.setShowStripes(false);
        invalidateSelf();
    }

    protected boolean isRunning() {
        return animator != null && animator.isStarted();
    }

    @Override
    public void draw(Canvas canvas) {
        drawStripes(canvas);
        updateAnimation();
    }

    @Override
    public int getIntrinsicHeight() {
        // Before the first bounds change the size is 0, so Drawable's default of -1 (no intrinsic
        // size) is returned.
        return height <= 0 ? super.getIntrinsicHeight() : height;
    }

    @Override
    public int getIntrinsicWidth() {
        return width <= 0 ? super.getIntrinsicWidth() : width;
    }

    @Override
    public void setAlpha(int alpha) {
        //intentionally left blank
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        //intentionally left blank
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // Size and offsets are refreshed only here, so a later change to vertical or stripe width
        // in the config takes effect at the next bounds change.
        height = bounds.height();
        width = bounds.width();

        updateOffsets();
    }
}
