/*
 * Plays one spin of a ways-pay slot. It first picks base reel stops and a region-replacement
 * schema, from the gaffe when the request carries one and otherwise at random. It then builds the
 * visible window, overwrites its replacement regions, and evaluates ways wins, the scatter bonus
 * trigger and WYSIWYG scatter-bucks awards. If the base spin triggers the bonus, each won spin
 * runs on the bonus strips with no region replacement and is evaluated for ways and WYSIWYG using
 * a separate weight table. The base record and then every bonus record are added to one response
 * in play order.
 */
package com.h5g.math.games.legendsoftroy2;

import com.h5g.math.EngineRequest;
import com.h5g.math.EngineResponse;
import com.h5g.math.SlotEngine;
import com.h5g.math.util.WeightedTable;
import com.h5g.math.util.beans.SpinRecord;
import com.h5g.math.util.evaluators.ScatterBucksEvaluation;
import com.h5g.math.util.evaluators.ScattersEvaluation;
import com.h5g.math.util.evaluators.WaysEvaluation;
import com.h5g.math.util.logic.ReelStops;
import com.h5g.math.util.logic.Replacement;
import com.h5g.math.util.logic.VisibleWindow;

import java.util.ArrayList;

/**
 * Engine configuration lives in the fields below, while reel strips, symbols, reel and stop counts
 * and the RNG come from SlotEngine; doSpin only reads this state and never writes to it.
 */
public class LegendsOfTroy2 extends SlotEngine {

    /**
     * Pay table passed with the symbol set to every ways evaluation, in both base and bonus spins.
     */
    private short[][] pays;
    /**
     * Candidate replacement schemas, chosen by weight on normal spins or by defaultSchemaIndex on
     * gaffe spins that give no replacement.
     */
    private byte[][] schemas;
    /**
     * Weights for choosing among schemas in random replacement.
     */
    private ArrayList<Integer> schemaWeights;
    /**
     * Weight table for WYSIWYG evaluation in base spins only.
     */
    private WeightedTable wysiwygWeights;
    /**
     * Weight table for WYSIWYG evaluation in bonus spins, so bonus awards can be weighted
     * differently from base awards.
     */
    private WeightedTable bonusWysiwygWeights;
    /**
     * Symbol type that ScattersEvaluation counts to decide the bonus trigger, paired with
     * bonusSpinAwards.
     */
    private int bonusSymbolType;
    private int wysiwygSymbol;
    private int numberOfReplacementRegionsPerReel;
    /**
     * Region offset handed to every performRegionReplacement call, both for the window and for the
     * temporary strips, so the two stay aligned.
     */
    private int startingRegionIndex;
    private int defaultSchemaIndex;
    /**
     * Bonus spin awards handed to the scatter bonus evaluation, which sets how many spins
     * getSpinsWon later reports.
     */
    private int[] bonusSpinAwards;

