/*
 * Holds the shop item list. Each item carries display text, a picture, a price string and a
 * remaining count, all read through getters.
 */
package com.weltazo.stars.model.bean;

import java.util.List;

/**
 * Data of shop/list. Gson fills it: the field names are the JSON keys.
 */
public class MallBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String packet;
        private String pic;
        private String name;
        private String desc;
        /**
         * leftCount is the only int, so a missing key reads as 0. price stays a string and must be
         * parsed before any arithmetic.
         */
        private int leftCount;
        private String price;

        public String getId() {
            return id;
        }

        public String getPacket() {
            return packet;
        }

        public String getPic() {
            return pic;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public int getLeftCount() {
            return leftCount;
        }

        public String getPrice() {
            return price;
        }
    }
}
