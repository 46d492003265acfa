/*
 * Shows cash-game tables in a RecyclerView and lets the user open one table or pick several. The
 * tables sit in a SortedList ordered by player count and then by big blind. Lists arrive through
 * the constructor or updateTables, and both paths end in addAllTables. Every change is followed by
 * an explicit notifyDataSetChanged, because the SortedList change callbacks do nothing. The view
 * holder's click and long-click handlers share selectionMode, selectedPosition and selectedTables
 * with binding: a long click turns selection on, later clicks toggle rows, and clearSelection
 * turns it off.
 */
package com.cytaria.lobby.presentation.view.adapter;

import android.content.Context;
import android.support.v7.util.SortedList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytaria.R;
import com.cytaria.customview.hourglass.Hourglass;
import com.cytaria.helper.LogHelper;
import com.cytaria.helper.NumberFormatter;
import com.cytaria.lobby.entity.CashTableEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CashTableAdapter extends RecyclerView.Adapter {

    private String tag = CashTableAdapter.class.getSimpleName();
    private Context context;
    private SortedList<CashTableEntity> tables;
    private OnTableClickListener tableClickListener;
    private LayoutInflater inflater;

    /**
     * False until a long click. While true, a plain click toggles a table instead of opening it,
     * and rows in selectedTables are drawn as selected. Only clearSelection sets it back to false.
     */
    private boolean selectionMode = false;
    /**
     * Position of the last clicked or long-clicked row, written by both handlers before they use
     * it.
     */
    private int selectedPosition = 0;
    /**
     * Chosen tables keyed by their adapter position at the time of the click. Binding looks up
     * each row's current position, so a row is highlighted when its position is a key. The
     * listener receives this same map object, not a copy.
     */
    private HashMap<Integer, CashTableEntity> selectedTables;

    public void setTableClickListener(OnTableClickListener tableClickListener) {
        this.tableClickListener = tableClickListener;
    }

    public CashTableAdapter(final List<CashTableEntity> tableEntities, Context context) {
        this.context = context;
        this.selectedTables = new HashMap<>();
        // The SortedList sorts on every add using compare below. Its change callbacks are empty,
        // so the RecyclerView is refreshed only by the adapter's own notifyDataSetChanged calls.
        this.tables = new SortedList<>(CashTableEntity.class, new SortedList.Callback<CashTableEntity>() {
            @Override
            public boolean areContentsTheSame(CashTableEntity oldItem, CashTableEntity newItem) {
                return false;
            }

            // Tables with more players first; equal player counts ordered by big blind
            @Override
            public int compare(CashTableEntity t0, CashTableEntity t1) {
                // Example: 6 players against 3 gives 3 - 6 = -3, so the 6-player table sorts
                // first. Two 4-player tables with big blinds 20 and 50 give 20 - 50 = -30, so the
                // 20 table comes first.
                if (t1.getPlayerCount() == t0.getPlayerCount()) {
                    return (int) (t0.getBigBlind() - t1.getBigBlind());
                }
                return (int) (t1.getPlayerCount() - t0.getPlayerCount());
            }

            @Override
            public boolean areItemsTheSame(CashTableEntity oldItem, CashTableEntity newItem) {
                // No two items ever count as the same, so add never replaces an existing entry.
                // Each added entity is inserted, and an entity passed twice appears twice.
                return false;
            }

            @Override
            public void onInserted(int position, int count) {

            }

            @Override
            public void onRemoved(int position, int count) {

            }

            @Override
            public void onMoved(int position, int count) {

            }

            @Override
            public void onChanged(int position, int count) {
            }
        });
        // The initial list goes through the same path as later updates. tables is already built
        // here, so the guard in addAllTables passes, and a null list leaves the adapter empty.
        addAllTables(tableEntities);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        if (tables != null) {
            return tables.size();
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createTableViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CashTableViewHolder instances.
        this.bindTableViewHolder((CashTableViewHolder) holder, position);
    }

    /**
     * Every view is set in both branches of each check, because RecyclerView reuses holders and a
     * view left untouched would keep the previous table's state.
     */
    public void bindTableViewHolder(CashTableViewHolder holder, int position) {

        CashTableEntity tableEntity = tables.get(position);

        LogHelper.log(tag, "onBindViewHolder, playerSeated: " + tableEntity.isRebuyAllowed() + ", tableName: " + tableEntity.getSubtitle());

        holder.tableName.setText(tableEntity.getSubtitle());
        holder.stackText.setText("Buy-in " + NumberFormatter.format(tableEntity.getMinBuyIn()) + " - " + NumberFormatter.format(tableEntity.getMaxBuyIn()));
        holder.playersText.setText("" + tableEntity.getMaxPlayers());

        // The table code picks the icon: "pot_limit_omaha" or "plo" gives the PLO art,
        // "pot_limit_omaha_5" the five-card PLO art, and any other code the NLH art. Each has a
        // hot variant used above four players, so 5 players show plo_hot while 4 show plo.
        if (tableEntity.getTableCode().contentEquals("pot_limit_omaha")
                || tableEntity.getTableCode().contentEquals("plo")) {
            if (tableEntity.getPlayerCount() > 4) {
                holder.gameTypeIcon.setBackgroundResource(R.drawable.plo_hot);
            } else {
                holder.gameTypeIcon.setBackgroundResource(R.drawable.plo);
            }
        } else {
            if (tableEntity.getTableCode().contentEquals("pot_limit_omaha_5")) {
                if (tableEntity.getPlayerCount() > 4) {
                    holder.gameTypeIcon.setBackgroundResource(R.drawable.plo_five_hot);
                } else {
                    holder.gameTypeIcon.setBackgroundResource(R.drawable.plo_five);
                }
            } else {
                if (tableEntity.getPlayerCount() > 4) {
                    holder.gameTypeIcon.setBackgroundResource(R.drawable.nlh_hot);
                } else {
                    holder.gameTypeIcon.setBackgroundResource(R.drawable.nlh);
                }
            }
        }

        // Private tables hide the hourglass and show seats as count over maximum, so 3 of 6 gives
        // "3/6". Other tables show the hourglass and clear the text.
        if (tableEntity.isPrivateTable()) {
            holder.hourglass.setVisibility(View.GONE);
            holder.seatedText.setText(tableEntity.getPlayerCount() + "/" + tableEntity.getMaxPlayers());
        } else {
            holder.hourglass.setVisibility(View.VISIBLE);
            holder.seatedText.setText("");
        }

        // Each blind starts as NumberFormatter text. A value above 999 is replaced by the value
        // divided by 1000 with a "K" suffix, decided separately for small and big blind.
        String smallBlind = NumberFormatter.format(tableEntity.getSmallBlind());
        if (tableEntity.getSmallBlind() > 999) {
            smallBlind = (tableEntity.getSmallBlind() / 1000) + "K";
        }
        String bigBlind = NumberFormatter.format(tableEntity.getBigBlind());
        if (tableEntity.getBigBlind() > 999) {
            bigBlind = (tableEntity.getBigBlind() / 1000) + "K";
        }

        // Each badge follows one entity flag: bonus for the pot text, add-on for the run-it-twice
        // text, open for the anonymous text.
        if (tableEntity.isBonusEnabled()) {
            holder.potText.setVisibility(View.VISIBLE);
        } else {
            holder.potText.setVisibility(View.GONE);
        }

        if (tableEntity.isAddOnAllowed()) {
            holder.runItTwiceText.setVisibility(View.VISIBLE);
        } else {
            holder.runItTwiceText.setVisibility(View.GONE);
        }

        if (tableEntity.isOpen()) {
            holder.anonymousText.setVisibility(View.VISIBLE);
        } else {
            holder.anonymousText.setVisibility(View.GONE);
        }

        holder.blindsText.setText("Blinds\n" + smallBlind + "/" + bigBlind);

        // Order matters: the rebuy flag wins even on a full table. Next, a player count equal to
        // the maximum shows Full; anything else shows Join.
        if (tableEntity.isRebuyAllowed()) {
            holder.actionButton.setText("Playing");
            holder.actionButton.setBackground(context.getResources()
                    .getDrawable(R.drawable.playing_table_background));
        } else if (tableEntity.getPlayerCount() == tableEntity.getMaxPlayers()) {
            holder.actionButton.setText("Full");
            holder.actionButton.setBackground(context.getResources()
                    .getDrawable(R.drawable.full_table_background));
        } else {
            holder.actionButton.setText("Join");
            holder.actionButton.setBackground(context.getResources()
                    .getDrawable(R.drawable.join_table_background));
        }

        // A row is highlighted only while selection mode is on and its current position is a key,
        // so clearSelection removes every highlight at once.
        if (selectionMode && selectedTables.containsKey(position)) {
            holder.selectedBackground.setVisibility(View.VISIBLE);
            holder.selectedCheckBox.setVisibility(View.VISIBLE);
        } else {
            holder.selectedCheckBox.setVisibility(View.GONE);
            holder.selectedBackground.setVisibility(View.GONE);
        }

    }

    /**
     * Replaces the whole list; a null argument leaves the current tables untouched. Otherwise
     * every entry is removed inside one batch, then addAllTables adds and sorts the new entities,
     * and the list is redrawn. Selection state is not changed here.
     */
    public void updateTables(ArrayList<CashTableEntity> tableEntities) {
        if (tableEntities == null) {
            return;
        }

        LogHelper.log(tag, "update, tableEntities.size: " + tableEntities.size());

        // Removing from the last index keeps each removeItemAt index valid as the list shrinks.
        tables.beginBatchedUpdates();
        while (tables.size() > 0) {
            tables.removeItemAt(tables.size() - 1);
        }
        tables.endBatchedUpdates();

        this.addAllTables(tableEntities);
        this.notifyDataSetChanged();
    }

    /**
     * Adds entities without removing existing ones; a null adapter list or null argument does
     * nothing. The batch groups the inserts, and the redraw is requested by hand because the
     * SortedList callbacks ignore them.
     */
    public void addAllTables(List<CashTableEntity> tableEntities) {
        if (tables == null || tableEntities == null) {
            return;
        }

        LogHelper.log(tag, "addAllEntities, entities.size: " + tableEntities.size());

        tables.beginBatchedUpdates();
        for (int i = 0; i < tableEntities.size(); i++) {
            tables.add(tableEntities.get(i));
        }
        tables.endBatchedUpdates();

        this.notifyDataSetChanged();
    }

    public CashTableViewHolder createTableViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with attachToRoot false because RecyclerView attaches them itself.
        View view = inflater.inflate(R.layout.item_cash_game_tables, parent, false);
        return new CashTableViewHolder(view);
    }

    /**
     * Empties the selection, leaves selection mode and rebinds all rows so highlights disappear.
     * The listener is not told.
     */
    public void clearSelection() {
        try {
            selectedTables.clear();
            selectionMode = false;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the row's views and handles its click and long click through the outer adapter's
     * selection fields.
     */
    public class CashTableViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {

        TextView tableName;
        ImageView gameTypeIcon;
        TextView stackText;
        TextView playersText;
        TextView blindsText;
        TextView seatedText;
        TextView potText;
        TextView runItTwiceText;
        TextView anonymousText;
        TextView actionButton;

        View selectedBackground;
        View selectedCheckBox;

        Hourglass hourglass;

        CashTableViewHolder(View itemView) {
            super(itemView);
            this.tableName = itemView.findViewById(R.id.textTournamentName);
            this.gameTypeIcon = itemView.findViewById(R.id.imageTournamentGameType);
            this.stackText = itemView.findViewById(R.id.textTournamentStack);
            this.playersText = itemView.findViewById(R.id.textTournamentTablePlayers);
            this.blindsText = itemView.findViewById(R.id.textTableBlinds);
            this.seatedText = itemView.findViewById(R.id.textTablePlayers);
            this.potText = itemView.findViewById(R.id.textTablePotOfGold);
            this.actionButton = itemView.findViewById(R.id.btnActionItemTournament);
            this.selectedBackground = itemView.findViewById(R.id.viewSelectedBackground);
            this.selectedCheckBox = itemView.findViewById(R.id.viewSelectedCheckBox);
            this.runItTwiceText = itemView.findViewById(R.id.textTableRunItTwice);
            this.anonymousText = itemView.findViewById(R.id.textTableAnonymous);
            this.hourglass = itemView.findViewById(R.id.hourglassView);

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            try {
                // getAdapterPosition gives the row's position in the current data, which indexes
                // both tables and selectedTables.
                selectedPosition = getAdapterPosition();

                // Outside selection mode, a click reports the one table at that position. Inside
                // it, the click toggles the position in selectedTables and reports the whole map,
                // so a second click on the same row deselects it.
                if (!selectionMode) {
                    if (tableClickListener != null) {
                        tableClickListener.onTableSelected(view, selectedPosition,
                                tables.get(selectedPosition));
                    }
                } else {
                    if (selectedTables.containsKey(selectedPosition)) {
                        selectedTables.remove(selectedPosition);
                    } else {
                        selectedTables.put(selectedPosition, tables.get(selectedPosition));
                    }
                    if (tableClickListener != null) {
                        tableClickListener.onTablesSelected(view, selectedPosition,
                                selectedTables);
                    }
                }
                // Rebinds every row so highlights and checkboxes follow the new selection.
                notifyDataSetChanged();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean onLongClick(View view) {

            try {
                selectedPosition = getAdapterPosition();

                // A long click switches the list into multi-selection mode
                if (!selectionMode) {
                    selectionMode = true;
                }

                // The long-pressed row is toggled like a click in selection mode. Long-pressing an
                // already selected row deselects it while selection mode stays on.
                if (selectedTables.containsKey(selectedPosition)) {
                    selectedTables.remove(selectedPosition);
                } else {
                    selectedTables.put(selectedPosition, tables.get(selectedPosition));
                }
                if (tableClickListener != null) {
                    tableClickListener.onTablesSelected(view, selectedPosition,
                            selectedTables);
                }
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Returning true consumes the long press, so no click is delivered for the same
            // gesture.
            return true;
        }
    }

    /**
     * Host callback: onTableSelected for a normal click with the table at that position, and
     * onTablesSelected after each toggle with the live selection map keyed by position.
     */
    public interface OnTableClickListener {
        void onTableSelected(View view, int position, CashTableEntity entity);

        void onTablesSelected(View view, int position, HashMap<Integer, CashTableEntity> selectedTables);
    }
}
