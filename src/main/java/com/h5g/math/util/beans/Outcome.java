/*
 * Immutable record of one result found in a spin: a type label, the symbol, a count, a win already
 * scaled by the bet, and any free spins awarded. The evaluator decides what the count means: reels
 * matched, stack length or bonus symbols seen.
 */
package com.h5g.math.util.beans;

public class Outcome {

    private final String type;
    private final int symbol;
    private final int count;
    private final int win;
    private final int spinsWon;

    public Outcome(String type, int symbol, int count, int win, int spinsWon) {
        this.type = type;
        this.symbol = symbol;
        this.count = count;
        this.win = win;
        this.spinsWon = spinsWon;
    }

    public String getType() {
        return type;
    }

    public int getSymbol() {
        return symbol;
    }

    public int getCount() {
        return count;
    }

    public int getWin() {
        return win;
    }

    public int getSpinsWon() {
        return spinsWon;
    }
}
