package com.weltazo.stars.model.bean;

import java.util.List;

/**
 * Data of the gift task tabs. Gson fills it: the field names are the JSON keys.
 */
public class GiftTabBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private String pic;
        private String desc;
        private String timeDesc;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getDesc() {
            return desc;
        }

        public String getTimeDesc() {
            return timeDesc;
        }
    }
}
