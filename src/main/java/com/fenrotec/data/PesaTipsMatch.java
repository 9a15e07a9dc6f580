/*
 * Holds one tip as seven strings, with a no-argument constructor and a getter and setter for each
 * field. This is the shape Firestore's object mapping needs to read a tip from a document and
 * write it back.
 */
package com.fenrotec.data;

public class PesaTipsMatch {
    /**
     * Every value is kept as the text the admin typed. Scores are empty (or missing) until the
     * match is played.
     */
    private String time, homeTeam, awayTeam, odds, pick, homeScore, awayScore;

    /**
     * Stores each argument as given, in field order and with no checks, so null and empty strings
     * pass through unchanged.
     */
    public PesaTipsMatch(String time, String homeTeam, String awayTeam, String odds, String pick, String homeScore, String awayScore) {
        this.time = time;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
        this.odds = odds;
        this.pick = pick;
        this.homeScore = homeScore;
        this.awayScore = awayScore;
    }

    /**
     * Leaves every field null, for Firestore to fill in from a document.
     */
    public PesaTipsMatch() {

    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public String getAwayTeam() {
        return awayTeam;
    }

    public void setAwayTeam(String awayTeam) {
        this.awayTeam = awayTeam;
    }

    public String getOdds() {
        return odds;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public String getPick() {
        return pick;
    }

    public void setPick(String pick) {
        this.pick = pick;
    }

    /**
     * Returns the raw text, so callers comparing scores have to handle both null and empty values
     * and parse the number themselves.
     */
    public String getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(String homeScore) {
        this.homeScore = homeScore;
    }

    public String getAwayScore() {
        return awayScore;
    }

    public void setAwayScore(String awayScore) {
        this.awayScore = awayScore;
    }
}
