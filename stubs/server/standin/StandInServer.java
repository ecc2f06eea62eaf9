// A plain stand-in for the app's backend, NOT the real server: it answers every path the app calls, keyed by path
// whatever the host, with parameters from the query or a form body, in the {code, msg, data} envelope, from per-user
// state kept in memory, and serves the small pictures, game page and APK file its answers point at. Plain JDK HTTP
// server plus Gson.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server. Start it with {@code java standin.StandInServer [port] [--latest-version N [--force]]}
 * (port 8080 by default) or in-process with {@link #start(int)}; point the app at {@link #url()} with the JVM property
 * {@code stars.server}.
 * <p>
 * SMS codes are {@value #CODE_LENGTH} random digits, printed and kept per phone ({@link #smsCode(String)}); a code
 * stays valid until register, forget or reset-pwd uses it. A call that needs a token and has a missing or
 * unknown one answers code 502; bad input answers code 1 with a Chinese message. Lists page by {@value #PAGE_SIZE}.
 * <p>
 * A new account (user ids from 10001) starts with: nickname "" (the app asks for one); {@value #START_BLUE} blue
 * diamonds, level 黄金 with 2 stars (levels go by blue diamonds: 青铜 from 0, 白银 100, 黄金 1000, 铂金 5000, 钻石
 * 20000, so a few exchanges or withdrawals keep 黄金); {@value #START_RED} red diamonds; {@value #START_ENERGY} energy
 * (each written as a 注册奖励 record); energy bubbles ids 1, 2, 3 holding 5, 10, 15 energy; two tools running 3600 s
 * and 7200 s (toolsLevel 1); gift tabs "1" (daily: 101 each day's login, pays 20 red; 102 a bubble collected that
 * day, 10 energy; 103 three spins that day, 50 red) and "2" (201 an Alipay account bound, 5 blue; 202 three accounts
 * registered with its invite code, 100 red), each reached, claimable once and claimed as the account acts; two prizes:
 * no {id}0002 status 1 (发奖中, cancel returns {@value PlayPaths#SPIN_COST} red) and no {id}0001 status 2 (已发奖,
 * with card_no and card_pwd); shop goods 1 (100 red, 5 left), 2 (200 red, 1 left: one one-hour tool and 200 energy),
 * 3 (50 red, unlimited: one one-hour tool each); at 黄金 3 spins a day at {@value PlayPaths#SPIN_COST} red
 * and alms of 20 red twice a day; two game-history days (3 wins, 0 wins). Exchange options: id 1 10 blue → 100 red,
 * 2 50 → 550, 3 100 → 1200. Withdraw options (once bind-alipay is done): id 1 10, 2 50, 3 100 blue. The blue and
 * energy ranks put every registered account among 8 made-up players (ids 9001..9008), the game rank this account
 * alone; its friends (none at first) are the accounts registered with its phone as invite code.
 */
public class StandInServer {
    public static final int CODE_LENGTH = 4;
    public static final int PAGE_SIZE = 10;
    public static final long START_BLUE = 2000, START_RED = 500, START_ENERGY = 100;

    interface Route {
        Object answer(Map<String, String> q, Account me) throws Fail;
    }

    /** A refused request: its code and message go into the envelope. */
    static class Fail extends Exception {
        final int code;

        Fail(String msg) {
            this(1, msg);
        }

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A success answer with its own message (the app shows withdraw's). */
    static class Said {
        final String msg;
        final Object data;

        Said(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private final HttpServer http;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Random random = new Random();
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    /** Registered accounts in the order they registered. */
    final Map<String, Account> byPhone = new LinkedHashMap<>();
    private final Map<String, Account> byToken = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(), hashes = new HashMap<>();
    private final Map<String, byte[]> pngs = new HashMap<>();
    final List<Account> players = new ArrayList<>();
    private int latestVersion, nextId = 10001;
    private boolean force;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        accountPaths();
        PlayPaths.register(this);
        WalletPaths.register(this);
    }

    public static StandInServer start(int port) {
        try {
            StandInServer s = new StandInServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** check-version reports an update when versionCode is below this one; force makes the dialog mandatory. */
    public synchronized void setLatestVersion(int versionCode, boolean force) {
        this.latestVersion = versionCode;
        this.force = force;
    }

    /** The last SMS code made up for this phone, or null. */
    public synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    /** Records n more wheel prizes (status 1) for this phone's account, as spins of past days would have. */
    public synchronized void addPrizes(String phone, int n) {
        for (int i = 0; i < n; i++) PlayPaths.prize(this, byPhone.get(phone), 1 + i % 6, 1);
    }

    /** Sets an account's blue diamonds, and so its level (no path of the app's does). */
    public synchronized void setBlue(String phone, long blue) {
        byPhone.get(phone).blue = blue;
    }

    public static void main(String[] args) {
        int port = args.length > 0 && !args[0].startsWith("--") ? Integer.parseInt(args[0]) : 8080;
        StandInServer s = start(port);
        List<String> a = Arrays.asList(args);
        int i = a.indexOf("--latest-version");
        if (i >= 0) s.setLatestVersion(Integer.parseInt(a.get(i + 1)), a.contains("--force"));
        System.out.println("stand-in server (not the real backend) at " + s.url() + ", latest version " + s.latestVersion);
    }

    void on(String path, boolean needsToken, Route route) {
        routes.put(path, route);
        if (!needsToken) open.add(path);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    String img(String name) {
        return url() + "/img/" + name + ".png";
    }

    static String need(Map<String, String> q, String key, String msg) throws Fail {
        String v = q.get(key);
        if (v == null || v.trim().isEmpty()) throw new Fail(msg);
        return v.trim();
    }

    static int num(Map<String, String> q, String key, int def) throws Fail {
        try {
            return q.containsKey(key) ? Integer.parseInt(q.get(key).trim()) : def;
        } catch (NumberFormatException e) {
            throw new Fail("参数错误：" + key);
        }
    }

    static <T> List<T> page(List<T> all, Map<String, String> q) throws Fail {
        int from = (Math.max(1, num(q, "page", 1)) - 1) * PAGE_SIZE;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + PAGE_SIZE, all.size())));
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        String raw = ex.getRequestURI().getRawQuery();
        String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> q = new HashMap<>();
        for (String part : new String[]{raw, form}) if (part != null) for (String kv : part.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) q.putIfAbsent(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
        byte[] body;
        String type = "application/json; charset=utf-8", said;
        synchronized (this) {
            if (path.startsWith("img/")) {
                body = png(path.substring(4));
                type = "image/png";
                said = "png";
            } else if (path.startsWith("apk/")) {
                body = "stand-in APK file\n".getBytes(StandardCharsets.UTF_8);
                type = "application/vnd.android.package-archive";
                said = "apk";
            } else if (path.startsWith("play/")) {
                body = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>游戏</title></head><body><h1>游戏 "
                        + path.substring(5).replace(".html", "") + "</h1><p>stand-in game page</p></body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
                said = "html";
            } else {
                Map<String, Object> env = map("code", 0, "msg", "成功", "data", null);
                try {
                    Route route = routes.get(path);
                    if (route == null) throw new Fail(404, "接口不存在：" + path);
                    Account me = byToken.get(q.get("token"));
                    if (me == null && !open.contains(path)) throw new Fail(502, "账号异常 请重新登录");
                    Object data = route.answer(q, me);
                    if (data instanceof Said) {
                        env.put("msg", ((Said) data).msg);
                        data = ((Said) data).data;
                    }
                    env.put("data", data);
                } catch (Fail f) {
                    env.put("code", f.code);
                    env.put("msg", f.getMessage());
                }
                body = gson.toJson(env).getBytes(StandardCharsets.UTF_8);
                said = env.get("code") + " " + env.get("msg");
            }
        }
        System.out.println(ex.getRequestMethod() + " /" + path + (raw == null ? "" : "?" + raw) + " -> " + said);
        ex.getResponseHeaders().set("Content-Type", type);
        if (path.startsWith("apk/")) ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + path.substring(4) + "\"");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A 48x48 PNG of one colour picked from the name. */
    private byte[] png(String name) throws IOException {
        byte[] b = pngs.get(name);
        if (b == null) {
            BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB(Math.floorMod(name.hashCode() * 37, 360) / 360f, 0.6f, 0.9f);
            for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            pngs.put(name, b = out.toByteArray());
        }
        return b;
    }

    // ---- accounts: index/*, user/info, user/set-nickname, user/reset-pwd ----

    private Map<String, Object> login(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(token, a);
        a.loggedIn = java.time.LocalDate.now().toString();
        return map("token", token, "info", map("nickname", a.nickname, "redDiamond", "" + a.red, "blueDiamond", "" + a.blue, "energy", "" + a.energy));
    }

    private static String phone(Map<String, String> q) throws Fail {
        String phone = need(q, "phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        return phone;
    }

    private void checkCode(String phone, Map<String, String> q) throws Fail {
        if (!need(q, "code", "请输入验证码").equals(codes.get(phone))) throw new Fail("验证码错误");
    }

    private Account newAccount(String phone, String pwd) throws Fail {
        Account a = new Account("" + nextId++, phone, pwd);
        a.change(1, START_BLUE, "注册奖励");
        a.change(2, START_RED, "注册奖励");
        a.change(3, START_ENERGY, "注册奖励");
        for (int i = 1; i <= 3; i++) a.bubbles.put(i, 5L * i);
        a.toolEnds.add(System.currentTimeMillis() + 3600_000L);
        a.toolEnds.add(System.currentTimeMillis() + 7200_000L);
        for (String[] g : PlayPaths.GOODS) a.left.put(g[0], Integer.parseInt(g[5]));
        PlayPaths.prize(this, a, 2, 2);
        PlayPaths.prize(this, a, 1, 1);
        a.history.add(map("date", java.time.LocalDate.now().minusDays(1).toString(), "win", 3, "reward", 60));
        a.history.add(map("date", java.time.LocalDate.now().minusDays(2).toString(), "win", 0, "reward", 0));
        return a;
    }

    private void accountPaths() {
        on("index/send-msg", false, (q, me) -> {
            String phone = phone(q);
            boolean register = "1".equals(q.get("type"));
            if (register && byPhone.containsKey(phone)) throw new Fail("该手机号已注册");
            if (!register && !byPhone.containsKey(phone)) throw new Fail("该手机号未注册");
            String code = digits(CODE_LENGTH);
            codes.put(phone, code);
            System.out.println("SMS code for " + phone + ": " + code);
            return new Said("验证码已发送", null);
        });
        on("index/check", false, (q, me) -> {
            String phone = phone(q);
            checkCode(phone, q);
            String hash = UUID.randomUUID().toString().replace("-", "");
            hashes.put(hash, phone);
            return map("hash", hash);
        });
        on("index/register", false, (q, me) -> {
            String phone = phone(q);
            if (byPhone.containsKey(phone)) throw new Fail("该手机号已注册");
            checkCode(phone, q);
            String pwd = need(q, "pwd", "请输入密码");
            if (!pwd.equals(q.get("rePwd"))) throw new Fail("两次输入的密码不一致");
            Account a = newAccount(phone, pwd);
            if (byPhone.containsKey(q.get("invite_code"))) byPhone.get(q.get("invite_code")).invitees.add(a);
            byPhone.put(phone, a);
            codes.remove(phone);
            return login(a);
        });
        on("index/login", false, (q, me) -> {
            Account a = byPhone.get(phone(q));
            if (a == null) throw new Fail("该手机号未注册");
            if (!a.pwd.equals(q.get("pwd"))) throw new Fail("密码错误");
            return login(a);
        });
        on("index/forget", false, (q, me) -> {
            String phone = phone(q);
            checkCode(phone, q);
            if (!phone.equals(hashes.get(q.get("hash")))) throw new Fail("验证信息已失效，请重新获取验证码");
            if (!byPhone.containsKey(phone)) throw new Fail("该手机号未注册");
            byPhone.get(phone).pwd = need(q, "pwd", "请输入密码");
            hashes.remove(q.get("hash"));
            codes.remove(phone);
            return null;
        });
        on("user/reset-pwd", true, (q, me) -> {
            if (!me.phone.equals(hashes.get(q.get("hash")))) throw new Fail("验证信息已失效，请重新获取验证码");
            me.pwd = need(q, "pwd", "请输入密码");
            hashes.remove(q.get("hash"));
            codes.remove(me.phone);
            byToken.values().removeIf(a -> a == me);
            return null;
        });
        on("index/check-version", false, (q, me) -> {
            if (latestVersion <= num(q, "versionCode", 0)) return map("update", 0);
            return map("update", 1, "desc", "发现新版本（" + latestVersion + "）：修复已知问题，优化使用体验", "force", force ? 1 : 0,
                    "url", url() + "/apk/stars-" + latestVersion + ".apk");
        });
        on("user/set-nickname", true, (q, me) -> {
            String nickname = need(q, "nickname", "请输入昵称");
            if (nickname.length() > 12) throw new Fail("昵称不能超过12个字");
            me.nickname = nickname;
            return map("nickname", nickname);
        });
        on("user/info", true, (q, me) -> {
            List<Object> tools = new ArrayList<>();
            for (long end : me.toolEnds) {
                long left = (end - System.currentTimeMillis()) / 1000;
                if (left > 0) tools.add(map("id", "" + (tools.size() + 1), "name", "加速器", "icon", img("tool"), "leftTime", "" + left));
            }
            return map("info", map("userid", me.id, "phone", me.phone, "nickname", me.nickname, "lv_name", me.lvName(), "lv", me.lv(),
                    "star", me.star(), "pic", img("avatar-" + me.id), "avatorFrameUrl", img("frame-" + me.lv()), "photoFrame", me.lv(),
                    "redDiamond", "" + me.red, "blueDiamond", "" + me.blue, "energy", "" + me.energy, "toolsLevel", me.toolsLevel(), "tools", tools));
        });
    }
}
