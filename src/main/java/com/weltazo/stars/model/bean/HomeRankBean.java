/*
 * Holds one parsed rank list for the home page: a top-level rank and date, plus one entry per
 * ranked user. The caller reads it through getters only, since there are no setters, and any key
 * absent from the JSON leaves its field null, or 0 for the int.
 */
package com.weltazo.stars.model.bean;

import java.util.List;

/**
 * Data of the home page rank lists. Gson fills it: the field names are the JSON keys.
 */
public class HomeRankBean {
    /**
     * Both top-level values stay strings, so any number parsing or date formatting is left to the
     * caller.
     */
    private String rank;
    private String date;
    private List<ListBean> list;

    public String getRank() {
        return rank;
    }

    public String getDate() {
        return date;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The lv_name and star pair matches the arguments of Utils.formatLv(String, int). The rank and
     * value fields stay strings, so sorting by them would be text order, not numeric.
     */
    public static class ListBean {
        private String rank;
        private String nickname;
        private String value;
        private String lv_name;
        private int star;
        private String pic;
        private String avatorFrameUrl;

        public String getRank() {
            return rank;
        }

        public String getNickname() {
            return nickname;
        }

        public String getValue() {
            return value;
        }

        public String getLv_name() {
            return lv_name;
        }

        public int getStar() {
            return star;
        }

        public String getPic() {
            return pic;
        }

        public String getAvatorFrameUrl() {
            return avatorFrameUrl;
        }
    }
}
