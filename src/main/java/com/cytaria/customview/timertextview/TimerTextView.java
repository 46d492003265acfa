/*
 * Shows a clock in a TextView that counts down to endTime or up from it, depending on mode. A
 * java.util.Timer fires every interval milliseconds on its own thread and posts each update to the
 * view's Handler, so setText runs on the UI thread. Calling any setter, or the view becoming
 * visible, restarts ticking. Hiding the view, detaching it or calling stopTimer cancels the timer
 * and shows dashes.
 */
package com.cytaria.customview.timertextview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.cytaria.helper.LogHelper;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

@SuppressLint("AppCompatCustomView")
public class TimerTextView extends TextView {

    private static final String TAG = TimerTextView.class.getSimpleName();
    private Timer timer = new Timer();
    private long endTime = 0L;
    private long interval = 1000L;
    private boolean stopped = false;

    public enum TimerMode {
        START,
        RUNNING
    }

    private TimerMode mode = TimerMode.START;

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Negative times show dashes. Otherwise the value is split into whole days, hours, minutes and
     * seconds, held in hr, min, sec and ms1. For example, 3,723,000 ms gives 0, 1, 2 and 3 and
     * shows "01:02:03"; a fourth field appears only when at least one whole day remains.
     */
    private String formatTime(long millis) {
        if (millis < 0) {
            LogHelper.log(TAG, "set Text: 00:00:00");
            return "--:--:--";
        }
        long hr = TimeUnit.MILLISECONDS.toDays(millis);
        millis -= TimeUnit.DAYS.toMillis(hr);
        long min = TimeUnit.MILLISECONDS.toHours(millis);
        millis -= TimeUnit.HOURS.toMillis(min);
        long sec = TimeUnit.MILLISECONDS.toMinutes(millis);
        millis -= TimeUnit.MINUTES.toMillis(sec);
        long ms1 = TimeUnit.MILLISECONDS.toSeconds(millis);
        String time = "";
        if (hr > 0) {
            time = String.format(Locale.ENGLISH, "%02d:%02d:%02d:%02d", hr, min, sec, ms1);
        } else {
            time = String.format(Locale.ENGLISH, "%02d:%02d:%02d", min, sec, ms1);
        }
        LogHelper.log(TAG, "set Text: " + time);

        return time;
    }

    private void scheduleTicks() {
        // An endTime of zero means nothing to count, so setEndTime(0) leaves the view stopped on
        // dashes. A cancelled Timer cannot accept new tasks, so a fresh one is created after a
        // stop.
        if (endTime == 0) return;
        if (stopped) {
            timer = new Timer();
            stopped = false;
        }
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // getHandler is null while the view is detached, and that tick is skipped.
                Handler handler = getHandler();
                if (handler == null) return;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        long timeDiff;
                        switch (mode) {
                            // START gives the time remaining until endTime and RUNNING the time
                            // elapsed since it. The count does not stop at zero: START goes
                            // negative and then shows dashes.
                            case START:
                                timeDiff = endTime - System.currentTimeMillis();
                                break;
                            case RUNNING:
                                timeDiff = System.currentTimeMillis() - endTime;
                                break;
                            default:
                                return;
                        }
                        setText(formatTime(timeDiff));
                    }
                });
            }
        }, 0, interval);
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        stopped = true;
        setText("--:--:--");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopTimer();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            scheduleTicks();
        } else {
            stopTimer();
        }
    }

    /**
     * Each setter cancels the current task before rescheduling, so only one task ticks at a time.
     * Negative values are ignored, and so is a zero interval.
     */
    public void setEndTime(long endTime) {
        if (endTime >= 0) {
            this.endTime = endTime;
            stopTimer();
            scheduleTicks();
        }
    }

    public void setInterval(long interval) {
        if (interval > 0) {
            this.interval = interval;
            stopTimer();
            scheduleTicks();
        }
    }

    public void setMode(TimerMode mode) {
        if (mode != null) {
            this.mode = mode;
            stopTimer();
            scheduleTicks();
        }
    }

}
