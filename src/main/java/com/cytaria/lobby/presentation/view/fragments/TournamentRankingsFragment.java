/*
 * Shows a tournament's player rankings and lets the user open the table a listed player sits at.
 * PlayerRankingAdapter calls back into onPlayerClick, which wraps the player's table in a
 * CashTableEntity and passes it to openTable. The mode is play for the signed-in user's own row
 * and view for any other row. onRankUpdated forwards rank changes to the host activity. update
 * receives either the SocketManager for the shared static field or a TournamentStateEntity whose
 * players feed the adapter, while player and tournament details come from the host
 * LobbyTournamentActivity in onCreateView.
 */
package com.cytaria.lobby.presentation.view.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytaria.AndroidLauncher;
import com.cytaria.R;
import com.cytaria.helper.LogHelper;
import com.cytaria.helper.StringUtils;
import com.cytaria.lobby.entity.CashTableEntity;
import com.cytaria.lobby.entity.TournamentGameEntity;
import com.cytaria.lobby.entity.TournamentLobbyStatePlayerEntity;
import com.cytaria.lobby.entity.TournamentStateEntity;
import com.cytaria.lobby.presentation.view.LobbyTournamentActivity;
import com.cytaria.lobby.presentation.view.adapter.PlayerRankingAdapter;
import com.cytaria.network.ServerUrls;
import com.cytaria.network.SocketManager;
import com.cytaria.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class TournamentRankingsFragment extends Fragment implements PlayerRankingAdapter.OnRankUpdateListener, PlayerRankingAdapter.OnPlayerClickListener, Observer {

    private static final String TAG = "e";
    private static SocketManager socketManager;
    private TournamentGameEntity tournament;
    private String playerId, tournamentId;

    private RecyclerView rankingsRecycler;
    private PlayerRankingAdapter adapter;

    /**
     * Builds the socket id from the tournament's game id and the table title, so game id T1 with
     * table 5 gives T1_5; the same id goes to the socket manager and to the launched activity. A
     * null entity does nothing, and tournament must already be set, because its fields are read
     * here.
     */
    private void openTable(CashTableEntity entity, String mode) {
        if (entity != null) {

            String socketId = tournament.getGameId() + "_" + entity.getTitle();

            if (socketManager != null) {
                // Player and tournament ids are fetched again only if onCreateView could not set
                // them; a failed cast leaves them null, and they are passed on as they are.
                if (playerId == null) {
                    try {
                        playerId = ((LobbyTournamentActivity) getActivity()).getPlayerId();
                    } catch (Exception e) {

                    }
                }

                if (tournamentId == null) {
                    try {
                        tournamentId = ((LobbyTournamentActivity) getActivity()).getTournamentId();
                    } catch (Exception e) {

                    }
                }

                // Registration happens only when a socket manager has been set; the activity is
                // launched either way.
                socketManager.addTableDetailed(socketId, tournament.getGameId(), entity.getTitle(), ServerUrls.baseUrl, playerId, mode);
            }

            Intent intent = new Intent(getActivity(), AndroidLauncher.class);
            intent.putExtra("openTableMode", "openTableModeSingle");
            intent.putExtra("event", "onSocketRegistered");
            intent.putExtra("socketId", socketId);
            intent.putExtra("isTournament", true);
            intent.putExtra("name", tournament.getGameName());
            intent.putExtra("tournamentTableId", entity.getTitle());
            intent.putExtra("id", tournament.getGameId());
            intent.putExtra("entry", tournament.getEndTime());
            intent.putExtra("startTime", tournament.getStartTime());
            intent.putExtra("lateRegDuration", tournament.getLastDuration());

            // Only exact codes match: nl-holdem or texas_holdem give texas_holdem, the two Omaha
            // names give pot_limit_omaha, pot_limit_omaha_5 maps to itself, and any other code
            // adds no gameType extra.
            if (entity.getTableCode().contentEquals("nl-holdem") || entity.getTableCode().contentEquals("texas_holdem")) {
                intent.putExtra("gameType", "texas_holdem");
            } else if (entity.getTableCode().contentEquals("plo") ||
                    entity.getTableCode().contentEquals("pot_limit_omaha")) {
                intent.putExtra("gameType", "pot_limit_omaha");
            } else if (entity.getTableCode().contentEquals("pot_limit_omaha_5")) {
                intent.putExtra("gameType", "pot_limit_omaha_5");
            }
            intent.putExtra("maxSeats", entity.getMaxPlayers());
            getActivity().startActivity(intent);
        }
    }

    public static void setSocketManager(SocketManager socketManager) {
        TournamentRankingsFragment.socketManager = socketManager;
    }

    private void bindViews(View root) {
        rankingsRecycler = root.findViewById(R.id.recyclerViewTournamentRankings);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        // Created empty and with no listeners; clicks and rank callbacks are wired up only once
        // the first TournamentStateEntity reaches update.
        adapter = new PlayerRankingAdapter(new ArrayList<>(), getActivity());

        rankingsRecycler.setLayoutManager(layoutManager);
        rankingsRecycler.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        LogHelper.log(TAG, "onCreateView");
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_ranking_tournament_lobby, container, false);
        bindViews(root);

        try {
            playerId = ((LobbyTournamentActivity) getActivity()).getPlayerId();
            tournamentId = ((LobbyTournamentActivity) getActivity()).getTournamentId();
            tournament = ((LobbyTournamentActivity) getActivity()).getTournamentGame();
        } catch (Exception e) {

        }

        return root;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogHelper.log(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onPlayerClick(View view, int position, TournamentLobbyStatePlayerEntity entity) {
        try {
            if (StringUtils.isNotBlank(entity.getTable())) {
                CashTableEntity table = new CashTableEntity();
                table.setTitle(entity.getTable());
                table.setStartTime(tournament.getGameName());
                table.setEndTime(tournament.getGameId());
                table.setAutoRebuy(true);
                table.setMaxPlayers(tournament.getSeatsPerTable());
                table.setTableCode(tournament.getGameType());

                String mode = "view";

                // Play mode is used only when this row's player id equals the stored user id; a
                // null player id falls back to view.
                if (entity.getPlayerId() != null && entity.getPlayerId().contentEquals(AppPreferences.getInstance().getUserId())) {
                    mode = "play";
                }
                openTable(table, mode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRankUpdated(String playerId, String tableId, int rank) {
        try {
            LogHelper.log(TAG, "onCurrentUserChanged, playerId: " + playerId + ", tableId: " + tableId + ", rank: " + rank);

            ((LobbyTournamentActivity) getActivity()).updateCurrentUserMetrics(playerId, tableId, rank);
        } catch (Exception e) {

        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void update(Observable observable, Object object) {
        try {
            if (object != null && object instanceof SocketManager) {
                setSocketManager((SocketManager) object);
            } else if (object != null && object instanceof TournamentStateEntity) {
                if (rankingsRecycler != null) {
                    // The adapter built in bindViews normally exists, so this path usually sets
                    // both listeners to this fragment again and hands over the new player list;
                    // state arriving before the view is bound is dropped.
                    if (adapter == null) {
                        adapter = new PlayerRankingAdapter(((TournamentStateEntity) object).getLobbyState().getPlayers(), getActivity());
                        rankingsRecycler.setAdapter(adapter);
                        adapter.setPlayerClickListener(this);
                        adapter.setRankListener(this);
                    } else {
                        adapter.setPlayerClickListener(this);
                        adapter.setRankListener(this);
                        adapter.setPlayers(((TournamentStateEntity) object).getLobbyState().getPlayers());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
