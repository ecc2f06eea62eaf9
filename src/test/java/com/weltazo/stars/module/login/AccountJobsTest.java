/*
 * Drives the app's account flows end to end through the UI against the test server from
 * AppTestBase: logging in from Home or Mine, refusing bad input, registering with an SMS code,
 * resetting and changing a password, the settings dial and logout, and the 502 answer that asks to
 * log in again. Most tests create their own account with newAccount, launch MainActivity, and
 * check the outcome in three places that must agree: the token stored in SpUtils, OkGo's common
 * token parameter, and the login buttons on the two tabs. The tab helper finds views inside the
 * tab fragments, and endSessions talks to the server directly with call to end an account's tokens
 * without touching the UI.
 */
package com.weltazo.stars.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.weltazo.stars.AppTestBase;
import com.weltazo.stars.R;
import com.weltazo.stars.library.utils.SpUtils;
import com.weltazo.stars.module.home.HomeFragment;
import com.weltazo.stars.module.main.MainActivity;
import com.weltazo.stars.module.mine.MineFragment;
import com.weltazo.stars.module.mine.energy.EnergyRecordActivity;
import com.weltazo.stars.module.password.ChangePwdActivity;
import com.weltazo.stars.module.register.RegisterActivity;
import com.weltazo.stars.module.setting.SettingActivity;
import com.weltazo.stars.widgets.InputCodeLayout;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class AccountJobsTest extends AppTestBase {
    /** A view of one of the main screen's two tabs. */
    private static <V extends View> V tab(MainActivity main, Class<? extends Fragment> type, int id) {
        // Scans the fragments held by MainActivity's support manager and returns the view with
        // this id from the first fragment of the given type; that fragment's view must already
        // exist, so call it only once the tab has been created.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView().findViewById(id);
            }
        }
        // A missing fragment fails the test with the type's name instead of returning null, so a
        // wrong tab class is easy to spot.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Fills both fields and taps the button in one step; the caller checks what followed, either a
     * toast on refusal or the login screen closing on success.
     */
    private void login(String phone, String pwd) {
        type(R.id.et_phone, phone);
        type(R.id.et_pwd, pwd);
        click(R.id.btn_login);
    }

    /** Passwords go in request bodies, never in an address that logs and caches keep. */
    private void assertNoPasswordInAddresses() {
        // addresses holds the request addresses the base class recorded. Matching 'Pwd=' as well
        // as 'pwd=' also catches any parameter name ending in Pwd, and the address itself is the
        // failure message.
        for (String address : addresses) {
            assertFalse(address, address.contains("pwd=") || address.contains("Pwd="));
        }
    }

    /**
     * Logged out means all of these at once: no token stored, no token among the common URL
     * parameters OkGo adds to requests, the login button shown on both tabs, and Mine's account
     * block hidden.
     */
    private void assertLoggedOut(MainActivity main) {
        assertEquals("", SpUtils.getString(app, "token", ""));
        assertFalse(OkGo.getInstance().getCommonParams().urlParamsMap.containsKey("token"));
        assertEquals(View.VISIBLE, tab(main, HomeFragment.class, R.id.btn_login).getVisibility());
        assertEquals(View.VISIBLE, tab(main, MineFragment.class, R.id.btn_login).getVisibility());
        assertEquals(View.GONE, tab(main, MineFragment.class, R.id.view_login).getVisibility());
    }

    /**
     * Logs in from Home's button, then checks that the stored token and the common token parameter
     * OkGo sends are the same non-empty string, so later requests carry the new session.
     */
    @Test
    public void loginFromHomeStoresTheSessionAndShowsTheAccount() {
        String phone = newAccount("abc123");
        MainActivity main = launch();
        click(tab(main, HomeFragment.class, R.id.btn_login));
        assertTrue(top() instanceof LoginActivity);
        login(phone, "abc123");

        // A successful login closes LoginActivity, leaving the same MainActivity instance on top
        // rather than a new one.
        assertTrue(top() == main);
        String token = SpUtils.getString(app, "token", "");
        assertFalse(token.isEmpty());
        assertEquals(token, OkGo.getInstance().getCommonParams().urlParamsMap.get("token"));
        // Home's user/info went out with the token: the account's nickname, id and phone came back.
        assertEquals(View.GONE, tab(main, HomeFragment.class, R.id.btn_login).getVisibility());
        assertTrue(((TextView) tab(main, HomeFragment.class, R.id.tv_nickName)).getText().toString().startsWith("星友"));
        // The phone is stored from that answer too, so it must equal the number the account was
        // created with.
        assertEquals(phone, SpUtils.getString(app, "phone", ""));
        click(R.id.tab_mine);
        assertEquals(View.GONE, tab(main, MineFragment.class, R.id.btn_login).getVisibility());
        // Mine shows the nickname that SpUtils stored, so both tabs read one shared value.
        assertEquals(SpUtils.getString(app, "nickname", ""),
                ((TextView) tab(main, MineFragment.class, R.id.tv_nickName)).getText().toString());
        assertNoPasswordInAddresses();
    }

    /**
     * Checks the client's checks in order (empty phone, then phone format, then empty password),
     * then a wrong password, which gets the server's message as a toast.
     */
    @Test
    public void loginRefusesBadInputAndShowsTheServersMessage() {
        String phone = newAccount("abc123");
        MainActivity main = launch();
        click(R.id.tab_mine);
        click(tab(main, MineFragment.class, R.id.btn_login));
        login("", "abc123");
        assertEquals("手机号不能为空", toast());
        // Eleven digits but starting with 2, so this fails the format check, not the emptiness
        // check.
        login("23800001111", "abc123");
        assertEquals("手机号不合法", toast());
        login(phone, "");
        assertEquals("密码不能为空", toast());
        login(phone, "wrong1");
        assertEquals("密码错误", toast());
        assertTrue(top() instanceof LoginActivity);
        assertEquals("", SpUtils.getString(app, "token", ""));
        // Closing the login screen after only failures returns to main with nothing stored.
        click(R.id.close);
        assertTrue(top() == main);
        assertLoggedOut(main);
    }

    @Test
    public void registerAsksACodeChecksItAndLogsTheNewAccountIn() {
        // A fresh phone on each run: 1391 followed by the last seven digits of the microsecond
        // clock, zero-padded. For example, 123456789012 µs gives 1391 and then 6789012.
        // Registration must create the account, so newAccount is not used here.
        String phone = String.format("1391%07d", System.nanoTime() / 1000 % 10000000);
        MainActivity main = launch();
        click(tab(main, HomeFragment.class, R.id.btn_login));
        click(R.id.register);
        assertTrue(top() instanceof RegisterActivity);
        type(R.id.et_phone, phone);
        // The code request needs an invite code first.
        click(R.id.getCode);
        assertEquals("邀请码不能为空", toast());
        type(R.id.et_inviteCode, "8888");
        click(R.id.getCode);
        // server.smsCode reads the code the test server sent to this phone.
        String code = server.smsCode(phone);
        assertEquals(4, code.length());
        // One second into the countdown the button reads 60 s and ignores taps. After 59 more
        // seconds, 60 in all, it shows its idle label and can be tapped again.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        settle();
        assertEquals("60 s", text(R.id.getCode));
        assertFalse(view(R.id.getCode).isClickable());
        clock.advanceTimeBy(59, TimeUnit.SECONDS);
        settle();
        assertEquals("获取验证码", text(R.id.getCode));
        assertTrue(view(R.id.getCode).isClickable());

        // Picks a wrong code that can never equal the real one: 1111 if the real code is 0000,
        // otherwise 0000.
        type(R.id.et_code, code.equals("0000") ? "1111" : "0000");
        click(R.id.btn_next);
        assertEquals("验证码错误", toast());
        type(R.id.et_code, code);
        click(R.id.btn_next);
        // Confirming with no password is refused first, then a mismatched repeat; only the
        // matching pair creates the account.
        click(R.id.btn_confirm);
        assertEquals("密码不能为空", toast());
        type(R.id.et_pwd, "new123");
        type(R.id.et_rePwd, "new124");
        click(R.id.btn_confirm);
        assertEquals("两次密码输入不一致", toast());
        type(R.id.et_rePwd, "new123");
        click(R.id.btn_confirm);

        // Register and login both closed; Home asks the new account for a nickname.
        assertTrue(top() == main);
        assertFalse(SpUtils.getString(app, "token", "").isEmpty());
        assertEquals(View.GONE, tab(main, HomeFragment.class, R.id.btn_login).getVisibility());
        assertEquals(View.GONE, tab(main, MineFragment.class, R.id.btn_login).getVisibility());
        assertTrue(dialog() != null);
        assertNoPasswordInAddresses();
    }

    /**
     * Resets a forgotten password through an SMS code, then checks that the old password is
     * refused and the new one logs in.
     */
    @Test
    public void forgotPasswordSetsANewOneThatLogsIn() {
        String phone = newAccount("old123");
        MainActivity main = launch();
        click(tab(main, HomeFragment.class, R.id.btn_login));
        click(R.id.forget);
        assertTrue(top() instanceof ForgetPwdActivity);
        // Seven digits fail the format check on the code request.
        type(R.id.et_phone, "1380000");
        click(R.id.getCode);
        assertEquals("手机号不合法", toast());
        type(R.id.et_phone, phone);
        click(R.id.getCode);
        type(R.id.et_code, server.smsCode(phone));
        click(R.id.btn_next);
        type(R.id.et_pwd, "new456");
        type(R.id.et_rePwd, "new457");
        click(R.id.btn_confirm);
        assertEquals("两次密码输入不一致", toast());
        type(R.id.et_rePwd, "new456");
        click(R.id.btn_confirm);
        // Success returns to the login screen rather than to main, so the test logs in from there.
        assertEquals("密码修改成功", toast());

        assertTrue(top() instanceof LoginActivity);
        login(phone, "old123");
        assertEquals("密码错误", toast());
        login(phone, "new456");
        assertTrue(top() == main);
        assertNoPasswordInAddresses();
    }

    /**
     * A changed password ends the session: the app moves to login, and every logged-out sign holds
     * while main stays underneath.
     */
    @Test
    public void changePasswordFromSettingsEndsLoggedOutAtLogin() {
        String phone = newAccount("abc123");
        MainActivity main = launchLoggedIn(phone, "abc123");
        click(R.id.tab_mine);
        click(tab(main, MineFragment.class, R.id.iv_setting));
        assertTrue(top() instanceof SettingActivity);
        click(R.id.tv_change_pwd);
        assertTrue(top() instanceof ChangePwdActivity);
        // The tip masks the middle of the number: the first three digits, then four asterisks,
        // then everything from index 7, so an 11-digit phone keeps its last four.
        String masked = phone.substring(0, 3) + "****" + phone.substring(7);
        assertTrue(text(R.id.tv_tip), text(R.id.tv_tip).contains(masked));
        // The code is typed into the EditText that InputCodeLayout holds at child index 1.
        InputCodeLayout input = view(R.id.inputCode);
        ((EditText) input.getChildAt(1)).setText(server.smsCode(phone));
        settle();
        type(R.id.et_pwd, "chg789");
        type(R.id.et_rePwd, "chg789");
        click(R.id.btn_confirm);

        assertTrue(top() instanceof LoginActivity);
        assertLoggedOut(main);
        login(phone, "abc123");
        assertEquals("密码错误", toast());
        login(phone, "chg789");
        assertFalse(top() instanceof LoginActivity);
        assertNoPasswordInAddresses();
    }

    @Test
    public void settingsContactUsDialsAndLogOutShowsTheLoggedOutState() {
        MainActivity main = launchLoggedIn(newAccount("abc123"), "abc123");
        click(R.id.tab_mine);
        click(tab(main, MineFragment.class, R.id.iv_setting));
        click(R.id.tv_contact_us);
        // Cancel closes the contact dialog without starting anything. The contactUs button instead
        // starts a dial intent for the service number from resources, and it also closes the
        // dialog.
        click(R.id.cancel);
        assertNull(dialog());
        click(R.id.tv_contact_us);
        click(R.id.contactUs);
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + app.getString(R.string.service_phone), dial.getDataString());
        assertNull(dialog());

        // Logging out opens the login screen; closing that screen shows main in the logged-out
        // state.
        click(R.id.tv_logout);
        assertTrue(top() instanceof LoginActivity);
        click(R.id.close);
        assertTrue(top() == main);
        assertLoggedOut(main);
    }

    /** Resets the account's password from elsewhere, which ends every session it has. */
    private void endSessions(String phone) {
        // Goes straight to the server, outside the UI: it sends a code, checks it for a hash, logs
        // in for a fresh token, and resets the password using both. The password is reset to
        // abc123, the same value, so the account must have been made with abc123 and can still log
        // in with it afterwards.
        call("index/send-msg", "phone", phone);
        String hash = call("index/check", "phone", phone, "code", server.smsCode(phone))
                .getAsJsonObject().get("hash").getAsString();
        String token = call("index/login", "phone", phone, "pwd", "abc123").getAsJsonObject().get("token").getAsString();
        call("user/reset-pwd", "token", token, "hash", hash, "pwd", "abc123");
    }

    /**
     * A 502 on an authenticated request shows the log-in-again dialog, and what confirm does
     * depends on which screen got the 502.
     */
    @Test
    public void aCallAnswered502AsksToLogInAgain() {
        String phone = newAccount("abc123");
        MainActivity main = launchLoggedIn(phone, "abc123");
        click(R.id.tab_mine);
        endSessions(phone);
        // Back on the main screen, Home's user/info is answered 502: main stays under the login screen.
        click(tab(main, MineFragment.class, R.id.iv_setting));
        back();
        assertEquals("账号异常\n请重新登录", text(R.id.tv_content));
        click(R.id.btn_confirm);
        assertTrue(top() instanceof LoginActivity);
        // On main, confirm opens login on top of main without finishing it, so the same main is
        // back on top after logging in.
        assertFalse(main.isFinishing());
        assertLoggedOut(main);
        login(phone, "abc123");
        assertTrue(top() == main);

        // Any other screen answered 502 closes.
        endSessions(phone);
        click(R.id.tab_mine);
        // This time the energy record screen's own request gets the 502. Confirm destroys that
        // screen, unlike main, and leaves login on top.
        click(tab(main, MineFragment.class, R.id.rl_energy));
        assertTrue(top() instanceof EnergyRecordActivity);
        EnergyRecordActivity energy = (EnergyRecordActivity) top();
        click(R.id.btn_confirm);
        assertTrue(top() instanceof LoginActivity);
        assertTrue(energy.isDestroyed());
        assertLoggedOut(main);
        click(R.id.close);
        assertTrue(top() == main);
    }

    /**
     * Stores a token from an earlier login that the server has already ended. The first user/info
     * on launch gets a 502, and the dialog appears before any account is shown.
     */
    @Test
    public void aSessionEndedBeforeTheAppStartsAsksToLogInAgain() {
        String phone = newAccount("abc123");
        // The token issued here is ended by endSessions, which resets the password after this
        // login.
        JsonObject login = call("index/login", "phone", phone, "pwd", "abc123").getAsJsonObject();
        endSessions(phone);
        // What a login on an earlier run left stored.
        SpUtils.putString(app, "token", login.get("token").getAsString());
        SpUtils.putString(app, "nickname", login.getAsJsonObject("info").get("nickname").getAsString());
        // Home's first user/info is answered 502 before the page has shown any account.
        MainActivity main = launch();
        assertEquals("账号异常\n请重新登录", text(R.id.tv_content));
        click(R.id.btn_confirm);
        assertTrue(top() instanceof LoginActivity);
        assertLoggedOut(main);
    }
}
