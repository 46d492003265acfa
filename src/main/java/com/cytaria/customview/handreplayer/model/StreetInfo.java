/*
 * Groups one betting round's actions in order. It also holds two independent text labels, name and
 * street, which are stored separately and can differ. The actions list is stored and returned by
 * reference.
 */
package com.cytaria.customview.handreplayer.model;

import java.util.ArrayList;

public class StreetInfo {
    String name;
    ArrayList<ActionInfo> actions;
    String street;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setActions(ArrayList<ActionInfo> actions) {
        this.actions = actions;
    }

    public ArrayList<ActionInfo> getActions() {
        return actions;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreet() {
        return street;
    }
}
