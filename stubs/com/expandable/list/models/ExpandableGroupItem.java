/*
 * Stand-in for the expandable-list library (no registry serves it): a group of the list, with the
 * title its header shows.
 */
package com.expandable.list.models;

public class ExpandableGroupItem {

    private final String title;

    public ExpandableGroupItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
