/*
 * Connects a WithDrawDialog to its views. The constructor looks up ll_amounts into the dialog's
 * field and gives the close view a debounced listener that calls onViewClicked. unbind clears the
 * field and the listener, and only the first call succeeds.
 */
package com.weltazo.stars.widgets.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.stars.R;

public class WithDrawDialog_ViewBinding implements Unbinder {
    private WithDrawDialog target;

    private View closeView;

    @UiThread
    public WithDrawDialog_ViewBinding(WithDrawDialog target) {
        // With no root given, the search starts at the decor view, which needs the content view
        // already set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithDrawDialog_ViewBinding(final WithDrawDialog target, View source) {
        this.target = target;

        // Fails at bind time, with the quoted field name, if the layout lacks a LinearLayout with
        // this id.
        target.llAmounts = Utils.findRequiredViewAsType(source, R.id.ll_amounts, "field 'llAmounts'", LinearLayout.class);
        // The dialog has no field for this view, so it is held here for unbind.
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
        WithDrawDialog target = this.target;
        // The target is nulled first, so a repeated unbind throws instead of touching the cleared
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llAmounts = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
