/*
 * Counts bonus-type cells anywhere in the window and awards free spins from a table indexed by
 * that count. Counts past the table's end take its last entry.
 */
package com.h5g.math.util.evaluators;

import com.h5g.math.util.beans.Outcome;

import java.util.ArrayList;
import java.util.List;

public class ScattersEvaluation {

    public static List<Outcome> evaluateBonus(byte[][] window, int[] symbols, int bonusSymbolType, int[] bonusSpinAwards) {
        List<Outcome> outcomes = new ArrayList<>();
        int count = 0;
        int symbol = -1;
        for(byte[] reel : window) {
            for(byte cell : reel) {
                if(symbols[cell] == bonusSymbolType) {
                    count++;
                    // With several bonus cells, the outcome names the last one scanned.
                    symbol = cell;
                }
            }
        }
        // Example: awards {0,0,0,5} with 4 bonus cells reads index min(4,3) = 3, giving 5.
        int spinsWon = bonusSpinAwards[Math.min(count, bonusSpinAwards.length - 1)];
        // A zero award adds no outcome, so the list is then empty.
        if(spinsWon > 0) {
            outcomes.add(new Outcome("BONUS", symbol, count, 0, spinsWon));
        }
        return outcomes;
    }
}
