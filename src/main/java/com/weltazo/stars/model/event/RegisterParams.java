/*
 * Bundles registration input, with constructors for four different sets of fields. Every
 * constructor requires hash, and any field a constructor does not take stays null.
 */
package com.weltazo.stars.model.event;

public class RegisterParams {
    private String phone;//手机号
    private String code;//验证码
    private String pwd;//密码
    private String inviteCode;//邀请码
    private String hash;//h5标示

    public RegisterParams(String hash) {
        this.hash = hash;
    }

    public RegisterParams(String phone, String code, String hash) {
        this.phone = phone;
        this.code = code;
        this.hash = hash;
    }

    /**
     * Takes inviteCode, not pwd, as its third argument, so new RegisterParams(phone, code, invite,
     * hash) leaves pwd null.
     */
    public RegisterParams(String phone, String code, String inviteCode, String hash) {
        this.phone = phone;
        this.code = code;
        this.inviteCode = inviteCode;
        this.hash = hash;
    }

    /**
     * The only constructor that sets all five fields.
     */
    public RegisterParams(String phone, String code, String pwd, String inviteCode, String hash) {
        this.phone = phone;
        this.code = code;
        this.pwd = pwd;
        this.inviteCode = inviteCode;
        this.hash = hash;
    }

    public String getHash() {
        return hash;
    }

    public String getPhone() {
        return phone;
    }

    public String getCode() {
        return code;
    }

    public String getPwd() {
        return pwd;
    }

    public String getInviteCode() {
        return inviteCode;
    }
}
