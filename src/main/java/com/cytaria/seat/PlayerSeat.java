package com.cytaria.seat;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.Texture;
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
public class PlayerSeat extends Table implements com.badlogic.gdx.utils.Disposable {
    private static final String TAG = "c";
    private final TextureRegion background;
    public boolean turnTimerActive;
    /**
     * 1 means no turn is running. showTurnTimer and the tick overwrite it with the remaining
     * fraction, and removeTurnTimer puts it back to 1.
     */
    public float turnProgress = 1;
    com.badlogic.gdx.scenes.scene2d.ui.Label turnTimerLabel;
    com.badlogic.gdx.scenes.scene2d.ui.Label nameLabel;
    com.badlogic.gdx.scenes.scene2d.ui.Label stackLabel;
    float screenWidth, screenHeight;
    float viewportRatio;
    private volatile boolean blinking = false;
    private com.badlogic.gdx.scenes.scene2d.Action blinkAction;
    private float offsetX;
    private float offsetY;
    private boolean showSitout = false;
    private TableAssets.Orientation orientation = TableAssets.Orientation.LANDSCAPE;
    private Stats turnTimerInfo;
    private int seatIndex;
    private TextureRegionDrawable normalBackground, redTimerLine, greenTimerLine;
    private TextureRegionDrawable blinkBackground;
    PlayerInfo info;
    private ProgressListener listener;
    ShaderProgram shader;
    long lastTickTime;

    public PlayerSeat(final PlayerInfo info, final ProgressListener listener, int position) {
        this.seatIndex = position;
        this.info = info;
        this.listener = listener;

        background = new TextureRegion(TableAssets.textures.get("player_seat_background"));
        background.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        shader = new ShaderProgram(com.badlogic.gdx.Gdx.files.internal("shaders/playerinfott.vsh"), com.badlogic.gdx.Gdx.files.internal("shaders/playerinfott.fsh"));
        ShaderProgram.pedantic = false;
        DebugLog.write(TAG, shader.isCompiled() ? " shader compiled " : shader.getLog());
        DebugLog.write(TAG, "uniforms : " + Arrays.toString(shader.getUniforms()));
        setBounds(getX(), getY(), background.getRegionWidth(), background.getRegionHeight());
        setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);

        normalBackground = new TextureRegionDrawable(background);
        setBackground(normalBackground);

        com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle labelStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle();

        labelStyle.font = TableAssets.fonts.get("roboto_medium_yellow");

        com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle whiteLabelStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle();
        whiteLabelStyle.font = TableAssets.fonts.get("roboto_medium_white");

        Texture redLine = TableAssets.textures.get("vertical_table_TT_red");
        redLine.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        redTimerLine = new TextureRegionDrawable(new TextureRegion(redLine));


        com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle turnLabelStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle();

        Texture greenLine = TableAssets.textures.get("vertical_table_TT");
        greenLine.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        greenTimerLine = new TextureRegionDrawable(new TextureRegion(greenLine));

        turnLabelStyle.background = greenTimerLine;
        turnLabelStyle.font = TableAssets.fonts.get("roboto_medium_white");

        turnTimerLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("", turnLabelStyle);
        turnTimerLabel.setAlignment(1);
        turnTimerLabel.setSize(TableAssets.dealerSize / 4.5f, TableAssets.dealerSize / 4.5f);
        info.isActive();
        float turnx = TableAssets.dealerSize * 3.5f / 4.5f;
        float turny = TableAssets.dealerSpacing / 2 - TableAssets.dealerSize / 9f;
        turnTimerLabel.setPosition(turnx, turny);

        nameLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label(info.username, whiteLabelStyle);
        stackLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("" + info.getChips(), labelStyle);

        nameLabel.setEllipsis(true);
        if (info.isRightAligned()) {
            nameLabel.setAlignment(8);
        } else {
            nameLabel.setAlignment(16);
        }
        stackLabel.setAlignment(2);

        // A null or blank username leaves the name label with the text it was built with.
        if (info.getUsername() != null && !info.getUsername().isEmpty())
            setName(info.getUsername());

        // -1 marks an unknown stack. The label then keeps the raw "" + chips text, and the
        // listener is not called.
        if (info.getChips() != -1) {
            setStack(info.getChips());
        }
        nameLabel.setColor(com.badlogic.gdx.graphics.Color.WHITE);

