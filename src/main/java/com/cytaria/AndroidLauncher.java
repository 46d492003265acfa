package com.cytaria;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.cytaria.customview.handreplayer.HandReplayerDialog;
import com.cytaria.helper.DebugLog;
import com.cytaria.listener.ActionHandler;
import com.cytaria.listener.GameView;
import com.cytaria.listener.LobbyScreen;
import com.cytaria.listener.ScreenController;
import com.cytaria.listener.ViewCallbacks;
import com.cytaria.lobby.entity.CashTableEntity;
import com.cytaria.n.orientation.Orientation;
import com.cytaria.n.orientation.OrientationLock;
import com.cytaria.n.orientation.OrientationValidator;
import com.cytaria.n.state.GameState;
import com.cytaria.profile.UserProfile;
import com.cytaria.seat.PlayerInfo;
import com.cytaria.seat2.TableConfig;
import com.cytaria.settings.HamburgerMenu;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.schedulers.Schedulers;

/**
 * The table's host activity, started by the lobby: one LobbyScreen shows the table, or tables, the
 * intent names (openTableModeSingle with socketId, tableName, anon, gameType, maxSeats and the
 * tournament extras; openTableModeMulti with tableList). What a player does at a table arrives here
 * through GameView.
 */
public class AndroidLauncher extends AndroidApplication implements GameView, ViewCallbacks, ActionHandler {
    private static final String TAG = "AndroidLauncher";
    private LobbyScreen lobbyScreen;
    private final Map<String, ScreenController> tables = new ConcurrentHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the validators deliver on the LibGDX thread, where the stage is changed
        lobbyScreen = new LobbyScreen(Schedulers.from(command -> Gdx.app.postRunnable(command)), this, this, this);
        initialize(lobbyScreen);
    }

    public LobbyScreen getLobbyScreen() {
        return lobbyScreen;
    }

    /** The tables open here, by connection id, as their screen attached them. */
    public Map<String, ScreenController> getTables() {
        return tables;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            OrientationValidator.validateOrientation(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
                    ? Orientation.PORTRAIT : Orientation.LANDSCAPE);
        } catch (Exception e) {
            DebugLog.write(TAG, "orientation not validated: " + e.getMessage());
        }
    }

    private void openTables(Intent intent) {
        if ("openTableModeMulti".equals(intent.getStringExtra("openTableMode"))) {
            ArrayList<CashTableEntity> tableList = intent.getParcelableArrayListExtra("tableList");
            if (tableList == null) return;
            for (CashTableEntity entity : tableList) {
                UserProfile profile = new UserProfile(entity.getTitle(), entity.getMaxPlayers());
                profile.setTableName(entity.getSubtitle());
                profile.setAnonymous(entity.isOpen());
                lobbyScreen.addTable(entity.getTitle(), profile);
            }
            return;
        }
        String socketId = intent.getStringExtra("socketId");
        if (socketId == null) return;
        UserProfile profile = new UserProfile(socketId, intent.getIntExtra("maxSeats", 9));
        profile.setTableName(intent.getStringExtra("tableName"));
        profile.setAnonymous(intent.getBooleanExtra("anon", false));
        profile.setGameType(intent.getStringExtra("gameType"));
        if (intent.getBooleanExtra("isTournament", false)) {
            profile.setTournament(true);
            profile.setTitle(intent.getStringExtra("name"));
            profile.setSubtitle(intent.getStringExtra("tournamentTableId"));
            profile.setTableName(intent.getStringExtra("name"));
            profile.setTournamentId(intent.getStringExtra("id"));
            profile.setTournamentInfo(intent.getStringExtra("tournamentTableId"));
            profile.setLateRegDuration((int) intent.getLongExtra("lateRegDuration", 0));
        }
        lobbyScreen.addTable(socketId, profile);
    }

    // ViewCallbacks: the screen's life-cycle

    @Override
    public void onScreenCreated() {
        openTables(getIntent());
    }

    @Override
    public void onScreenResumed() {
        DebugLog.write(TAG, "screen resumed");
    }

    @Override
    public void onScreenPaused() {
        DebugLog.write(TAG, "screen paused");
    }

    @Override
    public void onScreenDisposed() {
        DebugLog.write(TAG, "screen disposed");
    }

    // ActionHandler: the tables the screen holds

    @Override
    public void onTableAttached(ScreenController view, UserProfile profile) {
        tables.put(profile.getConnectionId(), view);
    }

    @Override
    public void onTableTapped(String tableId) {
        DebugLog.write(TAG, "table tapped: " + tableId);
    }

    @Override
    public void onTableUpdated(String oldTableId, String newTableId, UserProfile profile) {
        ScreenController view = tables.remove(oldTableId);
        if (view != null) tables.put(newTableId, view);
    }

    @Override
    public void onTableRemoved(String tableId, UserProfile profile) {
        tables.remove(tableId);
        if (tables.isEmpty()) runOnUiThread(this::finish);
    }

    @Override
    public void startBlink(String tableId) {
        lobbyScreen.startBlink(tableId);
    }

    @Override
    public void stopBlink(String tableId) {
        lobbyScreen.stopBlink(tableId);
    }

    @Override
    public GameState getGameState() {
        return LobbyScreen.currentState;
    }

    // GameView: what the player does at a table

    @Override
    public void onAction(String tableId, HamburgerMenu.MenuAction menuAction, int seatId, boolean currentSeat) {
        DebugLog.write(TAG, "menu " + menuAction + " at " + tableId);
        switch (menuAction) {
            case LOBBY:
                runOnUiThread(this::finish);
                break;
            case TABLE_SETTINGS:
                Gdx.app.postRunnable(() -> lobbyScreen.setSettingsVisible(true));
                break;
            default:
                break;
        }
    }

    @Override
    public void onRotationModeChanged(OrientationLock lock) {
        switch (lock) {
            case PORTRAIT_LOCK:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case LANDSCAPE_LOCK:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            default:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                break;
        }
    }

    @Override
    public void onMenuOpened() {
        DebugLog.write(TAG, "menu opened");
    }

    // The actions below go to the table's server (issue "Playing at the table"); here they are logged.

    /** The replayer button: the player's recent hands at the table (or tournament). */
    @Override
    public void onReplay(String tableId, boolean isTournament, String handId) {
        runOnUiThread(() -> new HandReplayerDialog(this, tableId, isTournament).show());
    }

    @Override
    public void onPlayerAction(String tableId, String action, int seatIndex, float amount) {
        DebugLog.write(TAG, "player action " + action + " " + amount + " at " + tableId);
    }

    @Override
    public void onStatsRequested(String tableId) {
        DebugLog.write(TAG, "stats at " + tableId);
    }

    @Override
    public void onImBack(String tableId, boolean isTournament) {
        DebugLog.write(TAG, "I'm back at " + tableId);
    }

    @Override
    public void onSeatedPlayers(String tableId, ConcurrentHashMap<String, PlayerInfo> players) {
        DebugLog.write(TAG, players.size() + " seated at " + tableId);
    }

    @Override
    public void onNoteSaved(String tableId, PlayerInfo player) {
        DebugLog.write(TAG, "note saved at " + tableId);
    }

    @Override
    public void onNoteDeleted(String tableId, PlayerInfo player) {
        DebugLog.write(TAG, "note deleted at " + tableId);
    }

    @Override
    public void onAddOnAmount(String tableId, float amount, boolean confirmed) {
        DebugLog.write(TAG, "add-on " + amount + " at " + tableId);
    }

    @Override
    public void onRebuyAmount(String tableId, float amount, boolean confirmed) {
        DebugLog.write(TAG, "rebuy " + amount + " at " + tableId);
    }

    @Override
    public void onSeatRequest(String tableId, int seatId, boolean take) {
        DebugLog.write(TAG, (take ? "seat " : "seat cancelled ") + seatId + " at " + tableId);
    }

    @Override
    public void onBuyIn(String tableId, TableConfig seat, float amount) {
        DebugLog.write(TAG, "buy-in " + amount + " at " + tableId);
    }

    @Override
    public void onRebuy(String tableId, boolean accepted, boolean isAuto) {
        DebugLog.write(TAG, "rebuy " + accepted + " at " + tableId);
    }

    @Override
    public void onAddOn(String tableId, boolean accepted) {
        DebugLog.write(TAG, "add-on " + accepted + " at " + tableId);
    }

    @Override
    public void onChat(String tableId, String message, int seatId) {
        DebugLog.write(TAG, "chat at " + tableId + ": " + message);
    }

    @Override
    public void onTournamentInfoRequested(String tableId, String tournamentId, String tournamentInfo) {
        DebugLog.write(TAG, "tournament info " + tournamentId);
    }

    @Override
    public void onBlindStructureRequested(String tableId, String tournamentId, String tournamentInfo) {
        DebugLog.write(TAG, "blind structure " + tournamentId);
    }

    @Override
    public void onSitOut(String tableId, int seatId, boolean sitOut) {
        DebugLog.write(TAG, "sit out " + sitOut + " at " + tableId);
    }

    @Override
    public void onRefresh(String tableId) {
        DebugLog.write(TAG, "refresh " + tableId);
    }

    @Override
    public void onPostBigBlind(String tableId, boolean post) {
        DebugLog.write(TAG, "post big blind " + post + " at " + tableId);
    }

    @Override
    public void onRunItTwice(String tableId) {
        DebugLog.write(TAG, "run it twice at " + tableId);
    }

    @Override
    public void onLeaveSeatButton(String tableId, String text) {
        DebugLog.write(TAG, text + " at " + tableId);
    }

    @Override
    public void onSettingsChanged(String[] names, boolean[] states, String messageId) {
        DebugLog.write(TAG, "settings changed: " + messageId);
    }
}
