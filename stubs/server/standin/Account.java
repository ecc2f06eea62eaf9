// Part of the plain stand-in for the app's backend (not the real server): one player's state, in memory.
package standin;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One player of the stand-in: a registered account, or one of the made-up players of the ranks. */
class Account {
    static final String[] LEVELS = {"青铜", "白银", "黄金", "铂金", "钻石"};
    /** Blue diamonds from which each level starts. */
    static final long[] LEVEL_FROM = {0, 100, 1000, 5000, 20000};
    static final String[] KINDS = {"", "蓝钻", "红钻", "能量"};

    final String id, phone;
    String pwd, nickname = "", alipay = "", realName = "";
    long blue, red, energy;
    final List<Map<String, Object>> records = new ArrayList<>(), prizes = new ArrayList<>(), history = new ArrayList<>();
    final Map<Integer, Long> bubbles = new LinkedHashMap<>();
    final List<Long> toolEnds = new ArrayList<>();
    /** The friends: accounts registered with this account's phone as invite code. */
    final List<Account> invitees = new ArrayList<>();
    final Map<String, Integer> left = new LinkedHashMap<>();
    /** Gift task id to the day it was claimed. */
    final Map<String, String> claimed = new LinkedHashMap<>();
    String day = "", loggedIn = "", collected = "";
    int spins, alms;

    Account(String id, String phone, String pwd) {
        this.id = id;
        this.phone = phone;
        this.pwd = pwd;
    }

    int lv() {
        int lv = 1;
        while (lv < 5 && blue >= LEVEL_FROM[lv]) lv++;
        return lv;
    }

    /** 1..5 stars within the level. */
    int star() {
        int lv = lv();
        return lv == 5 ? 5 : 1 + (int) ((blue - LEVEL_FROM[lv - 1]) * 5 / (LEVEL_FROM[lv] - LEVEL_FROM[lv - 1]));
    }

    String lvName() {
        return LEVELS[lv() - 1];
    }

    String name() {
        return nickname.isEmpty() ? "用户" + id : nickname;
    }

    int toolsLevel() {
        for (long end : toolEnds) if (end > System.currentTimeMillis()) return 1;
        return 0;
    }

    long wins() {
        long sum = 0;
        for (Map<String, Object> h : history) sum += (Integer) h.get("win");
        return sum;
    }

    /** Resets the day's spin and alms counts when the day has changed. */
    void today() {
        String now = LocalDate.now().toString();
        if (!now.equals(day)) {
            day = now;
            spins = 0;
            alms = 0;
        }
    }

    /** Changes a balance (type 1 blue, 2 red, 3 energy) and writes the record user/log pages. */
    void change(int type, long amount, String desc) throws StandInServer.Fail {
        long now = type == 1 ? blue : type == 2 ? red : energy;
        if (now + amount < 0) throw new StandInServer.Fail(KINDS[type] + "不足");
        if (type == 1) blue += amount;
        else if (type == 2) red += amount;
        else energy += amount;
        records.add(0, StandInServer.map("type", type, "optDesc", desc, "date", StandInServer.now(), "attrValue", "" + amount));
    }
}
