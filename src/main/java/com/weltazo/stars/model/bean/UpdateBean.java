package com.weltazo.stars.model.bean;

/**
 * Data of index/check-version. update 1 means a newer version; force 1 means it cannot be dismissed. Gson fills it: the field names are the JSON keys.
 */
public class UpdateBean {
    private int update;
    private String desc;
    private int force;
    private String url;

    public int getUpdate() {
        return update;
    }

    public String getDesc() {
        return desc;
    }

    public int getForce() {
        return force;
    }

    public String getUrl() {
        return url;
    }
}