        // Right-aligned seats anchor the labels from the other side with the same padding: half of
        // chipOffsetX for the name and a third for the stack.
        if (info.rightAligned) {
            add(nameLabel).align(8).padRight(TableAssets.chipOffsetX / 2);
            row();
            add(stackLabel).padRight(TableAssets.chipOffsetX / 3);
        } else {
            add(nameLabel).align(16).padLeft(TableAssets.chipOffsetX / 2);
            row();
            add(stackLabel).padLeft(TableAssets.chipOffsetX / 3);
        }

        turnTimerLabel.setVisible(false);
        addActor(turnTimerLabel);

        blinkBackground = new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("player_seat_background2")));

        screenWidth = com.badlogic.gdx.Gdx.graphics.getWidth();
        screenHeight = com.badlogic.gdx.Gdx.graphics.getHeight();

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
            addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                    com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(1.0f),
                    com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            stackLabel.setText("SITOUT");
                        }
                    })
            ));
        }
    }

    public PlayerInfo getInfo() {
        return info;
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        com.badlogic.gdx.math.Vector2 position = localToStageCoordinates(new com.badlogic.gdx.math.Vector2(0, 0));
        float width = getWidth() * viewportRatio;
        float height = getHeight() * viewportRatio;

        float x = position.x * viewportRatio + offsetX / 2;
        float y = position.y * viewportRatio + offsetY / 2;

        shader.begin();
        shader.setUniformf("u_resolution", screenWidth, screenHeight);
        shader.setUniformf("u_width", width / screenHeight);
        shader.setUniformf("u_height", height / screenWidth);
        shader.setUniformf("u_location", (x - height / 2) / screenWidth, y / screenHeight);
        shader.end();
    }

    /**
     * The shader field is handed to the batch only while turnTimerActive is set, but null is
     * passed after every draw either way.
     */
    @Override
    protected void drawBackground(com.badlogic.gdx.graphics.g2d.Batch batch, float alpha, float x, float y) {
        if (turnTimerActive && shader != null) {
            batch.setShader(shader);
        }
        super.drawBackground(batch, alpha, x, y);

        batch.setShader((ShaderProgram) (null));
    }

    /**
     * remainingTimePer is the fraction of getSecond() still left, from 0 to 1, and u_progress gets
     * the used part. For example, 30 s at 0.5 shows "15", stores the name "15.0" and sends
     * progress 0.5. Any label containing "bank", in any case, selects red.
     */
    public void showTurnTimer(final Stats timerInfo, float remainingTimePer) {
        DebugLog.write(TAG, "showTurnTimer duration : " + timerInfo.getSecond() + ", remainingprec : " + remainingTimePer);

        stackLabel.clearActions();
        turnTimerInfo = timerInfo;
        turnProgress = remainingTimePer;
        setProgress(1 - turnProgress);
        setTimerColor(timerInfo.getLabel().toLowerCase().contains("bank") ? "red" : "green");
        shader.begin();
        shader.setUniformf("u_isturn", 1.0f);
        shader.end();
        turnTimerActive = true;
        turnTimerLabel.setVisible(true);
        // The int cast truncates, so 12.9 s shows "12".
        turnTimerLabel.setText(((int) (turnTimerInfo.getSecond() * turnProgress)) + "");
        // the actor's name holds the seconds left
        super.setName(turnTimerInfo.getSecond() * turnProgress + "");
        // Each tick subtracts only the time since this stamp and then moves the stamp, so elapsed
        // time is counted once even when ticks run late.
        lastTickTime = System.currentTimeMillis();
        stackLabel.clearActions();
        stackLabel.addAction(
                com.badlogic.gdx.scenes.scene2d.actions.Actions.forever(
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                                com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.1f),
                                com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // For example, with the name "15.0" and 120 ms since
                                            // the last tick, timeLeft is 14.88 and turnProgress is
                                            // 14.88/30 = 0.496. A getSecond() of 0 gives an
                                            // infinite or NaN progress, because float division
                                            // does not throw.
                                            long diff = System.currentTimeMillis() - lastTickTime;
                                            float timeLeft = Float.parseFloat(getName()) - diff / 1000f;
                                            turnProgress = timeLeft / turnTimerInfo.getSecond();
                                            DebugLog.write(TAG, "showTurnTimer Id : " + info.getId() + " , timeleft : " + timeLeft + ", diff : " + diff);
                                            turnTimerLabel.setText((int) timeLeft + "");
                                            setProgress(1 - turnProgress);
                                            lastTickTime = System.currentTimeMillis();
                                            // A negative remainder is not written back. At or
                                            // below zero the timer is removed instead.
                                            if (timeLeft >= 0)
                                                PlayerSeat.super.setName(timeLeft + "");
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
        nameLabel.clearActions();
        nameLabel.addAction(
                com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                nameLabel.setColor(com.badlogic.gdx.graphics.Color.valueOf("#16bf8b"));
                                setName("Winner");
                                DebugLog.write(TAG, "Winner performed : " + winner.getStatus());
                            }
                        }),
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(2f),
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                nameLabel.setColor(com.badlogic.gdx.graphics.Color.WHITE);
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
                clearChildren();
                boolean rightAlign = info.rightAligned;

                add(nameLabel).align(1);
                row();
                add(stackLabel);
                break;
            // Repeats the constructor's landscape layout exactly.
            case LANDSCAPE:

                clearChildren();
                if (info.rightAligned) {
                    add(nameLabel).align(8).padRight(TableAssets.chipOffsetX / 2);
                    row();
                    add(stackLabel).padRight(TableAssets.chipOffsetX / 3);
                } else {
                    add(nameLabel).align(16).padLeft(TableAssets.chipOffsetX / 2);
                    row();
                    add(stackLabel).padLeft(TableAssets.chipOffsetX / 3);
                }
                break;
        }
        // turnTimerLabel is added after the rows in both orientations, as in the constructor.
        addActor(turnTimerLabel);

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

        nameLabel.addAction(
                com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                if (!action.trim().isEmpty())
                                    nameLabel.setColor(com.badlogic.gdx.graphics.Color.valueOf("#16bf8b"));
                                setName(action);
                                DebugLog.write(TAG, "Action performed : " + action);
                            }
                        }),
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(1f),
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                nameLabel.setColor(com.badlogic.gdx.graphics.Color.WHITE);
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
        blinkAction = com.badlogic.gdx.scenes.scene2d.actions.Actions.forever(
                com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                setBackground(normalBackground);
                            }
                        }),
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.5f),
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                setBackground(blinkBackground);
                            }
                        }),
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.5f)
                )
        );
        addAction(blinkAction);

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
        removeAction(blinkAction);
        setBackground(normalBackground);
        blinking = false;
    }

    /**
     * Returns everything showTurnTimer set: the label is hidden, progress goes back to 1, the
     * timer info is cleared and u_isturn is 0.
     */
    public void removeTurnTimer() {
        DebugLog.write(TAG, "removeTurnTimer");
        turnTimerLabel.setVisible(false);
        stackLabel.clearActions();
        turnTimerActive = false;
        turnProgress = 1;
        turnTimerInfo = null;
        shader.begin();
        shader.setUniformf("u_isturn", 0.0f);
        shader.end();
    }

    /**
     * Uses the same call that act uses for the seat's position, without viewportRatio or the
     * offsets.
     */
    public com.badlogic.gdx.math.Vector2 getScreenPosition() {
        return localToStageCoordinates(new com.badlogic.gdx.math.Vector2(0, 0));
    }

    public void setUsername(String s) {
        info.setUsername(s);
    }

    @Override
    public void dispose() {
        if (shader != null) shader.dispose();
    }

    /**
     * Null or blank names are ignored. Text of 10 or more characters is cut to 9 plus "..", so
     * "abcdefghijk" becomes "abcdefghi..". A name containing "sitout", in any case, goes to the
     * stack label, and the name label shows the username instead.
     */
    public void setName(String name) {
        if (name != null && !name.trim().isEmpty()) {
            if (name.trim().toLowerCase().contains("sitout")) {
                stackLabel.setText(name);
                if (info != null && info.getUsername() != null) {
                    nameLabel.setText(info.getUsername().length() < 10 ? info.getUsername() : info.getUsername().substring(0, 9) + "..");
                }
            } else {
                nameLabel.setText(name.length() < 10 ? name : name.substring(0, 9) + "..");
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
                turnTimerLabel.getStyle().background = redTimerLine;
                shader.begin();
                shader.setUniformf("u_lineColor", 0.99607843f, 0.0f, 0.0f, 1.0f);
                shader.end();
            } else {
                turnTimerLabel.getStyle().background = greenTimerLine;
                shader.begin();
                shader.setUniformf("u_lineColor", 0.0f, 0.75f, 0.0f, 1.0f);
                shader.end();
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
            stackLabel.setText(stackText);
            checkShowSitout();
        } catch (Exception e) {
            stackLabel.setText(String.valueOf(stack));
            e.printStackTrace();
        }
    }

    /**
     * u_progress is the used fraction: 0 at the start of a turn and 1 at its end.
     */
    public void setProgress(float progress) {
        if (shader == null) return;
        DebugLog.write(TAG, "u_progress : " + progress);
        shader.begin();
        shader.setUniformf("u_progress", progress);
        shader.end();
    }
}
