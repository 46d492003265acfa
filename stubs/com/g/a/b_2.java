/*
 * Stand-in for the expandable-list library's adapter (obfuscated name; no registry serves it), on
 * RecyclerView: each group is a header row followed, while it is expanded, by its items' rows.
 * Groups start collapsed.
 */
package com.g.a;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * Maps flat RecyclerView positions onto group headers and children by walking the groups in order,
 * counting only expanded groups' items. Expanded flags sit in an array sized at construction, so
 * the group list must keep its length. Example: groups of 2 and 3 items with only the first
 * expanded give 4 rows, and row 3 is the second header.
 */
public abstract class b_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements com.g.a.c.b_2.Toggle {

    private static final int GROUP = 2;
    private static final int CHILD = 1;

    private final List<? extends com.g.a.b.a_2> groups;
    private final boolean[] expanded;

    public b_2(List<? extends com.g.a.b.a_2> groups) {
        this.groups = groups;
        this.expanded = new boolean[groups.size()];
    }

    /** Creates a child row holder. */
    public abstract com.g.a.c.a_2 e(ViewGroup parent, int viewType);

    /** Creates a group header holder. */
    public abstract com.g.a.c.b_2 f(ViewGroup parent, int viewType);

    public abstract void a(com.g.a.c.a_2 childViewHolder, int flatPosition, com.g.a.b.a_2 group, int childIndex);

    public abstract void a(com.g.a.c.b_2 groupViewHolder, int flatPosition, com.g.a.b.a_2 group);

    /** {group index, child index or -1 for the header} of a flat position. */
    private int[] locate(int flatPosition) {
        int position = flatPosition;
        for (int g = 0; g < groups.size(); g++) {
            if (position == 0) {
                return new int[]{g, -1};
            }
            position--;
            int size = expanded[g] ? groups.get(g).b().size() : 0;
            if (position < size) {
                return new int[]{g, position};
            }
            position -= size;
        }
        throw new IndexOutOfBoundsException("flat position " + flatPosition);
    }

    @Override
    public int getItemCount() {
        int count = groups.size();
        for (int g = 0; g < groups.size(); g++) {
            count += expanded[g] ? groups.get(g).b().size() : 0;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? GROUP : CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GROUP) {
            com.g.a.c.b_2 holder = f(parent, viewType);
            holder.setToggle(this);
            return holder;
        }
        return e(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            a((com.g.a.c.b_2) holder, position, groups.get(at[0]));
        } else {
            a((com.g.a.c.a_2) holder, position, groups.get(at[0]), at[1]);
        }
    }

    @Override
    public boolean isExpanded(int flatPosition) {
        return expanded[locate(flatPosition)[0]];
    }

    @Override
    public boolean toggle(int flatPosition) {
        int g = locate(flatPosition)[0];
        int size = groups.get(g).b().size();
        expanded[g] = !expanded[g];
        if (expanded[g]) {
            notifyItemRangeInserted(flatPosition + 1, size);
        } else {
            notifyItemRangeRemoved(flatPosition + 1, size);
        }
        return expanded[g];
    }
}
