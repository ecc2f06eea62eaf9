package com.weltazo.stars;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.weltazo.stars.module.main.MainActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.io.IOException;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.UnaryOperator;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * Runs the app as a device would: the stand-in server in-process (the app reaches it through the setting
 * {@code stars.server}), a phone's build values and granted permissions, the launcher found through the manifest,
 * and every screen the app starts followed as the system would (the starter paused, a finished screen destroyed and
 * the one below resumed). Rx timers run on a clock the test moves.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final StandInServer server = StandInServer.start(0);
    private static int phones;

    static {
        System.setProperty("stars.server", server.url());
    }

    protected final TestScheduler clock = new TestScheduler();
    /** Every address the app has called, as sent. */
    protected final List<String> addresses = new CopyOnWriteArrayList<>();
    private final Map<String, UnaryOperator<String>> answers = new ConcurrentHashMap<>();
    protected Application app;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    @Before
    public void device() {
        app = RuntimeEnvironment.getApplication();
        ShadowBuild.setFingerprint("Xiaomi/cepheus/cepheus:10/QKQ1.190825.002/V11.0.3.0.QFACNXM:user/release-keys");
        ShadowBuild.setModel("MI 9");
        ShadowBuild.setManufacturer("Xiaomi");
        ShadowBuild.setBrand("Xiaomi");
        ShadowBuild.setDevice("cepheus");
        ShadowBuild.setProduct("cepheus");
        ShadowBuild.setHardware("qcom");
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            addresses.add(chain.request().url().toString());
            okhttp3.Response response = chain.proceed(chain.request());
            UnaryOperator<String> edit = answers.remove(chain.request().url().encodedPath().substring(1));
            if (edit == null) {
                return response;
            }
            String body = edit.apply(response.body().string());
            if (body == null) {
                throw new IOException("the connection dropped");
            }
            return response.newBuilder().body(ResponseBody.create(response.body().contentType(), body)).build();
        }).build());
    }

    /**
     * The app's next request to this path (e.g. "user/log") gets edit's answer: the server's body in, what the
     * app reads out; null drops the connection instead.
     */
    protected void nextAnswer(String path, UnaryOperator<String> edit) {
        answers.put(path, edit);
    }

    @After
    public void closeApp() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        OkGo.getInstance().getCommonParams().remove("token");
        RxJavaPlugins.reset();
    }

    /** Opens the manifest's launcher and lets the splash run its course into the main screen. */
    protected MainActivity launch() {
        openLauncher();
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        settle();
        assertTrue("the splash did not open the main screen", top() instanceof MainActivity);
        return (MainActivity) top();
    }

    /** Opens the manifest's launcher, as the home screen does; returns it. */
    protected Activity openLauncher() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names no launcher", launcher);
        open(launcher);
        settle();
        return top();
    }

    /** Launches the app and logs in through Home's login button. */
    protected MainActivity launchLoggedIn(String phone, String pwd) {
        MainActivity main = launch();
        click(main.findViewById(R.id.btn_login));
        type(R.id.et_phone, phone);
        type(R.id.et_pwd, pwd);
        click(R.id.btn_login);
        assertTrue("login did not come back to the main screen: " + top() + " " + toast(), top() == main);
        return main;
    }

    /** Registers an account with a nickname straight on the server; returns its phone. */
    protected String newAccount(String pwd) {
        return newAccount(pwd, "8888");
    }

    /** Registers an account with a nickname and this invite code (an inviter's phone) straight on the server. */
    protected String newAccount(String pwd, String inviteCode) {
        String phone = String.format("1380000%04d", ++phones);
        call("index/send-msg", "phone", phone, "type", "1", "invite_code", inviteCode);
        String code = server.smsCode(phone);
        String token = call("index/register", "phone", phone, "code", code, "invite_code", inviteCode, "pwd", pwd,
                "rePwd", pwd).getAsJsonObject().get("token").getAsString();
        call("user/set-nickname", "token", token, "nickname", "星友" + phones);
        return phone;
    }

    /** One request straight to the stand-in server; fails unless it answers code 0. Returns its data. */
    protected static JsonElement call(String path, String... params) {
        try {
            StringBuilder url = new StringBuilder(server.url()).append('/').append(path).append('?');
            for (int i = 0; i < params.length; i += 2) {
                url.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8")).append('&');
            }
            okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url.toString()).build())
                    .execute();
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertTrue(path + " answered " + body, body.get("code").getAsInt() == 0);
            return body.get("data");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs what the main thread has due, waits for the app's requests to be answered and delivered, opens the
     * screens the app started, destroys the finished ones and resumes the one below, until nothing moves.
     */
    protected void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 60000;
        while (true) {
            assertTrue("the app did not settle", System.currentTimeMillis() < deadline);
            main.idle();
            if (!OkGo.getInstance().pendingCalls.isEmpty()) {
                sleep();
                continue;
            }
            Intent next = shadowOf(app).peekNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && app.getPackageName().equals(next.getComponent().getPackageName())) {
                open(shadowOf(app).getNextStartedActivity());
                continue;
            }
            if (closeFinished()) {
                continue;
            }
            if (main.isIdle()) {
                return;
            }
        }
    }

    /** Moves the main thread's clock on (delayed posts, animations) and settles. */
    protected void passTime(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        settle();
    }

    private void open(Intent intent) {
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private boolean closeFinished() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                if (wasTop) {
                    c.pause();
                }
                c.stop().destroy();
                stack.remove(i);
                if (wasTop && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).start().resume();
                }
                return true;
            }
        }
        return false;
    }

    private static void sleep() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen on top, as the user sees it. */
    protected Activity top() {
        assertTrue("no screen is open", !stack.isEmpty());
        return stack.get(stack.size() - 1).get();
    }

    /** A view of the dialog on top if one shows, else of the top screen; fails when there is none. */
    @SuppressWarnings("unchecked")
    protected <V extends View> V view(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (v == null) {
            v = top().findViewById(id);
        }
        assertNotNull("no view " + app.getResources().getResourceEntryName(id), v);
        return (V) v;
    }

    protected void click(int id) {
        click(view(id));
    }

    protected void click(View v) {
        // A tap does nothing on a view that is disabled or unclickable; performClick would still run its listener.
        assertTrue("not clickable: " + v, v.isEnabled() && v.isClickable());
        v.performClick();
        settle();
    }

    protected void type(int id, String text) {
        EditText edit = view(id);
        edit.setText(text);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** The back key: to the dialog on top if one shows, else to the top screen. */
    protected void back() {
        if (dialog() != null) {
            dialog().onBackPressed();
        } else {
            top().onBackPressed();
        }
        settle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }
}
