/*
 * Stand-in for the expandable-list library's group header holder (obfuscated name; no registry
 * serves it): a tap on the header asks the adapter to expand or collapse its group.
 */
package com.g.a.c;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class b_2 extends RecyclerView.ViewHolder implements View.OnClickListener {

    /** The adapter's side: toggles the group at a flat position, answers whether it is now open. */
    public interface Toggle {
        boolean toggle(int flatPosition);

        boolean isExpanded(int flatPosition);
    }

    protected Toggle toggle;

    public b_2(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void setToggle(Toggle toggle) {
        this.toggle = toggle;
    }

    @Override
    public void onClick(View view) {
        if (toggle != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            if (toggle.toggle(getAdapterPosition())) {
                expand();
            } else {
                collapse();
            }
        }
    }

    public void expand() {
    }

    public void collapse() {
    }
}