    @Override
    public EngineResponse doSpin(EngineRequest request) {
        EngineResponse response = new EngineResponse();

        //
        // BASE GAME
        //

        //Create base game reel stops
        int[] stops;
        // A gaffe fixes both the stops and the replacement, so a forced spin can be replayed
        // exactly.
        if(request.getGaffe() != null) {
            stops = ReelStops.gaffeBaseStops(request.getGaffe(), getReelStrips());
        } else {
            // Each reel gets its own random stop on the base strips.
            stops = ReelStops.randomStops(getRng(), getNumberOfReels(), getReelStrips());
        }

        //Create base game replacement regions
        byte[] replacement;
        if(request.getGaffe() != null) {
            // An explicit gaffe replacement takes priority over any schema.
            if(request.getGaffe().getReplacement() != null) {
                replacement = request.getGaffe().getReplacement();
            } else {
                // With a gaffe but no replacement, the default schema is used; this call receives
                // no RNG, so the choice is the same every time.
                replacement = Replacement.getSingleRegionSchema(getSchemas(),
                                                                getNumberOfReels(),
                                                                getNumberOfReplacementRegionsPerReel(),
                                                                getDefaultSchemaIndex());
            }
        } else {
            // Normal play draws a schema by weight and builds replacement regions across all
            // reels.
            replacement = Replacement.randomRegionReplacement(getRng(),
                                                              getNumberOfReels(),
                                                              getSchemas(),
                                                              getNumberOfReplacementRegionsPerReel(),
                                                              getSchemaWeights());
        }

        //Create visible window for base game
        byte[][] visibleWindow = VisibleWindow.generateVisibleWindow(stops,
                                                                     getReelStrips(),
                                                                     getNumberOfReels(),
                                                                     getNumberOfStops());

        //Apply replacement to visible window
        Replacement.performRegionReplacement(visibleWindow,
                                             replacement,
                                             getNumberOfReplacementRegionsPerReel(),
                                             getStartingRegionIndex());

        //Create base game spin record
        SpinRecord baseSpin = new SpinRecord(stops, replacement);

        //Set visible window in spin record
        baseSpin.setVisibleWindow(visibleWindow);

        //Evaluate wins for base game
        baseSpin.addOutcomes(WaysEvaluation.evaluate(visibleWindow,
                                                     request.getBet(),
                                                     getSymbols(),
                                                     getPays()));

        //Evaluate bonus game for base game
        baseSpin.addOutcomes(ScattersEvaluation.evaluateBonus(visibleWindow,
                                                              getSymbols(),
                                                              getBonusSymbolType(),
                                                              getBonusSpinAwards()));

        //Create temp reel strips with replacement in place for base WYSIWYG evaluation
        byte[][] tempBaseReels = new byte[getReelStrips().length][];
        // Each strip is cloned because performRegionReplacement writes into the array it gets, as
        // the window above shows. Without the copy, the configured base strips would be
        // overwritten for every later spin. Cloning a byte[] copies every element, so the copy is
        // independent.
        for(int reel = 0; reel < tempBaseReels.length; reel++) {
            tempBaseReels[reel] = getReelStrips()[reel].clone();
        }

        // The same replacement and region settings are applied here as on the window, so the
        // strips given to ScatterBucksEvaluation match what the window shows at these stops.
        Replacement.performRegionReplacement(tempBaseReels,
                                             replacement,
                                             getNumberOfReplacementRegionsPerReel(),
                                             getStartingRegionIndex());

        //Already did replacement on visible window
        //Evaluate WYSIWYG for base game
        baseSpin.addOutcomes(ScatterBucksEvaluation.evaluate(visibleWindow,
                                                             stops,
                                                             tempBaseReels,
                                                             request.getBet(),
                                                             getWysiwygSymbol(),
                                                             getWysiwygWeights(),
                                                             getRng(),
                                                             (request.getGaffe() == null ? null : request.getGaffe().getOverlay())));

        //Add base spin to response
        response.addSpin(baseSpin);

        //
        // BONUS GAME
        //
        if(baseSpin.bonusTriggered()) {
            // The loop runs getSpinsWon times; if that is zero, no bonus spin is recorded even
            // when the bonus is triggered. The stops variable is reused, so the base stops are no
            // longer held here, but baseSpin still keeps its own reference to them.
            for(int spin = 0; spin < baseSpin.getSpinsWon(); spin++) {
                //Create bonus game reel stops
                if(request.getGaffe() != null) {
                    // The spin index lets the gaffe set stops for each bonus spin; the RNG and
                    // reel count are passed along too.
                    stops = ReelStops.gaffeBonusStops(request.getGaffe(),
                                                      getBonusReelStrips(),
                                                      spin,
                                                      getRng(),
                                                      getNumberOfReels());
                } else {
                    // Bonus spins draw from the bonus strips, not the base strips.
                    stops = ReelStops.randomStops(getRng(), getNumberOfReels(), getBonusReelStrips());
                }

                //Create visible window for this bonus game
                visibleWindow = VisibleWindow.generateVisibleWindow(stops,
                                                                    getBonusReelStrips(),
                                                                    getNumberOfReels(),
                                                                    getNumberOfStops());

                //Create bonus spin record
                SpinRecord bonusSpin = new SpinRecord(stops);
                // Bonus records carry no replacement and are marked as bonus, unlike the base
                // record built with stops and replacement.
                bonusSpin.setIsBonus();

                //Set visible window in spin record
                bonusSpin.setVisibleWindow(visibleWindow);

                //Evaluate wins for bonus spin
                bonusSpin.addOutcomes(WaysEvaluation.evaluate(visibleWindow,
                                                              request.getBet(),
                                                              getSymbols(),
                                                              getPays()));

                //Evaluate WYSIWYG
                //Use actual bonus reels for evaluation
                bonusSpin.addOutcomes(ScatterBucksEvaluation.evaluate(visibleWindow,
                                                                      stops,
                                                                      getBonusReelStrips(),
                                                                      request.getBet(),
                                                                      getWysiwygSymbol(),
                                                                      getBonusWysiwygWeights(),
                                                                      getRng(),
                                                                      (request.getGaffe() == null ? null : request.getGaffe().getOverlay())));

                //Add bonus spin to response
                response.addSpin(bonusSpin);
            }
        }

        // The response holds one base record, followed by one record for each bonus spin played.
        return response;
    }

