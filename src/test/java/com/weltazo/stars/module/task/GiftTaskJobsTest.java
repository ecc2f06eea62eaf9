/*
 * Checks the gift task screen opened from Home, which shows tabs in rv_giftTab and the selected
 * tab's tasks in rv_giftItem. Button states are read from Robolectric's shadow of each background
 * drawable and compared with drawable ids: btn_gift_get_grey for a task not reached, btn_gift_get
 * for one that can be claimed, and btn_gift_get_success once claimed. The tests first shape the
 * account through the server (extra accounts, spins, an Alipay binding) or replace the tab list
 * with nextAnswer. Only then do they open the screen, so the tasks it loads reflect that state.
 * row scrolls and settles before reading, so every helper built on it also reaches rows that start
 * off screen.
 */
package com.weltazo.stars.module.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltazo.stars.AppTestBase;
import com.weltazo.stars.R;
import com.weltazo.stars.widgets.dialog.TaskItemDialog;
import com.weltazo.stars.widgets.dialog.TaskSuccessDialog;

import org.junit.Test;

public class GiftTaskJobsTest extends AppTestBase {

    /**
     * Every login in this class, whether in the app or through token, uses this password, and
     * newAccount is given the same one.
     */
    private static final String PWD = "gift123";

    /** Logs the account in and opens the gift tasks from Home's gift. */
    private void openTasks(String phone) {
        launchLoggedIn(phone, PWD);
        click(R.id.iv_gift);
        assertTrue(top() instanceof GiftTaskActivity);
    }

