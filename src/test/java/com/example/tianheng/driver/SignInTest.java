/*
 * Covers signing in under Robolectric against the test server: password login, quick login with an
 * SMS code, and resetting a forgotten password. passwordLogin() fills the login screen, waits for
 * a given toast and returns the screen that opened, or null when none did, so failure cases assert
 * null. Success is checked through the token saved in the "token" preferences, which must resolve
 * on the server to the account, and through the user row written to the local database.
 */
package com.example.tianheng.driver;

import static com.example.tianheng.driver.AccountSteps.tap;
import static com.example.tianheng.driver.AccountSteps.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.tianheng.driver.app.SxApp;
import com.example.tianheng.driver.model.UserInfoBean;
import com.example.tianheng.driver.shenxing.home.MainActivity;
import com.example.tianheng.driver.shenxing.login.ForgetActivity;
import com.example.tianheng.driver.shenxing.login.LoginActivity;
import com.example.tianheng.driver.util.EncryptUtil;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** B1 password login, B2 quick login with an SMS code, B4 forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    static final String PHONE = "13800138000";

    @BeforeClass
    public static void server() {
        AppTestSupport.startServer();
        SmsInbox.open();
    }

    @Before
    public void freshState() {
        AppTestSupport.startServer();
        AppTestSupport.grantPermissions();
    }

    private static String token() {
        // Empty when no token was saved, which userByToken would not match.
        return SxApp.getInstance().getSharedPreferences("token", 0).getString("x-auth-token", "");
    }

    /** Signs in with the password, waits for the toast and answers the screen the login opened. */
    private static Intent passwordLogin(String phone, String password, String toast) {
        // The forgotten-password test calls this twice; without the reset, the second wait could
        // be met by the first login's toast.
        ShadowToast.reset();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.phoneNumber, phone);
        type(login, R.id.phonePassword, password);
        tap(login, R.id.login);
        AppTestSupport.idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        // Read after the wait, so any screen the login opens has already been started.
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void passwordLoginStoresTokenAndUserRowThenOpensMain() {
        Intent next = passwordLogin(PHONE, "abc123", "登录成功");

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PHONE, Store.get().userByToken(token()).get("useraccount").getAsString());
        List<UserInfoBean> rows = SxApp.getInstance().getDaoSession().getUserInfoBeanDao().loadAll();
        // Exactly one local row is written, holding the account and the nickname the server
        // returned for it.
        assertEquals(1, rows.size());
        assertEquals(PHONE, rows.get(0).getUseraccount());
        assertEquals("老王", rows.get(0).getNickname());
    }

    @Test
    public void quickLoginWithTheTextedCodeOpensMain() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        tap(login, R.id.fastLogin);
        type(login, R.id.phoneNumber, PHONE);
        tap(login, R.id.getCode);
        AppTestSupport.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Once a code is sent, the get-code button is disabled.
        assertFalse(login.findViewById(R.id.getCode).isEnabled());

        type(login, R.id.phoneCode, SmsInbox.code(PHONE));
        tap(login, R.id.login);
        AppTestSupport.idleUntil(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(PHONE, Store.get().userByToken(token()).get("useraccount").getAsString());
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStaysOnLogin() {
        assertNull(passwordLogin(PHONE, "abc999", "密码错误"));
        // A refused login leaves the local user table empty.
        assertTrue(SxApp.getInstance().getDaoSession().getUserInfoBeanDao().loadAll().isEmpty());
    }

    @Test
    public void emptyPhoneIsRefusedBeforeAnyRequest() {
        // An empty phone is refused on the screen with a toast, and no next screen opens.
        assertNull(passwordLogin("", "abc123", "手机号不能为空"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeAndTheNextLoginTakesIt() {
        ForgetActivity forget = Robolectric.setupActivity(ForgetActivity.class);
        type(forget, R.id.et_phone_forget, PHONE);
        tap(forget, R.id.rel_code_forget);
        AppTestSupport.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(forget, R.id.et_code_forget, SmsInbox.code(PHONE));
        type(forget, R.id.et_password_forget, "road2024");
        tap(forget, R.id.tv_complete_forget);
        AppTestSupport.idleUntil(forget::isFinishing);

        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // The new password is stored in its EncryptUtil form; the old one is then refused and the
        // new one opens MainActivity.
        assertEquals(EncryptUtil.encrypt("road2024"), Store.get().user(PHONE).get("password").getAsString());
        assertNull(passwordLogin(PHONE, "abc123", "密码错误"));
        assertEquals(MainActivity.class.getName(), passwordLogin(PHONE, "road2024", "登录成功").getComponent().getClassName());
    }
}
