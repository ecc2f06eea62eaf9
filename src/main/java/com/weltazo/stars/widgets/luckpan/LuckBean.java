/*
 * Holds the list of prize entries, each one a LuckItemInfo.
 */
package com.weltazo.stars.widgets.luckpan;

import java.util.List;

public class LuckBean {
    public List<LuckItemInfo> details;
}