    private View row(int list, int position) {
        RecyclerView rows = top().findViewById(list);
        // Scrolling and settling first lays the row out, because findViewHolderForAdapterPosition
        // gives null for a row that is not laid out.
        rows.scrollToPosition(position);
        settle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private String rowText(int position, int id) {
        return ((TextView) row(R.id.rv_giftItem, position).findViewById(id)).getText().toString();
    }

    private static int background(View v) {
        // getCreatedFromResId is the drawable resource the background was made from, which is why
        // it is compared with R.drawable ids.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    private int tabBackground(int position) {
        return background(row(R.id.rv_giftTab, position).findViewById(R.id.iv_giftBg));
    }

    private View claim(int position) {
        return row(R.id.rv_giftItem, position).findViewById(R.id.btn_gift);
    }

    private View reward(int position) {
        // The first child of ll_gifts is the task's first reward.
        return ((ViewGroup) row(R.id.rv_giftItem, position).findViewById(R.id.ll_gifts)).getChildAt(0);
    }

    private static String token(String phone) {
        // Logs in through the server API apart from the app, so calls made with this token change
        // the account without the app seeing it.
        return call("index/login", "phone", phone, "pwd", PWD).getAsJsonObject().get("token").getAsString();
    }

    @Test
    public void noTabsLeavesTheScreenOpenAndEmpty() {
        // The next activity/types answer is code 0 with an empty list, so no tab exists, and the
        // screen must still open and show no tab.
        nextAnswer("activity/types", body -> "{\"code\":0,\"msg\":\"成功\",\"data\":{\"list\":[]}}");
        openTasks(newAccount(PWD));
        assertEquals(0, ((RecyclerView) top().findViewById(R.id.rv_giftTab)).getChildCount());
    }

    @Test
    public void tabsShowTheirTextsAndTasks() {
        openTasks(newAccount(PWD));
        RecyclerView tabs = top().findViewById(R.id.rv_giftTab);
        assertEquals(2, tabs.getAdapter().getItemCount());
        // The two tabs sit side by side in a two-column grid, and the first is selected on
        // opening.
        assertEquals(2, ((GridLayoutManager) tabs.getLayoutManager()).getSpanCount());
        assertEquals(R.drawable.bg_gift_tab_selected, tabBackground(0));
        assertEquals(R.drawable.bg_gift_tab_unselected, tabBackground(1));
        // The description and time lines belong to the selected tab and are checked again after
        // the switch below.
        assertEquals("完成每日任务领取奖励", text(R.id.tv_desc));
        assertEquals("活动时间：每天00:00刷新", text(R.id.tv_timeDesc));
        assertEquals("每日登录", rowText(0, R.id.tv_name));
        assertEquals("登录1次", rowText(0, R.id.tv_targetDesc));
        // 20 is the login task's reward; the claim test and the reward detail dialog see the same
        // count.
        assertEquals("20", ((TextView) reward(0).findViewById(R.id.tv_count)).getText().toString());
        // Logged in today: the login task is reached; no energy collected and no spin yet.
        assertEquals(R.drawable.btn_gift_get, background(claim(0)));
        assertEquals(R.drawable.btn_gift_get_grey, background(claim(1)));
        assertEquals(R.drawable.btn_gift_get_grey, background(claim(2)));

        // The tab is switched by tapping the picture inside its row, which swaps the two
        // backgrounds and the task list.
        click(row(R.id.rv_giftTab, 1).findViewById(R.id.iv_gift));
        assertEquals(R.drawable.bg_gift_tab_unselected, tabBackground(0));
        assertEquals(R.drawable.bg_gift_tab_selected, tabBackground(1));
        assertEquals("完成成长任务领取奖励", text(R.id.tv_desc));
        assertEquals("活动时间：长期有效", text(R.id.tv_timeDesc));
        // A new account has reached neither growth task, so both stay grey.
        assertEquals(2, ((RecyclerView) top().findViewById(R.id.rv_giftItem)).getAdapter().getItemCount());
        assertEquals("绑定支付宝", rowText(0, R.id.tv_name));
        assertEquals(R.drawable.btn_gift_get_grey, background(claim(0)));
        assertEquals(R.drawable.btn_gift_get_grey, background(claim(1)));
    }

    @Test
    public void tasksAreReachedByWhatTheAccountDoes() {
        String phone = newAccount(PWD);
        for (int i = 0; i < 3; i++) {
            // These three extra accounts are each given this phone as their second argument. On
            // the growth tab they make row 1 claimable, while row 0, which needs an Alipay
            // binding, stays grey.
            newAccount(PWD, phone);
        }
        String token = token(phone);
        for (int i = 0; i < 3; i++) {
            // Three spins made through the server, not the app, reach the spin task at row 2.
            call("shot/shot", "token", token);
        }
        launchLoggedIn(phone, PWD);
        // Energy must be collected on Home before the tasks are opened, so the list loaded on
        // opening sees it and row 1 turns claimable.
        click(((ViewGroup) view(R.id.ev_energy)).getChildAt(0));
        click(R.id.iv_gift);
        assertEquals(R.drawable.btn_gift_get, background(claim(1)));
        assertEquals(R.drawable.btn_gift_get, background(claim(2)));
        click(claim(2));
        // The success dialog lists the claimed spin task's reward, 50.
        assertEquals("50", ((TextView) ((ViewGroup) view(R.id.ll_rewards)).getChildAt(0).findViewById(R.id.tv_count))
                .getText().toString());

        // The dialog must be closed before the tab below can be tapped.
        click(R.id.confirm);
        click(row(R.id.rv_giftTab, 1).findViewById(R.id.iv_gift));
        assertEquals(R.drawable.btn_gift_get_grey, background(claim(0)));
        assertEquals(R.drawable.btn_gift_get, background(claim(1)));
    }

    @Test
    public void rewardPictureOpensItsDetail() {
        openTasks(newAccount(PWD));
        click(reward(0));
        // Tapping a reward picture opens its detail rather than a claim; the name and count shown
        // are those of the login task's reward of 20.
        assertTrue(dialog() instanceof TaskItemDialog);
        assertEquals("红钻", text(R.id.tv_giftName));
        assertEquals("数量：20", text(R.id.tv_count));
        click(R.id.close);
        assertNull(dialog());
    }

    @Test
    public void claimingPaysOnlyClaimableTasksAndShowsRefusals() {
        String phone = newAccount(PWD);
        openTasks(phone);
        click(claim(0));
        assertTrue(dialog() instanceof TaskSuccessDialog);
        ViewGroup rewards = view(R.id.ll_rewards);
        assertEquals(1, rewards.getChildCount());
        assertEquals("20", ((TextView) rewards.getChildAt(0).findViewById(R.id.tv_count)).getText().toString());
        // The claimed row turns to the success background without a reload.
        assertEquals(R.drawable.btn_gift_get_success, background(claim(0)));
        click(R.id.confirm);
        assertNull(dialog());

        // The toast is compared with the one shown before, so an earlier toast does not matter:
        // tapping a task not yet reached shows nothing new and opens no dialog.
        String before = toast();
        click(claim(2));
        assertNull(dialog());
        assertEquals(before, toast());

        // The Alipay task, reached once an account is bound, is claimed behind the app's back, so the app still
        // offers it.
        String token = token(phone);
        call("index/send-msg", "phone", phone);
        // The code comes from server.smsCode after send-msg, so the binding needs no app screen.
        call("user/bind-alipay", "token", token, "account", "ali@example.com", "realName", "张三", "code",
                server.smsCode(phone));
        click(row(R.id.rv_giftTab, 1).findViewById(R.id.iv_gift));
        // This claim must come after the tab switch has loaded the tasks and before the tap, so
        // the app still shows the task as claimable while the server has already paid it.
        call("activity/get", "token", token, "id", "201");
        click(claim(0));
        assertNull(dialog());
        assertEquals("奖励已领取", toast());
    }
}
