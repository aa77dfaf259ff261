/*
 * Lets a request force a spin: base stops, one stop row per free spin, a region replacement, and
 * overlay values used before weighted draws.
 */
package com.h5g.math;

public class Gaffe {

    private int[] stops;
    private int[][] bonusStops;
    private byte[] replacement;
    private int[] overlay;

    public int[] getStops() {
        return stops;
    }

    public int[][] getBonusStops() {
        return bonusStops;
    }

    public byte[] getReplacement() {
        return replacement;
    }

    public int[] getOverlay() {
        return overlay;
    }
}
