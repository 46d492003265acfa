/*
 * Shows the tables of a tournament as RecyclerView rows, held in a SortedList ordered by player
 * count, most players first. setTables replaces the whole list in one batch and then calls
 * notifyDataSetChanged, since the list callbacks never notify the view. bindTable writes players,
 * table id and min/max stack, and colours the row with #02eda9 when its table id matches BagPack's
 * stored name. Row clicks reach an optional OnTableClickListener with the position and entity.
 */
package com.cytaria.lobby.presentation.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.util.SortedList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytaria.R;
import com.cytaria.helper.StringUtils;
import com.cytaria.lobby.api.BagPack;
import com.cytaria.lobby.entity.TournamentLobbyStateTableEntity;

import java.util.List;

public class TournamentTableAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private OnTableClickListener listener;
    private SortedList<TournamentLobbyStateTableEntity> sortedTables;
    /**
     * Set by each row click just before the listener runs.
     */
    private int selectedPosition;

    public TournamentTableAdapter(List<TournamentLobbyStateTableEntity> tables, Context context) {
        this.context = context;

        this.sortedTables = new SortedList<>(TournamentLobbyStateTableEntity.class, new SortedList.Callback<TournamentLobbyStateTableEntity>() {
            // Tables with more players come first; equal counts never compare as equal
            @Override
            public int compare(TournamentLobbyStateTableEntity o1, TournamentLobbyStateTableEntity o2) {
                int diff;
                // Ties return 1, so compare never returns 0 and SortedList keeps every added table
                // as its own row, even an identical one. Example: o1 with 6 players and o2 with 4
                // gives 4 - 6 = -2, so o1 comes first.
                if (o2.getPlayers() == o1.getPlayers())
                    diff = 1;
                else
                    diff = o2.getPlayers() - o1.getPlayers();
                return diff;
            }

            // The change callbacks do nothing; the view is refreshed only by notifyDataSetChanged
            // in setTables.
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

            @Override
            public boolean areItemsTheSame(TournamentLobbyStateTableEntity game, TournamentLobbyStateTableEntity game2) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(TournamentLobbyStateTableEntity game, TournamentLobbyStateTableEntity game2) {
                return false;
            }
        });
        // sortedTables must be assigned first, since setTables skips when it is null; the inflater
        // is only needed later, in createTableViewHolder.
        setTables(tables);
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        return sortedTables.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTableViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTable((TableViewHolder) holder, position);
    }

    public void setOnTableClickListener(OnTableClickListener listener) {
        this.listener = listener;
    }

    public void bindTable(TableViewHolder holder, int position)  {
        try {
            TournamentLobbyStateTableEntity model = sortedTables.get(position);
            holder.players.setText("" + model.getPlayers());
            holder.tableId.setText(model.getTableId());
            holder.chips.setText(model.getMinStack() + "/" + model.getMaxStack());

            // A row is highlighted only when BagPack's stored name passes StringUtils.isNotBlank
            // and equals the row's table id.
            final String runningTable = BagPack.getInstance().getName();
            if (StringUtils.isNotBlank(runningTable) && runningTable.contentEquals(model.getTableId())) {
                holder.players.setTextColor(Color.parseColor("#02eda9"));
                holder.tableId.setTextColor(Color.parseColor("#02eda9"));
                holder.chips.setTextColor(Color.parseColor("#02eda9"));
            } else {
                holder.players.setTextColor(Color.parseColor("#ffffff"));
                holder.tableId.setTextColor(Color.parseColor("#ffffff"));
                holder.chips.setTextColor(Color.parseColor("#ffffff"));
            }

        } catch (Exception ex) {
            // Any exception is printed and the row keeps whatever was set before the failure.
            ex.printStackTrace();
        }
    }

    public void setTables(List<TournamentLobbyStateTableEntity> tables)    {
        if (sortedTables != null && tables != null) {
            // Clearing first makes each call a full replacement; a null list leaves the current
            // rows in place.
            sortedTables.clear();
            sortedTables.beginBatchedUpdates();
            for (int i=0;i<tables.size();i++) {
                final TournamentLobbyStateTableEntity model = tables.get(i);
                sortedTables.add(model);
            }
            sortedTables.endBatchedUpdates();
            notifyDataSetChanged();
        }
    }

    public TableViewHolder createTableViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        final View rowView = inflater.inflate(R.layout.item_tournamet_tables, parent, false);
        return new TableViewHolder(rowView);
    }

    public interface OnTableClickListener {
        void onTableClick(View v, int position, TournamentLobbyStateTableEntity model);
    }

    public class TableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tableId;
        TextView players;
        TextView chips;

        TableViewHolder(View itemView) {
            super(itemView);
            tableId = itemView.findViewById(R.id.textTorunamentTableID);
            players = itemView.findViewById(R.id.textTorunamentTablePlayers);
            chips = itemView.findViewById(R.id.textTorunamentTableChips);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                // -1 (RecyclerView.NO_POSITION) is returned while the position is unknown; with a
                // listener set, SortedList.get(-1) throws and the click is only printed.
                selectedPosition = getAdapterPosition();
                if (listener != null) {
                    listener.onTableClick(v, selectedPosition, sortedTables.get(selectedPosition));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
