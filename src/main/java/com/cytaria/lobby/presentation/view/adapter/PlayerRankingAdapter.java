/*
 * Shows tournament players ordered by rank and reports the current user's standing while loading
 * them. Players sit in a SortedList whose callback orders them by rank and whose change callbacks
 * are empty. For that reason, setPlayers clears and refills the list in a batch and then calls
 * notifyDataSetChanged to refresh the RecyclerView. During the refill, each time an entry with the
 * current user's id is added, the OnRankUpdateListener receives the entry with the most re-entries
 * seen so far. Binding gives the current user's row a separate colour, and a tap sends the player
 * at the tapped position to the OnPlayerClickListener.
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
import com.cytaria.lobby.entity.TournamentLobbyStatePlayerEntity;
import com.cytaria.prefs.AppPreferences;

import java.util.List;

public class PlayerRankingAdapter extends RecyclerView.Adapter<PlayerRankingAdapter.PlayerViewHolder> {
    private static final String LOG_TAG = PlayerRankingAdapter.class.getSimpleName();
    private Context context;
    private SortedList<TournamentLobbyStatePlayerEntity> players;
    private LayoutInflater inflater;
    private OnPlayerClickListener playerClickListener;
    /**
     * Read once, in the constructor. Rows and rank reports are matched against this id, so a
     * change in the stored id after construction is not seen here. setPlayers passes it to
     * contentEquals, so it must be non-null whenever a player has an id.
     */
    private String currentUserId;
    private int selectedPosition;
    private OnRankUpdateListener rankListener;


    public PlayerRankingAdapter(List<TournamentLobbyStatePlayerEntity> playerEntityList, Context cntx) {
        this.context = cntx;
        inflater = LayoutInflater.from(cntx);
        currentUserId = AppPreferences.getInstance().getUserId();
        this.players = new SortedList<TournamentLobbyStatePlayerEntity>(
                TournamentLobbyStatePlayerEntity.class,
                new SortedList.Callback<TournamentLobbyStatePlayerEntity>() {

                    @Override
                    public int compare(TournamentLobbyStatePlayerEntity o1, TournamentLobbyStatePlayerEntity o2) {
                        return compareEntities(o1, o2);
                    }

                    // Equal ranks never compare as equal, so entries sharing a rank are all kept
                    public int compareEntities(TournamentLobbyStatePlayerEntity o1, TournamentLobbyStatePlayerEntity o2) {
                        if(o2.getRank() == o1.getRank()){
                            return 1;
                        }
                        // Sorts by ascending rank using subtraction; for example, ranks 3 and 7
                        // give -4, so rank 3 comes first.
                        return (o1.getRank() - o2.getRank());
                    }
                    // These change callbacks are empty, so SortedList edits do not reach the
                    // RecyclerView on their own. setPlayers ends with notifyDataSetChanged for
                    // this reason.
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
                    public boolean areContentsTheSame(TournamentLobbyStatePlayerEntity oldItem, TournamentLobbyStatePlayerEntity newItem) {
                        return contentsMatch(oldItem, newItem);
                    }

                    @Override
                    public boolean areItemsTheSame(TournamentLobbyStatePlayerEntity oldItem, TournamentLobbyStatePlayerEntity newItem) {
                        return itemsMatch(oldItem, newItem);
                    }

                    // Identity and content matching never succeed, so SortedList never merges two
                    // entries or treats one as unchanged.
                    public boolean itemsMatch(TournamentLobbyStatePlayerEntity oldItem, TournamentLobbyStatePlayerEntity newItem) {
                        return false;
                    }

                    public boolean contentsMatch(TournamentLobbyStatePlayerEntity oldItem, TournamentLobbyStatePlayerEntity newItem) {
                        return false;
                    }

                }
        );

        // Loads the initial list. rankListener is still null at this point, so the first load
        // reports no rank.
        setPlayers(playerEntityList);
    }

    public interface OnPlayerClickListener {
        void onPlayerClick(View view, int position, TournamentLobbyStatePlayerEntity playerEntity);
    }

    public class PlayerViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        TextView rankText, nameText, stackText;

        PlayerViewHolder(View itemView) {
            super(itemView);
            rankText = (TextView) itemView.findViewById(R.id.textTorunamentRankingRank);
            nameText = (TextView) itemView.findViewById(R.id.textTorunamentRankingName);
            stackText = (TextView) itemView.findViewById(R.id.textTorunamentRankingStack);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            try {
                // getAdapterPosition returns -1 for a row that is being removed. players.get(-1)
                // then throws, and the catch drops the click.
                selectedPosition = getAdapterPosition();
                if (playerClickListener != null) {
                    playerClickListener.onPlayerClick(view, selectedPosition,
                            players.get(selectedPosition));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public PlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPlayerViewHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(PlayerViewHolder holder) {
        onPlayerViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(PlayerViewHolder holder, int position) {
        bindPlayer(holder, position);
    }

    public void setRankListener(OnRankUpdateListener rankListener){
        this.rankListener = rankListener;
    }

    public void setPlayerClickListener(OnPlayerClickListener playerClickListener) {
        this.playerClickListener = playerClickListener;
    }

    public void onPlayerViewRecycled(PlayerViewHolder holder) {
        // Calls the base RecyclerView.Adapter hook and adds only a log line.
        super.onViewRecycled((PlayerViewHolder)holder);
        LogHelper.log(LOG_TAG,"onViewRecycled called: getAdapterPosition: " + holder.getAdapterPosition() + " ");
    }

    public void bindPlayer(PlayerViewHolder holder, int position) {
        try {
            TournamentLobbyStatePlayerEntity player = players.get(position);
            String playerNameRE = player.getPlayerName();
            // The re-entry count is appended only when it is positive; for example, "player1" with
            // 2 re-entries shows "player1 (2)".
            if (player.getReEntries() > 0) {
                playerNameRE = "" + playerNameRE + " (" + player.getReEntries() + ")";
            }
            holder.nameText.setText(playerNameRE);
            holder.rankText.setText("" + player.getRank());
            holder.stackText.setText("" + player.getStack());

            // The current user's row gets the highlight colour, and every other row gets the
            // default colour. Both branches set all three fields because a recycled holder keeps
            // the colours from its previous row.
            if (player.getPlayerId() != null && currentUserId.contentEquals(player.getPlayerId())) {
                holder.nameText.setTextColor(Color.parseColor("#02eda9"));
                holder.rankText.setTextColor(Color.parseColor("#02eda9"));
                holder.stackText.setTextColor(Color.parseColor("#02eda9"));
            } else {
                holder.nameText.setTextColor(Color.parseColor("#ffffff"));
                holder.rankText.setTextColor(Color.parseColor("#ffffff"));
                holder.stackText.setTextColor(Color.parseColor("#ffffff"));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setPlayers(List<TournamentLobbyStatePlayerEntity> playerList) {
        // If either list is null, nothing changes. Otherwise the content is rebuilt from scratch
        // rather than merged, so players missing from the new list disappear.
        if(players != null && playerList != null) {
            players.clear();
            this.players.beginBatchedUpdates();
            TournamentLobbyStatePlayerEntity currentHighEntity = null;
            for(int x = 0; x < playerList.size(); x++) {
                TournamentLobbyStatePlayerEntity playerEntity = playerList.get(x);
                this.players.add(playerEntity);
                if(playerEntity.getPlayerId() != null && playerEntity.getPlayerId().contentEquals(currentUserId)) {
                    // When the user appears more than once, the entry with the most re-entries is
                    // kept, and a tie keeps the first one seen. For example, entries with 0, 2 and
                    // 1 re-entries settle on the one with 2.
                    if (currentHighEntity == null || playerEntity.getReEntries() > currentHighEntity.getReEntries()) {
                        currentHighEntity = playerEntity;
                    }
                    // The listener is called inside the loop for each of the user's entries and
                    // receives the best entry so far. With 0, 2 and 1 re-entries, it first gets
                    // the 0 entry and then the 2 entry twice.
                    if(rankListener != null){
                        rankListener.onRankUpdated(currentHighEntity.getPlayerId(), currentHighEntity.getTable(), currentHighEntity.getRank());
                    }
                }
            }
            if (currentHighEntity != null) {
                LogHelper.log(LOG_TAG, "addAllEntities called: current User rank: " + currentHighEntity.getRank()
                        + ", currentUser.getID: " + currentHighEntity.getPlayerName()
                        + ", currentUser.getTable: " + currentHighEntity.getTable());
            }
            // Ending the batch flushes SortedList's queued callbacks, which are empty. The
            // notifyDataSetChanged call that follows is what redraws the list.
            this.players.endBatchedUpdates();
            notifyDataSetChanged();
        }
    }

    public PlayerViewHolder createPlayerViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_tournamet_ranking, parent, false);
        PlayerViewHolder holder = new PlayerViewHolder(view);
        return holder;
    }

    public interface OnRankUpdateListener{
        void onRankUpdated(String playerId, String tableId, int playerRank);
    }
}
