/*
 * Gathers one played spin: the stops and optional replacement it used, the outcomes the evaluators
 * found, the window shown, and whether it is a free spin. Evaluators add outcomes in batches, so
 * the list keeps their order.
 */
package com.h5g.math.util.beans;

import java.util.ArrayList;
import java.util.List;

public class SpinRecord {

    private final int[] stops;
    private final byte[] replacement;
    private final List<Outcome> outcomes = new ArrayList<>();
    private byte[][] visibleWindow;
    private boolean bonus;

    public SpinRecord(int[] stops) {
        this(stops, null);
    }

    public SpinRecord(int[] stops, byte[] replacement) {
        this.stops = stops;
        this.replacement = replacement;
    }

    public void addOutcomes(List<Outcome> outcomes) {
        this.outcomes.addAll(outcomes);
    }

    public int getSpinsWon() {
        // Sums over every outcome, so two awarding outcomes add their spins together. A record
        // with no outcomes gives 0.
        return outcomes.stream().mapToInt(Outcome::getSpinsWon).sum();
    }

    public boolean bonusTriggered() {
        return getSpinsWon() > 0;
    }

    public List<Outcome> getOutcomes() {
        return outcomes;
    }

    public byte[][] getVisibleWindow() {
        return visibleWindow;
    }

    public boolean isBonus() {
        return bonus;
    }

    public void setVisibleWindow(byte[][] visibleWindow) {
        this.visibleWindow = visibleWindow;
    }

    /**
     * One-way flag; no method clears it once set.
     */
    public void setIsBonus() {
        this.bonus = true;
    }
}
