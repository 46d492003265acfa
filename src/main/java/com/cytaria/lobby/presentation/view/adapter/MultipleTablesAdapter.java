/*
 * Lists tables, held as UserProfile entries, as rows of names. It also records the tapped row and
 * makes chosen rows blink. addTable, removeTable and replaceTable change the shared list in place,
 * and each is followed by a matching per-row notify call. updateBlinkingNames replaces, on the UI
 * thread, the set of names that should blink and rebinds every row. bindTable then starts, reuses
 * or stops one AnimationDrawable per name, kept in blinkDrawables. Row taps go through
 * TableViewHolder to the OnTableClickListener, which receives the tapped position and the table
 * name.
 */
package com.cytaria.lobby.presentation.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytaria.R;
import com.cytaria.helper.LogHelper;
import com.cytaria.helper.StringUtils;
import com.cytaria.profile.UserProfile;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MultipleTablesAdapter extends RecyclerView.Adapter<MultipleTablesAdapter.TableViewHolder> {

    private List<UserProfile> tables;
    private LayoutInflater inflater;
    private Context context;
    private OnTableClickListener tableClickListener;
    /**
     * Set to the tapped row's adapter position on each click.
     */
    private int selectedPosition = 0;
    /**
     * Keyed by table name. Holds the blink animation attached to a row's background so that later
     * binds can reuse it or stop it.
     */
    private Map<String, AnimationDrawable> blinkDrawables;
    /**
     * Names whose rows should blink. updateBlinkingNames replaces its contents as a whole, and
     * bindTable reads it.
     */
    private Set<String> blinkingNames;


    public MultipleTablesAdapter(List<UserProfile> tables, Context context, int selectedPosition) {
        this.tables = tables;
        this.selectedPosition = selectedPosition;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.blinkDrawables = new HashMap<>();
        this.blinkingNames = new HashSet<>();
    }

    public class TableViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        TextView nameText;
        Drawable defaultBackground;

        TableViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.textTournamentName);
            // Keeps the row's original background so bindTable can restore it when the name stops
            // blinking.
            defaultBackground = nameText.getBackground();
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            try {
                // getAdapterPosition returns -1 for a row that is being removed. tables.get(-1)
                // then throws, the catch swallows the exception, and no click is reported.
                selectedPosition = getAdapterPosition();
                if (tableClickListener != null) {
                    tableClickListener.onTableClick(view, selectedPosition,
                            tables.get(selectedPosition)
                                    .getName());
                }
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface OnTableClickListener {
        void onTableClick(View view, int position, String tableName);
    }

    @Override
    public int getItemCount() {
        return tables.size();
    }

    /**
     * Scans the whole list and keeps the last match, so when names repeat the highest index wins.
     * A blank name returns -1 without scanning, and a listed entry with a null name makes
     * contentEquals throw.
     */
    private int indexOfName(String name) {
        if (StringUtils.isBlank(name)) {
            return -1;
        }
        int index = -1;
        for (int x = 0; x < tables.size(); x++) {
            if (tables.get(x)
                    .getName()
                    .contentEquals(name)) {
                index = x;
            }
        }
        return index;
    }

    /**
     * Uses the same last-match scan as indexOfName, keyed on the given table's name. A null table
     * or a null name gives -1.
     */
    private int indexOfTable(UserProfile table) {
        if (table == null || table.getName() == null) {
            return -1;
        }

        int index = -1;
        for (int x = 0; x < tables.size(); x++) {
            if (tables.get(x)
                    .getName()
                    .contentEquals(table.getName())) {
                index = x;
            }
        }

        return index;
    }

    @Override
    public TableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTableViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(TableViewHolder holder, int position) {
        bindTable(holder, position);
    }

    public void setTableClickListener(OnTableClickListener tableClickListener) {
        this.tableClickListener = tableClickListener;
    }

    public void bindTable(TableViewHolder holder, int position) {
        UserProfile table = tables.get(position);
        String name = table.getName();
        // Tournament rows join the title and subtitle with an underscore; for example, "Sunday"
        // and "Main" show "Sunday_Main". Other rows show the display name.
        String tableName = table.isTournament() ? table.getTitle() + "_" + table.getSubtitle() : table.getDisplayName();
        holder.nameText.setText(tableName);
        try {
            if (blinkingNames != null) {
                // Blink state is keyed by the table's name, not by the label text built above.
                if (blinkingNames.contains(name)) {
                    LogHelper.log("MGTA", "Start Blinking for : " + name);
                    AnimationDrawable blinkDrawable;
                    if (blinkDrawables.containsKey(name)) {
                        blinkDrawable = blinkDrawables.get(name);
                        // A recycled view may hold a different background from the drawable stored
                        // for this name. In that case the stored animation is stopped, a new one
                        // is set on this view and replaces the map entry, so each name drives only
                        // the view it was last bound to.
                        if (blinkDrawable != null && holder.nameText.getBackground() != blinkDrawable) {
                            blinkDrawable.stop();
                            holder.nameText.setBackgroundResource(R.drawable.item_mtt_blink_animation);
                            blinkDrawable =
                                    (AnimationDrawable) holder.nameText.getBackground();
                            blinkDrawables.put(name, blinkDrawable);
                        }
                        // Starting only when the animation is not running keeps a playing
                        // animation from restarting on each rebind.
                        if (blinkDrawable != null && !blinkDrawable.isRunning()) {
                            blinkDrawable.start();
                        }
                    } else {
                        // First blink for this name. The background resource is set and read back
                        // as an AnimationDrawable, so the cast needs the resource to be an
                        // animation-list; otherwise it throws into the catch.
                        holder.nameText.setBackgroundResource(R.drawable.item_mtt_blink_animation);
                        blinkDrawable =
                                (AnimationDrawable) holder.nameText.getBackground();
                        blinkDrawables.put(name, blinkDrawable);
                        blinkDrawable.start();
                    }
                } else {
                    LogHelper.log("MGTA", "Stop Blinking for : " + name);
                    // For a row that should not blink, the saved default background is restored,
                    // and any stored animation is stopped and removed. A later blink then starts
                    // from a new drawable.
                    holder.nameText.setBackground(holder.defaultBackground);
                    AnimationDrawable blinkDrawable = blinkDrawables.get(name);
                    if (blinkDrawable != null){
                        blinkDrawable.stop();
                    }
                    blinkDrawables.remove(name);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void addTable(UserProfile newTable) {
        if (newTable != null) {
            int index;
            try {
                // New tables always go at the top. notifyItemInserted(0) shifts the other rows
                // down by one without a full rebind.
                index = 0;
                tables.add(index, newTable);
                notifyItemInserted(index);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Replaces the names on the UI thread, where bindTable also reads them, and then rebinds every
     * row. The context must be an Activity, or this cast throws outside the try.
     */
    public void updateBlinkingNames(final Set<String> names) {
        ((Activity) this.context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    blinkingNames.clear();
                    blinkingNames.addAll(names);
                    notifyDataSetChanged();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Matches by name through indexOfTable, so the argument does not need to be the same object as
     * the listed entry. A table that is not found is ignored.
     */
    public void removeTable(UserProfile tableRemoved) {
        try {
            int index = indexOfTable(tableRemoved);
            if (index != -1) {
                tables.remove(index);
                notifyItemRemoved(index);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public TableViewHolder createTableViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_lobby_multiple_tables, parent, false);
        TableViewHolder holder = new TableViewHolder(view);
        return holder;
    }

    /**
     * Finds the row by comparing this table's getTableName() with each listed getName(). If
     * nothing matches, the list is unchanged; a null table ends in the catch.
     */
    public void replaceTable(UserProfile table) {
        try {
            int index = indexOfName(table.getTableName());
            if (index != -1) {
                tables.set(index, table);
                notifyItemChanged(index);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
