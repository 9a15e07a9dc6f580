/*
 * Pairs a match with the day, pick, profit text and numeric result of one tip; PesaTipsAdapter
 * shows pick and profit as given and grades the result field.
 */
package com.fenrotec.data;

public class TipData {
    private PesaTipsMatch pesaTipsMatch;
    private String day;
    /**
     * Only the value 1 counts as a win in PesaTipsAdapter; any other value is shown as not won
     * unless a replaced pick wins.
     */
    private int result;
    private String pick, profit;

    public TipData(PesaTipsMatch pesaTipsMatch, String day, int result, String pick, String profit) {
        this.pesaTipsMatch = pesaTipsMatch;
        this.day = day;
        this.result = result;
        this.pick = pick;
        this.profit = profit;
    }

    public TipData() {

    }

    public PesaTipsMatch getPesaTipsMatch() {
        return pesaTipsMatch;
    }

    public void setPesaTipsMatch(PesaTipsMatch pesaTipsMatch) {
        this.pesaTipsMatch = pesaTipsMatch;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getPick() {
        return pick;
    }

    public void setPick(String pick) {
        this.pick = pick;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
