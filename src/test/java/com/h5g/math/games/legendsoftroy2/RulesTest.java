/*
 * Checks the shared evaluators and region replacement on small hand-built grids. The symbol-type
 * table marks 6 as wild (type 1) and 7 as bonus (type 2).
 */
package com.h5g.math.games.legendsoftroy2;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.h5g.math.util.WeightedTable;
import com.h5g.math.util.evaluators.*;
import com.h5g.math.util.logic.Replacement;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Random;

import static com.h5g.math.games.legendsoftroy2.LegendsOfTroy2Test.describe;
import static org.junit.jupiter.api.Assertions.*;

class RulesTest {

    static final int[] SYMBOLS = {0, 0, 0, 0, 0, 0, 1, 2, 0};

    @Test
    void replacementInWindowsAndWholeStrips() {
        // Placeholders 9 and 10 are regions 0 and 1. The second reel reads entries 2 and 3, and
        // the reels may differ in length.
        byte[][] reels = {{9, 10, 0}, {1, 10, 10, 9, 2}};
        Replacement.performRegionReplacement(reels, new byte[]{3, 4, 5, 6}, 2, 9);
        assertArrayEquals(new byte[][]{{3, 4, 0}, {1, 6, 6, 5, 2}}, reels);
    }

    @Test
    void waysWithWildsSeveralCellsAndABreak() {
        short[] pay = {0, 0, 5, 10, 25};
        // Symbol 0 matches 1, 3 (with wild 6) and 1 cells, then reel 3 breaks the run: 3 ways
        // times pay[2] of 5 times bet 2 gives 30. Symbols 1 and 2 reach only two reels, which pay
        // 0.
        byte[][] window = {{0, 1, 2}, {0, 0, 6}, {0, 5, 5}, {4, 4, 4}, {0, 0, 0}};
        assertEquals(List.of("WAYS 0 x3 30 0"), describe(WaysEvaluation.evaluate(window, 2, SYMBOLS, new short[][]{pay, pay, pay})));
    }

    @Test
    void bonusAwardsPastTheTablesEndTakeItsLastEntry() {
        int[] awards = {0, 0, 0, 5};
        // Four bonus cells clamp to award index 3, and the reels need not be the same length.
        assertEquals(List.of("BONUS 7 x4 0 5"), describe(ScattersEvaluation.evaluateBonus(new byte[][]{{7, 7}, {0, 7, 7}}, SYMBOLS, 2, awards)));
    }

    @Test
    void wysiwygOverlayFirstThenWeights() throws Exception {
        WeightedTable weights = new ObjectMapper().readValue("{\"values\":[7],\"weights\":[1]}", WeightedTable.class);
        // Reel 0's run continues to strip index 4, giving length 3 and overlay 10 times bet 3.
        // Reel 1's single 8 finds no overlay left and draws 7, giving 21.
        byte[][] window = {{8, 8, 1}, {2, 8, 2}};
        assertEquals(List.of("WYSIWYG 8 x3 30 0", "WYSIWYG 8 x1 21 0"),
                     describe(ScatterBucksEvaluation.evaluate(window, new int[]{0, 0}, new byte[][]{{8, 8, 1, 2, 8}, {2, 8, 2}}, 3, 8, weights, new Random(), new int[]{10})));
    }
}
