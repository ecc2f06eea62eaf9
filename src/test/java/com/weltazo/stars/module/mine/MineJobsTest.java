/*
 * Exercises the Mine tab and the screens it opens: the logged-out prompts, the header's nickname,
 * ID and level, the diamond account with its record tabs, energy record paging, blue-to-red
 * exchange, and withdrawal with account binding. Logged-in tests make an account with PWD; a new
 * account shows 2000 blue and 500 red. drainBlue lowers the blue balance directly on the server,
 * 100 per call, so a later UI step finds too little and is refused. The helpers in, row and layout
 * reach into the top screen's fragments and lists.
 */
package com.weltazo.stars.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.weltazo.stars.AppTestBase;
import com.weltazo.stars.R;
import com.weltazo.stars.module.login.LoginActivity;
import com.weltazo.stars.module.main.MainActivity;
import com.weltazo.stars.module.mine.energy.EnergyRecordActivity;
import com.weltazo.stars.module.mine.exchange.ExchangeActivity;
import com.weltazo.stars.module.mine.withdraw.ALiWithDrawFragment;
import com.weltazo.stars.module.mine.withdraw.WXWithDrawFragment;
import com.weltazo.stars.module.mine.withdraw.WithdrawActivity;
import com.weltazo.stars.module.turntable.TurntableActivity;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class MineJobsTest extends AppTestBase {
    /**
     * The password every account here is made with; token logs in with it.
     */
    private static final String PWD = "pw1234";

    @Test
    public void loggedOutEntriesAskToLogInFirst() {
        launch();
        click(R.id.tab_mine);
        assertTrue(shown(mineView(R.id.btn_login)));
        assertFalse(shown(mineView(R.id.view_login)));
        // Each entry on a logged-out Mine tab shows the same not-logged-in dialog, whose confirm
        // opens login. Closing login returns to main before the next entry is tried.
        for (int entry : new int[]{R.id.rl_account, R.id.rl_energy, R.id.tv_luck, R.id.tv_game, R.id.tv_friend}) {
            click(mineView(entry));
            assertTrue(text(R.id.tv_content).startsWith("当前账号未登录"));
            click(R.id.btn_confirm);
            assertTrue(top() instanceof LoginActivity);
            click(R.id.close);
            assertTrue(top() instanceof MainActivity);
        }
    }

    @Test
    public void headerFollowsTheAccountUntilLogout() {
        String phone = newAccount(PWD);
        launchLoggedIn(phone, PWD);
        click(R.id.tab_mine);
        assertFalse(shown(mineView(R.id.btn_login)));
        assertTrue(mine(R.id.tv_nickName).startsWith("星友"));
        // The ID is a 1 followed by four digits, after a full-width colon.
        assertTrue(mine(R.id.tv_id).matches("ID：1\\d{4}"));
        assertEquals("黄金", mine(R.id.tv_level));
        assertEquals(2f, ((RatingBar) mineView(R.id.rb_level)).getRating(), 0f);

        drainBlue(phone, 11); // 900 blue: 白银 with 5 stars, read when Main comes back
        click(mineView(R.id.rl_account));
        back();
        assertEquals("白银", mine(R.id.tv_level));
        assertEquals(5f, ((RatingBar) mineView(R.id.rb_level)).getRating(), 0f);

        // After logout and closing login, the header falls back: the login button shows, and the
        // account block and rating bar are hidden.
        click(mineView(R.id.iv_setting));
        click(R.id.tv_logout);
        click(R.id.close);
        assertTrue(shown(mineView(R.id.btn_login)));
        assertFalse(shown(mineView(R.id.view_login)));
        assertFalse(shown(mineView(R.id.rb_level)));
    }

    @Test
    public void accountShowsBalancesAndRecordTabsAndOpensItsScreens() {
        launchLoggedIn(newAccount(PWD), PWD);
        click(R.id.tab_mine);
        click(mineView(R.id.rl_account));
        // The blue balance is split into an integer part and a separate fraction, '.00'.
        assertEquals("2000", text(R.id.tv_diamond_blue));
        assertEquals(".00", text(R.id.tv_diamond_blue2));
        assertEquals("500", text(R.id.tv_diamond_red));
        String[] titles = app.getResources().getStringArray(R.array.diamond_tab_title);
        TabLayout tabs = view(R.id.tab_detail);
        assertEquals(titles.length, tabs.getTabCount());
        assertEquals(titles.length, ((ViewPager) view(R.id.vp_detail)).getAdapter().getCount());
        // Tabs, pages and titles must have the same count. Each tab's list is taken from the
        // fragment at the same index, so fragment order is expected to follow tab order.
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
            tabs.getTabAt(i).select();
            settle();
            // tab 0 pages the blue records (type 1), the others the red ones (type 2)
            RecyclerView list = ((FragmentActivity) top()).getSupportFragmentManager().getFragments().get(i)
                    .getView().findViewById(R.id.rv_list);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals(i == 0 ? "+2000" : "+500", rowText(list, 0, R.id.tv_value));
        }

        // Collapsing the app bar turns the title dark grey and expanding it turns the title white.
        // A frame is laid out after each change so the colour is read after it has been applied.
        AppBarLayout bar = view(R.id.layout_appbar);
        bar.setExpanded(false, false);
        layout();
        assertEquals(0xff333333, ((TextView) view(R.id.title)).getCurrentTextColor());
        bar.setExpanded(true, false);
        layout();
        assertEquals(0xffffffff, ((TextView) view(R.id.title)).getCurrentTextColor());

        click(R.id.btn_luck);
        assertTrue(top() instanceof TurntableActivity);
        back();
        click(R.id.btn_out);
        assertTrue(top() instanceof WithdrawActivity);
        back();
        click(R.id.btn_exchange);
        assertTrue(top() instanceof ExchangeActivity);
    }

    @Test
    public void energyRecordPagesUntilAnEmptyPageEndsIt() {
        launchLoggedIn(newAccount(PWD), PWD);
        click(R.id.tab_mine);
        // page 1 comes and page 2 fails: load-more ends and, when the list is drawn to its end again, asks for page 2
        nextAnswer("user/log", body -> {
            nextAnswer("user/log", page2 -> null);
            return body;
        });
        click(mineView(R.id.rl_energy));
        assertTrue(top() instanceof EnergyRecordActivity);
        assertEquals("100", text(R.id.tv_energy));
        RecyclerView list = view(R.id.rv_energy);
        layout();
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
        // Rebinding and laying out again draws the list to its end, which asks for page 2 once
        // more.
        list.getAdapter().notifyDataSetChanged();
        layout();
        settle();
        // the one record asks for page 2, which comes back empty: the end footer, once
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("+100", rowText(list, 0, R.id.tv_value));
        // One more frame must send no new request: OkGo's pendingCalls stays empty once the end
        // footer shows.
        layout();
        assertTrue("paging went on past the end", OkGo.getInstance().pendingCalls.isEmpty());
    }

    @Test
    public void exchangeMovesTheCheckAsksThenExchanges() {
        String phone = newAccount(PWD);
        launchLoggedIn(phone, PWD);
        click(R.id.tab_mine);
        click(mineView(R.id.rl_account));
        click(R.id.btn_exchange);
        RecyclerView list = view(R.id.rv_exchange);
        layout();
        // Three options, with the first checked by default; tapping row 1 moves the single check
        // there.
        assertEquals(3, list.getAdapter().getItemCount());
        assertChecked(list, 0);
        click(row(list, 1).findViewById(R.id.cb_default));
        layout();
        assertChecked(list, 1);
        click(R.id.tv_confirm);
        // Option 2 turns 50 blue into 550 red: blue goes from 2000 to 1950 and red from 500 to
        // 1050, shown with a thousands separator.
        assertEquals(app.getString(R.string.exchange_dialog_content, "50", "550"), text(R.id.tv_content));
        click(R.id.btn_confirm);
        assertEquals(app.getString(R.string.exchange_dialog_success, "550"), text(R.id.tv_content));
        assertEquals("1950", text(R.id.tv_diamond_blue));
        assertEquals("1,050", text(R.id.tv_diamond_red));
        click(R.id.btn_confirm);

        // 1950 minus 19 × 100 leaves 50 blue, below the 100 that option 3 costs.
        drainBlue(phone, 19); // 50 blue left: option 3 (100 blue) is refused
        click(row(list, 2).findViewById(R.id.cb_default));
        layout();
        click(R.id.tv_confirm);
        click(R.id.btn_confirm);
        assertEquals("蓝钻不足", toast());
        // Back on the account screen the balance still reads 1950, not the server's 50.
        back();
        assertEquals("1950", text(R.id.tv_diamond_blue));
    }

    @Test
    public void withdrawBindsAlipayThenWithdrawsAndWeChatOnlySwitchesPanels() {
        String phone = newAccount(PWD);
        launchLoggedIn(phone, PWD);
        // The blue balance on Home opens withdrawal directly, and the ALiWithDrawFragment panel
        // starts unbound.
        click(R.id.ll_blue);
        assertTrue(top() instanceof WithdrawActivity);
        assertEquals("2000", text(R.id.tv_blue));
        assertEquals("(约2000元人民币)", text(R.id.tv_rmb));
        assertTrue(shown(ali(R.id.ll_notBind)));
        assertFalse(shown(ali(R.id.sv_root)));

        click(ali(R.id.tv_bind));
        // Binding checks the fields in form order, toasting each refusal before the next field is
        // filled: account, repeated account, whether they match, then payee name.
        refused(R.id.tv_getcode, "支付宝账号不能为空");
        type(R.id.et_account_right_text, "ali@example.com");
        refused(R.id.tv_getcode, "确认账号不能为空");
        type(R.id.et_reaccount_right_text, "ali@example.co");
        refused(R.id.tv_getcode, "两次账号输入不一致");
        type(R.id.et_reaccount_right_text, "ali@example.com");
        refused(R.id.tv_getcode, "收款人姓名不能为空");
        type(R.id.et_name_right_text, "张三");
        click(R.id.tv_getcode);
        assertNotNull(server.smsCode(phone));
        // The same 60-second code countdown as registration: 60 s after one second, and tappable
        // again after 60.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        settle();
        assertEquals("60 s", text(R.id.tv_getcode));
        assertFalse(view(R.id.tv_getcode).isClickable());
        clock.advanceTimeBy(59, TimeUnit.SECONDS);
        settle();
        assertEquals("获取验证码", text(R.id.tv_getcode));
        assertTrue(view(R.id.tv_getcode).isClickable());
        // Confirming the binding needs the code. With it, the bound panel shows the account and
        // the payee name.
        refused(R.id.tv_confirm, "验证码不能为空");
        type(R.id.et_code_right_text, server.smsCode(phone));
        click(R.id.tv_confirm);
        assertTrue(shown(ali(R.id.sv_root)));
        assertEquals("ali@example.com", ((TextView) ali(R.id.tv_no_right_text)).getText());
        assertEquals("张三", ((TextView) ali(R.id.tv_name_right_text)).getText());

        // Withdrawing needs an amount. The picker offers three choices, and the second closes the
        // picker and fills in 50元.
        click(ali(R.id.tv_confirm));
        assertEquals("请输入提现金额", toast());
        TextView amount = ali(R.id.tv_money_right_text);
        click(amount);
        LinearLayout amounts = view(R.id.ll_amounts);
        assertEquals(3, amounts.getChildCount());
        click(amounts.getChildAt(1));
        assertNull(dialog());
        assertEquals("50元", amount.getText().toString());
        click(ali(R.id.tv_confirm));
        // A warning asks for confirmation first. Success then shows its own dialog and lowers blue
        // from 2000 to 1950.
        assertEquals("蓝钻存量越低等级越低\n是否确认提现？", text(R.id.tv_content));
        click(R.id.btn_confirm);
        assertEquals("提现成功", text(R.id.tv_content1));
        ImageView icon = view(R.id.iv_icon);
        // Frames give the icon its size, which Glide waits for before it decodes the picture on its own thread.
        for (long end = System.currentTimeMillis() + 10000; icon.getDrawable() == null && System.currentTimeMillis() < end; ) {
            passTime(Duration.ofMillis(20));
        }
        assertNotNull("Glide loaded no icon", icon.getDrawable());
        assertEquals("提现申请已提交，50元将在1-3个工作日内到账", text(R.id.tv_content2));
        assertEquals("1950", text(R.id.tv_blue));
        click(R.id.btn_confirm);

        drainBlue(phone, 19); // 50 blue left: 100 is refused
        click(amount);
        // The third amount is the 100 one. It is refused with a failure dialog showing the reason,
        // not with a toast.
        click(((LinearLayout) view(R.id.ll_amounts)).getChildAt(2));
        click(ali(R.id.tv_confirm));
        click(R.id.btn_confirm);
        assertEquals("提现失败", text(R.id.tv_content1));
        assertEquals("蓝钻不足", text(R.id.tv_content2));
        click(R.id.btn_confirm);

        ((TabLayout) view(R.id.tab)).getTabAt(0).select();
        // Tab 0 holds the WXWithDrawFragment panel. Binding there only swaps to its bound layout,
        // its amount picker is empty, and confirming swaps back to the unbound layout.
        settle();
        click(wx(R.id.tv_bind));
        assertTrue(shown(wx(R.id.ll_root)));
        assertFalse(shown(wx(R.id.ll_notBind)));
        click(wx(R.id.tv_money_right_text));
        assertEquals(0, ((LinearLayout) view(R.id.ll_amounts)).getChildCount());
        click(R.id.close);
        click(wx(R.id.tv_confirm));
        assertFalse(shown(wx(R.id.ll_root)));
        assertTrue(shown(wx(R.id.ll_notBind)));
    }

    /** A view of the top screen's fragment of this type. */
    private <V extends View> V in(Class<? extends Fragment> type, int id) {
        // Searches the top screen, which must be a FragmentActivity, and returns the view from the
        // first fragment of this type. Finding none fails the test with the type's name.
        for (Fragment f : ((FragmentActivity) top()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private <V extends View> V mineView(int id) {
        return in(MineFragment.class, id);
    }

    private <V extends View> V ali(int id) {
        return in(ALiWithDrawFragment.class, id);
    }

    private <V extends View> V wx(int id) {
        return in(WXWithDrawFragment.class, id);
    }

    private String mine(int id) {
        return ((TextView) mineView(id)).getText().toString();
    }

    private static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    /**
     * Taps a button that must be refused with exactly this toast.
     */
    private void refused(int button, String message) {
        click(button);
        assertEquals(message, toast());
    }

    /**
     * Logs in on the server with PWD for a separate token, without going through the app.
     */
    private static String token(String phone) {
        return call("index/login", "phone", phone, "pwd", PWD).getAsJsonObject().get("token").getAsString();
    }

    /** Spends 100 blue diamonds per exchange, straight on the server. */
    private static void drainBlue(String phone, int times) {
        // Logs in once and reuses the token. Each call exchanges option 3 for 100 blue, so 11
        // calls take 2000 to 900 and 19 calls take 1950 to 50.
        String token = token(phone);
        for (int i = 0; i < times; i++) {
            call("user/exchange", "token", token, "id", "3");
        }
    }

    /** Lays the top screen out again (a frame) and runs what that posts; does not wait for requests. */
    private void layout() {
        // Measures and lays out the decor view at exactly its current size, then idles the main
        // looper so that work posted during layout runs.
        View decor = top().getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) {
        // Fails with the position when no holder is bound, rather than with a NullPointerException
        // later.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static void assertChecked(RecyclerView list, int position) {
        // Exactly the given row must be checked and every other row unchecked, so every row has to
        // be bound.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            assertEquals(i == position, ((CheckBox) row(list, i).findViewById(R.id.cb_default)).isChecked());
        }
    }
}
