package com.weltazo.stars.model.bean;

/**
 * Data of index/check. Gson fills it: the field names are the JSON keys.
 */
public class CodeCheckBean {
    private String hash;

    public String getHash() {
        return hash;
    }
}
