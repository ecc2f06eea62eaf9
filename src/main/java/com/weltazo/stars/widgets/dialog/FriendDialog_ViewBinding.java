/*
 * Binds a FriendDialog's title, image, name and rating views into its fields and routes clicks on
 * the close icon to the no-argument onViewClicked. unbind clears the four fields and the listener,
 * and it may run only once.
 */
package com.weltazo.stars.widgets.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.stars.R;

public class FriendDialog_ViewBinding implements Unbinder {
    private FriendDialog target;

    private View view2131296409;

    /**
     * Searches under the window's decor view, so the dialog content must be set first.
     */
    @UiThread
    public FriendDialog_ViewBinding(FriendDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FriendDialog_ViewBinding(final FriendDialog target, View source) {
        this.target = target;

        View view;
        target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_nameTitle, "field 'tvNameTitle'", TextView.class);
        target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.rbLevel = Utils.findRequiredViewAsType(source, R.id.rb_level, "field 'rbLevel'", RatingBar.class);
        // The close view is held so that unbind can later detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view2131296409 = view;
        // The clicked view is not passed on because the dialog's handler takes no arguments.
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
        FriendDialog target = this.target;
        // A second unbind fails here, because target was nulled by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNameTitle = null;
        target.ivGif = null;
        target.tvName = null;
        target.rbLevel = null;

        view2131296409.setOnClickListener(null);
        view2131296409 = null;
    }
}
