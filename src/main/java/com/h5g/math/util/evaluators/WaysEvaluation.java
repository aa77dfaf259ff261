/*
 * Scores ways wins for each symbol that has a pay row. Reels are matched from the left while each
 * one holds the symbol or a wild-type cell. The number of ways is the product of the matching
 * cells on those reels.
 */
package com.h5g.math.util.evaluators;

import com.h5g.math.util.beans.Outcome;

import java.util.ArrayList;
import java.util.List;

public class WaysEvaluation {

    private static final int WILD = 1;

    public static List<Outcome> evaluate(byte[][] window, int bet, int[] symbols, short[][] pays) {
        List<Outcome> outcomes = new ArrayList<>();
        for(int symbol = 0; symbol < pays.length; symbol++) {
            int ways = 1;
            int reels = 0;
            for(byte[] reel : window) {
                int matches = 0;
                for(byte cell : reel) {
                    // Wild is decided by the symbol-type table, not by the cell value itself.
                    if(cell == symbol || symbols[cell] == WILD) {
                        matches++;
                    }
                }
                if(matches == 0) {
                    // The first reel with no match ends the run, so later matches never count.
                    break;
                }
                ways *= matches;
                reels++;
            }
            // Pay rows are indexed by reels matched minus one, and a zero pay adds nothing.
            if(reels > 0 && pays[symbol][reels - 1] > 0) {
                outcomes.add(new Outcome("WAYS", symbol, reels, pays[symbol][reels - 1] * ways * bet, 0));
            }
        }
        return outcomes;
    }
}
