/*
 * Offers a choice between calling customer service and cancelling. The constructor styles the
 * window, onCreate inflates the layout and binds it, and ButterKnife sends taps on both buttons to
 * onViewClicked, which acts on the tapped view's id.
 */
package com.weltazo.stars.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltazo.stars.R;

/*
 * 描述：联系我们，拨打客服电话
 */
public class ContactUsDialog extends Dialog {

    public ContactUsDialog(@NonNull Context context) {
        super(context);
        setDialogTheme();
    }

    /**
     * Runs from the constructor so FEATURE_NO_TITLE is requested before onCreate adds content,
     * because Android rejects the request once content is set. The transparent background lets the
     * layout's own shape show, and the flags dim the screen behind the dialog and let the window
     * extend under the status and navigation bars.
     */
    private void setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_contact_us);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.contactUs, R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.contactUs:
                // ACTION_DIAL only opens the dialer with the number filled in.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + getContext().getString(R.string.service_phone)));
                getContext().startActivity(intent);
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
            default:
                break;
        }
    }
}
