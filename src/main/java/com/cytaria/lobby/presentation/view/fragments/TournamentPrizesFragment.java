/*
 * Shows a tournament's prize list in a vertical list. update takes either a SocketManager, which
 * goes to the static field shared by every instance, or a TournamentStateEntity, whose lobby-state
 * prizes replace what the adapter shows. Updates that arrive before onCreateView has bound the
 * list view are dropped, because the recycler is still null.
 */
package com.cytaria.lobby.presentation.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytaria.R;
import com.cytaria.helper.LogHelper;
import com.cytaria.lobby.entity.TournamentGameEntity;
import com.cytaria.lobby.entity.TournamentStateEntity;
import com.cytaria.lobby.presentation.view.LobbyTournamentActivity;
import com.cytaria.lobby.presentation.view.adapter.PrizeAdapter;
import com.cytaria.network.SocketManager;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class TournamentPrizesFragment extends Fragment implements Observer {

    private static final String TAG = "d";
    private static SocketManager socketManager;
    private TournamentGameEntity tournament;
    private String playerId;
    private RecyclerView prizesRecycler;
    private PrizeAdapter prizesAdapter;

    public static void setSocketManager(SocketManager socketManager) {
        TournamentPrizesFragment.socketManager = socketManager;
    }

    private void bindViews(View root) {
        prizesRecycler = root.findViewById(R.id.recyclerViewTournamentPrizes);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        // Starts with an empty list, so later state updates normally take the setPrizes path
        // rather than building a new adapter.
        prizesAdapter = new PrizeAdapter(new ArrayList<>(), getActivity());

        prizesRecycler.setLayoutManager(layoutManager);
        prizesRecycler.setAdapter(prizesAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        LogHelper.log(TAG, "onCreateView");
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_prize_tournament_lobby, container, false);
        bindViews(root);

        // Reads the player and tournament from the host activity; if the host is not a
        // LobbyTournamentActivity, the cast fails, the exception is dropped and both fields keep
        // their earlier values.
        try {
            playerId = ((LobbyTournamentActivity) getActivity()).getPlayerId();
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
        // Keeps the instance across configuration changes; onCreateView still rebinds the views
        // and creates a new, empty adapter.
        setRetainInstance(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void update(Observable observable, Object object) {
        try {
            // Any other payload type, or null, is ignored; exceptions raised while reading the
            // state, such as from a null lobby state, are printed and swallowed.
            if (object != null && object instanceof SocketManager) {
                setSocketManager((SocketManager) object);
            } else if (object != null && object instanceof TournamentStateEntity) {
                if (prizesRecycler != null) {
                    if (prizesAdapter == null) {
                        prizesAdapter = new PrizeAdapter(((TournamentStateEntity) object).getLobbyState().getPrizes(), getActivity());
                        prizesRecycler.setAdapter(prizesAdapter);
                    } else {
                        prizesAdapter.setPrizes(((TournamentStateEntity) object).getLobbyState().getPrizes());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
