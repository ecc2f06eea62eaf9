/*
 * Connects WithDrawSuccessDialog's annotated fields and its confirm handler to views, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, so it only
 * finds the views once the content view is set. The confirm button's listener forwards clicks to
 * onViewClicked.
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

public class WithDrawSuccessDialog_ViewBinding implements Unbinder {
    private WithDrawSuccessDialog target;

    private View btnConfirmView;

    @UiThread
    public WithDrawSuccessDialog_ViewBinding(WithDrawSuccessDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithDrawSuccessDialog_ViewBinding(final WithDrawSuccessDialog target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
        target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
        // Kept in a field so unbind can detach the listener afterwards.
        btnConfirmView = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        // The debouncing wrapper filters rapid repeat clicks, so a double tap does not call
        // dismiss twice.
        btnConfirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WithDrawSuccessDialog target = this.target;
        // A second unbind throws, because target is set to null just below after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvContent1 = null;
        target.tvContent2 = null;

        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
