package com.weltazo.stars.model.bean;

import java.util.List;

/**
 * Data of game/list. Gson fills it: the field names are the JSON keys.
 */
public class GameBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String icon;
        private String name;
        private String desc;
        private String url;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getUrl() {
            return url;
        }
    }
}
