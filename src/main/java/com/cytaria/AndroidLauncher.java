/*
 * Hosts a LibGDX LobbyScreen that shows one or more poker tables and connects it to the
 * SocketManager service, which holds each table's socket, and to PocketApi's game-server and
 * tournament commands. onCreate builds the screen and binds the service. Once the screen exists,
 * the intent's tables are added, and each attached table is stored in the tables map. A table is
 * connected when both the service is bound and the table is attached, whichever happens second.
 * Player actions leave as socket calls or PocketApi commands, while socket events arrive through
 * TableListener, are mapped to view models and are routed by table id to that table's
 * ScreenController. The activity finishes when its last table is removed or the player returns to
 * the lobby.
 */
package com.cytaria;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IBinder;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.cytaria.customview.handreplayer.HandReplayerDialog;
import com.cytaria.helper.DebugLog;
import com.cytaria.listener.ActionHandler;
import com.cytaria.listener.GameView;
import com.cytaria.listener.LobbyScreen;
import com.cytaria.listener.ScreenController;
import com.cytaria.listener.ViewCallbacks;
import com.cytaria.lobby.api.BagPack;
import com.cytaria.lobby.entity.CashTableEntity;
import com.cytaria.lobby.entity.TournamentGameStateBlindsEntity;
import com.cytaria.lobby.entity.TournamentLobbyEntity;
import com.cytaria.lobby.entity.TournamentLobbyStateBlindEntity;
import com.cytaria.lobby.entity.TournamentMessageEntity;
import com.cytaria.mapper.BlindLevelMapper;
import com.cytaria.mapper.CardMapper;
import com.cytaria.mapper.OpmDataMapper;
import com.cytaria.mapper.OpmPotMapper;
import com.cytaria.mapper.PotDataMapper;
import com.cytaria.mapper.PotOfGoldMapper;
import com.cytaria.mapper.PotSeatMapper;
import com.cytaria.mapper.PrePlayMapper;
import com.cytaria.mapper.ResetSeatMapper;
import com.cytaria.mapper.SeatEntityToInfoMapper;
import com.cytaria.mapper.SeatInfoToEntityMapper;
import com.cytaria.mapper.SeatsDataMapper;
import com.cytaria.mapper.SeedMapper;
import com.cytaria.mapper.TableStatsMapper;
import com.cytaria.mapper.TournamentBlindMapper;
import com.cytaria.mapper.TournamentLobbyMapper;
import com.cytaria.mapper.TournamentMessageMapper;
import com.cytaria.mapper.TurnMapper;
import com.cytaria.mapper.TurnTimerMapper;
import com.cytaria.mapper.WinnerMapper;
import com.cytaria.network.PocketApi;
import com.cytaria.network.SocketManager;
import com.cytaria.network.TableListener;
import com.cytaria.network.TableSocket;
import com.cytaria.network.entity.growth.AdjustPots;
import com.cytaria.network.entity.growth.AssignDealer;
import com.cytaria.network.entity.growth.CurrentTurn;
import com.cytaria.network.entity.growth.DisplayBets;
import com.cytaria.network.entity.growth.OpmData;
import com.cytaria.network.entity.growth.PotOfGold;
import com.cytaria.network.entity.growth.PotWinners;
import com.cytaria.network.entity.growth.PrePlayView;
import com.cytaria.network.entity.growth.ResetSeat;
import com.cytaria.network.entity.growth.TableStats;
import com.cytaria.network.entity.growth.TurnTimer;
import com.cytaria.network.entity.seed.Cards;
import com.cytaria.network.entity.seed.PotData;
import com.cytaria.network.entity.seed.SeatsData;
import com.cytaria.network.entity.seed.Seed;
import com.cytaria.network.entity.seed.ZeroTable;
import com.cytaria.n.orientation.Orientation;
import com.cytaria.n.orientation.OrientationLock;
import com.cytaria.n.orientation.OrientationValidator;
import com.cytaria.n.state.GameState;
import com.cytaria.prefs.AppPreferences;
import com.cytaria.profile.UserProfile;
import com.cytaria.seat.PlayerInfo;
import com.cytaria.network.entity.session.SessionCredentials;
import com.cytaria.seat2.TableConfig;
import com.cytaria.session.SessionManager;
import com.cytaria.settings.HamburgerMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The table's host activity, started by the lobby: one LobbyScreen shows the table, or tables, the
 * intent names (openTableModeSingle with socketId, tableName, anon, gameType, maxSeats and the
 * tournament extras; openTableModeMulti with tableList). What a player does at a table arrives here
 * through GameView.
 */
