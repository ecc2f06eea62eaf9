package com.weltazo.stars.model.bean;

import java.util.List;

/**
 * Data of game/history. Gson fills it: the field names are the JSON keys.
 */
public class GameHistoryBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String date;
        private int win;
        private int reward;

        public String getDate() {
            return date;
        }

        public int getWin() {
            return win;
        }

        public int getReward() {
            return reward;
        }
    }
}
