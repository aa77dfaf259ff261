/*
 * Carries one spin request, the bet and an optional gaffe, read from JSON.
 */
package com.h5g.math;

public class EngineRequest {

    private int bet;
    private Gaffe gaffe;

    public int getBet() {
        return bet;
    }

    public Gaffe getGaffe() {
        return gaffe;
    }
}
