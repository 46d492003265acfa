package com.cytaria.seat;

import com.badlogic.gdx.f.a.b.o;
import com.badlogic.gdx.f.a.c.n;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.graphics.glutils.q;
import com.badlogic.gdx.graphics.m;
import com.cytaria.core.TableAssets;
import com.cytaria.helper.DebugLog;
import com.cytaria.helper.NumberFormatter;
import com.cytaria.model.Player;
import com.cytaria.stats.Stats;

import java.util.Arrays;

/**
 * Name-and-stack seat that also draws a turn countdown through its shader field. The seconds left
 * are kept in the actor's name as a decimal string and parsed again on each tick after a 0.1 s
 * delay. Nothing else may rename this actor while a turn runs.
 */
public class PlayerSeat extends o implements com.badlogic.gdx.utils.d {
    private static final String TAG = "c";
    private final j background;
    public boolean turnTimerActive;
    /**
     * 1 means no turn is running. showTurnTimer and the tick overwrite it with the remaining
     * fraction, and removeTurnTimer puts it back to 1.
     */
    public float turnProgress = 1;
    com.badlogic.gdx.f.a.b.g turnTimerLabel;
    com.badlogic.gdx.f.a.b.g nameLabel;
    com.badlogic.gdx.f.a.b.g stackLabel;
    float screenWidth, screenHeight;
    float viewportRatio;
    private volatile boolean blinking = false;
    private com.badlogic.gdx.f.a.a_2 blinkAction;
    private float offsetX;
    private float offsetY;
    private boolean showSitout = false;
    private TableAssets.Orientation orientation = TableAssets.Orientation.LANDSCAPE;
    private Stats turnTimerInfo;
    private int seatIndex;
    private n normalBackground, redTimerLine, greenTimerLine;
    private n blinkBackground;
    PlayerInfo info;
    private ProgressListener listener;
    q shader;
    long lastTickTime;

