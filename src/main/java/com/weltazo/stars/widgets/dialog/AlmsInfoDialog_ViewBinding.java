/*
 * Binds AlmsInfoDialog's list field and close click by view id, and undoes both in unbind. The
 * one-argument constructor searches the dialog window's decor view. The two-argument constructor
 * stores the target, assigns rvAlms and wires the close view to onViewClicked through a debouncing
 * listener. unbind clears everything once and throws if it is called again.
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

public class AlmsInfoDialog_ViewBinding implements Unbinder {
  private AlmsInfoDialog target;

  /**
   * Holds the close view so unbind can detach its listener.
   */
  private View view2131296329;

  @UiThread
  public AlmsInfoDialog_ViewBinding(AlmsInfoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlmsInfoDialog_ViewBinding(final AlmsInfoDialog target, View source) {
    this.target = target;

    View view;
    target.rvAlms = Utils.findRequiredViewAsType(source, R.id.rv_alms, "field 'rvAlms'", RecyclerView.class);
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
    AlmsInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAlms = null;

    view2131296329.setOnClickListener(null);
    view2131296329 = null;
  }
}
