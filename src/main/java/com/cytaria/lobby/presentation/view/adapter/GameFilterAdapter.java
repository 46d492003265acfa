/*
 * Shows a list of filter labels with one highlighted. The selected index starts from the
 * constructor. A click moves it to the clicked row, tells the listener and rebinds all rows, which
 * clears the old highlight and draws the new one.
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
import com.cytaria.lobby.entity.StringHolderEntity;

import java.util.List;

public class GameFilterAdapter extends RecyclerView.Adapter {

    private List<StringHolderEntity> items;
    /**
     * Index of the highlighted filter. It is only compared to row positions, so a value outside
     * the list highlights nothing.
     */
    private int selectedIndex = 0;
    private Context context;
    private LayoutInflater inflater;

    private OnFilterClickListener listener;

    public GameFilterAdapter(List<StringHolderEntity> entities, Context context, int selectedFilter) {
        this.items = entities;
        this.selectedIndex = selectedFilter;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setFilterClickListener(OnFilterClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // items is used exactly as passed to the constructor, and its size is read without a null
        // check.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createFilterViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindFilterViewHolder((FilterViewHolder) holder, position);
    }

    public void bindFilterViewHolder(FilterViewHolder holder, int position) {
        String name = this.items.get(position).getValue();
        holder.filterName.setText(name);

        // Both branches set colour and background because rows are reused. The selected row gets
        // white text on the selected drawable; the others get grey "#cccccc" text on the
        // unselected one.
        try {
            if (this.selectedIndex == position) {
                holder.filterName.setTextColor(Color.WHITE);
                holder.filterName.setBackground(context.getResources()
                        .getDrawable(R.drawable.game_filter_background_selected));
            } else {
                holder.filterName.setTextColor(Color.parseColor("#cccccc"));
                holder.filterName.setBackground(context.getResources()
                        .getDrawable(R.drawable.game_filter_background_unselected));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public FilterViewHolder createFilterViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.item_game_filter, parent, false);
        return new FilterViewHolder(view);
    }


    public class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView filterName;

        FilterViewHolder(View itemView) {
            super(itemView);
            this.filterName = itemView.findViewById(R.id.textGameFilter);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            try {
                // The index is updated before the listener runs, so the listener sees the new
                // selection along with the clicked entity.
                selectedIndex = getAdapterPosition();
                if (listener != null) {
                    listener.onFilterClick(view, selectedIndex,
                            items.get(selectedIndex));
                }
                // A full rebind is what removes the previous row's highlight.
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Tells the host which filter was picked, by position and entity.
     */
    public interface OnFilterClickListener {
        void onFilterClick(View view, int position, StringHolderEntity statusEntity);
    }
}
