/*
 * Holds a level rank list: two string totals and one entry per user with level, star count, rank
 * and avatar data. Fields are read through getters only, and any key missing from the JSON leaves
 * a field null, or 0 for the ints.
 */
package com.weltazo.stars.model.bean;

import java.util.List;

/**
 * Data of user/friends with type 1. Gson fills it: the field names are the JSON keys.
 */
public class LevelRankBean {
    /**
     * Both totals are strings, so comparing or adding them needs parsing first.
     */
    private String total;
    private String sum;
    private List<ListsBean> lists;

    public String getTotal() {
        return total;
    }

    public String getSum() {
        return sum;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    /**
     * Unlike HomeRankBean.ListBean, rank here is an int and the picture key is photo, not pic. lv,
     * star and rank default to 0 when their keys are missing. lv_name with star fits
     * Utils.formatLv(String, int).
     */
    public static class ListsBean {
        private String id;
        private String name;
        private String lv_name;
        private int star;
        private int lv;
        private int rank;
        private String photo;
        private String avatorFrameUrl;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLv_name() {
            return lv_name;
        }

        public int getStar() {
            return star;
        }

        public int getLv() {
            return lv;
        }

        public int getRank() {
            return rank;
        }

        public String getPhoto() {
            return photo;
        }

        public String getAvatorFrameUrl() {
            return avatorFrameUrl;
        }
    }
}
