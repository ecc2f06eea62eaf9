/*
 * Robolectric tests for the home page of the main screen. They cover the logged-out panel, the
 * logged-in panel with the account fields it stores and its account-refresh event, the nickname
 * prompt, energy bubbles and the ore tip, tool countdowns, and the toggle that shows a second tool
 * row. They also cover the two rank boards with paging and switching, and sharing. Tests either
 * launch logged out or log in with logIn, which keeps the MainActivity in main. home looks views
 * up inside its HomeFragment, and homeText, rowText and resOf read texts and drawable origins.
 * accountWithoutNickname and rank call the server directly, one to make an account with no
 * nickname and one to fetch the expected rank figures.
 */
package com.weltazo.stars.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weltazo.stars.AppTestBase;
import com.weltazo.stars.R;
import com.weltazo.stars.library.rxbus.RxBus;
import com.weltazo.stars.library.rxbus.Subscribe;
import com.weltazo.stars.library.utils.SpUtils;
import com.weltazo.stars.model.constant.RxBusCode;
import com.weltazo.stars.module.login.LoginActivity;
import com.weltazo.stars.module.main.MainActivity;
import com.weltazo.stars.module.share.ShareActivity;
import com.weltazo.stars.widgets.dialog.SetNickNameDialog;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

public class HomeJobsTest extends AppTestBase {
    /**
     * Numbers the phones of accounts without a nickname; being static, it keeps counting across
     * tests.
     */
    private static int bare;
    /**
     * Set by logIn or by a test's own launch; home reads its fragments, so it must be set first.
     */
    private MainActivity main;

    /** Registers an account straight on the server without a nickname; returns its phone. */
    private String accountWithoutNickname(String pwd) {
        // For example, counter 1 gives 13966660001.
        String phone = String.format("1396666%04d", ++bare);
        // Unlike newAccount-style setup, no set-nickname call follows, so the account registers
        // with an empty nickname.
        call("index/send-msg", "phone", phone, "type", "1", "invite_code", "8888");
        call("index/register", "phone", phone, "code", server.smsCode(phone), "invite_code", "8888", "pwd", pwd,
                "rePwd", pwd);
        return phone;
    }

    private void logIn() {
        main = launchLoggedIn(newAccount("home123"), "home123");
    }

