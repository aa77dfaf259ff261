/*
 * Holds the shared setup that a game's doSpin reads: base and bonus reel strips, a symbol-type
 * table, reel and stop counts, and the random source. A loader fills these through the setters
 * before any spin runs. setRng swaps out the default Random, and the tests use it to pass a seeded
 * one.
 */
package com.h5g.math;

import java.util.Random;

public abstract class SlotEngine {

    private byte[][] reelStrips;
    private byte[][] bonusReelStrips;
    private int[] symbols;
    private int numberOfReels;
    private int numberOfStops;
    /**
     * Starts unseeded, so draws only repeat after setRng supplies a seeded source.
     */
    private Random rng = new Random();

    /**
     * Each subclass turns one request into a response made of spin records.
     */
    public abstract EngineResponse doSpin(EngineRequest request);

    public byte[][] getReelStrips() {
        return reelStrips;
    }

    public byte[][] getBonusReelStrips() {
        return bonusReelStrips;
    }

    public int[] getSymbols() {
        return symbols;
    }

    public int getNumberOfReels() {
        return numberOfReels;
    }

    public int getNumberOfStops() {
        return numberOfStops;
    }

    public Random getRng() {
        return rng;
    }

    public void setReelStrips(byte[][] reelStrips) {
        this.reelStrips = reelStrips;
    }

    public void setBonusReelStrips(byte[][] bonusReelStrips) {
        this.bonusReelStrips = bonusReelStrips;
    }

    public void setSymbols(int[] symbols) {
        this.symbols = symbols;
    }

    public void setNumberOfReels(int numberOfReels) {
        this.numberOfReels = numberOfReels;
    }

    public void setNumberOfStops(int numberOfStops) {
        this.numberOfStops = numberOfStops;
    }

    public void setRng(Random rng) {
        this.rng = rng;
    }
}
