/*
 * An ImageView that shows the hourglass drawable and spins it endlessly about its centre. Spinning
 * starts when inflation finishes. Each later visibility change restarts it for VISIBLE and clears
 * it for any other value.
 */
package com.cytaria.customview.hourglass;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.cytaria.R;

@SuppressLint("AppCompatCustomView")
public class Hourglass extends ImageView {

    /**
     * The only constructor is the Context-plus-AttributeSet form that layout inflation uses.
     */
    public Hourglass(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void startRotation() {
        // Drops any current rotation so that each call starts a fresh turn from 0 degrees.
        this.clearAnimation();
        final RotateAnimation hourglassRotation = new RotateAnimation(
                0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // One full turn takes 800 ms and repeats until clearAnimation is called.
        hourglassRotation.setDuration(800);
        hourglassRotation.setRepeatCount(Animation.INFINITE);
        this.startAnimation(hourglassRotation);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.setImageResource(R.drawable.hourglass);
        this.startRotation();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            this.startRotation();
        } else {
            this.clearAnimation();
        }
    }

}
