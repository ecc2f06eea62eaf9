/*
 * Checks the prize list screen against the records the test server holds for a new account. The
 * first test reads the account's type 1 and type 2 records through call and opens the screen with
 * openPrizes. It then compares the four tab titles and the rows of the first tab, and drives each
 * row button through its dialog, the clipboard and a pull-down refresh. The second test adds
 * prizes and checks the empty fourth tab and paging on the first. page must run before list, text
 * or clickButton, since they read the page view it returns.
 */
package com.weltazo.stars.module.prize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.weltazo.stars.AppTestBase;
import com.weltazo.stars.R;

import java.time.Duration;

import org.junit.Test;

public class MyPrizeJobsTest extends AppTestBase {

    /** Logs in, opens the wheel from Home's red diamonds and its "我的奖品". */
    private void openPrizes(String phone) {
        // The password must match the one newAccount was given; both tests use "123456".
        launchLoggedIn(phone, "123456");
        click(R.id.ll_red);
        // The order matters: ll_red opens the wheel screen, as TurntableJobsTest also checks, and
        // tv_right on that screen opens the prize screen.
        click(R.id.tv_right);
        assertTrue(top() instanceof MyPrizeActivity);
    }

    /** The page of tab i, selecting it first. */
    private View page(int i) {
        ((TabLayout) view(R.id.tab)).getTabAt(i).select();
        // Lets the pager switch before its fragment is read. The next lines rely on getItem
        // returning the fragment the pager already shows; a fragment that getItem had just built
        // would have no view yet, and the page would be null.
        settle();
        ViewPager pager = view(R.id.viewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    private static RecyclerView list(View page) {
        return page.findViewById(R.id.rv_list);
    }

    private static String text(View page, int row, int id) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the row
        // must be on screen, as rows 0 and 1 of a short list are.
        View item = list(page).findViewHolderForAdapterPosition(row).itemView;
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    private void clickButton(View page, int row) {
        click(list(page).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_btn));
    }

    /** Pulls the list down past the refresh distance and lets go. */
    private void pullDown(View page) {
        View layout = page.findViewById(R.id.smartLayout);
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // One gesture: down at y 10, then nineteen moves in 20 px steps down to 400 at times t+20
        // to t+400 ms, then up at t+500, so the finger travels 390 px.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 20; y <= 400; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, 400, 0));
        // Gives the refresh and its reload a second before the rows are read again.
        passTime(Duration.ofSeconds(1));
    }

    private String clipboard() {
        // getPrimaryClip is null before anything is copied, so this is called only after a copy
        // has been confirmed.
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0)
                .getText().toString();
    }

    @Test
    public void prizeRowsCancelExtractAndShowTheCard() {
        String phone = newAccount("123456");
        String token = call("index/login", "phone", phone, "pwd", "123456").getAsJsonObject().get("token").getAsString();
        // The first type 1 record is expected as row 0 of the first tab, and the first type 2
        // record below it as row 1.
        JsonObject sending = call("user/reward-list", "token", token, "type", "1").getAsJsonObject()
                .getAsJsonArray("lists").get(0).getAsJsonObject();
        JsonObject sent = call("user/reward-list", "token", token, "type", "2").getAsJsonObject()
                .getAsJsonArray("lists").get(0).getAsJsonObject();
        openPrizes(phone);
        TabLayout tabs = view(R.id.tab);
        assertEquals(4, tabs.getTabCount());
        String[] titles = app.getResources().getStringArray(R.array.prize_tab_title);
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }

        View all = page(0);
        // A new account starts with two records, one of each status read above; the turntable test
        // also expects two.
        assertEquals(2, list(all).getAdapter().getItemCount());
        assertEquals("订单号：" + sending.get("no").getAsString(), text(all, 0, R.id.tv_no));
        assertEquals("发奖中", text(all, 0, R.id.tv_status));
        assertEquals("取消奖品", text(all, 0, R.id.tv_btn));
        assertEquals("5元话费卡", text(all, 0, R.id.tv_name));
        assertEquals(sending.get("date").getAsString(), text(all, 0, R.id.tv_oDate));
        assertEquals("20红钻", text(all, 0, R.id.tv_num));
        assertEquals("已发奖", text(all, 1, R.id.tv_status));
        assertEquals("提取卡密", text(all, 1, R.id.tv_btn));

        // Status 2: the card is extracted, shown and copied.
        String card = sent.get("card_no").getAsString(), pwd = sent.get("card_pwd").getAsString();
        clickButton(all, 1);
        // The status 2 dialog puts four spaces before the line break, but the status 3 dialog
        // below has none, so the two expected strings differ only there.
        assertEquals("卡号：" + card + "    \n密码：" + pwd, text(R.id.tv_content));
        click(R.id.btn_confirm);
        assertEquals("复制成功", toast());
        // What is copied equals what the dialog shows, spaces included.
        assertEquals("卡号：" + card + "    \n密码：" + pwd, clipboard());

        // A pull-down shows it extracted; status 3 shows the card again.
        pullDown(all);
        // The new status is read only after the pull-down, because it comes from the reloaded
        // list.
        assertEquals("已提取", text(all, 1, R.id.tv_status));
        clickButton(all, 1);
        assertEquals("卡号：" + card + "\n密码：" + pwd, text(R.id.tv_content));
        click(R.id.btn_confirm);
        assertEquals("卡号：" + card + "\n密码：" + pwd, clipboard());

        // Status 1: asked, cancelled, and the list reloads from its first page.
        clickButton(all, 0);
        assertTrue(text(R.id.tv_content).contains("您确定取消奖品吗"));
        click(R.id.btn_confirm);
        assertEquals("取消成功", toast());
        // The list still has two rows: a cancelled prize stays in the first tab with a new status
        // and button text.
        assertEquals(2, list(all).getAdapter().getItemCount());
        assertEquals("已取消", text(all, 0, R.id.tv_status));
        assertEquals("红钻返还成功", text(all, 0, R.id.tv_btn));
    }

    @Test
    public void tabsPageWithLoadMoreAndShowEmptyViewForNoPrizes() {
        String phone = newAccount("123456");
        // Added to the two records a new account starts with, this makes 13, so the first page
        // holds 10 and one load-more brings the other 3.
        server.addPrizes(phone, 11);
        openPrizes(phone);

        View cancelled = page(3);
        // A tab with no prizes still has one row, because the adapter counts its empty view as a
        // single row.
        assertEquals(1, list(cancelled).getAdapter().getItemCount());
        assertEquals("暂无记录", ((TextView) cancelled.findViewById(R.id.tv_empty)).getText().toString());

        View all = page(0);
        assertEquals(10, list(all).getAdapter().getItemCount());
        // Scrolling far past the end binds the last row, which asks for more rows; settle lets
        // that request and its rows arrive.
        list(all).scrollBy(0, 10000);
        settle();
        assertEquals(13, list(all).getAdapter().getItemCount());
    }
}
