/*
 * Butter Knife binding for TaskItemFragment. The constructor finds rv_giftItem in the given view
 * and stores it in the fragment, throwing if it is missing. unbind clears that field and the
 * target, and a second unbind throws IllegalStateException.
 */
package com.weltazo.stars.module.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltazo.stars.R;

public class TaskItemFragment_ViewBinding implements Unbinder {
    private TaskItemFragment target;

    @UiThread
    public TaskItemFragment_ViewBinding(TaskItemFragment target, View source) {
        this.target = target;

        target.rvGiftItem = Utils.findRequiredViewAsType(source, R.id.rv_giftItem, "field 'rvGiftItem'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvGiftItem = null;
    }
}
