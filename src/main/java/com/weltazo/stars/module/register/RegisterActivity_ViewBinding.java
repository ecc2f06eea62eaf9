/*
 * Connects RegisterActivity's close icon to onViewClicked and undoes that link on unbind.
 */
package com.weltazo.stars.module.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.stars.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    /**
     * Holds the iv_close view so unbind can remove the listener set on it.
     */
    private View view2131296409;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // With no explicit source, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view2131296409 = view;
        // ButterKnife's debouncing listener ignores a click that arrives in the same frame as the
        // previous one.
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
        // A second unbind throws. Clearing the listener also drops its reference to the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        view2131296409.setOnClickListener(null);
        view2131296409 = null;
    }
}
