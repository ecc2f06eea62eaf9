/*
 * Covers the app's start and main screen under Robolectric: the splash and its countdown, the
 * two-page pager behind the tabs, the update dialog and APK download offered by the server's
 * latest version, and the double back press that exits. Tests raise the server's latest version to
 * trigger an update, and noUpdate lowers it again after each test. The exit test installs a
 * SecurityManager so that System.exit surfaces as an exception the test can catch and inspect.
 */
package com.weltazo.stars.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.weltazo.stars.AppTestBase;
import com.weltazo.stars.R;
import com.weltazo.stars.module.splash.SplashActivity;

import java.io.File;
import java.security.Permission;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;

public class MainJobsTest extends AppTestBase {

    /**
     * Runs after every test and sets the server back to version 0, not forced, undoing what the
     * update tests set.
     */
    @After
    public void noUpdate() {
        server.setLatestVersion(0, false);
    }

    @Test
    public void launchOpensMainWithHomeAndMineTabs() {
        MainActivity main = launch();
        ViewPager pager = main.findViewById(R.id.mViewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        click(R.id.tab_mine);
        assertEquals(1, pager.getCurrentItem());
        click(R.id.tab_home);
        assertEquals(0, pager.getCurrentItem());
        assertNull("no update is offered while the app is the latest", dialog());
    }

    @Test
    public void leavingTheSplashDuringItsCountdownOpensNoMainScreen() {
        // Presses back during the splash countdown. Even after 3 seconds of clock and an idle main
        // looper, nothing has been started, so the pending jump to main was dropped.
        assertTrue(openLauncher() instanceof SplashActivity);
        back();
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void onAnEmulatorTheSplashOnlyToastsAndStays() {
        // With this build fingerprint the splash only toasts and stays, even after 10 seconds,
        // well past the 3 seconds the previous test waited.
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:10/QSR1.190920.001/5891938:user/release-keys");
        Activity splash = openLauncher();
        assertTrue(splash instanceof SplashActivity);
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        settle();
        assertEquals("该程序不支持模拟器", toast());
        assertTrue(top() == splash);
        assertFalse(splash.isFinishing());
    }

    @Test
    public void updateDownloadsTheApkAndAsksToInstallIt() {
        File storage = Environment.getExternalStorageDirectory();
        // Points the public storage directory at external storage so the download lands in its
        // Download folder. The test then finds the file named by the install intent's last path
        // segment there and checks that it is not empty.
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath());
        // Version 2 and not forced gives a plain update, which closes on confirm.
        server.setLatestVersion(2, false);
        launch();
        assertTrue(dialog().isShowing());
        click(R.id.btn_confirm);
        assertNull("a plain update closes on confirm", dialog());

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install URI comes from the app's FileProvider authority, not a raw file path.
        assertEquals("com.weltazo.stars.fileprovider", install.getData().getAuthority());
        assertTrue(new File(storage, "Download/" + install.getData().getLastPathSegment()).length() > 0);
    }

    @Test
    public void aForcedUpdateCannotBeDismissed() {
        server.setLatestVersion(2, true);
        launch();
        // A forced update hides cancel and ignores back, so the dialog stays shown.
        assertEquals(android.view.View.GONE, view(R.id.btn_cancel).getVisibility());
        dialog().onBackPressed();
        assertTrue(dialog().isShowing());
    }

    @Test
    public void backTwiceWithinTwoSecondsEndsTheApp() {
        launch();
        back();
        assertEquals("再按一次退出宝石星球", toast());
        assertFalse(top().isFinishing());

        // A real System.exit would end the test JVM, so checkExit throws instead, with the status
        // in its message. checkPermission does nothing, so every other check passes, including
        // restoring the previous manager in finally.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        Activity main = top();
        try {
            main.onBackPressed();
            // Reaching this line means no exit was attempted, which fails the test.
            throw new AssertionError("the second press did not end the process");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(main.isFinishing());
    }
}
