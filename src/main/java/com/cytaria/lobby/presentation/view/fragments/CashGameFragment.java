/*
 * Shows one tab of cash-game tables and opens chosen tables in the game activity. A shared
 * observable feeds update either a SocketManager or an IndexedValue whose index-0 payload is the
 * full table list. The SocketManager goes into a static field that every instance uses. For a
 * table list, update copies it, filterTablesForPosition trims it to this tab's tables by the
 * waitlist flag, and the adapter redraws. A single tap goes through openTable, while a
 * multi-selection reveals the Open All and Clear All controls and openMultipleTables launches the
 * selected tables together. setPosition must be called before the first list arrives, because
 * filtering and the empty-state choice both read position.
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

import com.cytaria.AndroidLauncher;
import com.cytaria.R;
import com.cytaria.helper.LogHelper;
import com.cytaria.lobby.entity.CashTableEntity;
import com.cytaria.lobby.entity.IndexedValue;
import com.cytaria.lobby.presentation.view.adapter.CashTableAdapter;
import com.cytaria.network.SocketManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class CashGameFragment extends Fragment implements Observer {

    private static final String TAG = "a";
    /**
     * Static, so a SocketManager set through setSocketManager or delivered to any instance's
     * update is used by all instances; while it is null, the open paths skip registering the
     * table.
     */
    private static SocketManager socketManager;
    private Context context;
    /**
     * Tab index: 0 shows tables whose waitlist flag is off, 1 shows those with it on, and any
     * other value shows none and the coming-soon layout.
     */
    private int position;
    private ArrayList<CashTableEntity> tables = new ArrayList<>();
    CashTableAdapter tablesAdapter;

    RecyclerView tablesRecycler;
    TextView errorText;
    ConstraintLayout comingSoonLayout;
    View multiSelectLayout;
    TextView clearAllButton;
    TextView openAllButton;


    /**
     * Registers the table's title with the socket manager, if one is set, before launching
     * AndroidLauncher; the title doubles as the socket id and the subtitle as the shown table
     * name. A null entity does nothing.
     */
    private void openTable(CashTableEntity entity) {
        if (entity != null) {
            if (socketManager != null)
                socketManager.addTable(entity.getTitle());

            Intent intent = new Intent(getActivity(), AndroidLauncher.class);
            intent.putExtra("openTableMode", "openTableModeSingle");
            intent.putExtra("event", "onSocketRegistered");
            intent.putExtra("socketId", entity.getTitle());
            intent.putExtra("tableName", entity.getSubtitle());
            intent.putExtra("anon", entity.isOpen());

            // Picks gameType from the table code: a code containing texas_holdem anywhere, such as
            // nl_texas_holdem, maps to texas_holdem, while the Omaha variants need an exact match;
            // a code matching none adds no gameType extra.
            if (entity.getTableCode().contains("texas_holdem")) {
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
        CashGameFragment.socketManager = socketManager;
    }

    /**
     * Each call installs a fresh Open All listener bound to the map passed in, so the button
     * launches the selection from the latest non-empty adapter callback; an empty map launches
     * nothing.
     */
    private void showMultiSelectControls(final HashMap<Integer, CashTableEntity> selectedTables) {
        multiSelectLayout.setVisibility(View.VISIBLE);
        clearAllButton.setVisibility(View.VISIBLE);
        openAllButton.setVisibility(View.VISIBLE);

        openAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedTables.size() > 0) {
                    openMultipleTables(selectedTables);
                }
            }
        });
    }

    private void bindViews(View root) {
        tablesRecycler = root.findViewById(R.id.cashGameTablesRecyclerView);
        errorText = root.findViewById(R.id.textErrorCashGames);
        comingSoonLayout = root.findViewById(R.id.layoutComingSoon);
        multiSelectLayout = root.findViewById(R.id.viewMultiSelectTable);
        clearAllButton = root.findViewById(R.id.textClearAll);
        openAllButton = root.findViewById(R.id.textOpenAll);

        // tables is never null here, so both placeholders start hidden and update decides later
        // whether one should show.
        if (tables != null) {
            errorText.setVisibility(View.GONE);
            comingSoonLayout.setVisibility(View.GONE);
        }

        tablesRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // The adapter is built from the list the fragment holds now, so a list that update
        // filtered before the view existed shows as soon as the view is created.
        tablesAdapter = new CashTableAdapter(tables, getActivity());
        tablesRecycler.setAdapter(tablesAdapter);
        tablesAdapter.setTableClickListener(new CashTableAdapter.OnTableClickListener() {
            @Override
            public void onTableSelected(View view, int position, CashTableEntity entity) {
                openTable(entity);
            }

            @Override
            public void onTablesSelected(View view, int position, HashMap<Integer, CashTableEntity> map) {
                if (map.size() > 0) {
                    showMultiSelectControls(map);
                } else {
                    clearSelection();
                }
            }
        });

        clearAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearSelection();
            }
        });
    }

    /**
     * Registers every selected table, then sends them together as a parcelable list in multi mode;
     * the list follows HashMap iteration order, not the order the user tapped. The selection is
     * cleared afterwards so the controls hide.
     */
    private void openMultipleTables(HashMap<Integer, CashTableEntity> tables) {

        ArrayList<CashTableEntity> cashTables = new ArrayList<>();
        for (Map.Entry<Integer, CashTableEntity> entry : tables.entrySet()) {
            CashTableEntity entity = entry.getValue();
            if (socketManager != null)
                socketManager.addTable(entity.getTitle());
            cashTables.add(entity);
        }

        Intent intent = new Intent(getActivity(), AndroidLauncher.class);
        intent.putExtra("openTableMode", "openTableModeMulti");
        intent.putParcelableArrayListExtra("tableList", cashTables);
        getActivity().startActivity(intent);

        clearSelection();
    }

    private void filterTablesForPosition() {
        if (tables != null) {
            LogHelper.log(TAG, "filterTablesForPosition START, position " + position + ", tables size: " + tables.size());
            for (int i = 0; i < tables.size(); i++) {
                CashTableEntity entity = tables.get(i);
                LogHelper.log(TAG, "filterTablesForPosition i: " + i + ", position " + position + ", tables size: " + tables.size() + ", tableEntity.isReservedMode(): " + entity.isWaitlistOpen());
                // Position 0 keeps tables without the flag, position 1 keeps tables with it, other positions keep none
                if (position == 0 ? entity.isWaitlistOpen() : position != 1 || !entity.isWaitlistOpen()) {
                    // Removing shifts later items down by one, so i is stepped back to recheck the
                    // item that moved into this slot; for position 0 and flags [on, off], the on
                    // item at 0 is removed, i returns to 0 and the off item now there is kept.
                    tables.remove(i);
                    i--;
                }
            }
        }
        LogHelper.log(TAG, "filterTablesForPosition END, position " + position + ", tables size: " + tables.size());
    }

    /**
     * Resets the adapter's selection and hides the three multi-select controls; the adapter check
     * covers calls before bindViews has run, but the views themselves must already be bound.
     */
    private void clearSelection() {
        if (tablesAdapter != null)
            tablesAdapter.clearSelection();
        multiSelectLayout.setVisibility(View.GONE);
        clearAllButton.setVisibility(View.GONE);
        openAllButton.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        LogHelper.log(TAG, "onCreateView");
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.cash_game_fragment, container, false);
        bindViews(root);
        return root;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so update can build an adapter. It is set back to null in onDetach().
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogHelper.log(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        // The fragment instance is kept across configuration changes, so tables and position
        // survive while onCreateView binds new views and builds a fresh adapter from the kept
        // list.
        setRetainInstance(true);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public void onDestroyView() {
        LogHelper.log(TAG, "onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void update(Observable observable, Object object) {
        try {
            if (object instanceof SocketManager) {
                socketManager = (SocketManager) object;
                return;
            }
            // Only updates with index 0 are handled
            if (object instanceof IndexedValue && ((IndexedValue) object).getIndex() != 0) {
                return;
            }
            if (tablesAdapter != null) {
                // The payload list is copied so filtering removes entries only from the fragment's
                // own list, not from the list the observable handed out.
                tables = new ArrayList<>((ArrayList) ((IndexedValue) object).getValue());

                filterTablesForPosition();

                if (tables != null && tables.size() > 0) {
                    errorText.setVisibility(View.GONE);
                    comingSoonLayout.setVisibility(View.GONE);
                } else {
                    // An empty result shows the error text on the first tab and the coming-soon
                    // layout on other tabs.
                    if (position == 0) {
                        errorText.setVisibility(View.VISIBLE);
                    } else {
                        comingSoonLayout.setVisibility(View.VISIBLE);
                    }
                }

                tablesAdapter.updateTables(tables);
                tablesAdapter.setTableClickListener(new CashTableAdapter.OnTableClickListener() {
                    @Override
                    public void onTableSelected(View view, int position, CashTableEntity entity) {
                        openTable(entity);
                    }

                    @Override
                    public void onTablesSelected(View view, int position, HashMap<Integer, CashTableEntity> map) {
                        if (map.size() > 0) {
                            showMultiSelectControls(map);
                        } else {
                            clearSelection();
                        }
                    }
                });
            } else if (tables != null && context != null) {
                tables = new ArrayList<>((ArrayList) ((IndexedValue) object).getValue());
                filterTablesForPosition();
                if (tablesRecycler == null) {
                    // No view yet; bindViews builds the adapter from this list.
                    return;
                }
                if (tables.size() > 0) {
                    errorText.setVisibility(View.GONE);
                    comingSoonLayout.setVisibility(View.GONE);
                } else {
                    if (position == 0) {
                        errorText.setVisibility(View.VISIBLE);
                    } else {
                        comingSoonLayout.setVisibility(View.VISIBLE);
                    }
                }

                filterTablesForPosition();

                // Uses the attached context because getActivity is not relied on here; this branch
                // only runs while context is non-null, that is, between onAttach and onDetach.
                tablesAdapter = new CashTableAdapter(tables, context);
                tablesRecycler.setAdapter(tablesAdapter);

                tablesAdapter.updateTables(tables);
                tablesAdapter.setTableClickListener(new CashTableAdapter.OnTableClickListener() {
                    @Override
                    public void onTableSelected(View view, int position, CashTableEntity entity) {
                        openTable(entity);
                    }

                    @Override
                    public void onTablesSelected(View view, int position, HashMap<Integer, CashTableEntity> map) {
                        if (map.size() > 0) {
                            showMultiSelectControls(map);
                        } else {
                            clearSelection();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        LogHelper.log(TAG, "onDestroy");
        super.onDestroy();
    }
}
