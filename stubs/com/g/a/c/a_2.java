/*
 * Stand-in for the expandable-list library's child row holder (obfuscated name; no registry
 * serves it).
 */
package com.g.a.c;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class a_2 extends RecyclerView.ViewHolder {

    public a_2(View itemView) {
        super(itemView);
    }
}
