/*
 * Covers the mall reached from Home's cart: the goods list with the red-diamond balance, a goods
 * detail dialog, the buy dialog's quantity steps and total against a balance of 500 red, and
 * buying the starter pack until it sells out. Each test opens the mall with a fresh logged-in
 * account, and rows are read from the RecyclerView by adapter position.
 */
package com.weltazo.stars.module.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.weltazo.stars.AppTestBase;
import com.weltazo.stars.R;
import com.weltazo.stars.module.main.MainActivity;
import com.weltazo.stars.module.mine.exchange.ExchangeActivity;
import com.weltazo.stars.widgets.dialog.BuyDialog;
import com.weltazo.stars.widgets.dialog.BuySuccessDialog;
import com.weltazo.stars.widgets.dialog.GoodsDetailDialog;

import org.junit.Test;

public class MallJobsTest extends AppTestBase {

    /** Logs a new account in (500 red) and opens the mall from Home's cart. */
    private void openMall() {
        launchLoggedIn(newAccount("mall123"), "mall123");
        click(R.id.iv_cart);
        assertTrue(top() instanceof MallActivity);
    }

    /**
     * findViewHolderForAdapterPosition only knows rows that are bound, so the position must be
     * laid out on screen.
     */
    private View row(int position) {
        RecyclerView rows = top().findViewById(R.id.rv_mall);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private String rowText(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    @Test
    public void goodsListShowsBalanceAndGoodsAndLeadsToExchange() {
        openMall();
        assertEquals("红钻 500", text(R.id.tv_red));
        assertEquals("10元话费卡", rowText(0, R.id.tv_giftName));
        assertEquals("可充值10元手机话费", rowText(0, R.id.tv_desc));
        assertEquals("100", rowText(0, R.id.tv_price));
        assertEquals("可购买：5次", rowText(0, R.id.tv_count));
        // Row 2 shows no purchase count at all.
        assertEquals(View.GONE, row(2).findViewById(R.id.tv_count).getVisibility());

        click(R.id.tv_get);
        assertTrue(top() instanceof ExchangeActivity);
        back();
        assertTrue(top() instanceof MallActivity);
        click(R.id.iv_back);
        assertTrue(top() instanceof MainActivity);
    }

    @Test
    public void goodsPictureOpensItsDetail() {
        openMall();
        click(row(1).findViewById(R.id.iv_gift));
        assertTrue(dialog() instanceof GoodsDetailDialog);
        assertEquals("新手礼包", text(R.id.tv_giftName));
        assertEquals("内含加速道具和200能量", text(R.id.tv_desc));
        click(R.id.close);
        assertNull(dialog());
    }

    @Test
    public void quantityStepsAndTotalFollowTheBalanceThenBuys() {
        // Rewrites the next shop/list answer so a price of 50 becomes 12.5. It must be set before
        // openMall triggers that request.
        nextAnswer("shop/list", body -> body.replace("\"price\":\"50\"", "\"price\":\"12.5\""));
        openMall();
        // A price with a fraction totals as a decimal.
        click(row(2).findViewById(R.id.btn_buy));
        click(R.id.iv_add);
        assertEquals("消耗：25.0", text(R.id.tv_price));
        click(R.id.iv_close);

        click(row(0).findViewById(R.id.btn_buy));
        assertTrue(dialog() instanceof BuyDialog);
        TextView confirm = view(R.id.confirm);
        // Quantity starts at 1 and does not go below it. Adding 10 gives 11 at 100 each, which is
        // 1100 and over the 500 balance, so confirm is greyed and not clickable and the red tip
        // shows.
        click(R.id.iv_sub);
        assertEquals("1", text(R.id.tv_buy_num));
        click(R.id.iv_add10);
        assertEquals("11", text(R.id.tv_buy_num));
        assertEquals("消耗：1100", text(R.id.tv_price));
        assertFalse(confirm.isClickable());
        assertEquals(R.drawable.btn_mall_confirm_grey, shadowOf(confirm.getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, view(R.id.tv_redTip).getVisibility());
        // Back to 1, then 2: 200 fits within 500, so confirm works again and the tip hides. A step
        // of 10 down leaves 2, since it would drop below 1.
        click(R.id.iv_sub10);
        click(R.id.iv_add);
        assertEquals("消耗：200", text(R.id.tv_price));
        assertTrue(confirm.isClickable());
        assertEquals(View.GONE, view(R.id.tv_redTip).getVisibility());
        click(R.id.iv_sub10);
        assertEquals("2", text(R.id.tv_buy_num));

        click(confirm);
        assertTrue(dialog() instanceof BuySuccessDialog);
        assertEquals("10元话费卡+2", text(R.id.tv_giftName));
        // Buying 2 of the 5 allowed leaves 3 in the list row.
        assertEquals("可购买：3次", rowText(0, R.id.tv_count));
    }

    @Test
    public void theStarterPackDeliversAToolAndEnergyOnceThenIsRefused() {
        openMall();
        // The first buy succeeds with +1 and leaves 0. A second buy opens the same success dialog
        // type, but with the sold-out message.
        click(row(1).findViewById(R.id.btn_buy));
        click(R.id.confirm);
        assertEquals("新手礼包+1", text(R.id.tv_giftName));
        click(R.id.confirm);
        assertEquals("可购买：0次", rowText(1, R.id.tv_count));

        click(row(1).findViewById(R.id.btn_buy));
        click(R.id.confirm);
        assertTrue(dialog() instanceof BuySuccessDialog);
        assertEquals("该商品已售罄", text(R.id.tv_content));
        click(R.id.confirm);

        click(R.id.iv_back);
        // Home shows 300 energy, a new account's 100 plus the 200 in the pack's description, and
        // the second tool slot is now visible.
        assertEquals("300", text(R.id.tv_energy));
        assertEquals(View.VISIBLE, view(R.id.rl_tools_2).getVisibility());
    }
}
