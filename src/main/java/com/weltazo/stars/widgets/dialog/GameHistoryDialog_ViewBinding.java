/*
 * Binds the history RecyclerView into GameHistoryDialog and sends clicks on the close view to its
 * onViewClicked. unbind clears both and throws if it is called a second time.
 */
package com.weltazo.stars.widgets.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.stars.R;

public class GameHistoryDialog_ViewBinding implements Unbinder {
    private GameHistoryDialog target;

    private View view2131296329;

    /**
     * Looks views up under the window's decor view, so the content view must be set first.
     */
    @UiThread
    public GameHistoryDialog_ViewBinding(GameHistoryDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GameHistoryDialog_ViewBinding(final GameHistoryDialog target, View source) {
        this.target = target;

        View view;
        target.rvAlms = Utils.findRequiredViewAsType(source, R.id.rv_alms, "field 'rvAlms'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
        // Held only so that unbind can detach the listener.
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
        // Copying to a local lets the field be nulled before the cleanup below runs.
        GameHistoryDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAlms = null;

        view2131296329.setOnClickListener(null);
        view2131296329 = null;
    }
}
