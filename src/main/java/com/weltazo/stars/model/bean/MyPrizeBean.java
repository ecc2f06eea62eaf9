/*
 * Holds the user's prize list, one entry per prize with its status, card data, image, name, date
 * and value. Fields are read through getters only and stay null, or 0 for status, when their keys
 * are absent.
 */
package com.weltazo.stars.model.bean;

import java.util.List;

/**
 * Data of the prize list. status: 1 发奖中, 2 已发奖, 3 已提取, 4 and 5 已取消. Gson fills it: the field names are the JSON keys.
 */
public class MyPrizeBean {
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class ListsBean {
        private String no;
        /**
         * A missing status key leaves 0, which is none of the states listed in the class comment,
         * so a switch on it should keep a default branch.
         */
        private int status;
        /**
         * card_no and card_pwd arrive as plain strings with no parsing or masking in this class.
         */
        private String card_no;
        private String card_pwd;
        private String image_url;
        private String name;
        private String date;
        private String value;

        public String getNo() {
            return no;
        }

        public int getStatus() {
            return status;
        }

        public String getCard_no() {
            return card_no;
        }

        public String getCard_pwd() {
            return card_pwd;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getName() {
            return name;
        }

        public String getDate() {
            return date;
        }

        public String getValue() {
            return value;
        }
    }
}
