/*
 * Robolectric tests for the game center opened from Mine's games entry. They cover the red-diamond
 * balance, the game list and the daily rank, opening a game in the web screen with its cookies,
 * the rank being asked again on resume, and claiming alms up to the day's limit. They also cover
 * the per-level alms table, a level without alms, the day-by-day history and the rank rules. Each
 * test makes an account and opens the screen with openGames, and reads list cells with row and
 * cell. Those helpers take already-bound view holders and do not scroll.
 */
package com.weltazo.stars.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import com.weltazo.stars.AppTestBase;
import com.weltazo.stars.R;
import com.weltazo.stars.library.utils.SpUtils;
import com.weltazo.stars.module.mine.exchange.ExchangeActivity;
import com.weltazo.stars.module.web.WebActivity;
import com.weltazo.stars.widgets.X5WebView;

import java.time.LocalDate;

import org.junit.Test;

import standin.StandInServer;

public class GameJobsTest extends AppTestBase {

    @Test
    public void gamesOpenTheirPageAndTheRankIsAskedOnResume() {
        String phone = newAccount("abc123");
        openGames(phone);
        assertEquals("500", text(R.id.tv_diamond_red));
        RecyclerView games = view(R.id.rv_allGames);
        assertEquals(2, games.getAdapter().getItemCount());
        assertEquals("星球大战", cell(games, 0, R.id.tv_gameName));
        assertEquals("消灭外星人赢红钻", cell(games, 0, R.id.tv_gameDes));
        assertEquals("能量跑酷", cell(games, 1, R.id.tv_gameName));

        // the rank: 8 players and this account (3 wins, sixth); medals for 1-3, numbers after
        RecyclerView rank = view(R.id.rv_gameRank);
        assertEquals(9, rank.getAdapter().getItemCount());
        // tv_yl holds this account's own value, 3, and later serves as the probe for a re-asked
        // rank.
        TextView profit = view(R.id.tv_yl);
        assertEquals("3", profit.getText().toString());
        assertEquals("星际旅人", cell(rank, 0, R.id.tv_nickName));
        assertEquals("12", cell(rank, 0, R.id.tv_yl));
        assertEquals("+1000红钻", cell(rank, 0, R.id.tv_jl));
        for (int i = 0; i < 3; i++) {
            TextView medal = row(rank, i).findViewById(R.id.tv_rank);
            assertEquals(new int[] {R.drawable.icon_rank_1, R.drawable.icon_rank_2, R.drawable.icon_rank_3}[i],
                    shadowOf(medal.getBackground()).getCreatedFromResId());
            assertEquals("", medal.getText().toString());
        }
        assertNull(row(rank, 3).findViewById(R.id.tv_rank).getBackground());
        assertEquals("4", cell(rank, 3, R.id.tv_rank));
        assertEquals("+0红钻", cell(rank, 3, R.id.tv_jl));
        assertEquals("6", cell(rank, 5, R.id.tv_rank));
        assertEquals("3", cell(rank, 5, R.id.tv_yl));

        click(row(games, 0));
        assertTrue(top() instanceof WebActivity);
        // The expected URL is the server's base URL plus the game path and the app=android query.
        String url = server.url() + "/play/1.html?app=android";
        assertEquals("星球大战", text(R.id.title));
        X5WebView web = view(R.id.webView);
        assertEquals(url, shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl());
        String cookies = CookieManager.getInstance().getCookie(url);
        // The web cookies must carry the same token the app stored in SpUtils, so the game page
        // shares the app's session.
        assertTrue(cookies, cookies.contains("token=" + SpUtils.getString(app, "token", "")));
        assertTrue(cookies, cookies.contains("app=android") && cookies.contains("version=2"));

        // Blanking the field first gives the check after back its meaning: only a fresh rank
        // request on resume writes 3 back.
        profit.setText("");
        back();
        assertTrue(top() instanceof GameActivity);
        assertEquals("the rank was not asked again", "3", profit.getText().toString());

        click(R.id.btn_buy);
        assertTrue(top() instanceof ExchangeActivity);
    }

