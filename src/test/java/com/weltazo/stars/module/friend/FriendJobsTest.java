/*
 * Robolectric tests for the friends screen, reached from the Mine tab, which holds two ranking
 * tabs (level and energy), each a list inside a pull-to-refresh layout. The tests check the tab
 * headers, the empty state, paging, row contents, the friend card dialog and the login prompt once
 * the session has ended. Each test makes a fresh account, registers friends under that phone's
 * invite code with invite, then opens the screen with openFriends. The helpers page, row, pull and
 * pullAndPage find a tab's fragment view, bring a row into a bound view holder, drag a list down
 * with synthetic touches and page on to the 11th row.
 */
package com.weltazo.stars.module.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.weltazo.stars.AppTestBase;
import com.weltazo.stars.R;
import com.weltazo.stars.module.login.LoginActivity;

import java.time.Duration;

import org.junit.Test;

public class FriendJobsTest extends AppTestBase {
    private static final String PWD = "abc123";
    /**
     * Numbers the invited phones. It is static, so JUnit's new instance for each test does not
     * reset it, and later invite calls keep counting on from earlier ones.
     */
    private static int invited;

    @Test
    public void rankingsShowEmptyThenPageFriendsOnBothTabs() {
        String phone = newAccount(PWD);
        openFriends(phone);
        TabLayout tab = view(R.id.tab);
        // Titles and icons are matched to the tabs by index: entry 0 belongs to the level tab and
        // entry 1 to the energy tab.
        String[] titles = app.getResources().getStringArray(R.array.friend_tab_title);
        int[] icons = {R.drawable.tab_level, R.drawable.tab_energy};
        assertEquals(2, tab.getTabCount());
        for (int i = 0; i < 2; i++) {
            View custom = tab.getTabAt(i).getCustomView();
            assertEquals(titles[i], ((TextView) custom.findViewById(R.id.txt_title)).getText().toString());
            assertEquals(icons[i], shadowOf(((ImageView) custom.findViewById(R.id.img_title)).getDrawable())
                    .getCreatedFromResId());
        }
        // No friend yet: both tabs loaded their first page on first show, hid their titles and show the empty view.
        View level = page(LevelRankFragment.class), energy = page(EnergyRankFragment.class);
        // Both pages share the empty-view id, but their title rows differ, so the id is picked by
        // comparing against the level root.
        for (View root : new View[]{level, energy}) {
            assertEquals(View.GONE, root.findViewById(root == level ? R.id.ll_levelTitle : R.id.ll_energyTitle)
                    .getVisibility());
            assertEquals("暂无内容", ((TextView) root.findViewById(R.id.tv_empty)).getText().toString());
        }
        assertEquals("0", text(R.id.tv_total));

        // Eleven friends is one more than the ten rows of a first page, so paging to the end
        // should add exactly one row (10 + 1 = 11).
        invite(phone, 11);
        RecyclerView rows = pullAndPage(level);
        assertEquals(View.VISIBLE, level.findViewById(R.id.ll_levelTitle).getVisibility());
        assertEquals("11", text(R.id.tv_total));
        assertEquals("1100", text(R.id.tv_sum));
        int[] medals = {R.drawable.icon_rank_1, R.drawable.icon_rank_2, R.drawable.icon_rank_3};
        // The first four rows cover both rank styles. Positions 0–2 show a medal background with
        // empty text, and position 3 shows the number 4 with no background. Nicknames follow
        // invite order, 伙伴1 to 伙伴4.
        for (int i = 0; i < 4; i++) {
            View row = row(rows, i);
            TextView rank = row.findViewById(R.id.tv_rank);
            assertEquals(i < 3 ? "" : "4", rank.getText().toString());
            if (i < 3) {
                assertEquals(medals[i], shadowOf(rank.getBackground()).getCreatedFromResId());
            } else {
                assertNull(rank.getBackground());
            }
            assertEquals("伙伴" + (i + 1), ((TextView) row.findViewById(R.id.tv_nickName)).getText().toString());
            assertEquals("黄金 2星", ((TextView) row.findViewById(R.id.tv_lvName)).getText().toString());
            assertEquals(2f, ((RatingBar) row.findViewById(R.id.rb_level)).getRating(), 0f);
        }
        // A pull after paging starts again from page 1.
        rows.scrollBy(0, -100000);
        pull(level);
        assertEquals(10, rows.getAdapter().getItemCount());

        // Clicks the tab view that holds the custom view, which selects the energy tab.
        click((View) tab.getTabAt(1).getCustomView().getParent());
        rows = pullAndPage(energy);
        assertEquals(View.VISIBLE, energy.findViewById(R.id.ll_energyTitle).getVisibility());
        assertEquals("+100", ((TextView) row(rows, 0).findViewById(R.id.tv_energy)).getText().toString());
    }

