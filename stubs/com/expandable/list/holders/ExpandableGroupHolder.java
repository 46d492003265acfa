/*
 * Stand-in for the expandable-list library (no registry serves it): a group header holder with
 * its expand and collapse hooks; y() opens the group unless it is open already.
 */
package com.expandable.list.holders;

import android.view.View;

public class ExpandableGroupHolder extends com.g.a.c.b_2 {

    public ExpandableGroupHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void expand() {
        onExpand();
    }

    @Override
    public void collapse() {
        onCollapse();
    }

    public void onExpand() {
    }

    public void onCollapse() {
    }

    /** Opens this group (after the current layout pass) unless it is open. */
    public void y() {
        itemView.post(new Runnable() {
            @Override
            public void run() {
                if (toggle != null && getAdapterPosition() >= 0 && !toggle.isExpanded(getAdapterPosition())) {
                    onClick(itemView);
                }
            }
        });
    }
}
