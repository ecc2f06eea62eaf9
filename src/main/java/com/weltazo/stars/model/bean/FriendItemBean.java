/*
 * Mutable holder filled through setters from a friends list entry; fields that are not set keep 0
 * or null.
 */
package com.weltazo.stars.model.bean;

/**
 * A friend shown in FriendDialog, built from a friends list entry.
 */
public class FriendItemBean {
    private String name;
    /**
     * lv_name keeps the name of the friends list field it is copied from.
     */
    private String lv_name;
    private int star;
    private int lv;
    private int toolsLv;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLv_name() {
        return lv_name;
    }

    public void setLv_name(String lv_name) {
        this.lv_name = lv_name;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setLv(int lv) {
        this.lv = lv;
    }

    public int getToolsLv() {
        return toolsLv;
    }

    public void setToolsLv(int toolsLv) {
        this.toolsLv = toolsLv;
    }
}
