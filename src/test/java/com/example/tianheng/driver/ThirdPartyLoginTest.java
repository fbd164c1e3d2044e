/*
 * Robolectric tests of WeChat sign-in. One test taps the WeChat button while WeChat is absent; the
 * others skip the WeChat round trip by feeding user JSON straight into
 * WXEntryActivity.onUserInfoResult and reading where it routes. A new open id is sent to
 * BindPhoneActivity, where the test types a phone, requests a code, reads that code from SmsInbox
 * and confirms. It then checks the server's Store for the bound account and that the device's
 * saved x-auth-token maps back to it. A known open id goes straight to main.
 */
package com.example.tianheng.driver;

import static com.example.tianheng.driver.AccountSteps.tap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.example.tianheng.driver.app.SxApp;
import com.example.tianheng.driver.shenxing.home.MainActivity;
import com.example.tianheng.driver.shenxing.login.LoginActivity;
import com.example.tianheng.driver.shenxing.mine.BindPhoneActivity;
import com.example.tianheng.driver.shenxing.register.AuthenticationActivity;
import com.example.tianheng.driver.util.SpUtils;
import com.example.tianheng.driver.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** B3 WeChat sign-in (WeChat is not installed here) and B7's first bind of a phone after it. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    @BeforeClass
    public static void server() {
        AppTestSupport.startServer();
        // Opened once for the class, before any test runs, so the code printed during the bind
        // test is captured; it has to precede the getCode tap.
        SmsInbox.open();
    }

    @Before
    public void freshState() {
        // Runs before every test along with the permission grant. The known-user test needs the
        // server to already link wx-open-laowang to account 13800138000.
        AppTestSupport.startServer();
        AppTestSupport.grantPermissions();
    }

    /** WeChat's user info arriving at WXEntryActivity, after its token exchange. */
    private static Intent weChatUser(String openId, String nickname) {
        WXEntryActivity entry = Robolectric.setupActivity(WXEntryActivity.class);
        // Builds the user-info JSON by hand with the given openid and nickname, an empty avatar
        // and sex as the string "1".
        entry.onUserInfoResult("{\"openid\":\"" + openId + "\",\"headimgurl\":\"\",\"nickname\":\""
                + nickname + "\",\"sex\":\"1\"}");
        // The activity finishes after handing off, so waiting for that guarantees its next started
        // activity is there to read.
        AppTestSupport.idleUntil(entry::isFinishing);
        return shadowOf(entry).getNextStartedActivity();
    }

    @Test
    public void weChatButtonSaysWeChatIsNotInstalled() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        tap(login, R.id.wChat);
        // Waits for the not-installed toast, since the tap's outcome is only visible as toast
        // text.
        AppTestSupport.idleUntil(() -> "检测到您的手机尚未安装微信,请先安装微信!".equals(ShadowToast.getTextOfLatestToast()));
        // The tap also leaves "not-configured" stored under appConstant.
        assertEquals("not-configured", SpUtils.getString(login, "appConstant"));
    }

    @Test
    public void newWeChatUserBindsAPhoneThenGoesToAuthentication() {
        Intent bindIntent = weChatUser("wx-open-new", "微信司机");
        assertEquals(BindPhoneActivity.class.getName(), bindIntent.getComponent().getClassName());
        // A new WeChat user reaches the bind screen with an empty phone extra, so the number has
        // to be typed in.
        assertEquals("", bindIntent.getStringExtra("phone"));

        // Building from the captured intent hands BindPhoneActivity the same extras
        // WXEntryActivity put in it.
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, bindIntent).setup().get();
        ((EditText) bind.findViewById(R.id.phoneEt)).setText("13600136000");
        tap(bind, R.id.getCode);
        // Waiting for the sent toast means the code has been requested before SmsInbox looks for
        // it; code() throws an AssertionError if no code for this phone was logged.
        AppTestSupport.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.codeEt)).setText(SmsInbox.code("13600136000"));
        tap(bind, R.id.sure);
        AppTestSupport.idleUntil(bind::isFinishing);

        assertEquals(AuthenticationActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        JsonObject user = Store.get().user("13600136000");
        // The server must now hold the WeChat open id and nickname on the phone's account.
        assertEquals("wx-open-new", user.get("wechatOpenid").getAsString());
        assertEquals("微信司机", user.get("nickname").getAsString());
        String token = SxApp.getInstance().getSharedPreferences("token", 0).getString("x-auth-token", "");
        // The token stored on the device must resolve on the server to that same user.
        assertEquals(user, Store.get().userByToken(token));
    }

    @Test
    public void knownWeChatUserGoesStraightToMain() {
        Intent next = weChatUser("wx-open-laowang", "老王");

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The account behind the saved token must be the one already tied to wx-open-laowang.
        assertEquals("13800138000", Store.get().userByToken(SxApp.getInstance().getSharedPreferences("token", 0)
                .getString("x-auth-token", "")).get("useraccount").getAsString());
    }
}