    @Test
    public void tappingARowOrAvatarShowsTheFriendCardAndAnEndedSessionAsksForLogin() {
        String phone = newAccount(PWD);
        invite(phone, 2);
        openFriends(phone);
        RecyclerView level = page(LevelRankFragment.class).findViewById(R.id.rv_level);
        click(row(level, 1));
        assertCard("伙伴2");
        click(dialog().findViewById(R.id.iv_close));
        assertNull(dialog());

        TabLayout tab = view(R.id.tab);
        click((View) tab.getTabAt(1).getCustomView().getParent());
        // The energy fragment's list uses the same rv_level id as the level fragment's.
        RecyclerView energy = page(EnergyRankFragment.class).findViewById(R.id.rv_level);
        click(row(energy, 0).findViewById(R.id.rl_avatar));
        assertCard("伙伴1");
        click(dialog().findViewById(R.id.iv_close));

        // The session ends elsewhere (the password is reset): the next tap asks for a new login.
        call("index/send-msg", "phone", phone, "type", "2");
        String hash = call("index/check", "phone", phone, "code", server.smsCode(phone)).getAsJsonObject()
                .get("hash").getAsString();
        String token = call("index/login", "phone", phone, "pwd", PWD).getAsJsonObject().get("token").getAsString();
        call("user/reset-pwd", "token", token, "hash", hash, "pwd", PWD);
        click(row(energy, 0));
        assertEquals("账号异常\n请重新登录", text(R.id.tv_content));
        click(R.id.btn_confirm);
        assertTrue(top() instanceof LoginActivity);
    }

    @Test
    public void aFirstPageWithoutDataShowsTheEmptyViewOnBothTabs() {
        String phone = newAccount(PWD);
        invite(phone, 1);
        openFriends(phone);
        TabLayout tab = view(R.id.tab);
        View level = page(LevelRankFragment.class), energy = page(EnergyRankFragment.class);
        for (View root : new View[]{level, energy}) {
            click((View) tab.getTabAt(root == level ? 0 : 1).getCustomView().getParent());
            // Queued right before the pull, so the refresh that the pull starts is the request
            // expected to receive data null, even though one invited friend exists.
            nextAnswer("user/friends", body -> "{\"code\":0,\"msg\":\"成功\",\"data\":null}");
            pull(root);
            assertEquals(View.GONE, root.findViewById(root == level ? R.id.ll_levelTitle : R.id.ll_energyTitle)
                    .getVisibility());
            assertEquals("暂无内容", ((TextView) root.findViewById(R.id.tv_empty)).getText().toString());
        }
    }

    /**
     * Expects the open dialog to be the friend card for name: level 黄金, a rating of 2 and a robot
     * frame. When no dialog is open, the failure message shows the last toast.
     */
    private void assertCard(String name) {
        Dialog card = dialog();
        assertTrue("no friend card: " + toast(), card != null);
        assertEquals(name, ((TextView) card.findViewById(R.id.tv_nameTitle)).getText().toString());
        assertEquals("黄金", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(2f, ((RatingBar) card.findViewById(R.id.rb_level)).getRating(), 0f);
        // Tools running: one of the robot_high frames plays.
        int frame = shadowOf(card.findViewById(R.id.iv_gif).getBackground()).getCreatedFromResId();
        assertTrue(app.getResources().getResourceEntryName(frame).startsWith("robot_high_"));
    }

    /**
     * Goes from launch into the Mine tab and then the friends entry, and fails early, naming the
     * top activity, if some other screen opened.
     */
    private void openFriends(String phone) {
        launchLoggedIn(phone, PWD);
        click(R.id.tab_mine);
        click(R.id.tv_friend);
        assertTrue("friends did not open: " + top(), top() instanceof FriendActivity);
    }

    /** Registers n accounts straight on the server with this phone as invite code, nicknamed 伙伴1..n. */
    private static void invite(String inviter, int n) {
        for (int i = 1; i <= n; i++) {
            // Phones are 1391200 followed by the counter in four digits. For example, counter 1
            // gives 13912000001.
            String phone = String.format("1391200%04d", ++invited);
            // The code is requested with type 1 and the invite code before registering, and
            // server.smsCode then supplies the code that register needs.
            call("index/send-msg", "phone", phone, "type", "1", "invite_code", inviter);
            String token = call("index/register", "phone", phone, "code", server.smsCode(phone), "invite_code", inviter,
                    "pwd", PWD, "rePwd", PWD).getAsJsonObject().get("token").getAsString();
            call("user/set-nickname", "token", token, "nickname", "伙伴" + i);
        }
    }

    /**
     * Searches the top activity's support fragments for the first instance of type and returns its
     * root view. It throws an AssertionError when there is none.
     */
    private View page(Class<? extends Fragment> type) {
        for (Fragment f : ((FragmentActivity) top()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Scrolling and settling first lets the list bind a view holder for position i. Without them,
     * an off-screen position has no holder, and the dereference fails.
     */
    private View row(RecyclerView rows, int i) {
        rows.scrollToPosition(i);
        settle();
        return rows.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Pulls the page's list down: 10 rows; scrolling to the end loads page 2 (the 11th). */
    private RecyclerView pullAndPage(View page) {
        RecyclerView rows = page.findViewById(R.id.rv_level);
        pull(page);
        assertEquals(10, rows.getAdapter().getItemCount());
        // The large scroll reaches the end of the list, and settle gives the page-2 load time to
        // append its row.
        rows.scrollBy(0, 100000);
        settle();
        assertEquals(11, rows.getAdapter().getItemCount());
        rows.scrollBy(0, -100000);
        passTime(Duration.ofSeconds(1));
        return rows;
    }

    /** A finger drags the list down from its top and lets go. */
    private void pull(View page) {
        // The second wait before the touches lets any earlier refresh finish first.
        passTime(Duration.ofSeconds(1));
        View layout = page.findViewById(R.id.smartLayout);
        // Every event uses the same down time t. The finger goes down at y 5, then moves in
        // 50-pixel steps (twelve moves) to y 600 and lifts there, a drag of 595 pixels.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        for (int y = 50; y <= 600; y += 50) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 600, 0));
        passTime(Duration.ofSeconds(1));
    }
}
