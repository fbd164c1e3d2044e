/*
 * Drives the bound-phone change and agreement screens under Robolectric against the test server,
 * checking results in the server's Store, SharedPreferences and the local database. A phone change
 * takes two rounds on one BindPhoneActivity: round() requests a code, reads it from SmsInbox and
 * confirms, first for the old number and then for the new one typed into the field the first round
 * empties. The tests hold together through the toast text: each wait is satisfied by one specific
 * toast, so ShadowToast is cleared before each step that should produce a new one.
 */
package com.example.tianheng.driver;

import static com.example.tianheng.driver.AccountSteps.tap;
import static com.example.tianheng.driver.AccountSteps.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.example.tianheng.driver.app.SxApp;
import com.example.tianheng.driver.shenxing.mine.AgreementActivity;
import com.example.tianheng.driver.shenxing.mine.BindPhoneActivity;
import com.example.tianheng.driver.util.SpUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** B7 changing the bound phone in two rounds, B8 the user agreement. */
@RunWith(RobolectricTestRunner.class)
public class PhoneAndAgreementTest {

    /**
     * OLD is the number the driver signs in with and that the screen receives as its "phone"
     * extra; NEW is the number the account moves to.
     */
    static final String OLD = "13800138000";
    static final String NEW = "13500135000";

    @BeforeClass
    public static void server() {
        AppTestSupport.startServer();
        SmsInbox.open();
    }

    @Before
    public void freshState() {
        // The tests depend on this running before each one:
        // aWrongCodeForTheOldNumberKeepsTheFirstRound expects OLD to exist in the Store, yet the
        // first test moves that account to NEW.
        AppTestSupport.startServer();
        AppTestSupport.grantPermissions();
    }

    /** Asks for a code for the phone in the field, types it (or a wrong one) and confirms. */
    private static void round(BindPhoneActivity bind, String phone, boolean rightCode) {
        // Without this reset, the second round's wait would be met at once by the code-sent toast
        // left over from the first round, and SmsInbox could be read before the new code arrives.
        ShadowToast.reset();
        tap(bind, R.id.getCode);
        AppTestSupport.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String code = SmsInbox.code(phone);
        // Picks a code that can never match: if the texted code is 000000 the test types 111111,
        // and for any other code it types 000000.
        type(bind, R.id.codeEt, rightCode ? code : code.equals("000000") ? "111111" : "000000");
        // Cleared again so the toast after confirming, success or wrong code, is the one the
        // caller waits for.
        ShadowToast.reset();
        tap(bind, R.id.sure);
    }

    @Test
    public void changingThePhoneChecksTheOldNumberThenMovesTheAccount() {
        AccountSteps.signIn(OLD);
        Intent intent = new Intent(SxApp.getInstance(), BindPhoneActivity.class).putExtra("phone", OLD);
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();

        round(bind, OLD, true);
        // The phone field becoming enabled marks the end of the first round; it is then expected
        // to be empty, ready for the new number.
        AppTestSupport.idleUntil(() -> ((EditText) bind.findViewById(R.id.phoneEt)).isEnabled());
        assertEquals("", ((EditText) bind.findViewById(R.id.phoneEt)).getText().toString());

        type(bind, R.id.phoneEt, NEW);
        round(bind, NEW, true);
        AppTestSupport.idleUntil(() -> "修改绑定手机号成功".equals(ShadowToast.getTextOfLatestToast()));

        // The account is moved, not copied: the old key is gone, and the new number shows up on
        // the server, in the "phone" preference and in the single local user row.
        assertNull(Store.get().user(OLD));
        assertEquals(NEW, Store.get().user(NEW).get("useraccount").getAsString());
        assertEquals(NEW, SpUtils.getString(bind, "phone"));
        assertEquals(NEW, SxApp.getInstance().getDaoSession().getUserInfoBeanDao().loadAll().get(0).getUseraccount());
    }

    @Test
    public void theOldNumberIsCheckedAfterTheScreenIsRecreated() {
        AccountSteps.signIn(OLD);
        Intent intent = new Intent(SxApp.getInstance(), BindPhoneActivity.class).putExtra("phone", OLD);
        ActivityController<BindPhoneActivity> controller = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup();
        ShadowToast.reset();
        tap(controller.get(), R.id.getCode);
        AppTestSupport.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code is requested before recreate(), so this checks that the recreated screen still
        // runs the old-number round instead of starting over.
        BindPhoneActivity bind = controller.recreate().get();

        type(bind, R.id.codeEt, SmsInbox.code(OLD));
        tap(bind, R.id.sure);
        AppTestSupport.idleUntil(() -> ((EditText) bind.findViewById(R.id.phoneEt)).isEnabled());
        assertEquals("", ((EditText) bind.findViewById(R.id.phoneEt)).getText().toString());
    }

    @Test
    public void aWrongCodeForTheOldNumberKeepsTheFirstRound() {
        AccountSteps.signIn(OLD);
        Intent intent = new Intent(SxApp.getInstance(), BindPhoneActivity.class).putExtra("phone", OLD);
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();

        round(bind, OLD, false);
        AppTestSupport.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // After a wrong code, the field still holds the old number and the account is untouched,
        // so the second round never started.
        assertEquals(OLD, ((EditText) bind.findViewById(R.id.phoneEt)).getText().toString());
        assertNotNull(Store.get().user(OLD));
    }

    @Test
    public void agreementShowsTheServersProtocolText() {
        AgreementActivity agreement = Robolectric.setupActivity(AgreementActivity.class);
        WebView web = agreement.findViewById(R.id.agreementTv);
        // The WebView's content is loaded after the server answers, so the test waits until
        // Robolectric records a loadData call before checking the text.
        AppTestSupport.idleUntil(() -> shadowOf(web).getLastLoadData() != null);

        assertTrue(shadowOf(web).getLastLoadData().data.contains("天恒司机用户协议"));
    }
}
