/*
 * Holds the server base address, which ends with a slash, and two string keys, one named for a web
 * address and one for a web title.
 */
package com.weltazo.stars.model.constant;

public class Urls {


    //=============================环境 开始====================================
    //正式地址
    public static final String SERVER = "https://api.app.example/";


    //=============================环境 结束====================================


    public static String INTENT_WEB_URL="intent_web_url";
    public static String INTENT_WEB_TITLE="intent_web_title";



}
