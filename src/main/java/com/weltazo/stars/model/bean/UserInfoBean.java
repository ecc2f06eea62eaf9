/*
 * Wraps the user/info payload in a single info object that holds the profile, level, currency
 * balances and tool list. Callers go through getInfo() first, and that returns null when the JSON
 * has no info key, so each getter on InfoBean needs that check. Fields are read through getters
 * only.
 */
package com.weltazo.stars.model.bean;

import java.util.List;

/**
 * Data of user/info. Gson fills it: the field names are the JSON keys.
 */
public class UserInfoBean {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    /**
     * The level fields lv, lv_name and star sit beside the balances. lv_name with star fits
     * Utils.formatLv(String, int).
     */
    public static class InfoBean {
        /**
         * Each tool entry carries only a leftTime string, and it is null if the key is absent.
         */
        private List<ToolsBean> tools;
        private String userid;
        private String phone;
        private String lv_name;
        private String pic;
        private String avatorFrameUrl;
        /**
         * photoFrame is an int flag or id, kept apart from the avatorFrameUrl string, and it
         * defaults to 0 when missing.
         */
        private int photoFrame;
        private int lv;
        private int star;
        /**
         * redDiamond is parsed by Gson as a double, while blueDiamond is kept as text. The blue
         * value suits Utils.formatBlue, which parses a String itself.
         */
        private double redDiamond;
        private String blueDiamond;
        private String energy;
        private String nickname;
        /**
         * toolsLevel defaults to 0 when the key is missing.
         */
        private int toolsLevel;

        public List<ToolsBean> getTools() {
            return tools;
        }

        public String getUserid() {
            return userid;
        }

        public String getPhone() {
            return phone;
        }

        public String getLv_name() {
            return lv_name;
        }

        public String getPic() {
            return pic;
        }

        public String getAvatorFrameUrl() {
            return avatorFrameUrl;
        }

        public int getPhotoFrame() {
            return photoFrame;
        }

        public int getLv() {
            return lv;
        }

        public int getStar() {
            return star;
        }

        public double getRedDiamond() {
            return redDiamond;
        }

        public String getBlueDiamond() {
            return blueDiamond;
        }

        public String getEnergy() {
            return energy;
        }

        public String getNickname() {
            return nickname;
        }

        public int getToolsLevel() {
            return toolsLevel;
        }

        public static class ToolsBean {
            private String leftTime;

            public String getLeftTime() {
                return leftTime;
            }
        }
    }
}
