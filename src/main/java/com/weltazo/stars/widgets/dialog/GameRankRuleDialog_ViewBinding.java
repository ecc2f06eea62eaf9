/*
 * Binds the list, scroll view and title of a GameRankRuleDialog into its fields and routes close
 * clicks to onViewClicked. unbind nulls the three fields and the click listener, and it throws if
 * the binding was already cleared.
 */
package com.weltazo.stars.widgets.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.stars.R;

public class GameRankRuleDialog_ViewBinding implements Unbinder {
    private GameRankRuleDialog target;

    private View view2131296329;

    /**
     * Uses the window's decor view as the root, so call this only after the dialog content exists,
     * as onCreate does.
     */
    @UiThread
    public GameRankRuleDialog_ViewBinding(GameRankRuleDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GameRankRuleDialog_ViewBinding(final GameRankRuleDialog target, View source) {
        this.target = target;

        View view;
        target.rvAlms = Utils.findRequiredViewAsType(source, R.id.rv_alms, "field 'rvAlms'", RecyclerView.class);
        target.nsvRule = Utils.findRequiredViewAsType(source, R.id.nsv_rule, "field 'nsvRule'", NestedScrollView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The layout must contain the close id; the string names the bound method in the error
        // ButterKnife raises when that id is missing.
        view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
        view2131296329 = view;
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
        GameRankRuleDialog target = this.target;
        // Guards against a second unbind once target has been nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAlms = null;
        target.nsvRule = null;
        target.tvTitle = null;

        view2131296329.setOnClickListener(null);
        view2131296329 = null;
    }
}
