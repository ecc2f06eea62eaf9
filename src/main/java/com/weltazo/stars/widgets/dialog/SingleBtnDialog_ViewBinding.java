/*
 * Attaches SingleBtnDialog to its layout. It finds the content text view and the confirm button
 * under the given root, gives the text view to the dialog, and forwards debounced confirm taps to
 * onViewClicked. unbind undoes this once.
 */
package com.weltazo.stars.widgets.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.stars.R;

public class SingleBtnDialog_ViewBinding implements Unbinder {
  private SingleBtnDialog target;

  private View viewBtnConfirm;

  @UiThread
  public SingleBtnDialog_ViewBinding(SingleBtnDialog target) {
    // Searches the window's decor view, which holds the content once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleBtnDialog_ViewBinding(final SingleBtnDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Throws if the layout has no confirm button; the reference is kept so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewBtnConfirm = view;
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
    SingleBtnDialog target = this.target;
    // Throws on a second call, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
