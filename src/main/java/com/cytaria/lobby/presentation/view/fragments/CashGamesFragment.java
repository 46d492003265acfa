/*
 * Lists tournament games in a RecyclerView and opens the tournament lobby when one is tapped. As
 * an Observer, update receives either a SocketManager or an IndexedValue whose value is the game
 * list. The SocketManager goes into a static field shared by all instances, and a list is accepted
 * only for index 1. Because the instance is retained, the list and adapter outlive the view:
 * onCreateView builds a fresh adapter from the saved list. With an adapter, update refreshes it;
 * with none yet, update creates one using the context saved in onAttach. gameCount chooses the
 * empty-list message.
 */
package com.cytaria.lobby.presentation.view.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytaria.R;
import com.cytaria.helper.LogHelper;
import com.cytaria.lobby.entity.IndexedValue;
import com.cytaria.lobby.entity.TournamentGameEntity;
import com.cytaria.lobby.presentation.view.LobbyTournamentActivity;
import com.cytaria.lobby.presentation.view.adapter.TournamentGameAdapter;
import com.cytaria.network.SocketManager;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class CashGamesFragment extends Fragment implements Observer {

    RecyclerView cashGamesRecyclerView;
    TextView errorText;
    ConstraintLayout comingSoonLayout;
    private static final String TAG = CashGameFragment.class.getSimpleName();
    TournamentGameAdapter adapter;
    private ArrayList<TournamentGameEntity> tournaments;
    private Context context;
    private int gameCount;
    View multiSelectView;
    private static SocketManager socketManager;

    /**
     * Packs the game's fields into intent extras for LobbyTournamentActivity. Keys and getters are
     * paired exactly as written here, so renaming a key changes which extra carries that value.
     */
    private void openTournament(TournamentGameEntity tournamentGame) {
        Intent intent = new Intent(getActivity(), LobbyTournamentActivity.class);
        intent.putExtra("buyIn", tournamentGame.getBigBlind());
        intent.putExtra("entry", tournamentGame.getEndTime());
        intent.putExtra("gameType", tournamentGame.getGameType());
        intent.putExtra("lateRegDuration", tournamentGame.getLastDuration());
        intent.putExtra("remainingPlayers", tournamentGame.getReentries());
        intent.putExtra("name", tournamentGame.getGameName());
        intent.putExtra("players", tournamentGame.getPlayerCount());
        intent.putExtra("prizePool", tournamentGame.getPrizePool());
        intent.putExtra("speed", tournamentGame.getSpeed());
        intent.putExtra("stack", tournamentGame.getStartingStack());
        intent.putExtra("startTime", tournamentGame.getStartTime());
        intent.putExtra("state", tournamentGame.getScheduledAt());
        intent.putExtra("type", tournamentGame.getTournamentType());
        intent.putExtra("seats", tournamentGame.getSeatsPerTable());
        intent.putExtra("id", tournamentGame.getGameId());
        // getActivity() returns null while the fragment is detached, so this runs only from a
        // click made while attached.
        getActivity().startActivity(intent);
    }

    /**
     * The field is static, so a manager set through one instance or through update() is seen by
     * every CashGamesFragment.
     */
    public static void setSocketManager(SocketManager socketManager) {
        CashGamesFragment.socketManager = socketManager;
    }

    private void setupViews(View view) {
        cashGamesRecyclerView = view.findViewById(R.id.cashGameTablesRecyclerView);
        errorText = view.findViewById(R.id.textErrorCashGames);
        comingSoonLayout = view.findViewById(R.id.layoutComingSoon);
        multiSelectView = view.findViewById(R.id.viewMultiSelectTable);

        // Hides the empty-state views when a list arrived before the view existed. Otherwise the
        // layout's own visibility applies.
        if (tournaments != null && tournaments.size() > 0) {
            errorText.setVisibility(View.GONE);
            comingSoonLayout.setVisibility(View.GONE);
        }
        cashGamesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // A new adapter is built from the retained list on every view creation. The click listener
        // is attached here as well as in update().
        adapter = new TournamentGameAdapter(tournaments, getActivity());
        cashGamesRecyclerView.setAdapter(adapter);
        adapter.setOnGameClickListener(new TournamentGameAdapter.OnGameClickListener() {
            @Override
            public void onGameClick(View item, int position, TournamentGameEntity tournamentGame) {
                openTournament(tournamentGame);
            }
        });
    }

    private void refreshList() {
        if (tournaments != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        LogHelper.log(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.cash_game_fragment, viewGroup, false);
        setupViews(view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so update() can build an adapter later. It is cleared again in onDetach().
        this.context = context;
    }

    @Override
    public void onCreate(Bundle bundle) {
        LogHelper.log(TAG, "onCreate");
        super.onCreate(bundle);
        // Keeps this instance across configuration changes, so tournaments, adapter and gameCount
        // survive while the view is rebuilt.
        setRetainInstance(true);
    }

    /**
     * Decides which empty state update() shows: 0 or 1 gives the "No Tournaments Found" text, and
     * 2 or more gives the coming-soon layout.
     */
    public void setGameCount(int gameCount) {
        this.gameCount = gameCount;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing context makes update() skip the adapter-building branch until the fragment is
        // attached again.
        context = null;
    }

    @Override
    public void onDestroyView() {
        LogHelper.log(TAG, "onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void update(Observable o, Object arg) {
        try {
            // Order matters here. The SocketManager case comes first, then an IndexedValue with an
            // index other than 1 is ignored. Any other argument is cast to IndexedValue, so an
            // object of another type, or null, ends in the catch.
            if (arg instanceof SocketManager) {
                socketManager = (SocketManager) arg;
            }else if(arg instanceof IndexedValue && ((IndexedValue)arg).getIndex() != 1) {
                return;
            } else if (adapter != null) {
                // Copies the incoming list, so later changes to the sender's list don't reach the
                // adapter.
                tournaments = new ArrayList<TournamentGameEntity>((ArrayList<TournamentGameEntity>) ((IndexedValue)arg).getValue());
                refreshList();
                if (tournaments != null && tournaments.size() > 0) {
                    errorText.setVisibility(View.GONE);
                    comingSoonLayout.setVisibility(View.GONE);
                } else if (gameCount <= 1) {
                    errorText.setText("No Tournaments Found");
                    errorText.setVisibility(View.VISIBLE);
                } else {
                    comingSoonLayout.setVisibility(View.VISIBLE);
                }
                adapter.replaceGames(tournaments);
                adapter.setOnGameClickListener(new TournamentGameAdapter.OnGameClickListener() {
                    @Override
                    public void onGameClick(View item, int position, TournamentGameEntity tournamentGame) {
                        openTournament(tournamentGame);
                    }
                });
            } else if (context != null) {
                // Reached only while adapter is null. It keeps the list for setupViews, or, with
                // views, re-shows it with a new adapter built on the attached context.
                tournaments = new ArrayList<TournamentGameEntity>((ArrayList<TournamentGameEntity>) ((IndexedValue)arg).getValue());
                if (cashGamesRecyclerView == null) return;
                if (tournaments.size() > 0) {
                    errorText.setVisibility(View.GONE);
                    comingSoonLayout.setVisibility(View.GONE);
                } else if (gameCount <= 1) {
                    errorText.setText("No Tournaments Found");
                    errorText.setVisibility(View.VISIBLE);
                } else {
                    comingSoonLayout.setVisibility(View.VISIBLE);
                }
                refreshList();
                adapter = new TournamentGameAdapter(tournaments, context);
                cashGamesRecyclerView.setAdapter(adapter);
                adapter.setGames(tournaments);
                adapter.setOnGameClickListener(new TournamentGameAdapter.OnGameClickListener() {
                    @Override
                    public void onGameClick(View item, int position, TournamentGameEntity tournamentGame) {
                        openTournament(tournamentGame);
                    }
                });
            }
        }catch (Exception ex){
            // Any failure in an update, such as a wrong cast or a missing view, is printed and
            // otherwise dropped, and the previous list stays on screen.
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        LogHelper.log(TAG, "onDestroy");
        super.onDestroy();
    }
}
