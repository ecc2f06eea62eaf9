/*
 * Holder of a position, a rank string and a date string, set once in the constructor and read
 * through getters; there are no setters.
 */
package com.weltazo.stars.model.event;

public class HomeRankParams {
    private int pos;
    private String rank;
    private String date;

    public HomeRankParams(int pos, String rank, String date) {
        this.pos = pos;
        this.rank = rank;
        this.date = date;
    }

    public int getPos() {
        return pos;
    }

    public String getRank() {
        return rank;
    }

    public String getDate() {
        return date;
    }
}
