/*
 * Loads the game from the bundled LegendsOfTroy2.json resource and reads one JSON request from
 * standard input. It runs that request and prints one line per resulting spin: FREE or BASE, the
 * window's cells reel by reel, and the outcomes as JSON.
 */
package com.h5g.math.games.legendsoftroy2;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.h5g.math.EngineRequest;
import com.h5g.math.util.beans.SpinRecord;

import java.util.Arrays;

//Stand-in for the game server that calls doSpin
public class Main {

    public static void main(String[] args) throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        LegendsOfTroy2 game = mapper.readValue(Main.class.getResource("LegendsOfTroy2.json"), LegendsOfTroy2.class);
        EngineRequest request = mapper.readValue(System.in, EngineRequest.class);
        for(SpinRecord spin : game.doSpin(request).getSpins()) {
            System.out.println((spin.isBonus() ? "FREE " : "BASE ") + Arrays.deepToString(spin.getVisibleWindow())
                               + " " + mapper.writeValueAsString(spin.getOutcomes()));
        }
    }
}
