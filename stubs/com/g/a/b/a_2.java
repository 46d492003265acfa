/*
 * Stand-in for the expandable-list library's group (obfuscated name; no registry serves it): a
 * titled group and the items listed under it.
 */
package com.g.a.b;

import android.os.Parcelable;

import com.expandable.list.models.ExpandableGroupItem;

import java.util.List;

public class a_2<T extends Parcelable> extends ExpandableGroupItem {

    private final List<T> items;

    public a_2(String title, List<T> items) {
        super(title);
        this.items = items;
    }

    /** The group's items. */
    public List<T> b() {
        return items;
    }
}