    public short[][] getPays() {
        return pays;
    }

    public byte[][] getSchemas() {
        return schemas;
    }

    /**
     * Returns the stored list itself, so changes made by a caller affect later schema draws.
     */
    public ArrayList<Integer> getSchemaWeights() {
        return schemaWeights;
    }

    public WeightedTable getWysiwygWeights() {
        return wysiwygWeights;
    }

    public WeightedTable getBonusWysiwygWeights() {
        return bonusWysiwygWeights;
    }

    public int getBonusSymbolType() {
        return bonusSymbolType;
    }

    public int getWysiwygSymbol() {
        return wysiwygSymbol;
    }

    public int getNumberOfReplacementRegionsPerReel() {
        return numberOfReplacementRegionsPerReel;
    }

    public int getStartingRegionIndex() {
        return startingRegionIndex;
    }

    public int getDefaultSchemaIndex() {
        return defaultSchemaIndex;
    }

    /**
     * Returns the stored array itself rather than a copy.
     */
    public int[] getBonusSpinAwards() {
        return bonusSpinAwards;
    }

    /**
     * Stores the caller's array by reference; later edits to it change the payouts.
     */
    public void setPays(short[][] pays) {
        this.pays = pays;
    }

    /**
     * Stored by reference, like every setter here; nothing is checked, so an empty or null schema
     * set only shows up as a failure inside the Replacement calls.
     */
    public void setSchemas(byte[][] schemas) {
        this.schemas = schemas;
    }

    /**
     * Stores the caller's list by reference; it is read on every non-gaffe spin.
     */
    public void setSchemaWeights(ArrayList<Integer> schemaWeights) {
        this.schemaWeights = schemaWeights;
    }

    public void setWysiwygWeights(WeightedTable wysiwygWeights) {
        this.wysiwygWeights = wysiwygWeights;
    }

    public void setBonusWysiwygWeights(WeightedTable bonusWysiwygWeights) {
        this.bonusWysiwygWeights = bonusWysiwygWeights;
    }

    public void setBonusSymbolType(int bonusSymbolType) {
        this.bonusSymbolType = bonusSymbolType;
    }

    public void setWysiwygSymbol(int wysiwygSymbol) {
        this.wysiwygSymbol = wysiwygSymbol;
    }

    /**
     * Used for every replacement call, so it should match the region layout of the schemas.
     */
    public void setNumberOfReplacementRegionsPerReel(int numberOfReplacementRegionsPerReel) {
        this.numberOfReplacementRegionsPerReel = numberOfReplacementRegionsPerReel;
    }

    public void setStartingRegionIndex(int startingRegionIndex) {
        this.startingRegionIndex = startingRegionIndex;
    }

    public void setDefaultSchemaIndex(int defaultSchemaIndex) {
        this.defaultSchemaIndex = defaultSchemaIndex;
    }

    /**
     * Stores the caller's array by reference, without validation.
     */
    public void setBonusSpinAwards(int[] bonusSpinAwards) {
        this.bonusSpinAwards = bonusSpinAwards;
    }
}
