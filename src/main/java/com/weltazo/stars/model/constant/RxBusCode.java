package com.weltazo.stars.model.constant;

/**
 * 所有发送事件类型
 */
public class RxBusCode {
    /**
     * 获取账户信息
     */
    public final static int RX_BUS_CODE_ACCOUNT_CALL = 9999;
    /**
     * 刷新账户信息
     */
    public final static int RX_BUS_CODE_ACCOUNT_REFRESH = 10000;
    /**
     * 绑定第三方账户成功
     */
    public final static int RX_BUS_CODE_ALI_BIND_SUCCESS = RX_BUS_CODE_ACCOUNT_REFRESH + 1;

    /**
     * 确认修改密码
     */
    public final static int RX_BUS_CHANGE_PWD_CONFIRM = RX_BUS_CODE_ALI_BIND_SUCCESS + 1;

    /**
     * 注册下一步
     */
    public final static int RX_BUS_REGISTER_NEXT = RX_BUS_CHANGE_PWD_CONFIRM + 1;

    /**
     * 登录成功
     */
    public final static int RX_BUS_LOGIN_SUCCESS = RX_BUS_REGISTER_NEXT + 1;
    /**
     * 忘记密码下一步
     */
    public final static int RX_BUS_FORGET_PWD_NEXT = RX_BUS_LOGIN_SUCCESS + 1;
    /**
     * 首页tab切换
     */
    public final static int RX_BUS_HOME_TAB_CHANGE = RX_BUS_FORGET_PWD_NEXT + 1;
    /**
     * 退出登录 下一步
     */
    public final static int RX_BUS_LOGOUT_NEXT = RX_BUS_HOME_TAB_CHANGE + 1;
}
