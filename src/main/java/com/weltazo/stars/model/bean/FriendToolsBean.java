package com.weltazo.stars.model.bean;

/**
 * Data of user/friend-tools. Gson fills it: the field names are the JSON keys.
 */
public class FriendToolsBean {
    private int lv;

    public int getLv() {
        return lv;
    }
}
