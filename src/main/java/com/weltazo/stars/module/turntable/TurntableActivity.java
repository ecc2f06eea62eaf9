/*
 * Shows a prize wheel screen. Initialising the view fetches award info, fills the level and
 * daily-count rows and the scrolling winners notice, then downloads the prize icons one after
 * another. Only after the last download succeeds does it load names and bitmaps into the wheel and
 * set the wheel's listener. Starting the wheel either shows a cost confirmation or, when the
 * "is_not_tip" preference is true, requests a draw at once; the draw response picks the goods
 * index whose id matches the returned award, and the wheel stops there three seconds later. The
 * goods, bitmaps and nameStrs lists share indexes, so position i in each refers to the same prize.
 */
package com.weltazo.stars.module.turntable;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.model.Response;
import com.weltazo.stars.R;
import com.weltazo.stars.library.utils.SpUtils;
import com.weltazo.stars.model.bean.ShotBean;
import com.weltazo.stars.model.bean.TurntableAwardBean;
import com.weltazo.stars.model.callback.JsonCallback;
import com.weltazo.stars.model.callback.bean.ApiResponse;
import com.weltazo.stars.module.base.BaseActivity;
import com.weltazo.stars.module.prize.MyPrizeActivity;
import com.weltazo.stars.widgets.dialog.ConfirmListenerInterface;
import com.weltazo.stars.widgets.dialog.RewardSuccessDialog;
import com.weltazo.stars.widgets.dialog.TurntableDialog;
import com.weltazo.stars.widgets.luckpan.LuckBean;
import com.weltazo.stars.widgets.luckpan.LuckItemInfo;
import com.weltazo.stars.widgets.luckpan.NewLuckView;
import com.weltazo.stars.widgets.turntable.LuckPanLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class TurntableActivity extends BaseActivity implements LuckPanLayout.AnimationEndListener {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.luck_view)
    NewLuckView luckView;
    @BindView(R.id.tv_lv1)
    TextView tvLv1;
    @BindView(R.id.tv_count1)
    TextView tvCount1;
    @BindView(R.id.tv_lv2)
    TextView tvLv2;
    @BindView(R.id.tv_count2)
    TextView tvCount2;
    @BindView(R.id.tv_lv3)
    TextView tvLv3;
    @BindView(R.id.tv_count3)
    TextView tvCount3;
    @BindView(R.id.tv_lv4)
    TextView tvLv4;
    @BindView(R.id.tv_count4)
    TextView tvCount4;
    @BindView(R.id.tv_lv5)
    TextView tvLv5;
    @BindView(R.id.tv_count5)
    TextView tvCount5;
    @BindView(R.id.tv_notice)
    TextView tvNotice;

    /**
     * Cost text from the award info, shown with the currency suffix in the confirmation dialog; it
     * stays null until the info request succeeds.
     */
    private String cost;
    // 转盘上六个奖品的名称(保证其顺序和位置)
    private String[] nameStrs = new String[6];

    /**
     * Icons are appended in arrival order; because each download starts only after the previous
     * one finished, index i here matches goods index i.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Prizes from the info response; their indexes are the wheel positions used by onStop,
     * endAnimation and _luckRolling.
     */
    private List<TurntableAwardBean.GoodsBean> goods = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setWhiteBar();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_turntable;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initMidTitleToolBar(toolbar, "抽奖中心", true);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("我的奖品");

        // The info request drives everything else on this screen: the rule rows, the notice and
        // the chained icon downloads.
        _getAwardInfo();

    }

    private void _getAwardInfo() {
        // Tagged with this activity so OkGo can cancel the request by tag; a null data payload is
        // ignored by _bindAward.
        OkGo.<ApiResponse<TurntableAwardBean>>get("https://api.example/shot/info")
                .tag(this)
                .execute(new JsonCallback<ApiResponse<TurntableAwardBean>>() {
                    @Override
                    public void onSuccess(Response<ApiResponse<TurntableAwardBean>> response) {
                        _bindAward(response.body().data);
                    }

                    @Override
                    public void onError(Response<ApiResponse<TurntableAwardBean>> response) {
                        super.onError(response);
                        handleError(response.getException());
                    }
                });
    }

    /**
     * Stores cost and goods, fills the rule rows, starts the icon chain at index 0, and joins the
     * log lines with five spaces after each one, e.g. logs ["A","B"] give "A     B     " in the
     * notice.
     */
    private void _bindAward(TurntableAwardBean turntableAwardBean) {
        if (turntableAwardBean != null) {

            cost = turntableAwardBean.getCost();
            goods.addAll(turntableAwardBean.getGoods());
            _bindRuleInfo(turntableAwardBean.getInfo());
            getBitMap(0);

            //中奖信息
            if (turntableAwardBean.getLogs() != null) {
                StringBuffer notice = new StringBuffer();
                for (String item : turntableAwardBean.getLogs()) {
                    notice.append(item + "     ");
                }
                tvNotice.setText(notice.toString());
            }

        }
    }

    /**
     * Fills the rows only when the list has exactly five entries; any other size leaves the rows
     * as laid out. Each count is shown with a per-day suffix, e.g. 3 becomes "3次/天".
     */
    private void _bindRuleInfo(List<TurntableAwardBean.InfoBean> infoBean) {
        if (infoBean.size() == 5) {
            tvLv1.setText("" + infoBean.get(0).getLvName());
            tvCount1.setText(infoBean.get(0).getCount() + "次/天");
            tvLv2.setText("" + infoBean.get(1).getLvName());
            tvCount2.setText(infoBean.get(1).getCount() + "次/天");
            tvLv3.setText("" + infoBean.get(2).getLvName());
            tvCount3.setText(infoBean.get(2).getCount() + "次/天");
            tvLv4.setText("" + infoBean.get(3).getLvName());
            tvCount4.setText(infoBean.get(3).getCount() + "次/天");
            tvLv5.setText("" + infoBean.get(4).getLvName());
            tvCount5.setText(infoBean.get(4).getCount() + "次/天");
        }
    }

    /**
     * Downloads the icon of goods[num]; its callback then requests num + 1, so icons load strictly
     * one at a time.
     */
    private void getBitMap(int num) {
        returnBitmap(num, goods.get(num).getIcon(), goods.get(num).getName());
    }

    private boolean fileIsExists(String strFile) {
        boolean exists = false;
        try {
            File f = new File(strFile);

            if (f.exists()) {
                exists = true;

            }

        } catch (Exception e) {
            exists = false;
        }

        return exists;
    }

    /**
     * On failure the chain stops here: no later icon is requested and the wheel is not loaded.
     */
    private void returnBitmap(final int index, String url, final String name) {
        OkGo.<Bitmap>get(url)
                .tag(this)
                .execute(new BitmapCallback() {
                    @Override
                    public void onSuccess(Response<Bitmap> response) {
                        _bindBitMaps(index, response.body(), name);
                    }

                    @Override
                    public void onError(Response<Bitmap> response) {
                        handleError(response.getException());
                    }
                });
    }

    /**
     * Records the bitmap and name at index i, then either requests the next icon or, at the last
     * goods entry, builds the wheel. The wheel is loaded only when exactly six bitmaps arrived;
     * with five goods, for example, the chain ends at index 4 with five bitmaps and the wheel
     * stays empty. Goods must therefore hold exactly six entries for the wheel to appear.
     */
    private void _bindBitMaps(int i, Bitmap body, String name) {
        bitmaps.add(body);
        nameStrs[i] = name;

        if (i < goods.size() - 1) {
            getBitMap(i + 1);


        } else if (bitmaps != null) {
            if (bitmaps.size() == 6) {
                if (luckView != null && nameStrs != null) {
                    List<LuckItemInfo> details = new ArrayList<>();
                    // One LuckItemInfo per name slot, in wheel order, so each entry pairs with the
                    // bitmap at the same index.
                    for (int j = 0; j < nameStrs.length; j++) {
                        LuckItemInfo luckItemInfo = new LuckItemInfo();
                        luckItemInfo.prize_name = nameStrs[j];
                        details.add(luckItemInfo);
                    }
                    LuckBean luckBean = new LuckBean();
                    luckBean.details = details;
                    luckView.loadData(luckBean, bitmaps);
                    luckView.setLuckViewListener(new NewLuckView.LuckViewListener() {
                        @Override
                        public void onStart() {

                            // The preference defaults to false, so the cost confirmation appears
                            // unless that preference holds true; confirming triggers the same draw
                            // request as the direct path.
                            if (!SpUtils.getBoolean(TurntableActivity.this, "is_not_tip", false)) {
                                new TurntableDialog(TurntableActivity.this)
                                        .setContent(cost + "红钻")
                                        .setListener(new ConfirmListenerInterface() {
                                            @Override
                                            public void confirm() {
                                                _shot();
                                            }
                                        })
                                        .show();
                            } else {
                                _shot();
                            }
                        }

                        @Override
                        public void onStop(int index) {
                            RewardSuccessDialog rewardSuccessDialog = new RewardSuccessDialog(TurntableActivity.this);
                            rewardSuccessDialog.setgName(goods.get(index).getName());
                            rewardSuccessDialog.setImg(goods.get(index).getIcon());
                            rewardSuccessDialog.show();
                        }
                    });
                }
            }

        }
    }

    private void saveBitMap(Bitmap bitMap, String name) {
        try {
            String storageState = Environment.getExternalStorageState();

            if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                File sd = Environment.getExternalStorageDirectory();
                File imgfile = new File(sd.getPath(), name + ".png");
                FileOutputStream stream = new FileOutputStream(imgfile);

                bitMap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                stream.flush();
                stream.close();

            } else {
                throw new Exception("创建文件失败!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the same prize dialog as the wheel's onStop callback for the given position.
     */
    @Override
    public void endAnimation(int position) {
        RewardSuccessDialog rewardSuccessDialog = new RewardSuccessDialog(TurntableActivity.this);
        rewardSuccessDialog.setgName(goods.get(position).getName());
        rewardSuccessDialog.setImg(goods.get(position).getIcon());
        rewardSuccessDialog.show();
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked(View view) {
        // start runs the same confirmation-or-draw path as the wheel's onStart; tv_right opens the
        // prize list screen.
        switch (view.getId()) {
            case R.id.start:
                if (!SpUtils.getBoolean(TurntableActivity.this, "is_not_tip", false)) {
                    new TurntableDialog(TurntableActivity.this)
                            .setContent(cost + "红钻")
                            .setListener(new ConfirmListenerInterface() {
                                @Override
                                public void confirm() {
                                    _shot();
                                }
                            })
                            .show();
                } else {
                    _shot();
                }
                break;
            case R.id.tv_right:
                startActivity(MyPrizeActivity.class);
                break;
        }
    }

    /**
     * The server decides the prize; the wheel only animates to the position that _luckRolling
     * derives from this response.
     */
    private void _shot() {
        OkGo.<ApiResponse<ShotBean>>get("https://api.example/shot/shot")
                .tag(this)
                .execute(new JsonCallback<ApiResponse<ShotBean>>() {
                    @Override
                    public void onSuccess(Response<ApiResponse<ShotBean>> response) {
                        _luckRolling(response);
                    }

                    @Override
                    public void onError(Response<ApiResponse<ShotBean>> response) {
                        super.onError(response);
                        handleError(response.getException());
                    }
                });
    }

    /**
     * Finds the first goods entry whose numeric id equals the numeric gId of the first award, e.g.
     * goods ids ["3","7",…] with gId "7" give stopIndex 1. Ids are compared as ints, so "07"
     * matches "7". If no id matches, the wheel never starts.
     */
    private void _luckRolling(Response<ApiResponse<ShotBean>> response) {

        for (int i = 0; i < goods.size(); i++) {
            if (Integer.parseInt(goods.get(i).getId()) == Integer.parseInt(response.body().data.getAwards().get(0).getGId())) {

                luckView.startRolling();
                final int stopIndex = i;
                // The stop is posted on the wheel view three seconds after rolling begins, so it
                // runs on the UI thread; stopIndex is a final copy so the Runnable can capture it.
                luckView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        luckView.setStop(stopIndex);

                    }
                }, 3000);
                break;
            }
        }
    }

}
