/*
 * Integer constants for tab positions. Each group restarts at 0 because it indexes its own tab
 * bar, so values repeat across groups; for example, TAB_LEVEL_INDEX and TAB_WX_INDEX are both 0.
 */
package com.weltazo.stars.model.constant;

public class TabFragmentIndex {
    //首页tab索引
    /**
     * 等级tab
     */
    public final static int TAB_LEVEL_INDEX = 0;
    /**
     * 红钻tab
     */
    public final static int TAB_RED_INDEX = TAB_LEVEL_INDEX + 1;

    /**
     * 微信tab
     */
    public final static int TAB_WX_INDEX = 0;
    /**
     * 支付宝tab
     */
    public final static int TAB_ALI_INDEX = TAB_WX_INDEX + 1;

    /**
     * Four prize tabs, numbered 0 to 3 in this order.
     */
    public final static int TAB_PRIZE_ALL_INDEX = 0;
    public final static int TAB_PRIZE_FJZ_INDEX = TAB_PRIZE_ALL_INDEX + 1;
    public final static int TAB_PRIZE_YFJ_INDEX = TAB_PRIZE_FJZ_INDEX + 1;
    public final static int TAB_PRIZE_YQX_INDEX = TAB_PRIZE_YFJ_INDEX + 1;

    public final static int TAB_BLUE_INDEX = 0;
    public final static int TAB_ENERGY_INDEX = TAB_BLUE_INDEX + 1;

}
