/*
 * Plain data holder for one int count and two string values, each read and written through a
 * getter and setter; the field names match the JSON keys that a Gson parse fills by reflection.
 */
package com.weltazo.stars.model.bean;

public class AlmsResultBean {
    /**
     * getTimes : 0
     * redDiamond : string
     * reward : string
     */

    private int getTimes;
    private String redDiamond;
    private String reward;

    public int getGetTimes() {
        return getTimes;
    }

    public void setGetTimes(int getTimes) {
        this.getTimes = getTimes;
    }

    public String getRedDiamond() {
        return redDiamond;
    }

    public void setRedDiamond(String redDiamond) {
        this.redDiamond = redDiamond;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }
}
