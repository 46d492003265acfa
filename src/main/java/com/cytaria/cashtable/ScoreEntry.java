/*
 * Holds one score line, made of a rank number, a name and a float score, which ScoreRow.update
 * turns into label text.
 */
package com.cytaria.cashtable;

public class ScoreEntry
{
    int rank;
    String name;
    float score;

    public int getRank() {
        return rank;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getName() {
        return name;
    }

    public float getScore() {
        return score;
    }
}
