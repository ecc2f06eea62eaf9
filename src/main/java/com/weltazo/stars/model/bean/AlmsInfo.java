/*
 * Holds the parsed alms/info response: one AlmsBean and a list of InfoBean entries.
 */
package com.weltazo.stars.model.bean;

import java.util.List;

/**
 * Data of alms/info. Gson fills it: the field names are the JSON keys.
 */
public class AlmsInfo {
    /**
     * Gson leaves a field null when its key is absent, so check alms and info before use.
     */
    private AlmsBean alms;
    private List<InfoBean> info;

    public AlmsBean getAlms() {
        return alms;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class AlmsBean {
        private String value;
        /**
         * An absent hasGet key leaves 0, the same as a 0 that was sent.
         */
        private int hasGet;
        /**
         * getTimes and totalTimes are held as strings, so parse them before comparing or adding.
         */
        private String getTimes;
        private String totalTimes;

        public String getValue() {
            return value;
        }

        public int getHasGet() {
            return hasGet;
        }

        public String getGetTimes() {
            return getTimes;
        }

        public String getTotalTimes() {
            return totalTimes;
        }
    }

    public static class InfoBean {
        private String lvName;
        private int value;
        private String count;

        public String getLvName() {
            return lvName;
        }

        public int getValue() {
            return value;
        }

        public String getCount() {
            return count;
        }
    }
}
