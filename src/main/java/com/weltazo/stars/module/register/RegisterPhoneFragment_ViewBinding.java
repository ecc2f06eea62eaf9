/*
 * Binds RegisterPhoneFragment's three input fields and its getCode view. Clicks on getCode and
 * btn_next both go to onViewClicked with the clicked view, so the fragment can switch on its id.
 * unbind clears the fields and both listeners.
 */
package com.weltazo.stars.module.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.stars.R;

public class RegisterPhoneFragment_ViewBinding implements Unbinder {
    private RegisterPhoneFragment target;

    /**
     * view2131296382 holds getCode and view2131296313 holds btn_next, kept so unbind can detach
     * their listeners.
     */
    private View view2131296382;
    private View view2131296313;

    @UiThread
    public RegisterPhoneFragment_ViewBinding(final RegisterPhoneFragment target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
        // getCode is both a field and a click source, so it is looked up once as a plain View and
        // then cast. The cast throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onViewClicked'");
        target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
        view2131296382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The view passed in is the one clicked, which is what lets the fragment's switch
                // tell the two buttons apart.
                target.onViewClicked(p0);
            }
        });
        target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_inviteCode, "field 'etInviteCode'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        view2131296313 = view;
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
        RegisterPhoneFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw at the check above.
        this.target = null;

        target.etPhone = null;
        target.etCode = null;
        target.getCode = null;
        target.etInviteCode = null;

        view2131296382.setOnClickListener(null);
        view2131296382 = null;
        view2131296313.setOnClickListener(null);
        view2131296313 = null;
    }
}
