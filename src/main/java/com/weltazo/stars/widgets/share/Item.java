/*
 * Holds one share menu entry: numeric id, title, icon and a platform string. OneShareAgent treats
 * the platform "Copy" as copy-to-clipboard and passes any other value on as a share platform name.
 */
package com.weltazo.stars.widgets.share;

import android.graphics.drawable.Drawable;

// 分享Item数据
public class Item {
    private int id;
    private String title;
    private Drawable icon;
    private String platform;

    public Item() {
    }

    /**
     * Fields are set only here; there are no setters. The no-argument constructor leaves them null
     * or zero.
     */
    public Item(int id, String title, Drawable icon, String platform) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.platform = platform;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getPlatform() {
        return platform;
    }
}
