/*
 * Shows one tournament's lobby: it builds a tournament entity from the launching intent's extras,
 * binds the SocketManager service and asks the game server for the state and the blind structure.
 * Replies from the PocketApi callbacks and live pushes from the tournament socket both arrive at
 * onLobbyStateUpdated and onBlindStructureReceived. These keep the latest state and blinds in
 * fields and call publish, which bundles them with the game into one TournamentStateEntity for the
 * pager's pages. The socket subscription runs from service connection until onDestroy stops it and
 * unbinds.
 */
package com.cytaria.lobby.presentation.view;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.cytaria.R;
import com.cytaria.lobby.api.BagPack;
import com.cytaria.lobby.entity.TournamentGameEntity;
import com.cytaria.lobby.entity.TournamentGameStateBlindsEntity;
import com.cytaria.lobby.entity.TournamentLobbyEntity;
import com.cytaria.lobby.entity.TournamentLobbyStateEntity;
import com.cytaria.lobby.entity.TournamentStateEntity;
import com.cytaria.lobby.presentation.view.adapter.BlindLevelsAdapter;
import com.cytaria.lobby.presentation.view.adapter.LobbyPagerAdapter;
import com.cytaria.network.PocketApi;
import com.cytaria.network.ServerUrls;
import com.cytaria.network.SocketManager;
import com.cytaria.network.TournamentListener;
import com.cytaria.prefs.AppPreferences;
import com.cytaria.session.SessionManager;

/**
 * The lobby of one tournament, started by CashGamesFragment with the listing's fields as extras:
 * details, prizes, rankings and tables (LobbyPagerAdapter), loaded from the game server and kept
 * current by the tournament socket of the bound SocketManager.
 */
public class LobbyTournamentActivity extends AppCompatActivity implements TournamentListener, PocketApi.TournamentListener {

    /**
     * Built once in onCreate from the intent extras and never replaced; every published update
     * carries this same object.
     */
    private TournamentGameEntity tournamentGame;
    /**
     * Null until the first state arrives; publish sends nothing while it is null.
     */
    private TournamentLobbyStateEntity lobbyState;
    /**
     * May still be null when a state is published, because the two requests can be answered in
     * either order.
     */
    private TournamentGameStateBlindsEntity blinds;
    /**
     * Set only by updateCurrentUserMetrics and null until then.
     */
    private String tableId;
    private ViewPager pager;
    private LobbyPagerAdapter pagerAdapter;
    /**
     * Non-null only between onServiceConnected and onServiceDisconnected.
     */
    private SocketManager socketManager;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Only the service's in-process binder exposes getService; any other binder is ignored
            // and no socket subscription is made.
            if (service instanceof SocketManager.LocalBinder) {
                socketManager = ((SocketManager.LocalBinder) service).getService();
                pagerAdapter.setSocketManager(socketManager);
                // Registers this activity as the socket's listener for this tournament, so live
                // updates reach the same handlers as the initial replies.
                socketManager.addTournament(getTournamentId(), ServerUrls.baseUrl, getAuthToken(), LobbyTournamentActivity.this);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            socketManager = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lobby_tournament);
        Bundle extras = getIntent().getExtras();
        // A string extra absent from the bundle comes back null, and an absent float, long or int
        // comes back 0.
        tournamentGame = new TournamentGameEntity();
        tournamentGame.setGameId(extras.getString("id"));
        tournamentGame.setGameName(extras.getString("name"));
        tournamentGame.setGameType(extras.getString("gameType"));
        tournamentGame.setScheduledAt(extras.getString("state"));
        tournamentGame.setEndTime(extras.getString("entry"));
        tournamentGame.setSpeed(extras.getString("speed"));
        tournamentGame.setTournamentType(extras.getString("type"));
        tournamentGame.setBigBlind(extras.getFloat("buyIn"));
        tournamentGame.setPrizePool(extras.getFloat("prizePool"));
        tournamentGame.setStartingStack(extras.getFloat("stack"));
        tournamentGame.setStartTime(extras.getLong("startTime"));
        tournamentGame.setLastDuration(extras.getInt("lateRegDuration"));
        tournamentGame.setReentries(extras.getInt("remainingPlayers"));
        tournamentGame.setPlayerCount(extras.getInt("players"));
        tournamentGame.setSeatsPerTable(extras.getInt("seats"));

