package com.weltazo.stars.model.bean;

import java.util.List;

/**
 * Data of the turntable: its cost, six goods, the rule lines and recent wins. Gson fills it: the field names are the JSON keys.
 */
public class TurntableAwardBean {
    private String cost;
    private List<GoodsBean> goods;
    private List<InfoBean> info;
    private List<String> logs;

    public String getCost() {
        return cost;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public List<String> getLogs() {
        return logs;
    }

    public static class GoodsBean {
        private String id;
        private String name;
        private String icon;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }

    public static class InfoBean {
        private String lvName;
        private String count;

        public String getLvName() {
            return lvName;
        }

        public String getCount() {
            return count;
        }
    }
}
