/*
 * Shows a tournament's blind schedule in a RecyclerView, with one row per blind-level entity in
 * the list given to the constructor. RecyclerView calls onCreateViewHolder and onBindViewHolder,
 * and these pass straight to the public createBlindViewHolder and bindBlindLevel, which do the
 * real inflating and filling. The list is kept by reference and read on every count and bind, so
 * later changes to it appear only after the owner calls a notify method.
 */
package com.cytaria.lobby.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytaria.R;
import com.cytaria.lobby.entity.TournamentGameStateBlindLevelEntity;

import java.util.List;

public class BlindLevelsAdapter extends RecyclerView.Adapter<BlindLevelsAdapter.BlindViewHolder> {

    private List<TournamentGameStateBlindLevelEntity> blindLevels;
    private LayoutInflater inflater;
    private Context context;
    private int position = 0;


    /**
     * The caller's list is stored as is, so the caller and this adapter share it.
     */
    public BlindLevelsAdapter(List<TournamentGameStateBlindLevelEntity> blindLevels, Context context, int selectedPostion) {
        this.blindLevels = blindLevels;
        this.position = selectedPostion;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public class BlindViewHolder
            extends RecyclerView.ViewHolder {

        TextView levelText, valueText, anteText;

        BlindViewHolder(View itemView) {
            super(itemView);
            levelText = (TextView) itemView.findViewById(R.id.textTorunamentBlindLevel);
            valueText = (TextView) itemView.findViewById(R.id.textTorunamentBlindValue);
            anteText = (TextView) itemView.findViewById(R.id.textTorunamentBlindAnte);
        }
    }

    @Override
    public int getItemCount() {
        return blindLevels.size();
    }

    @Override
    public BlindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBlindViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BlindViewHolder holder, int position) {
        bindBlindLevel(holder, position);
    }

    /**
     * Fills a row with the level, the ante and "small/big" text; for example, a small blind of 50
     * and a big blind of 100 give "50/100". The empty-string prefix turns the numeric getters into
     * text, so setText receives a CharSequence and does not treat the number as a resource id. Any
     * exception, such as an index past the end of the list, is printed, and the row may keep text
     * from its previous binding.
     */
    public void bindBlindLevel(BlindViewHolder holder, int position) {
        try {
            TournamentGameStateBlindLevelEntity blindLevel = blindLevels.get(position);
            holder.levelText.setText("" + blindLevel.getLevel());
            holder.anteText.setText("" + blindLevel.getAnte());
            holder.valueText.setText("" + blindLevel.getSmallBlind() + "/" + blindLevel.getBigBlind());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public BlindViewHolder createBlindViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the layout's params are resolved against it.
        View view = inflater.inflate(R.layout.item_tournament_blinds, parent, false);
        BlindViewHolder holder = new BlindViewHolder(view);
        return holder;
    }
}
