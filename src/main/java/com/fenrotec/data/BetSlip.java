/*
 * Holds one bet slip as a plain data object with public fields and matching getters and setters,
 * so its state can be read or written directly or through accessors. Only the one-argument
 * constructor creates the pick list; the no-argument one leaves it null until setBetMatchList is
 * called. Status starts as pending and active, and nothing here updates outcome, winning-match
 * count and flags together, so callers keep them consistent themselves.
 */
package com.fenrotec.data;

import java.util.ArrayList;
import java.util.List;

public class BetSlip {

    public String type;
    public int priceTag;
    public int confidenceLevel;
    public int likes, dislikes;
    /**
     * New slips start with outcome "PENDING" until setOutcome or a direct write replaces it.
     */
    public String outcome = "PENDING";

    public String betSlipPlacedTime;
    public String recommendedStakeUnit;
    public String totalOdds;

    private List<UserPick> betMatchList;
    public int betSlipWinningMatches;

    /**
     * Starts true; it is cleared only through setBetSlipActive or a direct write to the field.
     */
    public boolean betSlipActive = true;
    public boolean betSlipFullyUpdated;

    public String betSlipId;

    /**
     * Leaves betMatchList null, so getBetMatchList returns null until a list is set.
     */
    public BetSlip() {

    }

    /**
     * Sets the type and starts with an empty, mutable pick list.
     */
    public BetSlip(String type) {
        this.type = type;
        betMatchList = new ArrayList<>();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPriceTag() {
        return priceTag;
    }

    public void setPriceTag(int priceTag) {
        this.priceTag = priceTag;
    }

    public int getConfidenceLevel() {
        return confidenceLevel;
    }

    public void setConfidenceLevel(int confidenceLevel) {
        this.confidenceLevel = confidenceLevel;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getDislikes() {
        return dislikes;
    }

    public void setDislikes(int dislikes) {
        this.dislikes = dislikes;
    }

    public String getOutcome() {
        return outcome;
    }

    public void setOutcome(String outcome) {
        this.outcome = outcome;
    }

    public String getBetSlipPlacedTime() {
        return betSlipPlacedTime;
    }

    public void setBetSlipPlacedTime(String betSlipPlacedTime) {
        this.betSlipPlacedTime = betSlipPlacedTime;
    }

    public String getRecommendedStakeUnit() {
        return recommendedStakeUnit;
    }

    public void setRecommendedStakeUnit(String recommendedStakeUnit) {
        this.recommendedStakeUnit = recommendedStakeUnit;
    }

    public String getTotalOdds() {
        return totalOdds;
    }

    public void setTotalOdds(String totalOdds) {
        this.totalOdds = totalOdds;
    }

    /**
     * Returns the stored list itself, so adding to it changes this slip.
     */
    public List<UserPick> getBetMatchList() {
        return betMatchList;
    }

    /**
     * Stores the given reference as is; passing null makes getBetMatchList return null again.
     */
    public void setBetMatchList(List<UserPick> betMatchList) {
        this.betMatchList = betMatchList;
    }

    public int getBetSlipWinningMatches() {
        return betSlipWinningMatches;
    }

    public void setBetSlipWinningMatches(int betSlipWinningMatches) {
        this.betSlipWinningMatches = betSlipWinningMatches;
    }

    public boolean isBetSlipActive() {
        return betSlipActive;
    }

    public void setBetSlipActive(boolean betSlipActive) {
        this.betSlipActive = betSlipActive;
    }

    public boolean isBetSlipFullyUpdated() {
        return betSlipFullyUpdated;
    }

    public void setBetSlipFullyUpdated(boolean betSlipFullyUpdated) {
        this.betSlipFullyUpdated = betSlipFullyUpdated;
    }

    public String getBetSlipId() {
        return betSlipId;
    }

    public void setBetSlipId(String betSlipId) {
        this.betSlipId = betSlipId;
    }
}
