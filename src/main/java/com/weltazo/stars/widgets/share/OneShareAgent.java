/*
 * Opens share flows from a bottom-sheet menu. share builds a BottomDialog from R.menu.menu_share,
 * and its click listener either copies the link or calls weChatMomentsShare with the item's
 * platform. The ShareSDK OnekeyShare helper does the actual sharing. showShare fills it from
 * caller-supplied text, while weChatMomentsShare uses fixed text and a local image file.
 */
package com.weltazo.stars.widgets.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.weltazo.stars.R;
import com.weltazo.stars.library.utils.ToastUtils;

public class OneShareAgent {

    /**
     * The dialog shows "分享到" ("Share to") with its items stacked vertically. Only titleUrl reaches
     * the listener, and only for the Copy item.
     */
    public static void share(final Context context, final String shareTitle, final String titleUrl, final String shareContent) {
        new BottomDialog(context)
                .layout(1)
                .title("分享到")
                .orientation(LinearLayout.VERTICAL)
                .inflateMenu(R.menu.menu_share)
                .itemClick(new OnItemClickListener() {
                    @Override
                    public void click(Item item) {
                        // Calling equals on the literal means a null platform does not throw; it
                        // falls through to the share branch.
                        if ("Copy".equals(item.getPlatform())) {
                            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setPrimaryClip(ClipData.newPlainText("聚享游", titleUrl));
                            ToastUtils.showToast("内容已复制到粘贴板");
                        } else {
                            // A null listener means no callback is set for the result.
                            weChatMomentsShare(context, item.getPlatform(), null);
                        }
                    }
                }).show();
    }

    /**
     * 分享
     * @param context 上下文
     * @param platformToShare Wechat, WechatMoments
     * @param title 标题
     * @param titleUrl 链接
     * @param text 内容
     */
    public static void showShare(Context context, String platformToShare, String title, String titleUrl, String text) {
        // Silent is off here, unlike weChatMomentsShare, so OnekeyShare runs in its non-silent
        // mode.
        final OnekeyShare oks = new OnekeyShare();
        oks.setSilent(false);
        // With a null platform none is set, which leaves the target choice to the OnekeyShare UI.
        if (platformToShare != null) {
            oks.setPlatform(platformToShare);
        }
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        // 在自动授权时可以禁用SSO方式
        oks.disableSSOWhenAuthorize();
        // title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
        oks.setTitle(title);
        // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
        oks.setTitleUrl(titleUrl);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(text);
        //定义网络图片路径(选填)
        oks.setImageUrl("http://firicon.fir.im/52e0d13c96cc13990950a409dfd25d582fa163ba");
        // The same titleUrl is used as the title link, the share URL and the site URL.
        oks.setUrl(titleUrl);
        // site是分享此内容的网站名称，仅在人人网和QQ空间使用
        oks.setSite("聚享游");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(titleUrl);
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 微信、微信朋友圈 分享
     *
     * @param context
     * @param platForm
     * @param listener
     */
    public static void weChatMomentsShare(Context context, String platForm, PlatformActionListener listener) {
        // A new OnekeyShare instance per call keeps settings from carrying over between shares.
        final OnekeyShare oks = new OnekeyShare();
        oks.setSilent(true);
        // 分享平台设置,WechatMoments，Wechat
        oks.setPlatform(platForm);

        oks.disableSSOWhenAuthorize();
        //分享标题
        oks.setTitle("加入星球参与免费抽奖");
        oks.setTitleUrl("");
        //分享文本
        oks.setText("加入星球参与免费抽奖");

        // 设置分享图片
        String strSdcardState = Environment.getExternalStorageState();
        // When external storage is not mounted, nothing is configured or shown, and the listener
        // is never invoked.
        if (strSdcardState.equals(Environment.MEDIA_MOUNTED)) { // 外部存储可用
            // The path is the external storage root followed by "/stars_share.png". The file's
            // existence is not checked here.
            oks.setImagePath(Environment.getExternalStorageDirectory() + "/stars_share.png");//确保SDcard下面存在此张图片

            oks.setSite("宝石星球");
            oks.setSiteUrl("");
            oks.setVenueName("宝石星球");
            oks.setVenueDescription("加入星球参与免费抽奖");

            // Adds the app launcher icon as a custom logo entry labelled "聚享游".
            oks.setCustomerLogo(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher), "聚享游", new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            oks.setCallback(listener);
            oks.show(context);
        }
    }
}
