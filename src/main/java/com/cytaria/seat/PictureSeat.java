package com.cytaria.seat;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;
import com.cytaria.core.TableAssets;
import com.cytaria.helper.DebugLog;
import com.cytaria.seat2.TableConfig;
import com.cytaria.stats.Stats;

/**
 * Avatar seat whose countdown is drawn by a TurnTimerView inside timerContainer. As in PlayerSeat,
 * the seconds left are kept in the actor's name and parsed again on each tick after a 0.1 s delay.
 */
public class PictureSeat extends com.badlogic.gdx.scenes.scene2d.Group implements com.badlogic.gdx.utils.Disposable {
    private static final String TAG = "d";


    public com.badlogic.gdx.scenes.scene2d.Group timerContainer;
    TurnTimerView timerLabel;
    ProfilePicView avatar;
    public float timerProgress = 1;
    long lastTickTime;

    private String playerName = null;
    private TableConfig player;
    private PlayerInfo info;
    private TableAssets.Orientation orientation = TableAssets.Orientation.LANDSCAPE;
    volatile boolean turnTimerRunning;
    private Stats turnTimerInfo;

    /**
     * The table's player info may be null; playerName then stays null.
     */
    public PictureSeat(TableConfig table) {
        player = table;
        info = player.getPlayerInfo();
        turnTimerInfo = player.getTurnTimer();
        if (info != null)
            playerName = info.nickname;
        TextureRegion bg = new TextureRegion(TableAssets.textures.get("player_seat_pic_background"));
        bg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        setSize(TableAssets.chipOffsetX, TableAssets.chipOffsetY);
        setBounds(getX(), getY(), TableAssets.chipOffsetX, TableAssets.chipOffsetY);
        setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.enabled);
        avatar = new ProfilePicView(player.getPlayerId(), bg);
        avatar.c(TableAssets.chipOffsetX, TableAssets.chipOffsetY);

        timerContainer = new com.badlogic.gdx.scenes.scene2d.Group();
        com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle turnLabelStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle();

        turnLabelStyle.font = TableAssets.fonts.get("roboto_medium_red");
        turnLabelStyle.background = new ShaderGroup(new TextureRegion(TableAssets.textures.get("player_seat_turn_timer")));

        timerLabel = new TurnTimerView("", turnLabelStyle, player.getPlayerId());
        timerLabel.d(1);
        timerLabel.c(TableAssets.chipOffsetX, TableAssets.chipOffsetY);

        timerLabel.a(getX(), getY());

        c(avatar);
        timerContainer.c(timerLabel);

        // Answers true for every event it receives, whatever the position, pointer or button.
        addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
        });
    }

    /**
     * Called by outside code and also by the tick once it reaches zero. It hands timerContainer to
     * d(), clears the running flag and puts progress back to 1.
     */
    public void resetTimer() {
        avatar.b();
        removeActor(timerContainer);
        turnTimerRunning = false;
        timerProgress = 1;
    }

    public void playTurnAlarm() {
        TableAssets.sounds.get("sound_myturn_alarm").play();
    }

    public boolean isTurnActive() {
        return turnTimerRunning;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    /**
     * Either view may be null; each one that exists gets the new size.
     */
    public void a(int width, int height) {
        if (timerLabel != null) timerLabel.resize(width, height);
        if (avatar != null) avatar.resize(width, height);
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    /**
     * remainingTimePer is the fraction of getSecond() still left, and the view gets the used part.
     * For example, 20 s at 0.25 shows "5", stores the name "5.0" and sets progress 0.75. Any label
     * containing "bank", in any case, passes red.
     */
    public void showTurnTimer(final Stats timerInfo, float remainingTimePer) {
        DebugLog.write(TAG, "showTurnTimer duration : " + timerInfo.getSecond() + ",remaining % : " + remainingTimePer);
        avatar.b();
        turnTimerInfo = timerInfo;
        timerProgress = remainingTimePer;
        timerLabel.setProgress(1 - timerProgress);
        timerLabel.setRingColor(timerInfo.getLabel().toLowerCase().contains("bank") ? "red" :"green");
        addActor(timerContainer);
        turnTimerRunning = true;
        // the actor's name holds the seconds left
        setName(turnTimerInfo.getSecond() * timerProgress + "");
        timerLabel.a((CharSequence) (((int) (turnTimerInfo.getSecond() * timerProgress)) + ""));
        // Each tick subtracts only the time since this stamp and then moves it, so late ticks do
        // not count the same time twice.
        lastTickTime = System.currentTimeMillis();
        avatar.a(
                com.badlogic.gdx.scenes.scene2d.actions.Actions.forever(
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                                com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.1f),
                                com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            float time = Float.parseFloat(getName());
                                            long diff = System.currentTimeMillis() - lastTickTime;
                                            float timeLeft = time - diff / 1000f;
                                            // For example, with the name "5.08" and 120 ms
                                            // elapsed, timeLeft is 4.96 and progress is 4.96/20 =
                                            // 0.248. On the own seat the alarm plays because 5.08
                                            // > 5. The next tick starts from 4.96, so the alarm
                                            // cannot play again.
                                            timerProgress = timeLeft / turnTimerInfo.getSecond();
                                            DebugLog.write(TAG, "showTurnTimer Id : " + player.getPlayerId() + " , timeleft : " + timeLeft + ", diff : " + diff);
                                            timerLabel.a((CharSequence) ((int) timeLeft + ""));
                                            timerLabel.setProgress(1 - timerProgress);
                                            lastTickTime = System.currentTimeMillis();
                                            // alarm once when the own countdown crosses five seconds
                                            if (time > 5 && timeLeft <= 5 && player.getPlayerId() == player.getMyPlayerId()) playTurnAlarm();
                                            // A negative remainder is not stored. At or below zero
                                            // the timer is reset.
                                            if (timeLeft >= 0)
                                                setName(timeLeft + "");
                                            if (timeLeft <= 0) {
                                                timerProgress = 1;
                                                resetTimer();
                                            }
                                        } catch (Exception e) {
                                            // Any failure, such as a name that is not a number,
                                            // only skips that tick.
                                            e.printStackTrace();
                                        }
                                    }
                                })))
        );
    }

    public void setOrientation(TableAssets.Orientation orientation) {
        // Repeating the same orientation returns early, so the avatar is told only when the
        // orientation really changes.
        if (this.orientation == orientation) return;
        this.orientation = orientation;

        switch (orientation) {
        }
        avatar.setOrientation(orientation);
    }

    @Override
    public void pause() {
        if (timerLabel != null) timerLabel.c();
        if (avatar != null) avatar.c();
    }

    @Override
    public void h(float delta) {
        super.h(delta);
        // timerContainer gets the same delta as this group.
        timerContainer.h(delta);
    }

    @Override
    protected void r() {
        super.r();
    }
}
