/*
 * Pays each vertical stack of the WYSIWYG symbol that shows in the window. The stack's length is
 * measured on the strip, even where it runs past the window's edges. Each stack takes the next
 * overlay value while any remain, otherwise a draw from the weighted table, and that value times
 * the bet is its win.
 */
package com.h5g.math.util.evaluators;

import com.h5g.math.util.WeightedTable;
import com.h5g.math.util.beans.Outcome;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ScatterBucksEvaluation {

    public static List<Outcome> evaluate(byte[][] window, int[] stops, byte[][] reels, int bet, int wysiwygSymbol,
                                         WeightedTable weights, Random rng, int[] overlay) {
        List<Outcome> outcomes = new ArrayList<>();
        int overlayIndex = 0;
        for(int reel = 0; reel < window.length; reel++) {
            byte[] strip = reels[reel];
            for(int row = 0; row < window[reel].length; row++) {
                // Only the topmost visible cell of a run starts a stack, so three stacked cells on
                // screen pay once.
                if(window[reel][row] != wysiwygSymbol || (row > 0 && window[reel][row - 1] == wysiwygSymbol)) {
                    continue;
                }
                //The stack's whole run on the strip
                int start = stops[reel] + row + strip.length;
                // Adding strip.length keeps start - 1 non-negative for the modulo. The walk needs
                // the strip to hold at least one other symbol.
                while(strip[(start - 1) % strip.length] == wysiwygSymbol) {
                    start--;
                }
                int count = 0;
                // Example: strip {8,8,1,2,8} at stop 0 walks back from 5 to 4, then counts indexes
                // 4, 0 and 1 as 8, 8 and 1, giving length 3.
                while(strip[(start + count) % strip.length] == wysiwygSymbol) {
                    count++;
                }
                // Overlay values go out in stack order, reel by reel and top down, until used up.
                int value = (overlay != null && overlayIndex < overlay.length) ? overlay[overlayIndex++] : weights.pick(rng);
                outcomes.add(new Outcome("WYSIWYG", wysiwygSymbol, count, value * bet, 0));
            }
        }
        return outcomes;
    }
}
