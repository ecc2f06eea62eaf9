/*
 * Wires a RewardSuccessDialog to its layout. It finds the picture and name views and the confirm
 * button under a root view, fills the dialog's fields, and sends confirm taps through a debouncing
 * listener to onViewClicked. unbind clears those fields and the listener, and may run only once.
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

public class RewardSuccessDialog_ViewBinding implements Unbinder {
    private RewardSuccessDialog target;

    private View confirmView;

    @UiThread
    public RewardSuccessDialog_ViewBinding(RewardSuccessDialog target) {
        // Uses the window's decor view as the search root, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RewardSuccessDialog_ViewBinding(final RewardSuccessDialog target, View source) {
        this.target = target;

        target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
        target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_giftName, "field 'tvGiftName'", TextView.class);
        // Stored so unbind can remove its listener. The lookup throws if the layout has no view
        // with this id.
        confirmView = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RewardSuccessDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first so a repeated unbind fails the check above.
        this.target = null;

        target.ivGift = null;
        target.tvGiftName = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