    public PlayerSeat(final PlayerInfo info, final ProgressListener listener, int position) {
        this.seatIndex = position;
        this.info = info;
        this.listener = listener;

        background = new j(TableAssets.textures.a("player_seat_background"));
        background.k().a(m.a_2.Linear, m.a_2.Linear);

        shader = new q(com.badlogic.gdx.g.e.b("shaders/playerinfott.vsh"), com.badlogic.gdx.g.e.b("shaders/playerinfott.fsh"));
        q.a = false;
        DebugLog.write(TAG, shader.d() ? " shader compiled " : shader.b());
        DebugLog.write(TAG, "uniforms : " + Arrays.toString(shader.h()));
        a(l(), m(), background.n(), background.o());
        a(com.badlogic.gdx.f.a.i.disabled);

        normalBackground = new n(background);
        a(normalBackground);

        com.badlogic.gdx.f.a.b.g.a_2 labelStyle = new com.badlogic.gdx.f.a.b.g.a_2();

        labelStyle.a = TableAssets.fonts.a("roboto_medium_yellow");

        com.badlogic.gdx.f.a.b.g.a_2 whiteLabelStyle = new com.badlogic.gdx.f.a.b.g.a_2();
        whiteLabelStyle.a = TableAssets.fonts.a("roboto_medium_white");

        m redLine = TableAssets.textures.a("vertical_table_TT_red");
        redLine.a(m.a_2.Linear, m.a_2.Linear);
        redTimerLine = new n(new j(redLine));


        com.badlogic.gdx.f.a.b.g.a_2 turnLabelStyle = new com.badlogic.gdx.f.a.b.g.a_2();

        m greenLine = TableAssets.textures.a("vertical_table_TT");
        greenLine.a(m.a_2.Linear, m.a_2.Linear);

        greenTimerLine = new n(new j(greenLine));

        turnLabelStyle.c = greenTimerLine;
        turnLabelStyle.a = TableAssets.fonts.a("roboto_medium_white");

        turnTimerLabel = new com.badlogic.gdx.f.a.b.g("", turnLabelStyle);
        turnTimerLabel.d(1);
        turnTimerLabel.c(TableAssets.dealerSize / 4.5f, TableAssets.dealerSize / 4.5f);
        info.isActive();
        float turnx = TableAssets.dealerSize * 3.5f / 4.5f;
        float turny = TableAssets.dealerSpacing / 2 - TableAssets.dealerSize / 9f;
        turnTimerLabel.a(turnx, turny);

        nameLabel = new com.badlogic.gdx.f.a.b.g(info.username, whiteLabelStyle);
        stackLabel = new com.badlogic.gdx.f.a.b.g("" + info.getChips(), labelStyle);

        nameLabel.d(true);
        if (info.isRightAligned()) {
            nameLabel.d(8);
        } else {
            nameLabel.d(16);
        }
        stackLabel.d(2);

        // A null or blank username leaves the name label with the text it was built with.
        if (info.getUsername() != null && !info.getUsername().isEmpty())
            setName(info.getUsername());

        // -1 marks an unknown stack. The label then keeps the raw "" + chips text, and the
        // listener is not called.
        if (info.getChips() != -1) {
            setStack(info.getChips());
        }
        nameLabel.a(com.badlogic.gdx.graphics.b_2.c);

        // Right-aligned seats anchor the labels from the other side with the same padding: half of
        // chipOffsetX for the name and a third for the stack.
        if (info.rightAligned) {
            e(nameLabel).a(8).g(TableAssets.chipOffsetX / 2);
            R();
            e(stackLabel).g(TableAssets.chipOffsetX / 3);
        } else {
            e(nameLabel).a(16).e(TableAssets.chipOffsetX / 2);
            R();
            e(stackLabel).e(TableAssets.chipOffsetX / 3);
        }

        turnTimerLabel.a(false);
        c(turnTimerLabel);

        blinkBackground = new n(new j(TableAssets.textures.a("player_seat_background2")));

        screenWidth = com.badlogic.gdx.g.b.b();
        screenHeight = com.badlogic.gdx.g.b.c();

        DebugLog.write(TAG, "width : " + screenWidth + ", height " + screenHeight);

        // Must run after the screen size is read. It shrinks screenWidth or screenHeight to the
        // fitted 2:1 size, and all later uses read the fitted values.
        calculateOffsets();

        DebugLog.write(TAG, "updated width : " + screenWidth + ", height " + screenHeight + ", offsetX : " + offsetX + ", offsetY : " + offsetY);
    }

    // Fits a 2:1 viewport into the screen and keeps the leftover space as offsets
    private void calculateOffsets() {

        // Only one offset is set; the other keeps its default 0, which holds because this runs
        // once per seat. For 2400x1080 (ratio about 2.22), offsetX is 240, width becomes 2160 and
        // viewportRatio is 1.0. For 1920x1080 (about 1.78), offsetY is 120, height becomes 960 and
        // viewportRatio is 1920/2160 ≈ 0.889.
        float ratio = screenWidth / screenHeight;
        if (2.0f > ratio) {
            offsetY = screenHeight - screenWidth / 2.0f;
            screenHeight = screenWidth / 2.0f;
            viewportRatio = screenWidth / 2160f;
        } else if (2.0f < ratio) {
            offsetX = screenWidth - screenHeight * 2.0f;
            screenWidth = screenHeight * 2.0f;
            viewportRatio = screenHeight / 1080f;
        } else {
            offsetX = 0;
            offsetY = 0;
            viewportRatio = screenWidth / 2160f;
        }
        DebugLog.write(TAG, "calculateOffsets done : offsetX : " + offsetX + ", offsety : " + offsetY + ", viewport ratio : " + viewportRatio);
    }

    private void checkShowSitout() {
        // Both the player's flag and this seat's setSitout switch must be set. The label changes
        // to "SITOUT" one second later, so a stack written within that second gets replaced.
        if (info.isSittingOut() && showSitout) {
            DebugLog.write(TAG, "checkToShowSitout passed");
            a(com.badlogic.gdx.f.a.a.a_2.a(
                    com.badlogic.gdx.f.a.a.a_2.b(1.0f),
                    com.badlogic.gdx.f.a.a.a_2.a(new Runnable() {
                        @Override
                        public void run() {
                            stackLabel.a((CharSequence) "SITOUT");
                        }
                    })
            ));
        }
    }

