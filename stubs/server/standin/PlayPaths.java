// Part of the plain stand-in for the app's backend (not the real server): energy, ranks, friends, gift tasks, mall,
// turntable, games and alms.
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.ToLongFunction;

import static standin.StandInServer.Fail;
import static standin.StandInServer.map;
import static standin.StandInServer.need;
import static standin.StandInServer.num;
import static standin.StandInServer.page;

final class PlayPaths {
    static final int SPIN_COST = 20;
    /** Per level 青铜..钻石: spins a day, alms red diamonds per claim, alms claims a day. */
    static final int[] SPINS = {1, 2, 3, 5, 10}, ALMS_VALUE = {100, 50, 20, 10, 0}, ALMS_TIMES = {3, 3, 2, 1, 0};
    /** Wheel goods, ids 1..6. */
    static final String[] WHEEL = {"5元话费卡", "10元话费卡", "20元话费卡", "50元话费卡", "100元话费卡", "10元京东卡"};
    /** Shop goods: id, packet, name, desc, price, starting leftCount (-1 unlimited), one-hour tools and energy per unit. */
    static final String[][] GOODS = {{"1", "0", "10元话费卡", "可充值10元手机话费", "100", "5", "0", "0"},
            {"2", "1", "新手礼包", "内含加速道具和200能量", "200", "1", "1", "200"}, {"3", "0", "加速道具", "矿机加速1小时", "50", "-1", "1", "0"}};
    /** Gift tabs: id, name, desc, timeDesc. */
    static final String[][] TABS = {{"1", "每日任务", "完成每日任务领取奖励", "每天00:00刷新"}, {"2", "成长任务", "完成成长任务领取奖励", "长期有效"}};
    /** Gift tasks: id, tab (1 daily, 2 growth), name, targetDesc, reward type (1 blue, 2 red, 3 energy), count. */
    static final Object[][] TASKS = {{"101", "1", "每日登录", "登录1次", 2, 20}, {"102", "1", "收取能量", "收取能量1次", 3, 10},
            {"103", "1", "幸运转盘", "转盘抽奖3次", 2, 50}, {"201", "2", "绑定支付宝", "绑定支付宝账号", 1, 5},
            {"202", "2", "邀请好友", "邀请3位好友", 2, 100}};
    static final String[] GAME_REWARDS = {"1000红钻", "500红钻", "200红钻"};

    private PlayPaths() {
    }

    /** Records a prize of wheel goods g (1..6) with the status; status 2 and up carry a card. */
    static Map<String, Object> prize(StandInServer s, Account a, int g, int status) {
        Map<String, Object> p = map("no", a.id + String.format("%04d", a.prizes.size() + 1), "status", status, "name", WHEEL[g - 1],
                "image_url", s.img("prize-" + g), "date", StandInServer.now(), "value", SPIN_COST + "红钻", "cost", SPIN_COST);
        if (status >= 2) {
            p.put("card_no", s.digits(16));
            p.put("card_pwd", s.digits(12));
        }
        a.prizes.add(0, p);
        return p;
    }

    /**
     * A task's status from what the account did: 2 claimed (a daily task only on the day it was claimed), 3 reached,
     * 1 not reached.
     */
    private static int status(Account a, Object[] t) {
        a.today();
        String id = (String) t[0], on = a.claimed.get(id);
        if (on != null && (t[1].equals("2") || on.equals(a.day))) return 2;
        boolean reached = id.equals("101") ? a.day.equals(a.loggedIn) : id.equals("102") ? a.day.equals(a.collected)
                : id.equals("103") ? a.spins >= 3 : id.equals("201") ? !a.alipay.isEmpty() : a.invitees.size() >= 3;
        return reached ? 3 : 1;
    }

    private static List<Account> ranked(StandInServer s, Account me, ToLongFunction<Account> by) {
        List<Account> all = new ArrayList<>(s.players);
        if (me != null) all.add(me);
        Collections.sort(all, Comparator.comparingLong(by).reversed());
        return all;
    }

    private static Map<String, Object> friend(StandInServer s, List<Account> all, Account a) {
        return map("id", a.id, "rank", all.indexOf(a) + 1, "name", a.name(), "lv_name", a.lvName(), "star", a.star(), "lv", a.lv(),
                "photo", s.img("avatar-" + a.id), "avatorFrameUrl", s.img("frame-" + a.lv()), "energy", "" + a.energy);
    }

