/*
 * Shows a list of game type labels and marks the selected one with white, larger text. The
 * selected index comes from the constructor or setSelectedIndex. A row click sets the index,
 * informs the listener and rebinds every row.
 */
package com.cytaria.lobby.presentation.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytaria.R;
import com.cytaria.lobby.entity.StringValueEntity;

import java.util.List;

public class GameTypeAdapter extends RecyclerView.Adapter {

    private List<StringValueEntity> items;
    /**
     * Compared with each row's position during binding; if it matches no row, nothing is marked.
     */
    private int selectedIndex = 0;
    private LayoutInflater inflater;

    private OnGameTypeClickListener listener;

    public GameTypeAdapter(List<StringValueEntity> entities, Context context, int selectedFilter) {
        this.items = entities;
        this.selectedIndex = selectedFilter;
        this.inflater = LayoutInflater.from(context);
    }

    public void setGameTypeClickListener(OnGameTypeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createGameTypeViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindGameTypeViewHolder((GameTypeViewHolder) holder, position);
    }

    public void bindGameTypeViewHolder(GameTypeViewHolder holder, int position) {
        String name = this.items.get(position).getValue();
        holder.gameTypeName.setText(name);

        try {
            // The selected row is white at size 15; others are "#ff526880" at size 14, and a bare
            // setTextSize value is in scaled pixels. Both branches set colour and size because
            // holders are reused.
            if (this.selectedIndex == position) {
                holder.gameTypeName.setTextColor(Color.WHITE);
                holder.gameTypeName.setTextSize(15);
            } else {
                holder.gameTypeName.setTextColor(Color.parseColor("#ff526880"));
                holder.gameTypeName.setTextSize(14);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public GameTypeViewHolder createGameTypeViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.item_game_type, parent, false);
        return new GameTypeViewHolder(view);
    }

    /**
     * Only stores the index. Rows change once the caller triggers a rebind, for example with
     * notifyDataSetChanged.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }


    public class GameTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView gameTypeName;

        GameTypeViewHolder(View itemView) {
            super(itemView);
            this.gameTypeName = itemView.findViewById(R.id.textGameType);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            try {
                // The index is stored before the listener is called, so the listener reads the new
                // selection.
                selectedIndex = getAdapterPosition();
                if (listener != null) {
                    listener.onGameTypeClick(view, selectedIndex,
                            items.get(selectedIndex));
                }
                // Rebinds all rows so the previous selection loses its larger white styling.
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Tells the host which game type was picked, by position and entity.
     */
    public interface OnGameTypeClickListener {
        void onGameTypeClick(View view, int position, StringValueEntity statusEntity);
    }
}
