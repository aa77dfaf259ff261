/*
 * Draws from parallel arrays of values and integer weights, both filled from JSON.
 */
package com.h5g.math.util;

import java.util.List;
import java.util.Random;

public class WeightedTable {

    private int[] values;
    private List<Integer> weights;

    public int pick(Random rng) {
        return values[pickIndex(rng, weights)];
    }

    /**
     * Draws in [0, total), then subtracts weights until the draw falls inside one. With weights
     * [2,3], draws 0–1 give index 0 and draws 2–4 give index 1. A zero weight is never picked, and
     * a total of zero makes nextInt throw.
     */
    public static int pickIndex(Random rng, List<Integer> weights) {
        int draw = rng.nextInt(weights.stream().mapToInt(Integer::intValue).sum());
        int index = 0;
        while(draw >= weights.get(index)) {
            draw -= weights.get(index++);
        }
        return index;
    }

    public int[] getValues() {
        return values;
    }

    public List<Integer> getWeights() {
        return weights;
    }
}
