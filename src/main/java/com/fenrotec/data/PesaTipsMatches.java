/*
 * Wraps a two-level map of match lists, keyed first by one string and then by another, starting
 * empty rather than null.
 */
package com.fenrotec.data;

import java.util.ArrayList;
import java.util.HashMap;

public class PesaTipsMatches {

    private HashMap<String, HashMap<String, ArrayList<PesaTipsMatch>>> matches = new HashMap<>();

    public PesaTipsMatches() {

    }

    public HashMap<String, HashMap<String, ArrayList<PesaTipsMatch>>> getMatches() {
        return matches;
    }

    public void setMatches(HashMap<String, HashMap<String, ArrayList<PesaTipsMatch>>> matches) {
        this.matches = matches;
    }
}
