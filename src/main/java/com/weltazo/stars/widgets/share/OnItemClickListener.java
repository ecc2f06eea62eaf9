/*
 * Callback that receives the Item the user tapped in a share menu.
 */
package com.weltazo.stars.widgets.share;

public interface OnItemClickListener {
    void click(Item item);
}
