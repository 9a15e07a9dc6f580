package com.fenrotec.data;

/**
 * The summary row of one past day: profit, the number of played tips and how many of them won.
 */
public class DayData {
    private String day;
    private int profit, total, wins;

    public DayData(String day) {
        this.day = day;
    }

    public String getDay() {
        return day;
    }

    public int getProfit() {
        return profit;
    }

    public void setProfit(int profit) {
        this.profit = profit;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getWins() {
        return wins;
    }

    public void setWins(int wins) {
        this.wins = wins;
    }
}
