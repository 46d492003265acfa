/*
 * Shows the tournament's prize table ordered by rank, one row per prize entity, and highlights
 * rows whose player id equals the current user's id. Entries sit in a SortedList with the same
 * rank comparator and empty change callbacks as the ranking list. setPrizes therefore replaces the
 * whole content and then calls notifyDataSetChanged. RecyclerView's create, bind and recycle hooks
 * pass to createPrizeViewHolder, bindPrize and onPrizeViewRecycled.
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
import com.cytaria.helper.LogHelper;
import com.cytaria.helper.StringUtils;
import com.cytaria.lobby.entity.TournamentLobbyStatePrizeEntity;
import com.cytaria.prefs.AppPreferences;

import java.util.List;

public class PrizeAdapter extends RecyclerView.Adapter<PrizeAdapter.PrizeViewHolder> {
    /**
     * The tag is taken from PlayerRankingAdapter's class name, so log lines from this adapter
     * appear under that tag.
     */
    private static final String LOG_TAG = PlayerRankingAdapter.class.getSimpleName();
    private Context context;
    private SortedList<TournamentLobbyStatePrizeEntity> prizes;
    private LayoutInflater inflater;
    /**
     * Read once, at construction. bindPrize compares each prize's player id with it.
     */
    private String currentUserId;


    public PrizeAdapter(List<TournamentLobbyStatePrizeEntity> prizeEntityList, Context cntx) {
        this.context = cntx;
        inflater = LayoutInflater.from(cntx);
        currentUserId = AppPreferences.getInstance().getUserId();
        this.prizes = new SortedList<TournamentLobbyStatePrizeEntity>(
                TournamentLobbyStatePrizeEntity.class,
                new SortedList.Callback<TournamentLobbyStatePrizeEntity>() {

                    @Override
                    public int compare(TournamentLobbyStatePrizeEntity o1, TournamentLobbyStatePrizeEntity o2) {
                        return compareEntities(o1, o2);
                    }

                    // Equal ranks never compare as equal, so entries sharing a rank are all kept
                    public int compareEntities(TournamentLobbyStatePrizeEntity o1, TournamentLobbyStatePrizeEntity o2) {
                        if(o2.getRank() == o1.getRank()){
                            return 1;
                        }
                        // Subtracting ranks sorts them in ascending order; for example, ranks 1
                        // and 3 give -2, so rank 1 is the first row.
                        return (o1.getRank() - o2.getRank());
                    }
                    // Empty callbacks mean SortedList changes do not notify the RecyclerView.
                    // setPrizes does that with notifyDataSetChanged.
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
                    public boolean areContentsTheSame(TournamentLobbyStatePrizeEntity oldItem, TournamentLobbyStatePrizeEntity newItem) {
                        return contentsMatch(oldItem, newItem);
                    }

                    @Override
                    public boolean areItemsTheSame(TournamentLobbyStatePrizeEntity oldItem, TournamentLobbyStatePrizeEntity newItem) {
                        return itemsMatch(oldItem, newItem);
                    }

                    // Items and contents never match, so SortedList never merges two prize entries
                    // or treats one as unchanged.
                    public boolean itemsMatch(TournamentLobbyStatePrizeEntity oldItem, TournamentLobbyStatePrizeEntity newItem) {
                        return false;
                    }

                    public boolean contentsMatch(TournamentLobbyStatePrizeEntity oldItem, TournamentLobbyStatePrizeEntity newItem) {
                        return false;
                    }

                }
        );

        setPrizes(prizeEntityList);
    }

    public class PrizeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView positionText, distributionText, valueText;
        PrizeViewHolder(View itemView) {
            super(itemView);
            positionText = (TextView) itemView.findViewById(R.id.textTorunamentPrizePosition);
            distributionText = (TextView) itemView.findViewById(R.id.textTorunamentPrizeDistribution);
            valueText = (TextView) itemView.findViewById(R.id.textTorunamentPrizeValue);
            itemView.setOnClickListener(this);
        }

        /**
         * Row taps end here and have no effect.
         */
        @Override
        public void onClick(View v) {

        }
    }

    @Override
    public int getItemCount() {
        return prizes.size();
    }

    @Override
    public PrizeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPrizeViewHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(PrizeViewHolder holder) {
        onPrizeViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(PrizeViewHolder holder, int position) {
        bindPrize(holder, position);
    }

    public void onPrizeViewRecycled(PrizeViewHolder holder) {
        // Calls the base hook and logs the holder's adapter position.
        super.onViewRecycled((PrizeViewHolder)holder);
        LogHelper.log(LOG_TAG,"onViewRecycled called: getAdapterPosition: " + holder.getAdapterPosition() + " ");
    }

    public void bindPrize(PrizeViewHolder holder, int position) {
        try {
            TournamentLobbyStatePrizeEntity prize = prizes.get(position);
            // distributionText shows the player name. valueText shows the asset text when it is
            // not blank and otherwise the numeric amount; for example, a blank asset with an
            // amount of 500 shows "500".
            holder.distributionText.setText(prize.getPlayerName());
            holder.positionText.setText("" + prize.getRank());
            holder.valueText.setText(StringUtils.isNotBlank(prize.getAsset()) ? prize.getAsset() : "" + prize.getAmount());

            // Uses the same highlight rule as the ranking rows, and both branches set all three
            // fields so that a recycled row does not keep its previous colour. A null
            // currentUserId with a non-null player id throws into the catch, and the row keeps its
            // old colours.
            if (prize.getPlayerId() != null && currentUserId.contentEquals(prize.getPlayerId())) {
                holder.distributionText.setTextColor(Color.parseColor("#02eda9"));
                holder.positionText.setTextColor(Color.parseColor("#02eda9"));
                holder.valueText.setTextColor(Color.parseColor("#02eda9"));
            } else {
                holder.distributionText.setTextColor(Color.parseColor("#ffffff"));
                holder.positionText.setTextColor(Color.parseColor("#ffffff"));
                holder.valueText.setTextColor(Color.parseColor("#ffffff"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setPrizes(List<TournamentLobbyStatePrizeEntity> prizeList) {
        // If either list is null, nothing changes. Otherwise the prizes are replaced, not merged.
        if(prizes != null && prizeList != null) {
            prizes.clear();
            this.prizes.beginBatchedUpdates();
            for(int x = 0; x < prizeList.size(); x++) {
                TournamentLobbyStatePrizeEntity prize = prizeList.get(x);
                this.prizes.add(prize);
            }
            this.prizes.endBatchedUpdates();
            notifyDataSetChanged();
        }
    }

    public PrizeViewHolder createPrizeViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // so that the layout params resolve.
        View view = inflater.inflate(R.layout.item_tournamet_prize, parent, false);
        PrizeViewHolder holder = new PrizeViewHolder(view);
        return holder;
    }
}
