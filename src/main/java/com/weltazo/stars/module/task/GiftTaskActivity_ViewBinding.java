/*
 * Butter Knife binding for GiftTaskActivity. The constructor looks up three views by id into the
 * activity's fields, throwing if one is missing, and wires the back button to onViewClicked.
 * unbind clears those fields and the listener, and only one unbind is allowed.
 */
package com.weltazo.stars.module.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.stars.R;

public class GiftTaskActivity_ViewBinding implements Unbinder {
    private GiftTaskActivity target;

    /**
     * The back button is kept so unbind can remove its click listener.
     */
    private View view2131296407;

    @UiThread
    public GiftTaskActivity_ViewBinding(GiftTaskActivity target) {
        // The one-argument form searches the window's decor view, so the whole activity layout is
        // in scope.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GiftTaskActivity_ViewBinding(final GiftTaskActivity target, View source) {
        this.target = target;

        View view;
        target.rvGiftTab = Utils.findRequiredViewAsType(source, R.id.rv_giftTab, "field 'rvGiftTab'", RecyclerView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_timeDesc, "field 'tvTimeDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296407 = view;
        // The debouncing listener ignores further clicks until the current one is handled, so a
        // fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftTaskActivity target = this.target;
        // target is cleared before the fields are, so a second unbind throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvGiftTab = null;
        target.tvDesc = null;
        target.tvTimeDesc = null;

        view2131296407.setOnClickListener(null);
        view2131296407 = null;
    }
}
