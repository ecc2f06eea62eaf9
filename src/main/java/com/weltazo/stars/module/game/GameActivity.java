/*
 * Shows a game hub screen: the red diamond count comes from SharedPreferences, and three OkGo GET
 * requests fill the alms panel, the game grid and the rank list. Each success callback refills a
 * list field in place and notifies the adapter or dialog that reads it. Tapping a game opens
 * WebActivity with its URL. The claim button calls _almsGet, whose success reloads the alms info
 * and sends RX_BUS_CODE_ACCOUNT_CALL on RxBus. rxBusEvent answers RX_BUS_CODE_ACCOUNT_REFRESH by
 * rereading the stored diamond value, and onResume sends the account call and reloads the rank
 * each time the screen comes forward.
 */
package com.weltazo.stars.module.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.weltazo.stars.R;
import com.weltazo.stars.library.rxbus.RxBus;
import com.weltazo.stars.library.rxbus.Subscribe;
import com.weltazo.stars.library.utils.NumberUtils;
import com.weltazo.stars.library.utils.SpUtils;
import com.weltazo.stars.model.bean.AlmsInfo;
import com.weltazo.stars.model.bean.AlmsResultBean;
import com.weltazo.stars.model.bean.GameBean;
import com.weltazo.stars.model.bean.GameRankBean;
import com.weltazo.stars.model.callback.JsonCallback;
import com.weltazo.stars.model.callback.bean.ApiResponse;
import com.weltazo.stars.model.constant.RxBusCode;
import com.weltazo.stars.model.constant.Urls;
import com.weltazo.stars.module.base.BaseActivity;
import com.weltazo.stars.module.mine.exchange.ExchangeActivity;
import com.weltazo.stars.module.web.WebActivity;
import com.weltazo.stars.utils.Utils;
import com.weltazo.stars.widgets.dialog.AlmsInfoDialog;
import com.weltazo.stars.widgets.dialog.GameHistoryDialog;
import com.weltazo.stars.widgets.dialog.GameRankRuleDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GameActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_diamond_red)
    TextView tvDiamondRed;
    @BindView(R.id.tv_alms)
    TextView tvAlms;
    @BindView(R.id.tv_get1)
    TextView tvGet1;
    @BindView(R.id.tv_get2)
    TextView tvGet2;
    @BindView(R.id.btn_get)
    LinearLayout btnGet;
    @BindView(R.id.rv_allGames)
    RecyclerView rvAllGames;
    @BindView(R.id.rv_gameRank)
    RecyclerView rvGameRank;
    @BindView(R.id.tv_yl)
    TextView tvYl;

    /**
     * Handed to gameAdapter at construction and only ever refilled with clear/addAll, never
     * reassigned, so the adapter and the item click listener index the same list.
     */
    private List<GameBean.ListBean> gameList;
    private CommonAdapter gameAdapter;
    private List<GameRankBean.ListBean> gameRankBeans;
    private GameRankAdapter gameRankAdapter;
    /**
     * Last non-null alms payload; it is read only inside the success callback that set it.
     */
    private AlmsInfo almsInfo;
    /**
     * Starts empty, so tapping tv_alms before the alms request returns gives AlmsInfoDialog an
     * empty list rather than null.
     */
    private List<AlmsInfo.InfoBean> info = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so whatever it sets is in place before the base class does
        // its own setup.
        setWhiteBar();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initMidTitleToolBar(toolbar, "游戏基地", true); //初始化Toolbar
        Utils.setCustomFont_YQ(this,tvDiamondRed,tvAlms);
        // The value is stored as a string under "redDiamond" and defaults to "0", which formats as
        // zero. A stored value that is not a number makes parseDouble throw NumberFormatException.
        String diamondRed = SpUtils.getString(this, "redDiamond", "0");
        tvDiamondRed.setText(NumberUtils.formatNumber(Double.parseDouble(diamondRed)));
        // Only touches the alms text views, the claim button and the info list, so it does not
        // depend on the adapters built below.
        _getAlmsInfo();
        gameList = new ArrayList<>();
        // Three games per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvAllGames.setLayoutManager(gridLayoutManager);
        gameAdapter = new CommonAdapter<GameBean.ListBean>(this, R.layout.item_home_game, gameList) {
            @Override
            protected void convert(ViewHolder holder, final GameBean.ListBean gameBean, int position) {
                ImageView ivGameIcon = holder.getView(R.id.iv_gameIcon);
                // String concatenation turns a null icon, name or description into the text "null"
                // instead of failing.
                Glide.with(mContext).load("" + gameBean.getIcon()).into(ivGameIcon);
                holder.setText(R.id.tv_gameName, "" + gameBean.getName());
                holder.setText(R.id.tv_gameDes, ""+gameBean.getDesc());
            }
        };
        gameAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // The adapter position indexes gameList directly.
                GameBean.ListBean listBean = gameList.get(position);
                //游戏跳转
                _jumpWeb(listBean.getUrl(), listBean.getName());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rvAllGames.setAdapter(gameAdapter);
        _getGames();
        gameRankBeans = new ArrayList<>();
        gameRankAdapter = new GameRankAdapter(gameRankBeans);
        rvGameRank.setLayoutManager(new LinearLayoutManager(this));
        rvGameRank.setAdapter(gameRankAdapter);
        _getGameRank();
    }

    private void _getGameRank() {
        // Tagged with the activity, like the other requests here, so OkGo can group them by this
        // screen.
        OkGo.<ApiResponse<GameRankBean>>get("https://planet.example/game/rank")
                .tag(this)
                .execute(new JsonCallback<ApiResponse<GameRankBean>>() {
                    @Override
                    public void onSuccess(Response<ApiResponse<GameRankBean>> response) {
                        // A missing body or data leaves the previous profit text and rank rows on
                        // screen.
                        if (response.body() != null) {
                            if (response.body().data != null) {
                                GameRankBean gameRankBean = response.body().data;
                                // list 游戏排名
                                tvYl.setText( gameRankBean.getWins()+"");   //盈利

                                // Clear then addAll keeps the list object that GameRankAdapter was
                                // built with.
                                gameRankBeans.clear();
                                gameRankBeans.addAll(gameRankBean.getList());
                                gameRankAdapter.notifyDataSetChanged();

                            }
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<GameRankBean>> response) {
                        super.onError(response);
                        handleError(response.getException());
                    }
                });
    }

    private void _getGames() {
        OkGo.<ApiResponse<GameBean>>get("https://planet.example/game/list")
                .tag(this)
                .execute(new JsonCallback<ApiResponse<GameBean>>() {
                    @Override
                    public void onSuccess(Response<ApiResponse<GameBean>> response) {
                        // Replaces every game with the response's list, so a second call never
                        // leaves duplicates.
                        gameList.clear();
                        gameList.addAll(response.body().data.getList());
                        gameAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<ApiResponse<GameBean>> response) {
                        super.onError(response);
                        handleError(response.getException());
                    }
                });
    }

    private void _jumpWeb(String webUrl, String title) {
        Intent intent = new Intent(GameActivity.this, WebActivity.class);
        // The suffix is appended literally; a URL "game" becomes "game?app=android".
        intent.putExtra(Urls.INTENT_WEB_URL, webUrl+ "?app=android");
        intent.putExtra(Urls.INTENT_WEB_TITLE, title);
        startActivity(intent);
    }
    private void _getAlmsInfo() {
        OkGo.<ApiResponse<AlmsInfo>>get("https://planet.example/alms/info")
                .tag(this)
                .execute(new JsonCallback<ApiResponse<AlmsInfo>>() {
                    @Override
                    public void onSuccess(Response<ApiResponse<AlmsInfo>> response) {
                        if (response.body().data != null) {
                            almsInfo = response.body().data;
                            info.clear();
                            info.addAll(almsInfo.getInfo());
                            // The alms value arrives as a string and is parsed to a double only so
                            // NumberUtils can format it.
                            tvAlms.setText(NumberUtils.formatNumber(Double.parseDouble(almsInfo.getAlms().getValue())));
                            // hasGet 0 greys out and disables the button. The label then depends
                            // on the counts, compared as strings. getTimes "3" with totalTimes "3"
                            // shows the already-claimed label. "0"/"0" or "1"/"3" shows the
                            // not-eligible label, because a total of "0" is excluded.
                            if (almsInfo.getAlms().getHasGet() == 0) {
                                btnGet.setBackgroundResource(R.drawable.shape_grey);
                                tvGet2.setText("");

                                if(almsInfo.getAlms().getGetTimes().equals(almsInfo.getAlms().getTotalTimes()) && !"0".equals(almsInfo.getAlms().getTotalTimes())){
                                    tvGet1.setText("已领取");
                                }else{
                                    tvGet1.setText("未达条件");
                                }
                                btnGet.setClickable(false);
                            } else {
                                // Any hasGet other than 0 makes the button claimable and shows the
                                // count. getTimes "2" and totalTimes "5" give "(2/5次)".
                                btnGet.setClickable(true);
                                btnGet.setBackgroundResource(R.drawable.shape_confirm);
                                tvGet1.setText("领取");
                                tvGet2.setText("(" + almsInfo.getAlms().getGetTimes() + "/" + almsInfo.getAlms().getTotalTimes() + "次)");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<AlmsInfo>> response) {
                        super.onError(response);
                        handleError(response.getException());
                    }
                });

    }

    /**
     * One handler for five view ids; GameActivity_ViewBinding attaches a listener for each id and
     * routes it here.
     */
    @OnClick({R.id.btn_buy, R.id.btn_get, R.id.iv_win, R.id.tv_alms, R.id.tv_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_buy://购买
                startActivity(ExchangeActivity.class);
                break;
            case R.id.btn_get: //领取
                _almsGet();
                break;
            case R.id.iv_win: //赢取
                GameHistoryDialog historyDialog = new GameHistoryDialog(this);
                historyDialog.show();
                break;
            case R.id.tv_alms:
                AlmsInfoDialog almsInfoDialog = new AlmsInfoDialog(this);
                // Hands over the info list as it stands, so the dialog shows whatever the last
                // successful alms request loaded.
                almsInfoDialog.setInfo(info);
                almsInfoDialog.show();
                break;
            case R.id.tv_rule:
                GameRankRuleDialog ruleDialog = new GameRankRuleDialog(this);
                ruleDialog.show();
                break;
        }
    }

    /**
     * The response body is not read on success. Any success shows the toast, reloads alms info so
     * the button reflects the new claim state, and asks listeners on the bus to refresh the
     * account.
     */
    private void _almsGet() {
        OkGo.<ApiResponse<AlmsResultBean>>get("https://planet.example/alms/get")
                .tag(this)
                .execute(new JsonCallback<ApiResponse<AlmsResultBean>>() {
                    @Override
                    public void onSuccess(Response<ApiResponse<AlmsResultBean>> response) {
                            toastShort("领取成功");
                            _getAlmsInfo();
                            RxBus.get().send(RxBusCode.RX_BUS_CODE_ACCOUNT_CALL);
                    }

                    @Override
                    public void onError(Response<ApiResponse<AlmsResultBean>> response) {
                        super.onError(response);
                        handleError(response.getException());
                    }
                });

    }
    /**
     * Runs on bus code RX_BUS_CODE_ACCOUNT_REFRESH and rereads the stored red diamond value the same way initView does.
     */
    @Subscribe(code = RxBusCode.RX_BUS_CODE_ACCOUNT_REFRESH)
    public void rxBusEvent(){
        // Logs the event, then repeats initView's parse-and-format of the stored diamond string.
        Logger.d("登录成功通知 = ");
        String diamondRed = SpUtils.getString(GameActivity.this, "redDiamond", "0");
        tvDiamondRed.setText(NumberUtils.formatNumber(Double.parseDouble(diamondRed)));
    }
    /**
     * Runs on every return to the screen: it requests an account refresh over RxBus and reloads
     * the rank and profit.
     */
    @Override
    public void onResume() {
        super.onResume();
        RxBus.get().send(RxBusCode.RX_BUS_CODE_ACCOUNT_CALL);
        _getGameRank();
    }
}
