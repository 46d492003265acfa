package com.cytaria.lobby.presentation.view.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.h;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytaria.AndroidLauncher;
import com.cytaria.R;
import com.cytaria.helper.LogHelper;
import com.cytaria.lobby.entity.CashTableEntity;
import com.cytaria.lobby.entity.TournamentGameEntity;
import com.cytaria.lobby.entity.TournamentLobbyStateTableEntity;
import com.cytaria.lobby.entity.TournamentStateEntity;
import com.cytaria.lobby.presentation.view.LobbyTournamentActivity;
import com.cytaria.lobby.presentation.view.adapter.TournamentTableAdapter;
import com.cytaria.network.ServerUrls;
import com.cytaria.network.SocketManager;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * Lists one tournament's tables and opens the tapped one. Updates carry either a SocketManager or
 * a TournamentStateEntity.
 */
public class TournamentTablesFragment extends h implements TournamentTableAdapter.OnTableClickListener, Observer {

    private static final String TAG = "f";
    /**
     * Static, so all instances share one manager, and any update() replaces it for all of them.
     */
    private static SocketManager socketManager;
    private RecyclerView tablesRecyclerView;
    private TournamentTableAdapter adapter;
    private String tournamentId;
    private String tournamentName;
    private String sessionToken;
    private String authToken;
    private TournamentGameEntity tournamentGame;

    /**
     * A null table does nothing. Without a socket manager no socket is registered, yet the
     * launcher still starts.
     */
    private void openTable(CashTableEntity table) {
        if (table != null) {
            // For example, tournament "t1" and table "7" give "t1_7". The intent carries the same
            // id.
            String socketId = tournamentId + "_" + table.getTableId();
            if (socketManager != null) {

                // Looked up again only if the lookup after inflating the view left the token null.
                // A failed cast is swallowed and the token stays null.
                if(sessionToken == null){
                    try{
                        sessionToken = ((LobbyTournamentActivity)n()).getSessionToken();
                    }catch (Exception ex){

                    }
                }

                if(authToken == null){
                    try {
                        authToken = ((LobbyTournamentActivity)n()).getAuthToken();
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }

                }

                // Registered before the launcher starts, in line with the "onSocketRegistered"
                // event in the intent.
                socketManager.addTableDetailed(socketId, tournamentId, table.getTableId(), ServerUrls.baseUrl,sessionToken, "view");
            }
            Intent intent = new Intent(n(), AndroidLauncher.class);
            intent.putExtra("openTableMode", "openTableModeSingle");
            intent.putExtra("event", "onSocketRegistered");
            intent.putExtra("socketId", socketId);
            intent.putExtra("isTournament", true);
            intent.putExtra("name", tournamentName);
            intent.putExtra("tournamentTableId", table.getTableId());
            // tournamentGame is assigned only where the view is inflated. If that lookup failed,
            // this line throws.
            intent.putExtra("entry", tournamentGame.getEntry());
            intent.putExtra("id", tournamentGame.getId());
            intent.putExtra("startTime", tournamentGame.getStartTime());
            intent.putExtra("lateRegDuration", tournamentGame.getLateRegDuration());

            // Aliases map to one name: "nl-holdem" to "texas_holdem", "plo" to "pot_limit_omaha".
            // Matching is exact, and any other type adds no "gameType" extra.
            if(table.getGameType().contentEquals("nl-holdem") || table.getGameType().contentEquals("texas_holdem")){
                intent.putExtra("gameType", "texas_holdem");
            }else if(table.getGameType().contentEquals("plo") || table.getGameType().contentEquals("pot_limit_omaha") ){
                intent.putExtra("gameType", "pot_limit_omaha");
            }
            else if(table.getGameType().contentEquals("pot_limit_omaha_5")){
                intent.putExtra("gameType", "pot_limit_omaha_5");
            }

            intent.putExtra("maxSeats", table.getMaxSeats());

            n().startActivity(intent);
        }
    }

    public static void setSocketManager(SocketManager socketManager) {
        TournamentTablesFragment.socketManager = socketManager;
    }

    private void setupRecyclerView(View view) {
        tablesRecyclerView = view.findViewById(R.id.recyclerViewTournamentTables);
        LinearLayoutManager layoutManager = new LinearLayoutManager(n(),
                LinearLayoutManager.VERTICAL, false);
        adapter = new TournamentTableAdapter(new ArrayList<>(), n());

        tablesRecyclerView.setLayoutManager(layoutManager);
        tablesRecyclerView.setAdapter(adapter);
    }

    /**
     * If the cast to LobbyTournamentActivity or a getter fails, the fields keep their old values
     * and the view is still returned.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        LogHelper.log(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_tables_tournament_lobby, viewGroup, false);
        setupRecyclerView(view);

        try{
            tournamentGame = ((LobbyTournamentActivity)n()).getTournamentGame();
            sessionToken = ((LobbyTournamentActivity)n()).getSessionToken();
            authToken = ((LobbyTournamentActivity)n()).getAuthToken();
            tournamentGame = ((LobbyTournamentActivity)n()).getTournamentGame();
        }catch (Exception ex){

        }
        return view;
    }

    @Override
    public void a(Context context) {
        super.a(context);
    }

    @Override
    public void a(Bundle bundle) {
        LogHelper.log(TAG, "onCreate");
        super.a(bundle);
        e(true);
    }

    /**
     * Seats and game type come from the tournament, not the tapped row. Any failure, such as a
     * null tournamentGame, is printed and nothing opens.
     */
    @Override
    public void onTableClick(View view, int position, TournamentLobbyStateTableEntity item) {

        try{

            CashTableEntity table = new CashTableEntity();
            table.setTableId(item.getTableId());
            table.setTournamentName(tournamentName);
            table.setTournamentId(tournamentId);
            table.setTournament(true);
            table.setSeats(tournamentGame.getSeats());
            table.setGameType(tournamentGame.getGameType());
            openTable(table);

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void e() {
        super.e();
    }

    /**
     * State is applied only once the RecyclerView exists. Earlier states are dropped, not queued.
     */
    @Override
    public void update(Observable o, Object arg) {
        try{
            if (arg != null && arg instanceof SocketManager) {
                setSocketManager((SocketManager) arg);
            } else if (arg != null && arg instanceof TournamentStateEntity && tablesRecyclerView!=null) {
                TournamentStateEntity tournamentStateEntity = (TournamentStateEntity)arg;
                tournamentName = tournamentStateEntity.getTournament().getName();
                tournamentId = tournamentStateEntity.getTournament().getId();

                if(adapter == null){
                    adapter = new TournamentTableAdapter(tournamentStateEntity.getLobbyState().getTables(),  n());
                    tablesRecyclerView.setAdapter(adapter);
                }else{
                    adapter.setTables(tournamentStateEntity.getLobbyState().getTables());
                }
                adapter.setOnTableClickListener(this);
            }

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
