/*
 * Builds and applies region replacements, which swap placeholder symbols for real ones on each
 * reel. A replacement is either one schema copied to every reel or a weighted-random schema drawn
 * for each reel. performRegionReplacement then rewrites the placeholders in place, in a window or
 * in whole strips.
 */
package com.h5g.math.util.logic;

import com.h5g.math.util.WeightedTable;

import java.util.ArrayList;
import java.util.Random;

//Entry reel * regionsPerReel + r stands for placeholder startingRegionIndex + r on that reel
public class Replacement {

    public static byte[] getSingleRegionSchema(byte[][] schemas, int numberOfReels, int regionsPerReel, int index) {
        byte[] replacement = new byte[numberOfReels * regionsPerReel];
        for(int reel = 0; reel < numberOfReels; reel++) {
            // Every reel gets the same schema row, and that row needs at least regionsPerReel
            // entries.
            System.arraycopy(schemas[index], 0, replacement, reel * regionsPerReel, regionsPerReel);
        }
        return replacement;
    }

    public static byte[] randomRegionReplacement(Random rng, int numberOfReels, byte[][] schemas, int regionsPerReel, ArrayList<Integer> schemaWeights) {
        byte[] replacement = new byte[numberOfReels * regionsPerReel];
        for(int reel = 0; reel < numberOfReels; reel++) {
            // Each reel draws its own schema, independently of the other reels.
            System.arraycopy(schemas[WeightedTable.pickIndex(rng, schemaWeights)], 0, replacement, reel * regionsPerReel, regionsPerReel);
        }
        return replacement;
    }

    //In a window or in whole strips
    public static void performRegionReplacement(byte[][] reels, byte[] replacement, int regionsPerReel, int startingRegionIndex) {
        // Changes the given arrays in place, so everything holding those arrays sees the swap.
        for(int reel = 0; reel < reels.length; reel++) {
            for(int position = 0; position < reels[reel].length; position++) {
                // Example: with start 9 and regionsPerReel 2, symbol 10 on reel 1 is region 1 and
                // takes entry 1*2+1 = 3. Values outside the range stay as they are.
                int region = reels[reel][position] - startingRegionIndex;
                if(region >= 0 && region < regionsPerReel) {
                    reels[reel][position] = replacement[reel * regionsPerReel + region];
                }
            }
        }
    }
}
