package com.weltazo.stars.model.bean;

import java.util.List;

/**
 * Data of user/log (diamond and energy records). Gson fills it: the field names are the JSON keys.
 */
public class AccountRecordBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String optDesc;
        private String date;
        private String attrValue;

        public String getOptDesc() {
            return optDesc;
        }

        public String getDate() {
            return date;
        }

        public String getAttrValue() {
            return attrValue;
        }
    }
}
