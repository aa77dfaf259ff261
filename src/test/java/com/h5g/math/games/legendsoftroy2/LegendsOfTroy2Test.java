/*
 * Runs the game end to end from its bundled JSON config. Seeded random spins check the window
 * cells, the free spin record counts, and that all three outcome types appear. Gaffed requests pin
 * exact windows and outcomes, including free spins that follow the gaffe's rows.
 */
package com.h5g.math.games.legendsoftroy2;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.h5g.math.EngineRequest;
import com.h5g.math.util.beans.Outcome;
import com.h5g.math.util.beans.SpinRecord;
import org.junit.jupiter.api.Test;

import java.util.*;

import static org.junit.jupiter.api.Assertions.*;

class LegendsOfTroy2Test {

    //Loads the game as Main does and spins one request
    static List<SpinRecord> spin(String request, Random rng) throws Exception {
        // Builds a fresh game on each call, so only the passed-in random source carries across
        // calls.
        ObjectMapper mapper = new ObjectMapper();
        LegendsOfTroy2 game = mapper.readValue(Main.class.getResource("LegendsOfTroy2.json"), LegendsOfTroy2.class);
        // gaffedSpin passes null here, with its stops, replacement and overlay all given by the
        // gaffe.
        game.setRng(rng);
        return game.doSpin(mapper.readValue(request, EngineRequest.class)).getSpins();
    }

    static List<String> describe(List<Outcome> outcomes) {
        // Formats each outcome as "TYPE symbol xcount win spinsWon" so expected lists read as
        // plain strings.
        return outcomes.stream().map(o -> o.getType() + " " + o.getSymbol() + " x" + o.getCount() + " " + o.getWin() + " " + o.getSpinsWon()).toList();
    }

    @Test
    void randomSpins() throws Exception {
        Random rng = new Random(7);
        Set<String> types = new HashSet<>();
        for(int i = 0; i < 300; i++) {
            List<SpinRecord> spins = spin("{\"bet\":1}", rng);
            // Checks the first three rows of each base reel: no cell may be 9 or above.
            for(byte[] reel : spins.get(0).getVisibleWindow()) {
                assertTrue(reel[0] < 9 && reel[1] < 9 && reel[2] < 9);
            }
            // A base record must be followed by exactly as many records as the free spins it won.
            assertEquals(1 + spins.get(0).getSpinsWon(), spins.size());
            spins.get(0).getOutcomes().forEach(outcome -> types.add(outcome.getType()));
        }
        // Seed 7 over 300 spins must show every outcome type in base spins.
        assertEquals(Set.of("WAYS", "BONUS", "WYSIWYG"), types);
    }

    @Test
    void gaffedSpin() throws Exception {
        // Ten replacement entries give two regions for each of five reels. Overlay 10 times bet 2
        // gives the WYSIWYG win of 20.
        List<SpinRecord> spins = spin("{\"bet\":2,\"gaffe\":{\"stops\":[15,13,4,0,0],\"replacement\":[8,8,3,4,5,0,6,3,1,2],\"overlay\":[10]}}", null);
        assertArrayEquals(new byte[][]{{0, 3, 8}, {3, 3, 1}, {5, 6, 1}, {3, 0, 3}, {4, 6, 1}}, spins.get(0).getVisibleWindow());
        //The WYSIWYG stack runs past the window's edge
        assertEquals(List.of("WAYS 3 x5 400 0", "WYSIWYG 8 x3 20 0"), describe(spins.get(0).getOutcomes()));
    }

    @Test
    void freeSpinsFollowTheGaffesRowsThenTurnRandom() throws Exception {
        // The gaffe forces the base stops, only the first free spin's stops, and one overlay
        // value.
        List<SpinRecord> spins = spin("{\"bet\":1,\"gaffe\":{\"stops\":[7,8,7,0,0],\"bonusStops\":[[0,0,0,0,0]],\"overlay\":[50]}}", new Random());
        //No replacement: the default schema
        assertArrayEquals(new byte[][]{{7, 2, 5}, {7, 3, 8}, {7, 0, 3}, {3, 0, 2}, {4, 6, 1}}, spins.get(0).getVisibleWindow());
        // The bonus awards 5 free spins, so there are six records in all.
        assertEquals(List.of("BONUS 7 x3 0 5", "WYSIWYG 8 x3 50 0"), describe(spins.get(0).getOutcomes()));
        assertEquals(6, spins.size());
        assertTrue(spins.stream().skip(1).allMatch(SpinRecord::isBonus));
        // The all-zero bonus row puts every free reel at its strip start, so this window is fixed
        // even with an unseeded source.
        assertArrayEquals(new byte[][]{{0, 3, 1}, {1, 6, 2}, {2, 4, 6}, {3, 0, 6}, {4, 1, 8}}, spins.get(1).getVisibleWindow());
        assertEquals(List.of("WAYS 0 x4 20 0", "WAYS 1 x5 50 0", "WAYS 3 x4 40 0", "WYSIWYG 8 x3 50 0"), describe(spins.get(1).getOutcomes()));
    }
}