    /**
     * Finds the HomeFragment among main's fragments and looks id up in its view, throwing an
     * AssertionError when the fragment is absent.
     */
    private View home(int id) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no home page");
    }

    private String homeText(int id) {
        return ((TextView) home(id)).getText().toString();
    }

    private static int resOf(android.graphics.drawable.Drawable d) {
        return shadowOf(d).getCreatedFromResId();
    }

    /**
     * Type 1 is the blue-diamond board and type 2 the energy board, as the tests below use them.
     * The token comes from SpUtils, so the answer is for the logged-in account.
     */
    private JsonObject rank(int type, int page) {
        return call("diggle/rank", "token", SpUtils.getString(app, "token", ""), "type", "" + type, "page", "" + page)
                .getAsJsonObject();
    }

    private static String rowText(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Turns "hh:mm:ss" into seconds. For example, 01:00:00 gives 3600. The string must have
     * exactly three colon-separated numbers.
     */
    private static int seconds(String hhmmss) {
        String[] p = hhmmss.split(":");
        return Integer.parseInt(p[0]) * 3600 + Integer.parseInt(p[1]) * 60 + Integer.parseInt(p[2]);
    }

    @Test
    public void loggedOutThePanelHidesAndAnEntryOpensLogin() {
        main = launch();
        assertEquals(View.INVISIBLE, home(R.id.rl_head).getVisibility());
        assertEquals(View.INVISIBLE, home(R.id.top_name).getVisibility());
        assertEquals(View.VISIBLE, home(R.id.btn_login).getVisibility());
        assertFalse(home(R.id.iv_tools_up).isClickable());
        assertEquals(R.drawable.icon_tools_grey, resOf(((ImageView) home(R.id.iv_tools_up)).getDrawable()));
        click(home(R.id.iv_cart));
        assertTrue(top() instanceof LoginActivity);
    }

    @Test
    public void loggedInThePanelShowsStoresAndAnnouncesTheAccount() {
        // The one-element array lets the anonymous subscriber count events. Unregistering in
        // finally keeps the probe off the bus even if login fails.
        final int[] refreshed = {0};
        Object probe = new Object() {
            @Subscribe(code = RxBusCode.RX_BUS_CODE_ACCOUNT_REFRESH)
            public void accountRefreshed() {
                refreshed[0]++;
            }
        };
        RxBus.get().register(probe);
        try {
            logIn();
        } finally {
            RxBus.get().unRegister(probe);
        }
        assertTrue(refreshed[0] > 0);
        assertEquals(View.VISIBLE, home(R.id.rl_head).getVisibility());
        assertEquals(View.GONE, home(R.id.btn_login).getVisibility());
        assertEquals(SpUtils.getString(app, "nickname", "-"), homeText(R.id.tv_nickName));
        assertEquals("黄金 2星", homeText(R.id.tv_level));
        // The blue balance is shown with two decimals, while SpUtils stores the raw "2000".
        assertEquals("2000.00", homeText(R.id.tv_blue));
        assertEquals("500", homeText(R.id.tv_red));
        assertEquals("100", homeText(R.id.tv_energy));
        assertEquals("2000", SpUtils.getString(app, "blueDiamond", ""));
        assertEquals(3, SpUtils.getInt(app, "lv", 0));
        assertEquals(2, SpUtils.getInt(app, "star", 0));
        assertEquals("黄金", SpUtils.getString(app, "levelName", ""));

        // Two running tools make toolsLevel 1: the robot plays the high frames.
        View robot = home(R.id.iv_robot);
        assertEquals(R.drawable.robot_high_0, resOf(robot.getBackground()));
        // 50 ms moves the animation on from frame 0 to frame 1.
        passTime(Duration.ofMillis(50));
        assertEquals(R.drawable.robot_high_1, resOf(robot.getBackground()));
    }

    @Test
    public void anEmptyNicknameIsAskedForBeforeThePanelLoads() {
        main = launchLoggedIn(accountWithoutNickname("nick123"), "nick123");
        assertTrue(dialog() instanceof SetNickNameDialog);
        assertEquals("", homeText(R.id.tv_nickName));
        // Back does not dismiss the prompt, so the nickname cannot be skipped.
        back();
        assertTrue(dialog() instanceof SetNickNameDialog);

        // An empty nickname is refused with a toast, and the dialog stays open.
        click(R.id.btn_confirm);
        assertEquals("请输入昵称", toast());
        assertTrue(dialog() instanceof SetNickNameDialog);

        type(R.id.et_nickname, "小星星");
        click(R.id.btn_confirm);
        assertNull(dialog());
        assertEquals("小星星", SpUtils.getString(app, "nickname", ""));
        assertEquals("小星星", homeText(R.id.tv_nickName));
        assertEquals("100", homeText(R.id.tv_energy));
        // Reads the nickname back from the server, which shows it was saved there and not only
        // locally.
        assertEquals("小星星", call("user/info", "token", SpUtils.getString(app, "token", ""))
                .getAsJsonObject().getAsJsonObject("info").get("nickname").getAsString());
    }

    @Test
    public void tappingBubblesClaimsThemAndAnEmptyListShowsTheOreTip() {
        logIn();
        ViewGroup bubbles = (ViewGroup) home(R.id.ev_energy);
        assertEquals(3, bubbles.getChildCount());
        // A bubble shows against the panel behind it.
        assertNotEquals(((ColorDrawable) home(R.id.rl_share).getBackground()).getColor(),
                ((GradientDrawable) bubbles.getChildAt(0).getBackground()).getColor().getDefaultColor());
        assertEquals(View.INVISIBLE, home(R.id.iv_oreTip).getVisibility());

        // Each tap removes one bubble and adds its energy. The first takes 100 to 105, and the
        // other two add 25 more, for 130 in all.
        click(bubbles.getChildAt(0));
        assertEquals(2, bubbles.getChildCount());
        assertEquals("105", homeText(R.id.tv_energy));
        click(bubbles.getChildAt(0));
        click(bubbles.getChildAt(0));
        assertEquals(0, bubbles.getChildCount());
        assertEquals("130", homeText(R.id.tv_energy));
        assertEquals(View.INVISIBLE, home(R.id.iv_oreTip).getVisibility());

        // The tip stays hidden right after the list empties and shows only once a second has
        // passed.
        passTime(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, home(R.id.iv_oreTip).getVisibility());
    }

    @Test
    public void toolsCountDownAndHideWhenOver() {
        logIn();
        assertEquals(View.VISIBLE, home(R.id.rl_tools).getVisibility());
        assertEquals(View.VISIBLE, home(R.id.rl_tools_0).getVisibility());
        assertEquals(View.VISIBLE, home(R.id.rl_tools_1).getVisibility());
        assertEquals(View.INVISIBLE, home(R.id.rl_tools_2).getVisibility());
        // Counted down from the server's leftTime (3600 and 7200 s at registration).
        int left = seconds(homeText(R.id.tv_tools_0));
        // The range allows for the time that passes during login before the first read.
        assertTrue(left > 3500 && left <= 3600);
        assertTrue(seconds(homeText(R.id.tv_tools_1)) > 7100);
        // Two tools fit one row: the toggle stays grey and does nothing.
        assertFalse(home(R.id.iv_tools_up).isClickable());
        assertEquals(R.drawable.icon_tools_grey, resOf(((ImageView) home(R.id.iv_tools_up)).getDrawable()));

        passTime(Duration.ofMinutes(1));
        // Sixty seconds later the display is 60 lower, within one second for tick rounding.
        assertTrue(Math.abs(left - 60 - seconds(homeText(R.id.tv_tools_0))) <= 1);
        // Sixty minutes in all passes tool 0's 3600 s, while tool 1's 7200 s are not yet used up.
        passTime(Duration.ofMinutes(59));
        assertEquals(View.INVISIBLE, home(R.id.rl_tools_0).getVisibility());
        assertEquals(View.VISIBLE, home(R.id.rl_tools_1).getVisibility());

        // A refresh that brings one tool fewer hides the slot left over.
        nextAnswer("user/info", body -> {
            JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
            answer.getAsJsonObject("data").getAsJsonObject("info").getAsJsonArray("tools").remove(1);
            return answer.toString();
        });
        click(home(R.id.iv_cart));
        click(R.id.iv_back);
        assertEquals(View.VISIBLE, home(R.id.rl_tools_0).getVisibility());
        assertEquals(View.INVISIBLE, home(R.id.rl_tools_1).getVisibility());
    }

    /** Where the row after the tools panel starts, against the tools' second row: -1 above it, 1 below it. */
    private int secondRowCover() {
        passTime(Duration.ofMillis(20)); // a frame lays the page out
        int[] cover = new int[2], row = new int[2];
        View secondRow = (View) home(R.id.rl_tools_4).getParent();
        ((View) home(R.id.tv_cuurTip).getParent()).getLocationOnScreen(cover);
        secondRow.getLocationOnScreen(row);
        // Returns 0 when the row after the panel starts partway into the second tool row.
        return cover[1] <= row[1] ? -1 : cover[1] >= row[1] + secondRow.getHeight() ? 1 : 0;
    }

    @Test
    public void moreThanFourToolsBoughtInTheMallLetTheToggleShowTheSecondRow() {
        logIn();
        click(home(R.id.iv_cart));
        RecyclerView goods = top().findViewById(R.id.rv_mall);
        click(goods.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btn_buy)); // 加速道具
        // Three taps on iv_add raise the quantity to 4. The two confirms buy the tools and then
        // close the result.
        for (int i = 0; i < 3; i++) {
            click(R.id.iv_add);
        }
        click(R.id.confirm);
        assertEquals("加速道具+4", text(R.id.tv_giftName));
        click(R.id.confirm);
        click(R.id.iv_back);

        ImageView toggle = (ImageView) home(R.id.iv_tools_up);
        // Two tools from registration plus four bought make six, filling slots 0 to 5 and leaving
        // slot 6 empty.
        assertEquals(View.VISIBLE, home(R.id.rl_tools_5).getVisibility());
        assertEquals(View.INVISIBLE, home(R.id.rl_tools_6).getVisibility());
        assertEquals(R.drawable.icon_tools_up, resOf(toggle.getDrawable()));
        // Collapsed, the next row sits above the second tool row and covers it; the toggle moves
        // it below, and a second tap moves it back.
        assertEquals(-1, secondRowCover());
        click(toggle);
        assertEquals(R.drawable.icon_tools_down, resOf(toggle.getDrawable()));
        assertEquals(1, secondRowCover());
        click(toggle);
        assertEquals(R.drawable.icon_tools_up, resOf(toggle.getDrawable()));
        assertEquals(-1, secondRowCover());
    }

    @Test
    public void rankBoardsShowPodiumAndListPageOnAndSwitch() {
        // Three extra accounts push the board past one page, so the second page is not empty.
        for (int i = 0; i < 3; i++) {
            newAccount("more123"); // with the 8 made-up players, more than one page
        }
        logIn();
        JsonObject blue = rank(1, 1);
        int secondPage = rank(1, 2).getAsJsonArray("list").size();
        assertTrue(secondPage > 0);
        assertEquals("蓝钻财富榜", homeText(R.id.tv_cuurTip));
        assertEquals("能量排行榜", homeText(R.id.tv_rank_arrow));
        assertEquals("我的排名:" + blue.get("rank").getAsString(), homeText(R.id.tv_share));
        // The update line must start with the first ten characters of the server's date.
        assertTrue(homeText(R.id.tv_updateTime).startsWith("更新于" + blue.get("date").getAsString().substring(0, 10)));

        View board = ((ViewGroup) home(R.id.fl_container)).getChildAt(0);
        // the first three on the podium (the richest made-up players), the rest in the list from 4th
        assertEquals("星际旅人", rowText(board, R.id.tv_nickName1));
        assertEquals("50000", rowText(board, R.id.tv_value1));
        assertEquals("月光", rowText(board, R.id.tv_nickName2));
        assertEquals("银河之心", rowText(board, R.id.tv_nickName3));
        RecyclerView list = board.findViewById(R.id.rv_rankList);
        // The three podium entries come out of page one, leaving 7 list rows that start at rank 4.
        // This implies a first page of 10 (7 + 3).
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("4", rowText(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_rank));
        list.scrollBy(0, 10000);
        settle();
        // Scrolling to the end appends the whole second page to the list.
        assertEquals(7 + secondPage, list.getAdapter().getItemCount());

        click(home(R.id.tv_rank_arrow));
        JsonObject red = rank(2, 1);
        assertEquals("能量排行榜", homeText(R.id.tv_cuurTip));
        assertEquals("蓝钻财富榜", homeText(R.id.tv_rank_arrow));
        assertEquals("我的排名:" + red.get("rank").getAsString(), homeText(R.id.tv_share));
        // Both boards live in fl_container, blue as child 0 and energy as child 1. Switching
        // changes their visibility rather than replacing them.
        View energyBoard = ((ViewGroup) home(R.id.fl_container)).getChildAt(1);
        assertEquals(View.VISIBLE, energyBoard.getVisibility());
        assertEquals(View.GONE, board.getVisibility());
        assertEquals("3200", rowText(energyBoard, R.id.tv_value1));

        click(home(R.id.tv_rank_arrow));
        assertEquals("蓝钻财富榜", homeText(R.id.tv_cuurTip));
        assertEquals("我的排名:" + blue.get("rank").getAsString(), homeText(R.id.tv_share));
        assertEquals(View.VISIBLE, board.getVisibility());
    }

    @Test
    public void shareLinkSavesTheSnapshotAndSharesOrCopies() {
        // Mounted external storage lets the snapshot be written. Deleting the file first proves
        // that this tap wrote it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        logIn();
        File picture = new File(Environment.getExternalStorageDirectory(), "stars_share.png");
        picture.delete();
        click(home(R.id.tv_share));
        assertTrue(picture.length() > 0);
        ViewGroup items = dialog().findViewById(R.id.ll_bottom_items);
        assertEquals(3, items.getChildCount());
        assertEquals("复制链接", rowText(items.getChildAt(2), R.id.tv_item_title));

        click(items.getChildAt(2));
        assertNull(dialog());
        assertEquals("内容已复制到粘贴板", toast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Clearing SHOWN makes the size check count only this share.
        OnekeyShare.SHOWN.clear();
        click(home(R.id.tv_share));
        click(((ViewGroup) dialog().findViewById(R.id.ll_bottom_items)).getChildAt(0));
        assertEquals(1, OnekeyShare.SHOWN.size());
        assertEquals("Wechat", OnekeyShare.SHOWN.get(0).platform);
        assertEquals(picture.getPath(), OnekeyShare.SHOWN.get(0).imagePath);
    }

    @Test
    public void theEnergyEntryOpensTheShareScreen() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        logIn();
        click(home(R.id.ll_energy));
        assertTrue(top() instanceof ShareActivity);
        assertEquals("分享", text(R.id.title));
        click(R.id.btn_share);
        assertEquals("分享到", text(R.id.tv_bottom_title));
        OnekeyShare.SHOWN.clear();
        // Item 1 of the share sheet goes to WechatMoments.
        click(((ViewGroup) view(R.id.ll_bottom_items)).getChildAt(1));
        assertEquals("WechatMoments", OnekeyShare.SHOWN.get(0).platform);
    }
}
