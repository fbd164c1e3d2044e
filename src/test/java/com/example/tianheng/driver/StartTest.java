/*
 * Robolectric tests of the app's start path, which check only the class of the next activity
 * LaunchActivity or GuideActivity asks to start. The first_launch preference splits the paths:
 * with it unset, the launcher goes to the guide, and the guide's launch button clears it and goes
 * to login. With it cleared, a user stored through the DAO sends the launcher to main, and no
 * stored user sends it to login. The server is started once, before any test in the class.
 */
package com.example.tianheng.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.example.tianheng.driver.app.SxApp;
import com.example.tianheng.driver.model.UserInfoBean;
import com.example.tianheng.driver.shenxing.home.GuideActivity;
import com.example.tianheng.driver.shenxing.home.LaunchActivity;
import com.example.tianheng.driver.shenxing.home.MainActivity;
import com.example.tianheng.driver.shenxing.login.LoginActivity;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A1: the start, from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() {
        AppTestSupport.startServer();
    }

    /**
     * Robolectric's getNextStartedActivity takes the intent off the activity's queue. A null
     * becomes a null class name, so assertEquals reports the missing route instead of the test
     * throwing.
     */
    private static String next(android.app.Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static LaunchActivity laterLaunch() {
        // Clears the first-launch flag so LaunchActivity takes the later-launch path. commit()
        // writes synchronously, so the value is in place before the activity is created.
        SxApp.getInstance().getSharedPreferences("first_launch", 0).edit().putBoolean("first_launch_key", false).commit();
        LaunchActivity launch = Robolectric.setupActivity(LaunchActivity.class);
        // Lets 700 ms of main-looper time pass, so anything LaunchActivity posts with a delay runs
        // before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        return launch;
    }

    @Test
    public void firstLaunchGoesThroughTheGuideToLogin() {
        LaunchActivity launch = Robolectric.setupActivity(LaunchActivity.class);
        assertEquals(GuideActivity.class.getName(), next(launch));

        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        guide.findViewById(R.id.launch).performClick();
        assertEquals(LoginActivity.class.getName(), next(guide));
        // The default of true makes a missing key fail too, so the guide must actually have
        // written false.
        assertFalse(SxApp.getInstance().getSharedPreferences("first_launch", 0).getBoolean("first_launch_key", true));

        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // A login screen opened on its own must stay open rather than finish and route elsewhere.
        assertFalse(login.isFinishing());
    }

    @Test
    public void laterLaunchWithoutUserOpensLogin() {
        assertEquals(LoginActivity.class.getName(), next(laterLaunch()));
    }

    @Test
    public void laterLaunchWithStoredUserOpensMain() {
        UserInfoBean user = new UserInfoBean();
        user.setUseraccount("13800000000");
        // Only the account is set; a stored row is enough to send LaunchActivity to MainActivity.
        SxApp.getInstance().getDaoSession().getUserInfoBeanDao().insert(user);
        assertEquals(MainActivity.class.getName(), next(laterLaunch()));
    }
}