        // Fragments come from the support manager, so the pages are re-created with this activity
        // after a configuration change.
        pagerAdapter = new LobbyPagerAdapter(getSupportFragmentManager(), null);
        pager = findViewById(R.id.tournamentPager);
        // every page exists from the start, so each one hears every update
        pager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        pager.setAdapter(pagerAdapter);
        // Binding is asynchronous: the socket is set up later in onServiceConnected, while the
        // HTTP requests below start at once.
        bindService(new Intent(this, SocketManager.class), connection, BIND_AUTO_CREATE);
        loadTournamentState();
    }

    @Override
    protected void onDestroy() {
        // Observers are cleared first so a late update cannot reach pages that are being torn
        // down.
        pagerAdapter.clearObservers();
        // Null if the service never connected or has disconnected; there is then no socket
        // subscription to stop.
        if (socketManager != null) {
            socketManager.stopTournament(getTournamentId());
        }
        // Unbinding is unconditional because bindService was always called in onCreate.
        unbindService(connection);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SessionManager.getInstance().sessionActive(); // the app's own screen: the session stays active, as in the lobby
        if (AppPreferences.getInstance().isLoggedOut()) {
            finish(); // the idle logout cleared the session while the app was away: the lobby under it goes to the login
        }
    }

    @Override
    protected void onPause() {
        // Pairs with sessionActive in onResume, so the session counts as inactive whenever this
        // screen is not in front.
        SessionManager.getInstance().sessionInactive();
        super.onPause();
    }

    public TournamentGameEntity getTournamentGame() {
        return tournamentGame;
    }

    public String getTournamentId() {
        return tournamentGame.getGameId();
    }

    public String getPlayerId() {
        return AppPreferences.getInstance().getUserId();
    }

    public String getAuthToken() {
        return AppPreferences.getInstance().getAuthToken();
    }

    public String getSessionToken() {
        // Both tokens are the same stored auth token.
        return getAuthToken();
    }

    /** The current user's table, as the rankings last reported it with the user's rank. */
    public String getTableId() {
        return tableId;
    }

    public void updateCurrentUserMetrics(String playerId, String tableId, int rank) {
        // Only the table id is kept; the player id and the rank are not stored.
        this.tableId = tableId;
    }

    /** 0 details, 1 prizes, 2 rankings, 3 tables. */
    public void selectPage(int page) {
        pager.setCurrentItem(page);
    }

    public void loadTournamentState() {
        // Both commands pass the tournament id twice. Replies come back through
        // onLobbyStateReceived and onBlindsReceived.
        PocketApi.executeTournamentCommand("get_state", getTournamentId(), getTournamentId(), this);
        PocketApi.executeTournamentCommand("get_blind_structure", getTournamentId(), getTournamentId(), this);
    }

    public void showBlindStructure() {
        // With nothing loaded yet the request is silently dropped and no dialog is shown.
        if (blinds == null || blinds.getBlindLevels() == null) {
            return;
        }
        RecyclerView levels = new RecyclerView(this);
        levels.setLayoutManager(new LinearLayoutManager(this));
        // The server's level is 1-based and the adapter takes a 0-based index, so level 3
        // highlights row 2; without a state or blind, row 0 is highlighted.
        int current = lobbyState == null || lobbyState.getBlind() == null ? 0 : lobbyState.getBlind().getCurrentLevel() - 1;
        levels.setAdapter(new BlindLevelsAdapter(blinds.getBlindLevels(), this, current));
        new AlertDialog.Builder(this).setTitle("Blind Structure").setView(levels).show();
    }

    /** Hands the pages the tournament with its latest state and blinds, on the UI thread. */
    private void publish() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Callbacks can arrive after the activity is gone; isDestroyed keeps them from
                // touching its pages.
                if (lobbyState != null && !isDestroyed()) {
                    // A fresh wrapper is built for each publish, so the pages always see the
                    // current game, state and blinds together.
                    TournamentStateEntity state = new TournamentStateEntity();
                    state.setGame(tournamentGame);
                    state.setLobbyState(lobbyState);
                    state.setBlinds(blinds);
                    pagerAdapter.publishTournamentUpdate(state);
                }
            }
        });
    }

    @Override
    public void onLobbyReceived(TournamentLobbyEntity lobbyEntity) {
        // The socket's full lobby message is reduced to its state, so both paths share a single
        // handler.
        onLobbyStateUpdated(lobbyEntity.getState());
    }

    @Override
    public void onLobbyStateUpdated(TournamentLobbyStateEntity stateEntity) {
        lobbyState = stateEntity;
        publish();
    }

    @Override
    public void onBlindStructureReceived(TournamentGameStateBlindsEntity blindsEntity) {
        blinds = blindsEntity;
        publish();
    }

    /** The player's state in this tournament goes where the action button looks for it. */
    @Override
    public void onPlayerStateChanged(String state) {
        // An unregistered player has the tournament's entry removed from the cache, and any other
        // state overwrites it.
        if ("unregistered".equals(state)) {
            BagPack.getInstance().getCache().remove(getTournamentId());
        } else {
            BagPack.getInstance().getCache().put(getTournamentId(), state);
        }
        // Republishing lets the pages redraw with the changed cache entry even though the lobby
        // state itself is unchanged.
        publish();
    }

    @Override
    public void onLobbyStateReceived(String tournamentId, TournamentLobbyEntity entity) {
        // The tournament id is not checked; every reply is taken as belonging to this lobby.
        onLobbyReceived(entity);
    }

    @Override
    public void onBlindsReceived(String tournamentId, TournamentGameStateBlindsEntity blindsEntity) {
        onBlindStructureReceived(blindsEntity);
    }

    /** Answers the player_state command, which this lobby does not send: the socket tells it. */
    @Override
    public void onShutdown(String message) {
    }

    @Override
    public void onAboutReceived(String message) {
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onReconnecting() {
    }

    @Override
    public void onTerminated() {
    }
}
