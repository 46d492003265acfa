/*
 * Stand-in for the game server's hand evaluator (not part of the app): the best five-card poker
 * hand of a player's hole cards and the board, its name, and a score that orders hands.
 */
package com.cytaria.standin;

import java.util.ArrayList;
import java.util.List;

public final class HandEvaluator {

    private static final String RANKS = "23456789TJQKA";
    private static final String[] NAMES = {"High Card", "One Pair", "Two Pair", "Three of A Kind", "Straight",
            "Flush", "Full House", "Four of A Kind", "Straight Flush", "Royal Flush"};

    /** A best hand: its score (higher wins, equal splits), name and the five cards, as "As". */
    public static final class Hand {
        public final long score;
        public final String name;
        public final List<String> cards;

        Hand(long score, String name, List<String> cards) {
            this.score = score;
            this.name = name;
            this.cards = cards;
        }
    }

    private HandEvaluator() {
    }

    /** The best hand of five to seven cards ("As", "Kd", ...). */
    public static Hand best(List<String> cards) {
        Hand best = null;
        for (int mask = 0; mask < 1 << cards.size(); mask++) {
            if (Integer.bitCount(mask) == 5) {
                List<String> five = new ArrayList<>();
                for (int i = 0; i < cards.size(); i++) {
                    if ((mask >> i & 1) == 1) {
                        five.add(cards.get(i));
                    }
                }
                Hand hand = five(five);
                if (best == null || hand.score > best.score) {
                    best = hand;
                }
            }
        }
        return best;
    }

    /** Scores five cards: the category, then the ranks that break ties, four bits each. */
    static Hand five(List<String> cards) {
        int[] counts = new int[13];
        boolean flush = true;
        for (String card : cards) {
            counts[RANKS.indexOf(card.charAt(0))]++;
            flush &= card.charAt(1) == cards.get(0).charAt(1);
        }
        // ranks ordered by how often they appear, then by rank
        Integer[] order = new Integer[5];
        int k = 0;
        for (int times = 4; times > 0; times--) {
            for (int r = 12; r >= 0; r--) {
                if (counts[r] == times) {
                    for (int i = 0; i < times; i++) {
                        order[k++] = r;
                    }
                }
            }
        }
        int top = -1;
        if (counts[order[0]] == 1) {
            if (order[0] - order[4] == 4) {
                top = order[0];
            } else if (order[0] == 12 && order[1] == 3) { // A-5-4-3-2
                top = 3;
                order = new Integer[]{3, 2, 1, 0, -1};
            }
        }
        int category;
        if (top >= 0 && flush) {
            category = top == 12 ? 9 : 8;
        } else if (counts[order[0]] == 4) {
            category = 7;
        } else if (counts[order[0]] == 3 && counts[order[3]] == 2) {
            category = 6;
        } else if (flush) {
            category = 5;
        } else if (top >= 0) {
            category = 4;
        } else if (counts[order[0]] == 3) {
            category = 3;
        } else if (counts[order[0]] == 2 && counts[order[2]] == 2) {
            category = 2;
        } else {
            category = counts[order[0]] == 2 ? 1 : 0;
        }
        long score = Math.min(category, 8);
        for (int rank : order) {
            score = score << 4 | (rank + 1);
        }
        return new Hand(score, NAMES[category], cards);
    }
}
