package com.cytaria.customview.stripebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button that shows moving stripes and a loading text while its action runs: start() when the
 * action begins, stop() when it ends. Its look comes from the StripedProcessButton attributes.
 */
public class StripedProcessButton extends Button {

    private final StripeConfig config;
    private final StripedDrawable background;
    private String loadingText;
    private CharSequence idleText;

    public StripedProcessButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        config = new StripeAttributeReader(context, attrs).getConfig();
        background = new StripedDrawable(config);
        setBackground(background);
        if (config.getText() != null) {
            setText(config.getText());
        }
    }

    public StripedProcessButton setStripeWidth(int width) {
        config.setStripeWidth(width);
        return this;
    }

    /** Gradient stripes, or hard-edged ones when false. */
    public StripedProcessButton setGradientEnabled(boolean enabled) {
        config.setAlternating(enabled);
        return this;
    }

    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }

    public void start() {
        if (background.isRunning()) {
            return;
        }
        idleText = getText();
        if (loadingText != null) {
            setText(loadingText);
        }
        background.start();
    }

    public void stop() {
        if (!background.isRunning()) {
            return;
        }
        background.stop();
        setText(idleText);
    }
}
