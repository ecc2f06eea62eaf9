/*
 * Connects TurntableDialog to its layout. It finds the prompt text view, the checkbox and the two
 * buttons under a root view, and assigns the text view and checkbox to the dialog. Each button
 * gets its own debouncing listener that passes the tapped view to onViewClicked, so the dialog can
 * tell the buttons apart by id. unbind clears all of this once.
 */
package com.weltazo.stars.widgets.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.stars.R;

public class TurntableDialog_ViewBinding implements Unbinder {
    private TurntableDialog target;

    private View btnCancelView;
    private View btnConfirmView;

    @UiThread
    public TurntableDialog_ViewBinding(TurntableDialog target) {
        // Uses the window's decor view as the search root, which works once the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TurntableDialog_ViewBinding(final TurntableDialog target, View source) {
        this.target = target;

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.cbNotTip = Utils.findRequiredViewAsType(source, R.id.cb_notTip, "field 'cbNotTip'", CheckBox.class);
        // Throws if the layout lacks this id; the reference is kept for unbind.
        btnCancelView = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        btnCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passes the clicked view on because onViewClicked switches on its id.
                target.onViewClicked(clickedView);
            }
        });
        // A separate listener object for the second button; both listeners call the same method.
        btnConfirmView = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        btnConfirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TurntableDialog target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing the
        // views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.cbNotTip = null;

        // Both buttons lose their listeners, so later taps no longer reach the dialog.
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
