/*
 * Shows tournament games as RecyclerView rows, held in a SortedList that puts active games in
 * start-time order ahead of completed, cancelled or aborted ones. The constructor and setGames add
 * entities in one batch and then call notifyDataSetChanged, since the list callbacks never notify
 * the view; replaceGames empties the list before refilling it. bindGame turns each entity into
 * short row texts and picks the action button's label and background from the status string and
 * from BagPack's shared cache. Row clicks reach an optional OnGameClickListener with the position
 * and entity.
 */
package com.cytaria.lobby.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytaria.R;
import com.cytaria.lobby.api.BagPack;
import com.cytaria.lobby.entity.TournamentGameEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

public class TournamentGameAdapter extends RecyclerView.Adapter {

    /**
     * Set by each row click just before the listener runs; holds the last clicked adapter
     * position.
     */
    private int selectedPosition = 0;
    private Context context;
    private LayoutInflater inflater;
    private OnGameClickListener listener;
    private android.support.v7.util.SortedList<TournamentGameEntity> sortedGames;

    public TournamentGameAdapter(List<TournamentGameEntity> sortedGames, Context context) {
        this.context = context;
        // Assigned before setGames below, which skips loading while this list is null.
        this.sortedGames = new android.support.v7.util.SortedList<>(TournamentGameEntity.class, new android.support.v7.util.SortedList.Callback<TournamentGameEntity>() {

            // Finished tournaments go after the others; the others are ordered by start time
            @Override
            public int compare(TournamentGameEntity o1, TournamentGameEntity o2) {
                long t1 = o1.getStartTime();
                long t2 = o2.getStartTime();

                // Matching is case-insensitive and by substring, so "canceled" and "ABORTED" both
                // count as finished. A finished o1 returns 1 whatever o2 is, and compare never
                // returns 0.
                if (o1.getScheduledAt() != null && (o1.getScheduledAt().toLowerCase().contains("completed") || o1.getScheduledAt().toLowerCase().contains("cancel") || o1.getScheduledAt().toLowerCase().contains("abort"))) {
                    return 1;
                }

                // Reached only for an active o1. Example: both active, o1 starting at 200 and o2
                // at 100, gives 1, so o1 goes after o2; an active o1 against a finished o2 falls
                // through to -1.
                if ((o2.getScheduledAt() == null || !(o2.getScheduledAt().toLowerCase().contains("completed") || o2.getScheduledAt().toLowerCase().contains("cancel") || o2.getScheduledAt().toLowerCase().contains("abort"))) && t1 > t2) {
                    return 1;
                }

                // Equal start times land here too, so a tie puts o1 first rather than reporting
                // equality.
                return -1;
            }

            // These change callbacks do nothing, so the RecyclerView hears of changes only through
            // the notifyDataSetChanged calls after each batch.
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

            // With these returning false and compare never returning 0, SortedList never treats
            // two entries as the same: adding an entity twice gives two rows, and remove(item)
            // finds nothing, so removal must go by index.
            @Override
            public boolean areItemsTheSame(TournamentGameEntity game, TournamentGameEntity game2) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(TournamentGameEntity game, TournamentGameEntity game2) {
                return false;
            }
        });
        setGames(sortedGames);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Formats epoch milliseconds as "dd-MMM" over "HH:mm" on two lines, with the month name in the
     * device's default locale. A new formatter per call means no SimpleDateFormat instance, which
     * is not thread-safe, is shared.
     */
    private String formatTime(long gameStartTime) {

        Date date = new Date(gameStartTime);

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM\nHH:mm");
        // A fixed +05:30 offset, so the shown time ignores the device's own time zone.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));

        String finalDate = dateFormat.format(date);
        return finalDate;
    }

    @Override
    public int getItemCount() {
        return sortedGames != null ? sortedGames.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGameViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGame((GameViewHolder) holder, position);
    }

    public void setOnGameClickListener(OnGameClickListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the text of every row view on each call, because holders are recycled and an untouched
     * view would keep the previous game's data. getGameType, getSpeed, getEndTime and
     * getScheduledAt must not return null: each is dereferenced or switched on, and a switch on a
     * null string throws NullPointerException.
     */
    public void bindGame(GameViewHolder holder, int position) {
        TournamentGameEntity model = sortedGames.get(position);
        holder.tournamentName.setText(model.getGameName());
        holder.tournamentTime.setText(formatTime(model.getStartTime()));
        // For example, getReentries 3 and getPlayerCount 9 show "3/9".
        holder.currentPlayers.setText(model.getReentries() + "/" + model.getPlayerCount());
        // The "" + makes a String; a bare int passed to setText would be read as a string resource
        // id.
        holder.tablePlayers.setText("" + model.getSeatsPerTable());
        // Case-sensitive substring test: any type containing "omaha" gets the plo drawable, and
        // all others, "Omaha" included, get nlh.
        if (model.getGameType().contains("omaha"))  {
            holder.gameTypeIcon.setBackgroundResource(R.drawable.plo);
        } else {
            holder.gameTypeIcon.setBackgroundResource(R.drawable.nlh);
        }
        holder.prizePool.setText("" + model.getPrizePool());
        String speed = "";
        // An unknown speed maps to "". A blank result clears the view's current text.
        if (!"".equals(model.getSpeed())) {
            switch (model.getSpeed()) {
                case "slow":
                    speed = "S";
                    break;
                case "normal":
                    speed = "N";
                    break;
                case "turbo":
                    speed = "T";
                    break;
                case "hyper_turbo":
                    speed = "H";
                    break;
                default:
                    speed = "";
                    break;
            }
        }
        if (!speed.trim().isEmpty()) {
            holder.speed.setText(speed);
        } else {
            holder.speed.setText("");
        }
        holder.stack.setText("" + model.getStartingStack());
        String entry = "";
        // Entry codes follow the same rule as speed: unknown or blank values clear the text.
        if (!"".equals(model.getEndTime())) {
            // The entry code comes from getEndTime(); for example "re_buy" becomes "RB".
            switch (model.getEndTime()) {
                case "freeze_out":
                    entry = "FO";
                    break;
                case "re_entry":
                    entry = "RE";
                    break;
                case "re_buy":
                    entry = "RB";
                    break;
                case "re_buy_add_on":
                    entry = "RA";
                    break;
                default:
                    entry = "";
                    break;
            }
        }
        if (!entry.trim().isEmpty()) {
            holder.entry.setText(entry);
        } else {
            holder.entry.setText("");
        }

        String status = "";
        // Cases are exact lowercase strings with no substring matching, unlike the comparator, so
        // "cancelled" reaches the default and the label is blank.
        if (!"".equalsIgnoreCase(model.getScheduledAt())) {
            switch (model.getScheduledAt()) {
                case "announced":
                    status = "Announced";
                    holder.actionButton.setBackground(context.getResources().getDrawable(R.drawable.completed_tournament_background));
                    break;
                case "canceled":
                    status = "Cancelled";
                    holder.actionButton.setBackground(context.getResources().getDrawable(R.drawable.completed_tournament_background));
                    break;
                case "aborted":
                    status = "Aborted";
                    holder.actionButton.setBackground(context.getResources().getDrawable(R.drawable.completed_tournament_background));
                    break;
                case "registering":

                    // A game shows as registered when its id is a key in the shared cache,
                    // whatever the value.
                    final ConcurrentHashMap<String, String> runningTables = BagPack.getInstance().getCache();
                    if (runningTables.size() > 0 && runningTables.containsKey(model.getGameId())) {
                        status = "Registered";
                        holder.actionButton.setBackground(context.getResources().getDrawable(R.drawable.playing_table_background));
                    } else {
                        status = "Register";
                        holder.actionButton.setBackground(context.getResources().getDrawable(R.drawable.join_table_background));
                    }
                    break;
                case "late_registration":
                    status = "Late Reg.";
                    holder.actionButton.setBackground(context.getResources().getDrawable(R.drawable.late_reg_tournament_background));
                    break;
                case "completed":
                    status = "Completed";
                    holder.actionButton.setBackground(context.getResources().getDrawable(R.drawable.completed_tournament_background));
                    break;
                case "running":
                    final ConcurrentHashMap<String, String> cache = BagPack.getInstance().getCache();
                    if (cache.size() > 0 && cache.containsKey(model.getGameId())) {
                        // Only the exact value "playing" shows Playing; any other cached value, or
                        // no entry, shows Running.
                        if (cache.get(model.getGameId()).contentEquals("playing")) {
                            status = "Playing";
                            holder.actionButton.setBackground(context.getResources().getDrawable(R.drawable.playing_table_background));
                        } else {
                            status = "Running";
                            holder.actionButton.setBackground(context.getResources().getDrawable(R.drawable.full_table_background));
                        }
                    } else {
                        status = "Running";
                        holder.actionButton.setBackground(context.getResources().getDrawable(R.drawable.full_table_background));
                    }
                    break;
                // No background is set here, so the button keeps the background the recycled row
                // last had while its text is cleared.
                default:
                    status = "";
                    break;
            }
        }
        holder.actionButton.setText(status);
    }

    /**
     * setGames runs only after this countdown loop over sortedGames.size() ends. A null list is then
     * skipped by setGames.
     */
    public void replaceGames(ArrayList<TournamentGameEntity> list) {
        sortedGames.beginBatchedUpdates();
        // Removes from the last index until empty, which never shifts the remaining items and
        // avoids remove(item), which cannot find entries with this comparator.
        while (sortedGames.size() > 0) {
            sortedGames.removeItemAt(sortedGames.size() - 1);
        }
        sortedGames.endBatchedUpdates();
        // Notifies before refilling so the view learns of the empty list even when list is null
        // and setGames does nothing.
        notifyDataSetChanged();
        setGames(list);
    }

    /**
     * Only adds; existing rows stay, so passing the same list twice shows each game twice.
     * replaceGames clears first.
     */
    public void setGames(List<TournamentGameEntity> games) {
        try {
            if (sortedGames != null && games != null) {
                sortedGames.beginBatchedUpdates();
                for (int i = 0; i < games.size(); i++) {
                    sortedGames.add(games.get(i));
                }
                sortedGames.endBatchedUpdates();
                notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; parent still supplies
     * the layout params.
     */
    public GameViewHolder createGameViewHolder(ViewGroup parent, int viewType) {
        final View rowView = inflater.inflate(R.layout.item_tournaments, parent, false);
        return new GameViewHolder(rowView);
    }

    public interface OnGameClickListener {
        void onGameClick(View v, int position, TournamentGameEntity model);
    }

    public class GameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tournamentName;
        TextView tournamentTime;
        ImageView gameTypeIcon;
        TextView prizePool;
        TextView tablePlayers;
        TextView stack;
        TextView currentPlayers;
        TextView speed;
        TextView entry;
        TextView actionButton;

        GameViewHolder(View itemView) {
            super(itemView);
            tournamentName = itemView.findViewById(R.id.textTournamentName);
            tournamentTime = itemView.findViewById(R.id.textTournamentTime);
            gameTypeIcon = itemView.findViewById(R.id.imageTournamentGameType);
            prizePool = itemView.findViewById(R.id.textTournamentPrizePool);
            tablePlayers = itemView.findViewById(R.id.textTournamentTablePlayers);
            stack = itemView.findViewById(R.id.textTournamentStack);
            currentPlayers = itemView.findViewById(R.id.textTournamentCurrentPlayers);
            speed = itemView.findViewById(R.id.textTournamentSpeed);
            entry = itemView.findViewById(R.id.textTournamentEntry);
            actionButton = itemView.findViewById(R.id.btnActionItemTournament);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the holder's
                // position is unknown, for example just after notifyDataSetChanged; with a
                // listener set, SortedList.get(-1) then throws and the click is only printed.
                selectedPosition = getAdapterPosition();
                if (listener != null) {
                    listener.onGameClick(v, selectedPosition, sortedGames.get(selectedPosition));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