public class AndroidLauncher extends AndroidApplication implements GameView, ViewCallbacks, ActionHandler,
        TableListener, PocketApi.CommandListener, PocketApi.UserNoteListener, PocketApi.TournamentListener {
    /**
     * Tag for every DebugLog line written by this activity.
     */
    private static final String TAG = "AndroidLauncher";
    /**
     * Created in onCreate and used by every later callback, so it is null before the activity is
     * created.
     */
    private LobbyScreen lobbyScreen;
    /**
     * Routing table for every socket event and API answer, keyed by connection id. on() looks
     * views up here, so an event for an id missing from this map is dropped. It is a
     * ConcurrentHashMap because service, socket and LibGDX callbacks all read and change it.
     */
    private final Map<String, ScreenController> tables = new ConcurrentHashMap<>();
    /** The player's seat at each table, as the table's server tells it. */
    private final Map<String, Integer> mySeats = new ConcurrentHashMap<>();
    /** The tables whose socket this screen has connected. */
    private final Set<String> connected = ConcurrentHashMap.newKeySet();
    /** The table sockets started, by any screen. */
    private static final Set<com.cytaria.network.TableSocket> STARTED = java.util.Collections.synchronizedSet(
            java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>()));
    /**
     * Null until the service binds and again after it disconnects. Every outgoing socket call
     * checks for null first and silently drops the action while the service is not bound.
     */
    private SocketManager socketManager;
    /**
     * Binding is asynchronous, so tables may attach before the service arrives. onServiceConnected
     * catches them up by connecting every table already in the map.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Any binder that is not the service's LocalBinder is ignored, because the cast below
            // would fail on it.
            if (!(service instanceof SocketManager.LocalBinder)) return;
            socketManager = ((SocketManager.LocalBinder) service).getService();
            // connect() skips ids already in connected, so a table attached after binding is not
            // connected twice.
            for (String tableId : tables.keySet()) connect(tableId);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the reference makes all outgoing actions no-ops until the service connects
            // again.
            socketManager = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The platform requires super.onCreate before the LibGDX app is initialised.
        super.onCreate(savedInstanceState);
        // the validators deliver on the LibGDX thread, where the stage is changed
        lobbyScreen = new LobbyScreen(Schedulers.from(command -> Gdx.app.postRunnable(command)), this, this, this);
        // initialize hands the screen to LibGDX as the application listener; the screen runs its
        // life-cycle on the LibGDX thread and reports back through ViewCallbacks.
        initialize(lobbyScreen);
        // BIND_AUTO_CREATE starts the service if it is not running. The connection callback comes
        // later, so socketManager is still null when onCreate returns.
        bindService(new Intent(this, SocketManager.class), connection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        // If the service never connected, no listener was ever set, so there is nothing to detach.
        if (socketManager != null) {
            // Only tables this instance connected are touched; sockets of other tables keep
            // whatever listener they have.
            for (String tableId : connected) {
                TableSocket socket = socketManager.getTableSockets().get(tableId);
                // a launcher opened since for the same table keeps its listener
                if (socket != null && socket.getListener() == this) socket.setListener(null);
            }
        }
        // Unbinding happens before super.onDestroy, after the listeners are cleared, so no socket
        // is left calling back into a destroyed activity.
        unbindService(connection);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SessionManager.getInstance().sessionActive(); // the app's own screen: the session stays active, as in the lobby
        // The check runs on every resume, including the first, so a session that is already logged
        // out closes the table screen at once.
        if (AppPreferences.getInstance().isLoggedOut()) {
            finish(); // the idle logout cleared the session while the app was away: the lobby under it goes to the login
        }
    }

    @Override
    protected void onPause() {
        // Paired with sessionActive in onResume, so the session counts as inactive only while this
        // screen is in the background.
        SessionManager.getInstance().sessionInactive();
        super.onPause();
    }

    /**
     * The table's socket, with this screen as its listener (the lobby may have added it). A socket
     * registers its handlers and connects once; reopened, it only sends the table view again.
     */
    private void connect(String tableId) {
        // connected.add both checks and records the id, so each table is set up at most once per
        // instance. The whole step waits until socketManager exists.
        if (socketManager == null || !connected.add(tableId)) return;
        // The listener is set before the start-or-refresh step below, so the table's first events
        // already reach this screen.
        socketManager.addTable(tableId);
        socketManager.setTableListener(tableId, this);
        // STARTED holds sockets weakly. Once the service drops a socket and it is collected, a new
        // socket for the same id counts as new again. Its add returns true only the first time any
        // launcher sees that socket object; otherwise onRefresh asks the existing socket to resend
        // its view.
        if (STARTED.add(socketManager.getTableSockets().get(tableId))) socketManager.pauseTable(tableId);
        else onRefresh(tableId);
    }

    /**
     * The screen created in onCreate, or null before it.
     */
    public LobbyScreen getLobbyScreen() {
        return lobbyScreen;
    }

    /** The tables open here, by connection id, as their screen attached them. */
    public Map<String, ScreenController> getTables() {
        // Returns the live map itself, so a caller's changes alter routing here.
        return tables;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The framework requires the super call before anything else in this override.
        super.onConfigurationChanged(newConfig);
        try {
            // Every orientation that is not portrait, including square or undefined, is validated
            // as LANDSCAPE.
            OrientationValidator.validateOrientation(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
                    ? Orientation.PORTRAIT : Orientation.LANDSCAPE);
        } catch (Exception e) {
            // A validation failure is only logged; the configuration change itself still goes
            // ahead.
            DebugLog.write(TAG, "orientation not validated: " + e.getMessage());
        }
    }

    /**
     * Reads the intent in one of two modes and adds each table it names to the screen.
     */
    private void openTables(Intent intent) {
        // Calling equals on the literal also handles a missing mode extra: anything other than the
        // multi mode falls through to single-table mode.
        if ("openTableModeMulti".equals(intent.getStringExtra("openTableMode"))) {
            // A missing list opens nothing and leaves the activity with no tables.
            ArrayList<CashTableEntity> tableList = intent.getParcelableArrayListExtra("tableList");
            if (tableList == null) return;
            for (CashTableEntity entity : tableList) {
                // In multi mode the entity's title serves as both the profile's id and the
                // screen's table key. The subtitle becomes the table name, and isOpen becomes the
                // anonymous flag.
                UserProfile profile = new UserProfile(entity.getTitle(), entity.getMaxPlayers());
                profile.setTableName(entity.getSubtitle());
                profile.setAnonymous(entity.isOpen());
                lobbyScreen.addTable(entity.getTitle(), profile);
            }
            return;
        }
        // Single mode needs socketId as the table key; without it no table is added.
        String socketId = intent.getStringExtra("socketId");
        if (socketId == null) return;
        // When the intent has no maxSeats extra, the table is laid out for 9 seats.
        UserProfile profile = new UserProfile(socketId, intent.getIntExtra("maxSeats", 9));
        profile.setTableName(intent.getStringExtra("tableName"));
        profile.setAnonymous(intent.getBooleanExtra("anon", false));
        profile.setGameType(intent.getStringExtra("gameType"));
        // Tournament extras overwrite part of the cash setup. For example, the table name set from
        // "tableName" is replaced by "name", and "tournamentTableId" fills both the subtitle and
        // the tournament info.
        if (intent.getBooleanExtra("isTournament", false)) {
            profile.setTournament(true);
            profile.setTitle(intent.getStringExtra("name"));
            profile.setSubtitle(intent.getStringExtra("tournamentTableId"));
            profile.setTableName(intent.getStringExtra("name"));
            profile.setTournamentId(intent.getStringExtra("id"));
            profile.setTournamentInfo(intent.getStringExtra("tournamentTableId"));
            // Without the extra, late registration is 0.
            profile.setLateRegDuration(intent.getIntExtra("lateRegDuration", 0));
            profile.setTournamentType(intent.getStringExtra("entry"));
        }
        // The same socketId key is used later to route this table's socket events.
        lobbyScreen.addTable(socketId, profile);
    }

    // ViewCallbacks: the screen's life-cycle

    @Override
    public void onScreenCreated() {
        // the note colours the lobby loaded
        if (BagPack.getInstance().getList() != null) lobbyScreen.setTableIds(new ArrayList<>(BagPack.getInstance().getList()));
        // The intent is read here, after the screen has been created, because addTable needs a
        // live screen; the BagPack list above is copied first so the screen gets its own list.
        openTables(getIntent());
    }

    @Override
    public void onScreenResumed() {
        // The screen's life-cycle callbacks below only log; the socket and service life-cycle is
        // tied to the activity instead.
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
        // The view is stored before connecting, so if the service binds later, onServiceConnected
        // still finds this table in the map.
        tables.put(profile.getConnectionId(), view);
        connect(profile.getConnectionId());
    }

    @Override
    public void onTableTapped(String tableId) {
        // Tapping a table only logs; switching between tables is left to the screen.
        DebugLog.write(TAG, "table tapped: " + tableId);
    }

    @Override
    public void onTableUpdated(String oldTableId, String newTableId, UserProfile profile) {
        // Only the routing key changes: connected and mySeats keep the old id. An unknown old id
        // leaves the map unchanged.
        ScreenController view = tables.remove(oldTableId);
        if (view != null) tables.put(newTableId, view);
    }

    @Override
    public void onTableRemoved(String tableId, UserProfile profile) {
        // Once the last table is gone the activity finishes. runOnUiThread keeps finish on the
        // main thread whatever thread the screen calls from.
        tables.remove(tableId);
        if (tables.isEmpty()) runOnUiThread(this::finish);
    }

    @Override
    public void startBlink(String tableId) {
        // Blinking is delegated to the screen, which owns the table tabs.
        lobbyScreen.startBlink(tableId);
    }

    @Override
    public void stopBlink(String tableId) {
        lobbyScreen.stopBlink(tableId);
    }

    @Override
    public GameState getGameState() {
        // The state is static on LobbyScreen, so it is shared across instances rather than held by
        // this activity.
        return LobbyScreen.currentState;
    }

    // GameView: what the player does at a table

    @Override
    public void onAction(String tableId, HamburgerMenu.MenuAction menuAction, int seatId, boolean currentSeat) {
        // Each menu choice is logged before it is handled, including the ones ignored below.
        DebugLog.write(TAG, "menu " + menuAction + " at " + tableId);
        switch (menuAction) {
            case LOBBY:
                // Finishing returns to the activity underneath, normally the lobby. The onDestroy
                // cleanup then detaches the sockets.
                runOnUiThread(this::finish);
                break;
            case LEAVE_SEAT:
                // Leaving the seat leaves the whole table, through the same path as the leave
                // button.
                leaveTable(tableId);
                break;
            case TABLE_SETTINGS:
                // Settings visibility changes the LibGDX stage, so it is posted to that thread.
                Gdx.app.postRunnable(() -> lobbyScreen.setSettingsVisible(true));
                break;
            case TOP_UP:
                // A top-up is a reserve request on the player's own seat if the server has given
                // one, otherwise on the seat passed in. take is true, so a success answer opens
                // the buy-in popup through onGsCommandResult.
                onSeatRequest(tableId, mySeats.containsKey(tableId) ? mySeats.get(tableId) : seatId, true);
                break;
            // All other menu actions are ignored here.
            default:
                break;
        }
    }

    @Override
    public void onRotationModeChanged(OrientationLock lock) {
        // The two lock values fix the orientation; any other value lets the device choose again.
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
        // Only logged; opening the menu needs no work from the activity.
        DebugLog.write(TAG, "menu opened");
    }

    // What the player does goes to the table's socket, or to the game server's commands (seat, buy-in, leave)

    /** The replayer button: the player's recent hands at the table (or tournament). */
    @Override
    public void onReplay(String tableId, boolean isTournament, String handId) {
        // The replayer is an Android dialog, so it is built and shown on the main thread.
        runOnUiThread(() -> new HandReplayerDialog(this, tableId, isTournament).show());
    }

    @Override
    public void onPlayerAction(String tableId, String action, int seatIndex, float amount) {
        // Like every socket action below, a bet or other action made while the service is not
        // bound is dropped.
        if (socketManager != null) socketManager.sendTableAmount(tableId, action, seatIndex, amount);
    }

    @Override
    public void onStatsRequested(String tableId) {
        if (socketManager != null) socketManager.tableAction(tableId);
    }

    @Override
    public void onImBack(String tableId, boolean isTournament) {
        if (socketManager != null) socketManager.closeTable(tableId);
    }

    @Override
    public void onSeatedPlayers(String tableId, ConcurrentHashMap<String, PlayerInfo> players) {
        // Notes are requested for the seated players' ids, the map's keys. The answer comes back
        // asynchronously to onNotesLoaded with the same table id.
        PocketApi.fetchUserNotes(tableId, players.keySet(), this);
    }

    @Override
    public void onNoteSaved(String tableId, PlayerInfo player) {
        // The view's PlayerInfo is mapped back to a seat entity for the API; the server's answer
        // arrives in onNoteAdded.
        PocketApi.addPlayerUserNote(tableId, new SeatInfoToEntityMapper().toSeatEntity(player), this);
    }

    @Override
    public void onNoteDeleted(String tableId, PlayerInfo player) {
        // This overload takes a PlayerInfo and is the view's request; the overload taking a player
        // id string is the API's answer.
        PocketApi.deletePlayerUserNote(tableId, new SeatInfoToEntityMapper().toSeatEntity(player), this);
    }

    @Override
    public void onNotesLoaded(String tableId, ArrayList<SessionCredentials> userNotes) {
        // The API's note entities are mapped into the view's per-player form before delivery.
        on(tableId, view -> view.onUserNotesFetched(new SeatEntityToInfoMapper().toSeatInfoMap(userNotes)));
    }

    @Override
    public void onNoteDeleted(String tableId, String playerId) {
        on(tableId, view -> view.onUserNoteDeleted(playerId));
    }

    @Override
    public void onNoteAdded(String tableId, String playerId) {
        on(tableId, view -> view.onUserNotesAdded(playerId));
    }

    @Override
    public void onAddOnAmount(String tableId, float amount, boolean confirmed) {
        // Only the confirmation flag goes to the socket, not the amount.
        if (socketManager != null) socketManager.setTableFlag(tableId, confirmed);
    }

    @Override
    public void onRebuyAmount(String tableId, float amount, boolean confirmed) {
        // A rebuy from the amount popup is always sent as not automatic: isAuto is false.
        if (socketManager != null) socketManager.setTableFlags(tableId, confirmed, false);
    }

    /**
     * Takes the seat until the buy-in (the server answers the buy-in limits, and the buy-in popup
     * opens), or gives it up when the buy-in is cancelled. On the player's own seat it is a top-up.
     */
    @Override
    public void onSeatRequest(String tableId, int seatId, boolean take) {
        // reserve true takes the seat and false releases it. If JSONObject.put fails, the error is
        // printed and no command is sent.
        try {
            JSONObject data = new JSONObject().put("seatId", seatId).put("reserve", take);
            PocketApi.executeGsCommand("reserve_seat", data, tableId, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBuyIn(String tableId, TableConfig seat, float amount) {
        try {
            // amount widens to double for put, and put rejects NaN and infinite values. In that
            // case the JSONException path runs and no buy_in goes out.
            JSONObject data = new JSONObject().put("seatId", seat.getSeatIndex()).put("amount", amount);
            PocketApi.executeGsCommand("buy_in", data, tableId, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** The game server's answer to a seat command: the buy-in limits to choose from, or why not. */
    @Override
    public void onGsCommandResult(String tableId, JSONObject data, String command, JSONObject response) {
        // A null response is treated as a lost connection and shown in the table's moderator
        // message area.
        if (response == null) {
            on(tableId, view -> view.showModeratorMessage("No connection to the table"));
            return;
        }
        // "message" is read in two ways: as an object of buy-in limits when the command succeeds,
        // and as a plain string explaining the refusal when it fails.
        JSONObject limits = response.optJSONObject("message");
        // Any status other than "success", including a missing one, shows the server's message
        // text.
        if (!"success".equals(response.optString("status"))) {
            on(tableId, view -> view.showModeratorMessage(response.optString("message")));
        } else if (limits != null && data.optBoolean("reserve", true)) {
            // Both shown commands send seatId; the player's own seat, or -1, is used only when the
            // request data lacks it.
            int seatId = data.optInt("seatId", mySeats.containsKey(tableId) ? mySeats.get(tableId) : -1);
            // Missing limit fields come through as NaN from optDouble and as 0 from optInt. For
            // example, an answer without "timer" opens the popup with a timer of 0.
            showTopUp(tableId, (float) limits.optDouble("min"), (float) limits.optDouble("max"), seatId,
                    limits.optInt("timer"), (float) limits.optDouble("balance"), limits.optInt("antiBankTime"));
        }
    }

    @Override
    public void onRebuy(String tableId, boolean accepted, boolean isAuto) {
        // isAuto goes through unchanged here, unlike the popup path in onRebuyAmount.
        if (socketManager != null) socketManager.setTableFlags(tableId, accepted, isAuto);
    }

    @Override
    public void onAddOn(String tableId, boolean accepted) {
        if (socketManager != null) socketManager.setTableFlag(tableId, accepted);
    }

    @Override
    public void onChat(String tableId, String message, int seatId) {
        if (socketManager != null) socketManager.sendTableEvent(tableId, message, seatId);
    }

    /** The tournament's state and its blind levels, from the tournament's server, for the table's info panel. */
    @Override
    public void onTournamentInfoRequested(String tableId, String tournamentId, String tournamentInfo) {
        // The answer comes back asynchronously to onLobbyStateReceived for this table id.
        PocketApi.executeTournamentCommand("get_state", tableId, tournamentId, this);
    }

    @Override
    public void onBlindStructureRequested(String tableId, String tournamentId, String tournamentInfo) {
        // The answer comes back asynchronously to onBlindsReceived for this table id.
        PocketApi.executeTournamentCommand("get_blind_structure", tableId, tournamentId, this);
    }

    @Override
    public void onLobbyStateReceived(String tableId, TournamentLobbyEntity entity) {
        // The user name goes with the mapped state so the view can pick out the player's own
        // entry.
        on(tableId, view -> view.onTournamentInfo(new TournamentLobbyMapper().map(entity), AppPreferences.getInstance().getUserName()));
    }

    @Override
    public void onBlindsReceived(String tableId, TournamentGameStateBlindsEntity blindsEntity) {
        // The mapped blind levels go to the view together with a fixed symbol string.
        on(tableId, view -> view.onBlindStructure(new BlindLevelMapper().mapBlindLevels(blindsEntity.getBlindLevels()), "\u20b9"));
    }

    @Override
    public void onShutdown(String message) {
        // A tournament shutdown is only logged; the open tables stay as they are.
        DebugLog.write(TAG, "tournament: " + message);
    }

    @Override
    public void onSitOut(String tableId, int seatId, boolean sitOut) {
        if (socketManager != null) socketManager.setTableSeat(tableId, seatId, sitOut);
    }

    @Override
    public void onRefresh(String tableId) {
        // A table without a socket in the service is skipped, so refreshing an unconnected table
        // does nothing.
        if (socketManager != null && socketManager.getTableSockets().get(tableId) != null) {
            socketManager.getTableSockets().get(tableId).onRefresh();
        }
    }

    @Override
    public void onPostBigBlind(String tableId, boolean post) {
        if (socketManager != null) socketManager.setTableBoolean(tableId, post);
    }

    @Override
    public void onRunItTwice(String tableId) {
        if (socketManager != null) socketManager.resumeTable(tableId);
    }

    @Override
    public void onLeaveSeatButton(String tableId, String text) {
        DebugLog.write(TAG, text + " at " + tableId);
        // Logged with the button text, then handled in the same way as the menu's leave-seat
        // action.
        leaveTable(tableId);
    }

    /** Settings names as TableSettingsDialog lists them; auto muck and auto post BB go to each table's server. */
    @Override
    public void onSettingsChanged(String[] names, boolean[] states, String messageId) {
        // Settings are found by exact label, and states is read at the same index as names. For
        // example, names ["Sound", "Auto Muck", "Auto Post BB"] with states [true, false, true]
        // send (false, true). If either label is missing, nothing is sent.
        java.util.List<String> options = java.util.Arrays.asList(names);
        int muck = options.indexOf("Auto Muck");
        int postBB = options.indexOf("Auto Post BB");
        if (socketManager != null && muck >= 0 && postBB >= 0) {
            socketManager.setAllTableFlags(states[muck], states[postBB]);
        }
    }

    private void leaveTable(String tableId) {
        // Order matters. The server is told first, then the socket is left and dropped from the
        // service. The id is then cleared from connected so the table can be connected again if
        // reopened, and last the screen's tab is removed on the LibGDX thread.
        PocketApi.leaveTable(tableId);
        if (socketManager != null) {
            socketManager.leaveTable(tableId);
            socketManager.removeTable(tableId);
        }
        connected.remove(tableId);
        Gdx.app.postRunnable(() -> lobbyScreen.removeTable(tableId));
    }

    // TableListener: each table socket event, through its mapper, to the table's view

    /** The table's view, when it is open here. */
    private void on(String tableCode, java.util.function.Consumer<ScreenController> call) {
        // The null check is needed because ConcurrentHashMap.get throws on a null key.
        ScreenController view = tableCode == null ? null : tables.get(tableCode);
        // Events for tables that are not open in this activity are dropped without error.
        if (view != null) call.accept(view);
    }

    @Override
    public void onConnected(String tableCode) {
        // A reconnect hides the connection-lost notice that onDisconnected showed.
        on(tableCode, ScreenController::hideConnectionLost);
    }

    @Override
    public void onDisconnected(String tableCode) {
        on(tableCode, ScreenController::showConnectionLost);
    }

    @Override
    public void showSitOut(String tableCode) {
        on(tableCode, ScreenController::onSitOut);
    }

    @Override
    public void hideSitOut(String tableCode) {
        on(tableCode, ScreenController::onSitIn);
    }

    @Override
    public void onTerminated(String tableCode) {
        // Without a server key, the table code itself is passed as the termination key;
        // onTerminatedWithCode passes the server's key instead.
        on(tableCode, view -> view.onTableTerminated(tableCode));
    }

    @Override
    public void onTerminatedWithCode(String tableCode, String key) {
        on(tableCode, view -> view.onTableTerminated(key));
    }

    @Override
    public void onModeratorMessage(String tableCode, String message) {
        on(tableCode, view -> view.showModeratorMessage(message));
    }

    @Override
    public void showMessage(String tableCode, String key) {
        // Plain server messages use the same display as moderator messages.
        on(tableCode, view -> view.showModeratorMessage(key));
    }

    @Override
    public void onPong(String tableCode, String key) {
        on(tableCode, view -> view.onPing(key));
    }

    /** The server asks how the player goes to the showdown: Show or Muck, answered to the table. */
    @Override
    public void onPreShowDownOption(String tableCode, String key) {
        // The positive button answers "show" and any other button answers "muck". Dismissing the
        // dialog without a button sends no answer.
        android.content.DialogInterface.OnClickListener answer = (dialog, which) -> {
            if (socketManager != null) socketManager.setTableTitle(tableCode, which == android.content.DialogInterface.BUTTON_POSITIVE ? "show" : "muck");
        };
        // The dialog is a platform AlertDialog, so it is built on the main thread.
        runOnUiThread(() -> new android.app.AlertDialog.Builder(this).setMessage(key)
                .setPositiveButton("Show", answer).setNegativeButton("Muck", answer).show());
    }

    @Override
    public void onDealerChat(String tableCode, String text) {
        on(tableCode, view -> view.onChatNotice(text));
    }

    @Override
    public void onUserMessage(String tableCode, String userName, int seatIndex, String message) {
        on(tableCode, view -> view.onChatMessage(seatIndex, userName, message));
    }

    @Override
    public void onHandStrength(String tableCode, String key, List<String> value) {
        on(tableCode, view -> view.onHandStrength(key, value));
    }

    @Override
    public void onMarkSitOut(String tableCode, boolean flag) {
        on(tableCode, view -> view.onSitOutChecked(flag));
    }

    @Override
    public void onSeatSitOut(String tableCode, int tableSeat, boolean flag) {
        on(tableCode, view -> view.markOtherPlayerSitout(tableSeat, flag));
    }

    @Override
    public void onRunItTwice(String tableCode, boolean sitIn) {
        on(tableCode, view -> view.showRitButton(sitIn));
    }

    @Override
    public void onPostBB(String tableCode, boolean storeAddonJoin, boolean joinInNextHand) {
        on(tableCode, view -> view.showPostBlind(storeAddonJoin));
    }

    @Override
    public void onTableIdChanged(String tableCode, String from, String to) {
        // Only logged: the tables map keeps the old code, so routing here is not changed.
        DebugLog.write(TAG, "table " + from + " is now " + to);
    }

    @Override
    public void onConfig(String tableCode, Seed seed) {
        // If the mapper returns no profile, the view is not updated.
        UserProfile profile = new SeedMapper().map(seed);
        if (profile != null) on(tableCode, view -> view.onTableConfigUpdate(profile));
    }

    @Override
    public void onFullTableView(String tableCode, ZeroTable zeroTable) {
        // The full view reuses the config mapper on its seed, but the view resets the whole table
        // instead of updating its config.
        UserProfile profile = new SeedMapper().map(zeroTable.getSeed());
        if (profile != null) on(tableCode, view -> view.onTableReset(profile));
    }

    @Override
    public void setCurrentUserSeatId(String tableCode, int seatIndex) {
        // The seat is stored even for tables not open here. It is later used by the TOP_UP menu
        // action and as the fallback seat in onGsCommandResult.
        mySeats.put(tableCode, seatIndex);
        on(tableCode, view -> view.onCurrentUserSeatAssigned(seatIndex));
    }

    @Override
    public void onSeatsData(String tableCode, List<SeatsData> seats) {
        on(tableCode, view -> view.onSeatsUpdate(new SeatsDataMapper().mapAll(seats)));
    }

    @Override
    public void fillSeat(String tableCode, SeatsData seatsData) {
        on(tableCode, view -> view.fillSeat(new SeatsDataMapper().map(seatsData)));
    }

    @Override
    public void emptySeat(String tableCode, SeatsData seatsData) {
        on(tableCode, view -> view.emptySeat(new SeatsDataMapper().map(seatsData)));
    }

    @Override
    public void onReserveSeat(String tableCode, boolean isStraddle, int storeAddonJoin) {
        on(tableCode, view -> view.reserveSeat(isStraddle, storeAddonJoin));
    }

    @Override
    public void showReservedSeat(String tableCode, int seatIndex, boolean closed) {
        // Reuses the view's reserveSeat, with closed passed first and the seat index second.
        on(tableCode, view -> view.reserveSeat(closed, seatIndex));
    }

    @Override
    public void onReset(String tableCode, List<ResetSeat> seats) {
        on(tableCode, view -> view.onHandReset(new ResetSeatMapper().mapAll(seats)));
    }

    /** The button moves, and the hole cards are dealt face down round the table. */
    @Override
    public void onAssignDealer(String tableCode, AssignDealer assignDealer) {
        // Seats that are null or hold no cards are dropped, so only seats that take part in the
        // deal are animated.
        List<TableConfig> seats = new java.util.ArrayList<>();
        for (TableConfig seat : new SeatsDataMapper().mapAll(assignDealer.getSeats())) {
            if (seat != null && seat.getCards() != null && !seat.getCards().isEmpty()) seats.add(seat);
        }
        // The number of deal rounds comes from the first kept seat's card count only. For example,
        // two hole cards give 2 rounds. The result is 0 when hole cards are not being dealt or no
        // seat has cards.
        int rounds = assignDealer.getDealHoleCards() && !seats.isEmpty() ? seats.get(0).getCards().size() : 0;
        on(tableCode, view -> view.onDealBoard(seats, assignDealer.getBoardData().getDealerPos(), rounds));
    }

    @Override
    public void onDealerPosition(String tableCode, int sitOut) {
        on(tableCode, view -> view.moveDealerTo(sitOut));
    }

    @Override
    public void onHoleCards(String tableCode, List<SeatsData> seats) {
        on(tableCode, view -> view.onHoleCards(new SeatsDataMapper().mapAll(seats)));
    }

    @Override
    public void onCommunityCards(String tableCode, Cards cards) {
        on(tableCode, view -> view.onCommunityCards(new CardMapper().mapCards(cards), cards.getCount(), 1));
    }

    @Override
    public void onRitCommunityCards(String tableCode, Cards cards, boolean isNew) {
        // Unlike the single board, this passes the street and whether the run is new.
        on(tableCode, view -> view.onCommunityCardsDealt(new CardMapper().mapCards(cards), cards.getCount(), cards.getStreet(), 1, isNew));
    }

    @Override
    public void onShowdown(String tableCode, List<SeatsData> seats) {
        on(tableCode, view -> view.onShowdown(new SeatsDataMapper().mapAll(seats)));
    }

    @Override
    public void onDeclareWinner(String tableCode, List<PotWinners> potWinners) {
        on(tableCode, view -> view.onWinners(new WinnerMapper().toWinnerInfos(potWinners)));
    }

    @Override
    public void onPotData(String tableCode, PotData potData) {
        on(tableCode, view -> view.initPot(new PotDataMapper().toPotInfo(potData)));
    }

    @Override
    public void onDisplayBets(String tableCode, DisplayBets displayBets) {
        // The pot and the seats' bets come from one event and are handed over together, so the
        // view updates both in a single call.
        on(tableCode, view -> view.addPot(new PotDataMapper().toPotInfo(displayBets.getBoardData().getPotData()),
                new SeatsDataMapper().mapAll(displayBets.getSeats())));
    }

    @Override
    public void onAdjustPots(String tableCode, AdjustPots adjustPots) {
        on(tableCode, view -> view.adjustPots(new PotDataMapper().toPotInfo(adjustPots.getBoardData().getPotData()),
                new PotSeatMapper().toPlayerSeats(adjustPots.getSeats())));
    }

    @Override
    public void onPlayerBet(String tableCode, OpmData opmData) {
        // Bets and checks carry pot info as well as the seat; a fold below only updates the seat.
        on(tableCode, view -> view.onPlayerBet(new OpmDataMapper().toPlayerSeat(opmData), new OpmPotMapper().toPotInfo(opmData)));
    }

    @Override
    public void onPlayerCheck(String tableCode, OpmData opmData) {
        on(tableCode, view -> view.onPlayerCheck(new OpmDataMapper().toPlayerSeat(opmData), new OpmPotMapper().toPotInfo(opmData)));
    }

    @Override
    public void onPlayerFold(String tableCode, OpmData opmData) {
        on(tableCode, view -> view.onPlayerFold(new OpmDataMapper().toPlayerSeat(opmData)));
    }

    @Override
    public void onPlayerMuck(String tableCode, OpmData opmData) {
        // A muck is only logged; the view is not told.
        DebugLog.write(TAG, "seat " + opmData.getSeatId() + " mucks at " + tableCode);
    }

    @Override
    public void onCurrentTurn(String tableCode, CurrentTurn currentTurn) {
        // Each turn event goes through its mapper before reaching the view, as with every event
        // below.
        on(tableCode, view -> view.onCurrentTurn(new TurnMapper().mapCurrentTurn(currentTurn)));
    }

    @Override
    public void onTurnTimer(String tableCode, TurnTimer turnTimer) {
        on(tableCode, view -> view.onTimerUpdate(new TurnTimerMapper().map(turnTimer)));
    }

    @Override
    public void onPrePlayView(String tableCode, PrePlayView prePlayView) {
        on(tableCode, view -> view.onPrePlay(new PrePlayMapper().map(prePlayView)));
    }

    @Override
    public void onPotOfGold(String tableCode, PotOfGold potOfGold) {
        on(tableCode, view -> view.onPotOfGoldUpdate(new PotOfGoldMapper().toPotOfGold(potOfGold)));
    }

    @Override
    public void onPotOfGoldWinner(String tableCode, PotOfGold potOfGold) {
        // Uses the same mapper as onPotOfGold but calls the view's winners display instead.
        on(tableCode, view -> view.onPotWinners(new PotOfGoldMapper().toPotOfGold(potOfGold)));
    }

    @Override
    public void onTableStats(String tableCode, TableStats tableStats) {
        on(tableCode, view -> view.onUserStats(new TableStatsMapper().map(tableStats)));
    }

    @Override
    public void onBlindState(String tableCode, TournamentLobbyStateBlindEntity blindEntity) {
        on(tableCode, view -> view.onBlindUpdate(new TournamentBlindMapper().map(blindEntity)));
    }

    @Override
    public void onTournamentMessage(String tableCode, TournamentMessageEntity messageEntity) {
        on(tableCode, view -> view.onTournamentMessage(new TournamentMessageMapper().map(messageEntity)));
    }

    @Override
    public void onAddOn(String tableCode, float receivedBet, float totalPayout, int seatIndex) {
        on(tableCode, view -> view.onMttAddOn(receivedBet, totalPayout, seatIndex));
    }

    @Override
    public void onReBuy(String tableCode, float receivedBet, float totalPayout, int seatIndex, boolean runItTwice) {
        on(tableCode, view -> view.onMttRebuy(receivedBet, totalPayout, seatIndex, runItTwice));
    }

    /** The buy-in popup: BuyInPopup(min, max, ..., wallet, timer, anti-banking time). */
    @Override
    public void showTopUp(String tableCode, float receivedBet, float totalPayout, int seatIndex, int sitOutNextHand, float eventAmount, int sitOut) {
        // The arguments are reordered for the view. From onGsCommandResult, min, max, timer,
        // balance and antiBankTime arrive here as receivedBet, totalPayout, sitOutNextHand,
        // eventAmount and sitOut. The view then receives (seat, timer, balance, antiBankTime, max,
        // min).
        on(tableCode, view -> view.onShowChipStack(seatIndex, sitOutNextHand, eventAmount, sitOut, totalPayout, receivedBet));
    }

    @Override
    public void onTopUp(String tableCode, float receivedBet, String totalPayout, int seatIndex, boolean runItTwice) {
        // The amount arrives as a string here and is passed on unconverted.
        on(tableCode, view -> view.onSeatAmountUpdate(receivedBet, totalPayout, seatIndex, runItTwice));
    }
}
