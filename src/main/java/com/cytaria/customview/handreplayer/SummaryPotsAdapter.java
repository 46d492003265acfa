/*
 * Binds one row per StreetInfo in a summary list of pots: an optional street label, a title from
 * getName, and a nested vertical list of that pot's ActionInfo entries shown by
 * PotentialPotsAdapter. The gameType given here is passed down unchanged to each nested adapter,
 * where it decides how many face-down cards appear when a player's cards are blank.
 */
package com.cytaria.customview.handreplayer;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytaria.R;
import com.cytaria.customview.handreplayer.model.StreetInfo;
import com.cytaria.helper.StringUtils;

import java.util.ArrayList;

public class SummaryPotsAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    /**
     * Stored as passed in, not copied; getItemCount reads its size on each call.
     */
    private ArrayList<StreetInfo> pots;
    private Context context;
    private String gameType;

    public SummaryPotsAdapter(Context context, ArrayList<StreetInfo> pots, String gameType) {
        this.context = context;
        this.gameType = gameType;
        this.pots = pots;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return pots.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateSummary(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindPot((SummaryPotViewHolder) holder, position);
    }

    public void bindPot(final SummaryPotViewHolder holder, final int position) {
        StreetInfo pot = pots.get(position);

        // A blank street label is hidden with GONE, so the row collapses to the title and the
        // list.
        if (StringUtils.isNotBlank(pot.getStreet())) {
            holder.potIndexText.setVisibility(View.VISIBLE);
            holder.potIndexText.setText(pot.getStreet());
        } else {
            holder.potIndexText.setVisibility(View.GONE);
        }

        holder.potTitleText.setText(pot.getName());
        // A new layout manager and a new PotentialPotsAdapter are built on every bind, so a
        // recycled row never keeps the previous pot's entries. getActions must be non-null because
        // the nested adapter calls size on it.
        holder.winnersList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        holder.winnersList.setAdapter(new PotentialPotsAdapter(context, pot.getActions(), gameType));
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    public SummaryPotViewHolder inflateSummary(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_summary_pots, parent, false);
        return new SummaryPotViewHolder(itemView);
    }

    class SummaryPotViewHolder extends RecyclerView.ViewHolder {
        TextView potTitleText, potIndexText;
        RecyclerView winnersList;

        SummaryPotViewHolder(View itemView) {
            super(itemView);

            potIndexText = (TextView) itemView.findViewById(R.id.textSummaryPotIndex);
            potTitleText = (TextView) itemView.findViewById(R.id.textSummaryPotTitle);
            winnersList = (RecyclerView) itemView.findViewById(R.id.recyclerViewSummaryPotWinners);
        }
    }
}
