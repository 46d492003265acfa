/*
 * Stand-in for the expandable-list library (no registry serves it): a child row holder.
 */
package com.expandable.list.holders;

import android.view.View;

public class ExpandableChildHolder extends com.g.a.c.a_2 {

    public ExpandableChildHolder(View itemView) {
        super(itemView);
    }
}
