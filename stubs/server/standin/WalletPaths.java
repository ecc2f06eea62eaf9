// Part of the plain stand-in for the app's backend (not the real server): balance records, exchange, Alipay
// withdrawal and the prizes won on the wheel.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.StandInServer.Fail;
import static standin.StandInServer.map;
import static standin.StandInServer.need;
import static standin.StandInServer.num;
import static standin.StandInServer.page;

final class WalletPaths {
    /** Exchange options: id, blue diamonds spent, red diamonds gained. */
    static final String[][] EXCHANGE = {{"1", "10", "100"}, {"2", "50", "550"}, {"3", "100", "1200"}};
    /** Withdraw options: id, blue diamonds (yuan). */
    static final String[][] WITHDRAW = {{"1", "10"}, {"2", "50"}, {"3", "100"}};
    /** reward-list tabs: the statuses each shows (0 all, 1 being sent, 2 sent, 3 cancelled). */
    static final String[] TAB_STATUSES = {"12345", "1", "23", "45"};

    private WalletPaths() {
    }

    private static Map<String, Object> prize(Account me, Map<String, String> q) throws Fail {
        String no = need(q, "no", "奖品不存在");
        for (Map<String, Object> p : me.prizes) if (no.equals(p.get("no"))) return p;
        throw new Fail("奖品不存在");
    }

    static void register(StandInServer s) {
        s.on("user/log", true, (q, me) -> {
            int type = num(q, "type", 1);
            if (type < 1 || type > 3) throw new Fail("记录类型有误");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : me.records) if (r.get("type").equals(type)) rows.add(r);
            return map("list", page(rows, q));
        });
        s.on("user/exchange-list", true, (q, me) -> {
            List<Object> lists = new ArrayList<>();
            for (String[] e : EXCHANGE) lists.add(map("id", e[0], "blueDiamond", e[1], "redDiamond", e[2]));
            return map("lists", lists);
        });
        s.on("user/exchange", true, (q, me) -> {
            for (String[] e : EXCHANGE) {
                if (!e[0].equals(q.get("id"))) continue;
                me.change(1, -Long.parseLong(e[1]), "兑换红钻");
                me.change(2, Long.parseLong(e[2]), "蓝钻兑换");
                return map("redDiamond", "" + me.red, "blueDiamond", "" + me.blue);
            }
            throw new Fail("兑换选项不存在");
        });
        s.on("user/withdraw-list", true, (q, me) -> {
            List<Object> lists = new ArrayList<>();
            for (String[] w : WITHDRAW) lists.add(map("id", w[0], "blueDiamond", w[1]));
            return map("lists", lists, "alipay_account", me.alipay, "realName", me.realName);
        });
        s.on("user/withdraw", true, (q, me) -> {
            if (me.alipay.isEmpty()) throw new Fail("请先绑定支付宝账号");
            for (String[] w : WITHDRAW) {
                if (!w[0].equals(q.get("id"))) continue;
                me.change(1, -Long.parseLong(w[1]), "提现到支付宝");
                return new StandInServer.Said("提现申请已提交，" + w[1] + "元将在1-3个工作日内到账", null);
            }
            throw new Fail("提现金额有误");
        });
        s.on("user/bind-alipay", true, (q, me) -> {
            String account = need(q, "account", "请输入支付宝账号"), realName = need(q, "realName", "请输入真实姓名");
            if (!need(q, "code", "请输入验证码").equals(s.smsCode(me.phone))) throw new Fail("验证码错误");
            me.alipay = account;
            me.realName = realName;
            return null;
        });
        s.on("user/reward-list", true, (q, me) -> {
            int tab = num(q, "type", 0);
            if (tab < 0 || tab > 3) throw new Fail("奖品类型有误");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : me.prizes) if (TAB_STATUSES[tab].contains("" + p.get("status"))) rows.add(p);
            return map("lists", page(rows, q));
        });
        s.on("user/get-card", true, (q, me) -> {
            Map<String, Object> p = prize(me, q);
            if (!p.get("status").equals(2)) throw new Fail("该奖品不能提取卡密");
            p.put("status", 3);
            return map("card_no", p.get("card_no"), "card_pwd", p.get("card_pwd"));
        });
        s.on("user/cancell-award", true, (q, me) -> {
            Map<String, Object> p = prize(me, q);
            if (!p.get("status").equals(1)) throw new Fail("该奖品不能取消");
            p.put("status", 4);
            me.change(2, (Integer) p.get("cost"), "取消奖品返还");
            return null;
        });
    }
}