    public PlayerInfo getInfo() {
        return info;
    }

    @Override
    public void a(float delta) {
        super.a(delta);

        com.badlogic.gdx.math.i position = b(new com.badlogic.gdx.math.i(0, 0));
        float width = n() * viewportRatio;
        float height = o() * viewportRatio;

        float x = position.d * viewportRatio + offsetX / 2;
        float y = position.e * viewportRatio + offsetY / 2;

        shader.e();
        shader.a("u_resolution", screenWidth, screenHeight);
        shader.a("u_width", width / screenHeight);
        shader.a("u_height", height / screenWidth);
        shader.a("u_location", (x - height / 2) / screenWidth, y / screenHeight);
        shader.f();
    }

    /**
     * The shader field is handed to the batch only while turnTimerActive is set, but null is
     * passed after every draw either way.
     */
    @Override
    protected void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float alpha, float x, float y) {
        if (turnTimerActive && shader != null) {
            batch.a(shader);
        }
        super.a(batch, alpha, x, y);

        batch.a((q) (null));
    }

    /**
     * remainingTimePer is the fraction of getSecond() still left, from 0 to 1, and u_progress gets
     * the used part. For example, 30 s at 0.5 shows "15", stores the name "15.0" and sends
     * progress 0.5. Any label containing "bank", in any case, selects red.
     */
    public void showTurnTimer(final Stats timerInfo, float remainingTimePer) {
        DebugLog.write(TAG, "showTurnTimer duration : " + timerInfo.getSecond() + ", remainingprec : " + remainingTimePer);

        stackLabel.b();
        turnTimerInfo = timerInfo;
        turnProgress = remainingTimePer;
        setProgress(1 - turnProgress);
        setTimerColor(timerInfo.getLabel().toLowerCase().contains("bank") ? "red" : "green");
        shader.e();
        shader.a("u_isturn", 1.0f);
        shader.f();
        turnTimerActive = true;
        turnTimerLabel.a(true);
        // The int cast truncates, so 12.9 s shows "12".
        turnTimerLabel.a((CharSequence) (((int) (turnTimerInfo.getSecond() * turnProgress)) + ""));
        // the actor's name holds the seconds left
        a(turnTimerInfo.getSecond() * turnProgress + "");
        // Each tick subtracts only the time since this stamp and then moves the stamp, so elapsed
        // time is counted once even when ticks run late.
        lastTickTime = System.currentTimeMillis();
        stackLabel.b();
        stackLabel.a(
                com.badlogic.gdx.f.a.a.a_2.a(
                        com.badlogic.gdx.f.a.a.a_2.a(
                                com.badlogic.gdx.f.a.a.a_2.b(0.1f),
                                com.badlogic.gdx.f.a.a.a_2.a(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // For example, with the name "15.0" and 120 ms since
                                            // the last tick, timeLeft is 14.88 and turnProgress is
                                            // 14.88/30 = 0.496. A getSecond() of 0 gives an
                                            // infinite or NaN progress, because float division
                                            // does not throw.
                                            long diff = System.currentTimeMillis() - lastTickTime;
                                            float timeLeft = Float.parseFloat(y()) - diff / 1000f;
                                            turnProgress = timeLeft / turnTimerInfo.getSecond();
                                            DebugLog.write(TAG, "showTurnTimer Id : " + info.getId() + " , timeleft : " + timeLeft + ", diff : " + diff);
                                            turnTimerLabel.a((CharSequence) ((int) timeLeft + ""));
                                            setProgress(1 - turnProgress);
                                            lastTickTime = System.currentTimeMillis();
                                            // A negative remainder is not written back. At or
                                            // below zero the timer is removed instead.
                                            if (timeLeft >= 0)
                                                a(timeLeft + "");
                                            if (timeLeft <= 0) {
                                                turnProgress = 1;
                                                removeTurnTimer();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                })))
        );
    }

    /**
     * The name shows "Winner" in green for 2 s, then the username from the info field at that
     * moment. The stack shows the winner's bet, not their chips.
     */
    public void showWinner(final Player winner) {
        nameLabel.b();
        nameLabel.a(
                com.badlogic.gdx.f.a.a.a_2.a(
                        com.badlogic.gdx.f.a.a.a_2.a(new Runnable() {
                            @Override
                            public void run() {
                                nameLabel.a(com.badlogic.gdx.graphics.b_2.a("#16bf8b"));
                                setName("Winner");
                                DebugLog.write(TAG, "Winner performed : " + winner.getStatus());
                            }
                        }),
                        com.badlogic.gdx.f.a.a.a_2.b(2f),
                        com.badlogic.gdx.f.a.a.a_2.a(new Runnable() {
                            @Override
                            public void run() {
                                nameLabel.a(com.badlogic.gdx.graphics.b_2.c);
                                setName(info.getUsername());
                                DebugLog.write(TAG, "Reset Winner Username : " + info.getUsername());
                            }
                        })
                ));
        setStack(winner.getBet());
    }

    public void setOrientation(final TableAssets.Orientation orientation) {
        // Repeating the same orientation returns early. The initial value is LANDSCAPE, matching
        // the constructor's layout, so a first LANDSCAPE call changes nothing.
        if (this.orientation == orientation) return;
        this.orientation = orientation;
        switch (orientation) {
            case PORTRAIT:
                E();
                boolean rightAlign = info.rightAligned;

                e(nameLabel).a(1);
                R();
                e(stackLabel);
                break;
            // Repeats the constructor's landscape layout exactly.
            case LANDSCAPE:

                E();
                if (info.rightAligned) {
                    e(nameLabel).a(8).g(TableAssets.chipOffsetX / 2);
                    R();
                    e(stackLabel).g(TableAssets.chipOffsetX / 3);
                } else {
                    e(nameLabel).a(16).e(TableAssets.chipOffsetX / 2);
                    R();
                    e(stackLabel).e(TableAssets.chipOffsetX / 3);
                }
                break;
        }
        // turnTimerLabel is added after the rows in both orientations, as in the constructor.
        c(turnTimerLabel);

    }

    public void setInfo(PlayerInfo info) {
        this.info = info;
    }

    /**
     * The reset reads the username from the info passed here, not from the seat's field. A blank
     * action keeps the white colour, and setName ignores it, so the name stays unchanged for that
     * second.
     */
    public void showAction(final PlayerInfo info, final String action) {

        nameLabel.a(
                com.badlogic.gdx.f.a.a.a_2.a(
                        com.badlogic.gdx.f.a.a.a_2.a(new Runnable() {
                            @Override
                            public void run() {
                                if (!action.trim().isEmpty())
                                    nameLabel.a(com.badlogic.gdx.graphics.b_2.a("#16bf8b"));
                                setName(action);
                                DebugLog.write(TAG, "Action performed : " + action);
                            }
                        }),
                        com.badlogic.gdx.f.a.a.a_2.b(1f),
                        com.badlogic.gdx.f.a.a.a_2.a(new Runnable() {
                            @Override
                            public void run() {
                                nameLabel.a(com.badlogic.gdx.graphics.b_2.c);
                                setName(info.getUsername());
                                DebugLog.write(TAG, "Reset Username : " + info.getUsername());
                            }
                        })
                ));

        setStack(info.getChips());
    }

    /**
     * The flag keeps a second call from starting another alternating sequence. Each half-cycle
     * lasts 0.5 s.
     */
    public void startBlink() {
        if (blinking) {
            return;
        }

        DebugLog.write(TAG, " player info start blink for " + info.getUsername());
        blinkAction = com.badlogic.gdx.f.a.a.a_2.a(
                com.badlogic.gdx.f.a.a.a_2.a(
                        com.badlogic.gdx.f.a.a.a_2.a(new Runnable() {
                            @Override
                            public void run() {
                                a(normalBackground);
                            }
                        }),
                        com.badlogic.gdx.f.a.a.a_2.b(0.5f),
                        com.badlogic.gdx.f.a.a.a_2.a(new Runnable() {
                            @Override
                            public void run() {
                                a(blinkBackground);
                            }
                        }),
                        com.badlogic.gdx.f.a.a.a_2.b(0.5f)
                )
        );
        a(blinkAction);

        blinking = true;
    }

    /**
     * The normal background is set again because the sequence may have stopped on the alternate
     * one.
     */
    public void stopBlink() {
        if (!blinking) {
            return;
        }

        DebugLog.write(TAG, " player info stop blink for " + info.getUsername());
        b(blinkAction);
        a(normalBackground);
        blinking = false;
    }

    /**
     * Returns everything showTurnTimer set: the label is hidden, progress goes back to 1, the
     * timer info is cleared and u_isturn is 0.
     */
    public void removeTurnTimer() {
        DebugLog.write(TAG, "removeTurnTimer");
        turnTimerLabel.a(false);
        stackLabel.b();
        turnTimerActive = false;
        turnProgress = 1;
        turnTimerInfo = null;
        shader.e();
        shader.a("u_isturn", 0.0f);
        shader.f();
    }

    /**
     * Uses the same call that act uses for the seat's position, without viewportRatio or the
     * offsets.
     */
    public com.badlogic.gdx.math.i getScreenPosition() {
        return b(new com.badlogic.gdx.math.i(0, 0));
    }

    public void setUsername(String s) {
        info.setUsername(s);
    }

    @Override
    public void c() {
        if (shader != null) shader.c();
    }

    /**
     * Null or blank names are ignored. Text of 10 or more characters is cut to 9 plus "..", so
     * "abcdefghijk" becomes "abcdefghi..". A name containing "sitout", in any case, goes to the
     * stack label, and the name label shows the username instead.
     */
    public void setName(String name) {
        if (name != null && !name.trim().isEmpty()) {
            if (name.trim().toLowerCase().contains("sitout")) {
                stackLabel.a((CharSequence) name);
                if (info != null && info.getUsername() != null) {
                    nameLabel.a((CharSequence) (info.getUsername().length() < 10 ? info.getUsername() : info.getUsername().substring(0, 9) + ".."));
                }
            } else {
                nameLabel.a((CharSequence) (name.length() < 10 ? name : name.substring(0, 9) + ".."));
            }
        }
    }

    /**
     * Only the exact text "red" selects red; anything else selects green. A null colour throws
     * inside the try and leaves the colour unchanged.
     */
    public void setTimerColor(String color) {
        try {
            if (color.contentEquals("red")) {
                turnTimerLabel.D().c = redTimerLine;
                shader.e();
                shader.a("u_lineColor", 0.99607843f, 0.0f, 0.0f, 1.0f);
                shader.f();
            } else {
                turnTimerLabel.D().c = greenTimerLine;
                shader.e();
                shader.a("u_lineColor", 0.0f, 0.75f, 0.0f, 1.0f);
                shader.f();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setSitout(boolean showSitout) {
        this.showSitout = showSitout;
    }

    /**
     * The listener gets the raw value before formatting. If the listener or the formatter throws,
     * the plain String.valueOf text is shown and the sitout check is skipped.
     */
    public void setStack(float stack) {
        try {
            if (listener != null) listener.onProgress(stack);
            String stackText = NumberFormatter.format(stack);
            stackLabel.a((CharSequence) stackText);
            checkShowSitout();
        } catch (Exception e) {
            stackLabel.a((CharSequence) String.valueOf(stack));
            e.printStackTrace();
        }
    }

    /**
     * u_progress is the used fraction: 0 at the start of a turn and 1 at its end.
     */
    public void setProgress(float progress) {
        if (shader == null) return;
        DebugLog.write(TAG, "u_progress : " + progress);
        shader.e();
        shader.a("u_progress", progress);
        shader.f();
    }
}
