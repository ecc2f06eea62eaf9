/*
 * Connects a GoodsDetailDialog to its layout. The constructor finds the picture, name and
 * description views and the close button under a root view, stores the views in the dialog's
 * fields, and sends taps on close to onViewClicked. unbind reverses this once: it clears the
 * dialog's fields and the button's listener, and a second call throws.
 */
package com.weltazo.stars.widgets.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.stars.R;

public class GoodsDetailDialog_ViewBinding implements Unbinder {
    private GoodsDetailDialog target;

    private View closeView;

    @UiThread
    public GoodsDetailDialog_ViewBinding(GoodsDetailDialog target) {
        // The one-argument form searches the whole window through its decor view, which holds the
        // layout only after setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetailDialog_ViewBinding(final GoodsDetailDialog target, View source) {
        this.target = target;

        target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
        target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_giftName, "field 'tvGiftName'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        // Kept in a field so unbind can detach the listener later.
        closeView = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailDialog target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGift = null;
        target.tvGiftName = null;
        target.tvDesc = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
