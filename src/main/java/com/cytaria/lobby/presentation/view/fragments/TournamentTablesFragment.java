/*
 * Shows the tables of one tournament and opens a chosen table in the game screen. update() either
 * stores a SocketManager in a static field or takes a TournamentStateEntity, which sets the
 * tournament name and id and loads its tables into the adapter. A tap reaches onTableClick, which
 * packs the table id and the tournament's seat count and game type into a CashTableEntity.
 * openTable then registers a viewing socket for that table and starts AndroidLauncher with the
 * details as extras.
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

public class TournamentTablesFragment extends Fragment implements TournamentTableAdapter.OnTableClickListener, Observer {

    private static final String TAG = "f";
    private static SocketManager socketManager;
    private RecyclerView tablesRecyclerView;
    private TournamentTableAdapter adapter;
    private String tournamentId;
    private String tournamentName;
    private String sessionToken;
    private String authToken;
    private TournamentGameEntity tournamentGame;

    private void openTable(CashTableEntity table) {
        if (table != null) {
            // The socket id joins the tournament id and table id: tournament "42" and table "7"
            // give "42_7". The same id is registered with the manager and sent as the socketId
            // extra.
            String socketId = tournamentId + "_" + table.getTitle();
            if (socketManager != null) {

                // Tokens missing after onCreateView are fetched again from the host activity. If
                // the host is not a LobbyTournamentActivity, the cast fails and the token stays
                // null.
                if(sessionToken == null){
                    try{
                        sessionToken = ((LobbyTournamentActivity)getActivity()).getSessionToken();
                    }catch (Exception ex){

                    }
                }

                if(authToken == null){
                    try {
                        authToken = ((LobbyTournamentActivity)getActivity()).getAuthToken();
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }

                }

                // Registers the table in "view" mode before the launcher starts. Without a socket
                // manager the launcher still starts, but nothing is registered.
                socketManager.addTableDetailed(socketId, tournamentId, table.getTitle(), ServerUrls.baseUrl,sessionToken, "view");
            }
            Intent intent = new Intent(getActivity(), AndroidLauncher.class);
            intent.putExtra("openTableMode", "openTableModeSingle");
            intent.putExtra("event", "onSocketRegistered");
            intent.putExtra("socketId", socketId);
            intent.putExtra("isTournament", true);
            intent.putExtra("name", tournamentName);
            intent.putExtra("tournamentTableId", table.getTitle());
            // tournamentGame comes from the host activity in onCreateView. If it is null here, the
            // call throws and the catch in onTableClick stops the launch.
            intent.putExtra("entry", tournamentGame.getEndTime());
            intent.putExtra("id", tournamentGame.getGameId());
            intent.putExtra("startTime", tournamentGame.getStartTime());
            intent.putExtra("lateRegDuration", tournamentGame.getLastDuration());

            // Table codes map to the launcher's game types: "nl-holdem" and "texas_holdem" become
            // texas_holdem, "plo" and "pot_limit_omaha" become pot_limit_omaha, and
            // "pot_limit_omaha_5" stays the same. Any other code adds no gameType extra.
            if(table.getTableCode().contentEquals("nl-holdem") || table.getTableCode().contentEquals("texas_holdem")){
                intent.putExtra("gameType", "texas_holdem");
            }else if(table.getTableCode().contentEquals("plo") || table.getTableCode().contentEquals("pot_limit_omaha") ){
                intent.putExtra("gameType", "pot_limit_omaha");
            }
            else if(table.getTableCode().contentEquals("pot_limit_omaha_5")){
                intent.putExtra("gameType", "pot_limit_omaha_5");
            }

            intent.putExtra("maxSeats", table.getMaxPlayers());

            getActivity().startActivity(intent);
        }
    }

    public static void setSocketManager(SocketManager socketManager) {
        TournamentTablesFragment.socketManager = socketManager;
    }

    private void setupRecyclerView(View view) {
        tablesRecyclerView = view.findViewById(R.id.recyclerViewTournamentTables);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        // Starts with an empty adapter and no click listener, so taps do nothing until update()
        // attaches one.
        adapter = new TournamentTableAdapter(new ArrayList<>(), getActivity());

        tablesRecyclerView.setLayoutManager(layoutManager);
        tablesRecyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        LogHelper.log(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_tables_tournament_lobby, viewGroup, false);
        setupRecyclerView(view);

        // Pulls the tournament game and tokens from the host activity. Any failure, such as a
        // different host type, is ignored and leaves the fields null, and openTable tries the
        // tokens again.
        try{
            tournamentGame = ((LobbyTournamentActivity)getActivity()).getTournamentGame();
            sessionToken = ((LobbyTournamentActivity)getActivity()).getSessionToken();
            authToken = ((LobbyTournamentActivity)getActivity()).getAuthToken();
            tournamentGame = ((LobbyTournamentActivity)getActivity()).getTournamentGame();
        }catch (Exception ex){

        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        LogHelper.log(TAG, "onCreate");
        super.onCreate(bundle);
        // The instance is retained across configuration changes, so the tournament name, id and
        // tokens outlive a view rebuild.
        setRetainInstance(true);
    }

    @Override
    public void onTableClick(View view, int position, TournamentLobbyStateTableEntity item) {

        try{

            // CashTableEntity only carries values here. startTime holds the tournament name and
            // endTime its id, and openTable does not read either back. title is the table id used
            // in the socket id.
            CashTableEntity table = new CashTableEntity();
            table.setTitle(item.getTableId());
            table.setStartTime(tournamentName);
            table.setEndTime(tournamentId);
            table.setAutoRebuy(true);
            table.setMaxPlayers(tournamentGame.getSeatsPerTable());
            table.setTableCode(tournamentGame.getGameType());
            openTable(table);

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void update(Observable o, Object arg) {
        try{
            if (arg != null && arg instanceof SocketManager) {
                setSocketManager((SocketManager) arg);
            } else if (arg != null && arg instanceof TournamentStateEntity && tablesRecyclerView!=null) {
                TournamentStateEntity tournamentStateEntity = (TournamentStateEntity)arg;
                tournamentName = tournamentStateEntity.getGame().getGameName();
                tournamentId = tournamentStateEntity.getGame().getGameId();

                // After onCreateView the adapter already exists, so normally only its tables are
                // replaced.
                if(adapter == null){
                    adapter = new TournamentTableAdapter(tournamentStateEntity.getLobbyState().getTables(),  getActivity());
                    tablesRecyclerView.setAdapter(adapter);
                }else{
                    adapter.setTables(tournamentStateEntity.getLobbyState().getTables());
                }
                // Setting the listener on each state update is what lets table taps reach
                // onTableClick.
                adapter.setOnTableClickListener(this);
            }

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
