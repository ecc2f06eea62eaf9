/*
 * Wires clicks on the contactUs and cancel views of a ContactUsDialog to its onViewClicked, which
 * receives the clicked view so it can tell the two apart. No dialog fields are bound, so unbind
 * only detaches the two listeners and throws if it is called twice.
 */
package com.weltazo.stars.widgets.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.stars.R;

public class ContactUsDialog_ViewBinding implements Unbinder {
    private ContactUsDialog target;

    private View view2131296336;
    private View view2131296318;

    /**
     * Uses the window's decor view as the search root, so the dialog's content must be set before
     * this runs.
     */
    @UiThread
    public ContactUsDialog_ViewBinding(ContactUsDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactUsDialog_ViewBinding(final ContactUsDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.contactUs, "method 'onViewClicked'");
        view2131296336 = view;
        // The listener is debounced, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
        view2131296318 = view;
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
        // Clearing target marks the binding as spent; the check above makes a second call fail
        // rather than dereference the nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131296336.setOnClickListener(null);
        view2131296336 = null;
        view2131296318.setOnClickListener(null);
        view2131296318 = null;
    }
}
