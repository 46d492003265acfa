/*
 * Holds one ranking line, made of a rank number, a name and a float chip count, which
 * RankRow.update turns into label text.
 */
package com.cytaria.cashtable;

public class RankEntry
{
    int rank;
    String name;
   float chips;

    public int getRank() {
        return rank;
    }

    public void setChips(float chips) {
        this.chips = chips;
    }


    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }



    public float getChips() {
        return chips;
    }
}
