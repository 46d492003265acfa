/*
 * Leaderboard entry holding a player's name, avatar, points, rank, level, country, a highlight
 * flag and a display index, ordered by rank through Comparable. compareTo casts its argument to
 * Standing and delegates to compareRank, so sorting entries puts lower rank numbers first.
 */
package com.cytaria.cashtable;

public class Standing implements Comparable {
    String name;
    String avatar;
    float points;
    int rank;
    int level;
    String country;
    boolean highlighted;
    int index;

    /**
     * Returns this rank minus the other's rank, so the result is negative when this entry has the
     * lower rank number: ranks 2 and 5 give -3. A null other throws NullPointerException.
     */
    public int compareRank(Standing other) {
        return rank - other.getRank();
    }

    public String getLabel() {
        // A highlighted entry shows its index after the name, so name "p1" with index 3 gives
        // "p1[3]"; any other entry shows the name alone.
        if(highlighted)
            return name+"["+index+"]";
        else
            return name;
    }

    public void setPoints(float points) {
        this.points = points;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public float getPoints(){
        return points;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getRank(){
        return rank;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public int compareTo(Object o) {
        // Because Comparable is raw, any Object is accepted at compile time, and an argument that
        // is not a Standing throws ClassCastException here.
        return compareRank((Standing)o);
    }

    public String getCountry() {
        return country;
    }

    public int getLevel() {
        return level;
    }

    public String getAvatar() {
        return avatar;
    }
}
