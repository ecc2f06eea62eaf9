/*
 * Plain data holder for one prize entry, keeping only its name.
 */
package com.weltazo.stars.widgets.luckpan;

public class LuckItemInfo {
    public String prize_name; //大转盘奖品名
}
