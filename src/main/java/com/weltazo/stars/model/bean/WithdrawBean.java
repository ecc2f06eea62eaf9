package com.weltazo.stars.model.bean;

import java.util.List;

/**
 * Data of user/withdraw-list. An empty alipay_account means no Alipay account is bound. Gson fills it: the field names are the JSON keys.
 */
public class WithdrawBean {
    private List<ListsBean> lists;
    private String alipay_account;
    private String realName;

    public List<ListsBean> getLists() {
        return lists;
    }

    public String getAlipay_account() {
        return alipay_account;
    }

    public String getRealName() {
        return realName;
    }

    public static class ListsBean {
        private String id;
        private String blueDiamond;

        public String getId() {
            return id;
        }

        public String getBlueDiamond() {
            return blueDiamond;
        }
    }
}