    static void register(StandInServer s) {
        String[] names = {"星际旅人", "月光", "银河之心", "小行星", "北斗", "流星雨", "天狼", "织女"};
        long[] blue = {50000, 12000, 6000, 2500, 900, 300, 80, 20}, energy = {3200, 150, 2600, 800, 1200, 60, 400, 10};
        int[] wins = {12, 9, 7, 5, 4, 2, 1, 0};
        for (int i = 0; i < names.length; i++) {
            Account p = new Account("" + (9001 + i), null, null);
            p.nickname = names[i];
            p.blue = blue[i];
            p.energy = energy[i];
            if (i % 2 == 0) p.toolEnds.add(Long.MAX_VALUE);
            p.history.add(map("date", "", "win", wins[i], "reward", 0));
            s.players.add(p);
        }

        // ---- energy and ranks ----
        s.on("diggle/diggle-lists", true, (q, me) -> {
            List<Object> lists = new ArrayList<>();
            for (Map.Entry<Integer, Long> b : me.bubbles.entrySet()) lists.add(map("id", b.getKey(), "energy", "" + b.getValue()));
            return map("lists", lists);
        });
        s.on("diggle/get-diggle", true, (q, me) -> {
            Long amount = me.bubbles.remove(num(q, "id", 0));
            if (amount == null) throw new Fail("该能量已收取");
            me.change(3, amount, "收取能量");
            me.today();
            me.collected = me.day;
            return null;
        });
        s.on("diggle/rank", false, (q, me) -> {
            ToLongFunction<Account> by = num(q, "type", 1) == 2 ? a -> a.energy : a -> a.blue;
            List<Account> all = new ArrayList<>(s.players);
            all.addAll(s.byPhone.values());
            all.sort(Comparator.comparingLong(by).reversed());
            List<Object> list = new ArrayList<>();
            for (Account a : page(all, q)) list.add(map("rank", all.indexOf(a) + 1, "nickname", a.name(), "lv_name", a.lvName(),
                    "star", a.star(), "value", "" + by.applyAsLong(a), "pic", s.img("avatar-" + a.id), "avatorFrameUrl", s.img("frame-" + a.lv())));
            return map("rank", me == null ? "未上榜" : "" + (all.indexOf(me) + 1), "date", StandInServer.now(), "list", list);
        });
        s.on("user/friends", true, (q, me) -> {
            boolean byLevel = num(q, "type", 1) == 1;
            ToLongFunction<Account> by = byLevel ? a -> a.blue : a -> a.energy;
            List<Account> all = new ArrayList<>(me.invitees);
            all.sort(Comparator.comparingLong(by).reversed());
            List<Object> lists = new ArrayList<>();
            for (Account a : page(all, q)) lists.add(friend(s, all, a));
            if (!byLevel) return map("lists", lists);
            long sum = 0;
            for (Account a : all) sum += a.energy;
            return map("total", "" + all.size(), "sum", "" + sum, "lists", lists);
        });
        s.on("user/friend-tools", true, (q, me) -> {
            String id = need(q, "id", "好友不存在");
            for (Account a : me.invitees) if (a.id.equals(id)) return map("lv", a.toolsLevel());
            throw new Fail("好友不存在");
        });

        // ---- gift tasks ----
        s.on("activity/types", true, (q, me) -> {
            List<Object> list = new ArrayList<>();
            for (String[] t : TABS) list.add(map("id", t[0], "name", t[1], "pic", s.img("tab-" + t[0]), "desc", t[2], "timeDesc", t[3]));
            return map("list", list);
        });
        s.on("activity/info", true, (q, me) -> {
            List<Object> tasks = new ArrayList<>();
            for (Object[] t : TASKS) {
                if (!t[1].equals(q.get("type"))) continue;
                int type = (Integer) t[4];
                tasks.add(map("id", t[0], "name", t[2], "targetDesc", t[3], "status", status(me, t), "rewards",
                        Collections.singletonList(map("name", Account.KINDS[type], "pic", s.img("kind-" + type), "count", "" + t[5]))));
            }
            if (tasks.isEmpty()) throw new Fail("活动不存在");
            return tasks;
        });
        s.on("activity/get", true, (q, me) -> {
            for (Object[] t : TASKS) {
                if (!t[0].equals(q.get("id"))) continue;
                int status = status(me, t);
                if (status != 3) throw new Fail(status == 2 ? "奖励已领取" : "任务未完成");
                me.change((Integer) t[4], (Integer) t[5], "任务奖励：" + t[2]);
                me.claimed.put((String) t[0], me.day);
                return null;
            }
            throw new Fail("任务不存在");
        });

        // ---- mall ----
        s.on("shop/list", true, (q, me) -> {
            List<Object> list = new ArrayList<>();
            for (String[] g : GOODS) list.add(map("id", g[0], "packet", g[1], "name", g[2], "pic", s.img("goods-" + g[0]), "desc", g[3],
                    "price", g[4], "leftCount", me.left.get(g[0])));
            return map("list", list);
        });
        s.on("shop/detail", true, (q, me) -> {
            for (String[] g : GOODS) {
                if (g[0].equals(q.get("id"))) return map("id", g[0], "packet", g[1], "name", g[2], "pic", s.img("goods-" + g[0]), "desc", g[3]);
            }
            throw new Fail("商品不存在");
        });
        s.on("shop/buy", true, (q, me) -> {
            int count = num(q, "count", 1);
            if (count < 1) throw new Fail("购买数量有误");
            for (String[] g : GOODS) {
                if (!g[0].equals(q.get("id"))) continue;
                int left = me.left.get(g[0]);
                if (left != -1 && count > left) throw new Fail(left == 0 ? "该商品已售罄" : "最多还可购买" + left + "次");
                me.change(2, -Long.parseLong(g[4]) * count, "购买" + g[2] + "×" + count);
                if (left != -1) me.left.put(g[0], left - count);
                for (int i = 0; i < count * Integer.parseInt(g[6]); i++) me.toolEnds.add(System.currentTimeMillis() + 3600_000L);
                if (!g[7].equals("0")) me.change(3, Long.parseLong(g[7]) * count, "购买" + g[2]);
                return null;
            }
            throw new Fail("商品不存在");
        });

        // ---- turntable ----
        s.on("shot/info", true, (q, me) -> {
            List<Object> goods = new ArrayList<>(), info = new ArrayList<>();
            List<String> logs = new ArrayList<>();
            for (int g = 1; g <= 6; g++) goods.add(map("id", "" + g, "name", WHEEL[g - 1], "icon", s.img("prize-" + g)));
            for (int l = 0; l < 5; l++) info.add(map("lvName", Account.LEVELS[l], "count", "" + SPINS[l]));
            for (Map<String, Object> p : me.prizes) if (logs.size() < 5) logs.add("恭喜" + me.name() + "抽中" + p.get("name"));
            logs.add("恭喜" + s.players.get(0).name() + "抽中" + WHEEL[4]);
            return map("cost", "" + SPIN_COST, "goods", goods, "info", info, "logs", logs);
        });
        s.on("shot/shot", true, (q, me) -> {
            me.today();
            if (me.spins >= SPINS[me.lv() - 1]) throw new Fail("今日抽奖次数已用完");
            me.change(2, -SPIN_COST, "幸运转盘抽奖");
            me.spins++;
            int g = 1 + s.random.nextInt(6);
            prize(s, me, g, 1);
            return map("awards", Collections.singletonList(map("gId", "" + g, "gid", "" + g, "name", WHEEL[g - 1], "icon", s.img("prize-" + g))));
        });

        // ---- games and alms ----
        s.on("game/list", true, (q, me) -> {
            String[][] games = {{"1", "星球大战", "消灭外星人赢红钻"}, {"2", "能量跑酷", "收集能量冲上排行"}};
            List<Object> list = new ArrayList<>();
            for (String[] g : games) list.add(map("id", g[0], "name", g[1], "icon", s.img("game-" + g[0]), "desc", g[2], "url", s.url() + "/play/" + g[0] + ".html"));
            return map("list", list);
        });
        s.on("game/rank", true, (q, me) -> {
            List<Account> all = ranked(s, me, Account::wins);
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < all.size(); i++) {
                list.add(map("rank", i + 1, "nickname", all.get(i).name(), "win", "" + all.get(i).wins(), "reward", i < 3 ? GAME_REWARDS[i] : "0红钻"));
            }
            return map("wins", "" + me.wins(), "list", list);
        });
        s.on("game/history", true, (q, me) -> map("list", me.history));
        s.on("alms/info", true, (q, me) -> {
            me.today();
            int l = me.lv() - 1;
            List<Object> info = new ArrayList<>();
            for (int i = 0; i < 5; i++) info.add(map("lvName", Account.LEVELS[i], "value", ALMS_VALUE[i], "count", "" + ALMS_TIMES[i]));
            return map("alms", map("value", "" + ALMS_VALUE[l], "hasGet", me.alms < ALMS_TIMES[l] ? 1 : 0, "getTimes", "" + me.alms,
                    "totalTimes", "" + ALMS_TIMES[l]), "info", info);
        });
        s.on("alms/get", true, (q, me) -> {
            me.today();
            int l = me.lv() - 1;
            if (me.alms >= ALMS_TIMES[l]) throw new Fail(ALMS_TIMES[l] == 0 ? "当前等级没有救济金" : "今日救济金已领完");
            me.change(2, ALMS_VALUE[l], "领取救济金");
            me.alms++;
            return map("getTimes", me.alms, "redDiamond", "" + me.red, "reward", "" + ALMS_VALUE[l]);
        });
    }
}
