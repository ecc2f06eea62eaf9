/*
 * Checks the lucky wheel screen, opened from Home or from the Mine tab. The first test compares
 * the level table and the notice, and checks the six prize names the wheel draws against the
 * server's shot/info goods. It then spins three times; each spin starts with tapStart, passes the
 * cost dialog unless that was turned off, and is checked against the newest record on the server.
 * The second test spends the account's red diamonds in the shop first, then expects the server's
 * refusal and no new record.
 */
package com.weltazo.stars.module.turntable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weltazo.stars.AppTestBase;
import com.weltazo.stars.R;
import com.weltazo.stars.module.prize.MyPrizeActivity;

import java.time.Duration;

import org.junit.Test;

public class TurntableJobsTest extends AppTestBase {

    /** Taps the start control in the wheel's centre as a finger would. */
    private void tapStart() {
        View wheel = view(R.id.luck_view);
        long t = SystemClock.uptimeMillis();
        // Down and up at the same centre point 50 ms apart, so the view sees a tap and not a drag;
        // settle lets the cost dialog appear.
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** The newest prize the server recorded for the account. */
    private static JsonObject newestPrize(String token) {
        // Type 0 gives all records, and the first entry is taken as the newest, so this relies on
        // the list's order.
        return call("user/reward-list", "token", token, "type", "0").getAsJsonObject().getAsJsonArray("lists")
                .get(0).getAsJsonObject();
    }

    @Test
    public void wheelFromHomeConfirmsCostSpinsAndShowsTheAwardedPrize() {
        String phone = newAccount("123456");
        String token = call("index/login", "phone", phone, "pwd", "123456").getAsJsonObject().get("token").getAsString();
        launchLoggedIn(phone, "123456");
        click(R.id.ll_red);
        assertTrue(top() instanceof TurntableActivity);
        assertEquals("青铜", text(R.id.tv_lv1));
        assertEquals("1次/天", text(R.id.tv_count1));
        assertEquals("黄金", text(R.id.tv_lv3));
        assertEquals("10次/天", text(R.id.tv_count5));
        // The notice text doubles as the failure message, showing what was there.
        assertTrue(text(R.id.tv_notice), text(R.id.tv_notice).contains("抽中5元话费卡     "));
        assertTrue("the notice does not scroll", view(R.id.tv_notice).isFocused()); // a marquee runs while focused
        Canvas canvas = new Canvas(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888));
        // The wheel is drawn into a 600 by 600 bitmap so that Robolectric's shadow canvas records
        // its text. The first six text events must be the goods names in order, so any text drawn
        // before them would shift every index.
        view(R.id.luck_view).draw(canvas);
        JsonArray goods = call("shot/info", "token", token).getAsJsonObject().getAsJsonArray("goods");
        for (int i = 0; i < 6; i++) {
            String name = goods.get(i).getAsJsonObject().get("name").getAsString();
            assertEquals(name, shadowOf(canvas).getDrawnTextEvent(i).text);
        }

        // First spin: the cost is asked for; the wheel turns three seconds, then shows the awarded prize.
        tapStart();
        assertEquals("本次抽奖将消耗20红钻", text(R.id.tv_content));
        // Time is counted from just before the confirm tap that starts the spin.
        long start = SystemClock.uptimeMillis();
        click(R.id.btn_confirm);
        // Polls in 100 ms steps until a dialog shows, and fails once 10 s have passed. For
        // example, a dialog first seen after 31 steps comes 3100 ms or more after start and passes
        // the check below.
        while (dialog() == null) {
            assertTrue("the wheel did not stop", SystemClock.uptimeMillis() - start < 10000);
            passTime(Duration.ofMillis(100));
        }
        assertTrue("stopped too soon", SystemClock.uptimeMillis() - start >= 3000);
        assertEquals(newestPrize(token).get("name").getAsString(), text(R.id.tv_giftName));
        click(R.id.confirm);

        // Second spin: asked again; "不再提醒" ticked on confirm.
        tapStart();
        assertEquals("本次抽奖将消耗20红钻", text(R.id.tv_content));
        // Ticking the box before confirming turns the cost dialog off, so the third spin needs no
        // confirm.
        click(R.id.cb_notTip);
        click(R.id.btn_confirm);
        // Five seconds covers a spin that, as the first spin showed, lasts at least three.
        passTime(Duration.ofSeconds(5));
        assertEquals(newestPrize(token).get("name").getAsString(), text(R.id.tv_giftName));
        click(R.id.confirm);

        // Third spin (黄金's last of the day) goes without asking.
        tapStart();
        passTime(Duration.ofSeconds(5));
        assertEquals(newestPrize(token).get("name").getAsString(), text(R.id.tv_giftName));
        click(R.id.confirm);

        click(R.id.tv_right);
        assertTrue(top() instanceof MyPrizeActivity);
    }

    @Test
    public void notEnoughRedDiamondsFromMineShowsServerMessageAndDoesNotSpin() {
        String phone = newAccount("123456");
        String token = call("index/login", "phone", phone, "pwd", "123456").getAsJsonObject().get("token").getAsString();
        // Buying ten of item 3 leaves too few red diamonds for the 20 a spin costs.
        call("shop/buy", "token", token, "id", "3", "count", "10");
        launchLoggedIn(phone, "123456");
        click(R.id.tab_mine);
        click(R.id.tv_luck);
        assertTrue(top() instanceof TurntableActivity);

        tapStart();
        click(R.id.btn_confirm);
        assertEquals("红钻不足", toast());
        passTime(Duration.ofSeconds(5));
        // Five seconds on there is still no prize dialog, and the account keeps only the two
        // records a new account starts with.
        assertNull(dialog());
        assertEquals(2, call("user/reward-list", "token", token, "type", "0").getAsJsonObject()
                .getAsJsonArray("lists").size());
    }
}
