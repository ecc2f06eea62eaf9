/*
 * Collects a nickname and sends it to the server; the dialog closes only after the server accepts
 * it. A confirm tap trims the input, refuses an empty value with a toast, then sends a GET tagged
 * with the dialog. On success it stores the name locally, notifies the listener and dismisses; on
 * error it shows the exception message and stays open. Because setCancelable(false) blocks the
 * back key and outside taps, a successful request is what closes it from the user's side.
 */
package com.weltazo.stars.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.weltazo.stars.R;
import com.weltazo.stars.library.utils.SpUtils;
import com.weltazo.stars.library.utils.StringUtils;
import com.weltazo.stars.library.utils.ToastUtils;
import com.weltazo.stars.model.callback.JsonCallback;
import com.weltazo.stars.model.callback.bean.ApiResponse;

/*
 * 描述：设置昵称，昵称为空的账号必须先设置
 */
public class SetNickNameDialog extends Dialog {

    /**
     * Optional. Called after the name is saved locally and before the dialog is dismissed.
     */
    private ConfirmListenerInterface listener;

    @BindView(R.id.et_nickname)
    EditText etNickname;

    public SetNickNameDialog(@NonNull Context context) {
        super(context);
        setDialogTheme();
    }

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
        setContentView(R.layout.dialog_set_nickname);
        // Blocks dismissal by the back key and by outside touches, so the user cannot skip setting
        // a name.
        setCancelable(false);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Trimmed so input made only of spaces counts as empty. The trimmed value is the one sent
        // and stored.
        final String name = etNickname.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入昵称");
            return;
        }
        // Each confirm tap sends a fresh request, with the name passed as a query parameter.
        OkGo.<ApiResponse<Object>>get("https://api.example/user/set-nickname")
                .tag(this)
                .params("nickname", name)
                .execute(new JsonCallback<ApiResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<ApiResponse<Object>> response) {
                        // Stored before the listener runs, so HomeFragment does not ask again on
                        // its next resume.
                        SpUtils.putString(getContext(), "nickname", name);
                        if (listener != null) {
                            listener.confirm();
                        }
                        dismiss();
                    }

                    @Override
                    public void onError(Response<ApiResponse<Object>> response) {
                        // Runs the base callback's error handling first, then shows the exception
                        // message in a toast. The dialog stays open for another try.
                        super.onError(response);
                        ToastUtils.showToast(response.getException().getMessage());
                    }
                });
    }

    /**
     * Returns this so it can be chained with show().
     */
    public SetNickNameDialog setListener(ConfirmListenerInterface listener) {
        this.listener = listener;
        return this;
    }
}