    @Test
    public void almsAreClaimedUntilTheDaysClaimsAreUsed() {
        openGames(newAccount("abc123"));
        assertEquals("20", text(R.id.tv_alms));
        assertEquals("领取", text(R.id.tv_get1));
        assertEquals("(0/2次)", text(R.id.tv_get2));

        // Each claim adds 20 red diamonds: 500 becomes 520, then 540. After the second claim the
        // 2/2 limit is reached, so the label turns to 已领取, the counter empties and the button
        // stops taking clicks.
        click(R.id.btn_get);
        assertEquals("领取成功", toast());
        assertEquals("(1/2次)", text(R.id.tv_get2));
        assertEquals("the account was not asked for", "520", text(R.id.tv_diamond_red));

        click(R.id.btn_get);
        assertEquals("540", text(R.id.tv_diamond_red));
        assertEquals("已领取", text(R.id.tv_get1));
        assertEquals("", text(R.id.tv_get2));
        assertFalse(view(R.id.btn_get).isClickable());

        // Tapping the alms amount opens a five-level table. The last level shows "/" as its value
        // and 0 as its count.
        click(R.id.tv_alms);
        RecyclerView levels = view(R.id.rv_alms);
        assertEquals(5, levels.getAdapter().getItemCount());
        assertEquals("青铜", cell(levels, 0, R.id.lvName));
        assertEquals("100", cell(levels, 0, R.id.value));
        assertEquals("3", cell(levels, 0, R.id.count));
        assertEquals("钻石", cell(levels, 4, R.id.lvName));
        assertEquals("/", cell(levels, 4, R.id.value));
        assertEquals("0", cell(levels, 4, R.id.count));
    }

    @Test
    public void aLevelWithoutAlmsCannotClaim() {
        String phone = newAccount("abc123");
        // The value 20000 moves the account into the 钻石 level, and the finally block restores
        // START_BLUE even when an assertion fails.
        server.setBlue(phone, 20000); // 钻石: no alms at this level
        try {
            openGames(phone);
            assertEquals("未达条件", text(R.id.tv_get1));
            assertFalse(view(R.id.btn_get).isClickable());
        } finally {
            server.setBlue(phone, StandInServer.START_BLUE); // the blue rank shows every account
        }
    }

    @Test
    public void historyByDayAndTheRankRules() {
        openGames(newAccount("abc123"));
        // The history dialog reuses the rv_alms list. Its first row is yesterday, written by
        // LocalDate.toString, with rank 3 and reward 60. Its second row has no rank and no reward.
        click(R.id.iv_win);
        RecyclerView days = view(R.id.rv_alms);
        assertEquals(2, days.getAdapter().getItemCount());
        assertEquals(LocalDate.now().minusDays(1).toString(), cell(days, 0, R.id.lvName));
        assertEquals("3", cell(days, 0, R.id.value));
        assertEquals("60", cell(days, 0, R.id.count));
        assertEquals("未上榜", cell(days, 1, R.id.value));
        assertEquals("无奖励", cell(days, 1, R.id.count));
        click(R.id.close);
        assertNull(dialog());

        click(R.id.tv_rule);
        RecyclerView rules = view(R.id.rv_alms);
        // The eleven rules are listed from the highest threshold, 6000000, down to the lowest,
        // 5000.
        assertEquals(11, rules.getAdapter().getItemCount());
        assertEquals("日净盈利≥6000000", cell(rules, 0, R.id.lvName));
        assertEquals("688888红钻", cell(rules, 0, R.id.value));
        assertEquals("日净盈利≥5000", cell(rules, 10, R.id.lvName));
        assertEquals("1888红钻", cell(rules, 10, R.id.value));
    }

    /** Logs in and opens the game center from Mine's games entry. */
    private void openGames(String phone) {
        launchLoggedIn(phone, "abc123");
        click(R.id.tab_mine);
        click(R.id.tv_game);
        assertTrue(top() instanceof GameActivity);
    }

    /**
     * Does not scroll, so a position that is not bound gives a null holder and a
     * NullPointerException.
     */
    private static View row(RecyclerView list, int i) {
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String cell(RecyclerView list, int i, int id) {
        return ((TextView) row(list, i).findViewById(id)).getText().toString();
    }
}
