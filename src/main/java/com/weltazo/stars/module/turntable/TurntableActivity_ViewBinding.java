/*
 * Wires TurntableActivity's annotated fields to views found by id under a source view, and routes
 * clicks on tv_right to onViewClicked through a debouncing listener. The constructor binds
 * everything at once; unbind clears the fields and the click listener and may be called only once.
 */
package com.weltazo.stars.module.turntable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.stars.R;
import com.weltazo.stars.widgets.luckpan.NewLuckView;

public class TurntableActivity_ViewBinding implements Unbinder {
    private TurntableActivity target;

    private View tvRightView;

    @UiThread
    public TurntableActivity_ViewBinding(TurntableActivity target) {
        // Uses the window's decor view as the search root, so every bound id must exist in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TurntableActivity_ViewBinding(final TurntableActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error raised when the id is missing or the view
        // has the wrong type.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        // Kept so unbind can remove the click listener after the target's fields are cleared.
        tvRightView = view;
        // The debouncing listener ignores clicks that arrive before the previous click has
        // finished being handled, so a fast double tap opens the prize screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        target.luckView = Utils.findRequiredViewAsType(source, R.id.luck_view, "field 'luckView'", NewLuckView.class);
        target.tvLv1 = Utils.findRequiredViewAsType(source, R.id.tv_lv1, "field 'tvLv1'", TextView.class);
        target.tvCount1 = Utils.findRequiredViewAsType(source, R.id.tv_count1, "field 'tvCount1'", TextView.class);
        target.tvLv2 = Utils.findRequiredViewAsType(source, R.id.tv_lv2, "field 'tvLv2'", TextView.class);
        target.tvCount2 = Utils.findRequiredViewAsType(source, R.id.tv_count2, "field 'tvCount2'", TextView.class);
        target.tvLv3 = Utils.findRequiredViewAsType(source, R.id.tv_lv3, "field 'tvLv3'", TextView.class);
        target.tvCount3 = Utils.findRequiredViewAsType(source, R.id.tv_count3, "field 'tvCount3'", TextView.class);
        target.tvLv4 = Utils.findRequiredViewAsType(source, R.id.tv_lv4, "field 'tvLv4'", TextView.class);
        target.tvCount4 = Utils.findRequiredViewAsType(source, R.id.tv_count4, "field 'tvCount4'", TextView.class);
        target.tvLv5 = Utils.findRequiredViewAsType(source, R.id.tv_lv5, "field 'tvLv5'", TextView.class);
        target.tvCount5 = Utils.findRequiredViewAsType(source, R.id.tv_count5, "field 'tvCount5'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TurntableActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRight = null;
        target.toolbar = null;
        target.tvNotice = null;
        target.luckView = null;
        target.tvLv1 = null;
        target.tvCount1 = null;
        target.tvLv2 = null;
        target.tvCount2 = null;
        target.tvLv3 = null;
        target.tvCount3 = null;
        target.tvLv4 = null;
        target.tvCount4 = null;
        target.tvLv5 = null;
        target.tvCount5 = null;

        // Removing the listener drops the anonymous class's reference to the activity held by the
        // view.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
