/*
 * Holds the parsed game/rank response: a wins value and the ranked entries.
 */
package com.weltazo.stars.model.bean;

import java.util.List;

/**
 * Data of game/rank. Gson fills it: the field names are the JSON keys.
 */
public class GameRankBean {
    private String wins;
    private List<ListBean> list;

    public String getWins() {
        return wins;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * rank is an int while win and reward are strings, so parse those before comparing or
         * summing.
         */
        private int rank;
        private String nickname;
        private String win;
        private String reward;

        public int getRank() {
            return rank;
        }

        public String getNickname() {
            return nickname;
        }

        public String getWin() {
            return win;
        }

        public String getReward() {
            return reward;
        }
    }
}
