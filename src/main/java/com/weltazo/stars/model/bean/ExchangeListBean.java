package com.weltazo.stars.model.bean;

import java.util.List;

/**
 * Data of the red diamond exchange list. checked is the client's selection. Gson fills it: the field names are the JSON keys.
 */
public class ExchangeListBean {
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class ListsBean {
        private String id;
        private String redDiamond;
        private String blueDiamond;
        private boolean checked;

        public String getId() {
            return id;
        }

        public String getRedDiamond() {
            return redDiamond;
        }

        public String getBlueDiamond() {
            return blueDiamond;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
