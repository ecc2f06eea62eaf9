/*
 * Connects TaskSuccessDialog to its layout. It finds the rewards container and the confirm button
 * under a root view, gives the container to the dialog, and sends debounced confirm taps to
 * onViewClicked. unbind clears the container field and the listener, once.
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

public class TaskSuccessDialog_ViewBinding implements Unbinder {
    private TaskSuccessDialog target;

    private View confirmView;

    @UiThread
    public TaskSuccessDialog_ViewBinding(TaskSuccessDialog target) {
        // The decor view holds the layout only after setContentView, so lookups made earlier would
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskSuccessDialog_ViewBinding(final TaskSuccessDialog target, View source) {
        this.target = target;

        target.llRewards = Utils.findRequiredViewAsType(source, R.id.ll_rewards, "field 'llRewards'", LinearLayout.class);
        // Kept in a field so unbind can detach the click listener.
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
        TaskSuccessDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a repeated unbind fails the check above and throws.
        this.target = null;

        target.llRewards = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
