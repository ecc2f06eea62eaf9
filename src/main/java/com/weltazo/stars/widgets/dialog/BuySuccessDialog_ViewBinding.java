/*
 * Connects a BuySuccessDialog to its views. It looks up the two text views and assigns them into
 * the dialog's package-private fields, and it routes clicks on the close and confirm views to
 * onViewClicked. unbind reverses all of this once, clearing the fields and the listeners; a second
 * unbind throws.
 */
package com.weltazo.stars.widgets.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.stars.R;

public class BuySuccessDialog_ViewBinding implements Unbinder {
    private BuySuccessDialog target;

    private View view2131296409;
    private View view2131296335;

    /**
     * Searches from the dialog window's decor view, so the dialog's content must already be set,
     * as onCreate does before calling ButterKnife.bind.
     */
    @UiThread
    public BuySuccessDialog_ViewBinding(BuySuccessDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuySuccessDialog_ViewBinding(final BuySuccessDialog target, View source) {
        this.target = target;

        View view;
        target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_giftName, "field 'tvGiftName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // The view is kept in a field so unbind can remove its listener; the string names the
        // method for the error raised when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view2131296409 = view;
        // DebouncingOnClickListener lets a quick double tap reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
        view2131296335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets target be nulled first, so a repeat call hits the exception below.
        BuySuccessDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGiftName = null;
        target.tvContent = null;

        view2131296409.setOnClickListener(null);
        view2131296409 = null;
        view2131296335.setOnClickListener(null);
        view2131296335 = null;
    }
}
