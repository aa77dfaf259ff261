/*
 * Chooses reel stop positions, either uniformly at random per reel or taken from a gaffe and
 * wrapped to each strip's length. Free spin n uses the gaffe's nth bonus row when there is one,
 * otherwise random stops.
 */
package com.h5g.math.util.logic;

import com.h5g.math.Gaffe;

import java.util.Random;

public class ReelStops {

    public static int[] randomStops(Random rng, int numberOfReels, byte[][] strips) {
        int[] stops = new int[numberOfReels];
        for(int reel = 0; reel < numberOfReels; reel++) {
            stops[reel] = rng.nextInt(strips[reel].length);
        }
        return stops;
    }

    public static int[] gaffeBaseStops(Gaffe gaffe, byte[][] strips) {
        return wrap(gaffe.getStops(), strips);
    }

    //Random past the gaffe's last row
    public static int[] gaffeBonusStops(Gaffe gaffe, byte[][] bonusStrips, int spin, Random rng, int numberOfReels) {
        // The spin index counts from zero, so bonusStops [[0,0,0,0,0]] forces only the first free
        // spin.
        if(gaffe.getBonusStops() != null && spin < gaffe.getBonusStops().length) {
            return wrap(gaffe.getBonusStops()[spin], bonusStrips);
        }
        return randomStops(rng, numberOfReels, bonusStrips);
    }

    private static int[] wrap(int[] gaffeStops, byte[][] strips) {
        // The gaffe row's length sets the reel count, and each reel needs a strip.
        int[] stops = new int[gaffeStops.length];
        for(int reel = 0; reel < stops.length; reel++) {
            // Wraps oversized stops: 15 on a 12-symbol strip gives 3.
            stops[reel] = gaffeStops[reel] % strips[reel].length;
        }
        return stops;
    }
}
