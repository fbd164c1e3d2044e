/*
 * Tests registration end to end against the local server: phone, SMS code and password, then
 * nickname and avatar, then the move to authentication. fillIn brings a RegisterActivity to the
 * point where only the SMS code is missing, and each test then types a right or wrong code. Codes
 * are read from SmsInbox, and results are checked in Store, in the preferences and in the intents
 * each screen starts.
 */
package com.example.tianheng.driver;

import static com.example.tianheng.driver.AccountSteps.tap;
import static com.example.tianheng.driver.AccountSteps.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.tianheng.driver.app.SxApp;
import com.example.tianheng.driver.clipview.ClpImageActivity;
import com.example.tianheng.driver.shenxing.register.AuthenticationActivity;
import com.example.tianheng.driver.shenxing.register.PerfectActivity;
import com.example.tianheng.driver.shenxing.register.RegisterActivity;
import com.example.tianheng.driver.util.EncryptUtil;
import com.example.tianheng.driver.util.SpUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** B5: register with an SMS code, then the nickname and an avatar, then on to authentication. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * A different phone from the one the sign-in tests use. Registration creates a new account for
     * it.
     */
    static final String PHONE = "13700137000";

    @BeforeClass
    public static void server() {
        AppTestSupport.startServer();
        // The inbox is opened once for the class, before any test asks it for a code.
        SmsInbox.open();
    }

    @Before
    public void freshState() {
        AppTestSupport.startServer();
        // Permissions are granted before each test, since the avatar step reads a photo file.
        AppTestSupport.grantPermissions();
    }

    private static RegisterActivity fillIn() {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        type(register, R.id.et_phone, PHONE);
        tap(register, R.id.rel_code);
        // The code request has to be answered before the rest is filled in. Otherwise SmsInbox may
        // not yet hold a code for this phone.
        AppTestSupport.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(register, R.id.et_password, "truck88");
        type(register, R.id.et_confirm_password, "truck88");
        return register;
    }

    @Test
    public void registerThenNicknameOpensAuthentication() {
        RegisterActivity register = fillIn();
        type(register, R.id.et_code, SmsInbox.code(PHONE));
        tap(register, R.id.tv_register);
        AppTestSupport.idleUntil(register::isFinishing);

        JsonObject user = Store.get().user(PHONE);
        // Only the encrypted password is stored on the server.
        assertEquals(EncryptUtil.encrypt("truck88"), user.get("password").getAsString());
        // The password must not be kept in SpUtils after registration.
        assertNull(SpUtils.getStringOrDefault(register, "password", null));
        // The token left in the preferences must belong to the new account. Registration therefore
        // also signs the user in.
        assertEquals(PHONE, Store.get().userByToken(SxApp.getInstance().getSharedPreferences("token", 0)
                .getString("x-auth-token", "")).get("useraccount").getAsString());
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(PerfectActivity.class.getName(), next.getComponent().getClassName());
        // The account's idcardseqno is passed to the next screen as a string extra named userId.
        assertEquals(user.get("idcardseqno").getAsString(), next.getStringExtra("userId"));

        PerfectActivity perfect = Robolectric.buildActivity(PerfectActivity.class, next).setup().get();
        tap(perfect, R.id.sdv_header_image);
        // Choosing the album option in the picture dialog starts the album picker, which is
        // answered next with a photo file URI.
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_camera_album).performClick();
        Intent album = shadowOf(perfect).getNextStartedActivity();
        shadowOf(perfect).receiveResult(album, Activity.RESULT_OK, new Intent().setData(AccountSteps.photoFile(perfect)));
        Intent clip = shadowOf(perfect).getNextStartedActivity();
        ClpImageActivity clipper = Robolectric.buildActivity(ClpImageActivity.class, clip).setup().get();
        clipper.findViewById(R.id.clip_ok).performClick();
        // The clip screen's result code and intent are handed back to PerfectActivity. Without
        // this the avatar would never be set.
        shadowOf(perfect).receiveResult(clip, shadowOf(clipper).getResultCode(), shadowOf(clipper).getResultIntent());
        type(perfect, R.id.et_nickname, "大张");
        tap(perfect, R.id.tv_next_perfect);
        AppTestSupport.idleUntil(perfect::isFinishing);

        assertEquals("大张", Store.get().user(PHONE).get("nickname").getAsString());
        // The stored imageurl must name a file Store actually holds, so the avatar was uploaded
        // and not just named.
        assertNotNull(Store.get().file(Store.get().user(PHONE).get("imageurl").getAsString()));
        assertEquals(AuthenticationActivity.class.getName(),
                shadowOf(perfect).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongCodeRegistersNobody() {
        RegisterActivity register = fillIn();
        // This picks a code that cannot match: 000000, or 111111 if the real code happens to be
        // 000000.
        type(register, R.id.et_code, "000000".equals(SmsInbox.code(PHONE)) ? "111111" : "000000");
        // The latest toast is still the "code sent" one from fillIn. Resetting it means the wait
        // below sees only the reply to this tap.
        ShadowToast.reset();
        tap(register, R.id.tv_register);
        AppTestSupport.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(register.isFinishing());
        // No next screen was started, and the activity is still open, so nothing moved on past the
        // wrong code.
        assertNull(shadowOf(register).getNextStartedActivity());
    }
}
