/*
 * Drives the "mine" tab and the screens it opens (profile, passwords, authentication, wallet,
 * recharge, withdrawal, bank cards, pay password, points, invitations, feedback and updates)
 * against the local server kept in Store. Before each test, signIn puts a fresh token, the phone
 * and a user row where the app reads them, so every screen starts signed in. Each test starts
 * activities through Robolectric, taps views with click, waits for toasts or text with idleUntil,
 * and follows the screen chain by taking the next started intent and starting it as a new
 * activity. The private server method calls the same routes directly with the token, both to set
 * up state such as a pay password and to check balances the UI has changed.
 */
package com.example.tianheng.driver;

import static com.example.tianheng.driver.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.tianheng.driver.app.SxApp;
import com.example.tianheng.driver.model.UserInfoBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.service.UpdateService;
import com.example.tianheng.driver.shenxing.home.MainActivity;
import com.example.tianheng.driver.shenxing.login.LoginActivity;
import com.example.tianheng.driver.shenxing.mine.*;
import com.example.tianheng.driver.util.EncryptUtil;
import com.example.tianheng.driver.util.SpUtils;
import com.example.tianheng.driver.util.StatusBarUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.Store;

/** G1 to G14: the mine tab and the screens it leads to, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * The signed-in account. Store is asked for this phone's token, user row, SMS code and stored
     * fields, so every lookup in the tests uses the same key.
     */
    private static final String PHONE = "13800138000";
    /**
     * Issued anew in each signIn. It is written to the preferences the app reads and sent by
     * server as the x-auth-token header, so the app and the test act as the same user.
     */
    private String token;

    @BeforeClass
    public static void server() {
        // Started once for the class here. signIn calls it again before each test.
        AppTestSupport.startServer();
    }

    /** The state LoginActivity leaves: token, phone and the user row. */
    @Before
    public void signIn() {
        // The tests expect the same opening figures each time, such as a balance of 1300.0 in both
        // the wallet and the withdraw tests. That holds only if this call leaves Store as
        // startServer sets it up, whatever an earlier test changed.
        AppTestSupport.startServer();
        token = Store.get().newToken(PHONE);
        Context app = RuntimeEnvironment.getApplication();
        // These are the preference file and key the log-out test later checks are emptied. commit
        // is used rather than apply, so the token is on disk before any activity starts.
        app.getSharedPreferences("token", 0).edit().putString("x-auth-token", token).commit();
        SpUtils.putString(app, "phone", PHONE);
        UserInfoBean user = new UserInfoBean();
        user.setIdcardseqno(1001);
        user.setUseraccount(PHONE);
        user.setNickname("老王");
        // The mine tab test expects state 2 to be shown as the authenticated label.
        user.setState(2);
        // The log-out test waits until this DAO count drops back to 0, so this row marks a
        // signed-in session.
        SxApp.getInstance().getDaoSession().getUserInfoBeanDao().insert(user);
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup runs the whole create, start and resume path and makes the activity visible, so
        // views can be found and clicked at once.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static <T extends Activity> T start(Class<T> cls) {
        // The default intent targets the class itself and carries no extras, for screens that need
        // none.
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    private static String text(Activity a, int id) {
        // Returns the displayed text as a plain String, so it can be compared with equals.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** A tap; the looper then runs, as ButterKnife takes one tap per frame. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity a) {
        // Robolectric removes the intent from its queue when it is read. A second call returns the
        // next intent or null, so each started screen can be taken only once.
        return shadowOf(a).getNextStartedActivity();
    }

    private static void toast(String expected) {
        // Passes only once the exact text has been shown as a toast since the last ShadowToast
        // reset.
        idleUntil(() -> ShadowToast.showedToast(expected));
    }

    private static void clickInDialog(int id) {
        // Acts on the most recently shown dialog, so it must follow the click that opened it.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void item(Activity a, int listId, int row) {
        ListView list = a.findViewById(listId);
        // Rows arrive from the server asynchronously. Waiting for more than row entries means
        // getView cannot be asked for a position the adapter lacks.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > row);
        // The row view is built fresh with getView rather than taken from the screen, and both the
        // position and the id are set to row.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    /** A call to the server stand-in as the signed-in app makes it. */
    private String server(String path, String form) throws Exception {
        // Goes to the same base address the app uses. The token header makes the server treat the
        // call as coming from the signed-in app.
        HttpURLConnection c = (HttpURLConnection) new URL(api.IP_ADDRESS + path).openConnection();
        c.setRequestProperty("x-auth-token", token);
        // When a form body is given, setDoOutput turns the request into a POST. With null it stays
        // a GET.
        if (form != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            // The \A delimiter makes Scanner return the whole body as one token. An empty body
            // would make next throw NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    private void setPayPassword(String pwd) throws Exception {
        // The code comes straight from Store.sendSms and is checked before the password is set, as
        // the settings screen does in payPasswordIsSetWithAnSmsCode.
        server("/user/checkMobileCode", "useraccount=" + PHONE + "&identifyingcode=" + Store.get().sendSms(PHONE));
        // The password is sent encrypted with EncryptUtil, which is the form the app sends.
        server("/user/payPwdSet", "pwd=" + EncryptUtil.encrypt(pwd));
    }

    @Test
    public void mineTabShowsTheProfileAndOpensTheWallet() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_mine);
        // The profile loads after the tab is shown, so the phone text is waited for before the
        // other labels are read.
        idleUntil(() -> PHONE.equals(text(main, R.id.mine_phone)));
        assertEquals("老王", text(main, R.id.mine_nickname));
        // This label follows from the state 2 written in signIn.
        assertEquals("已认证", text(main, R.id.mine_auth_state));
        click(main, R.id.mine_wallet);
        assertEquals(WalletActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void nicknameAvatarAndLogOut() throws Exception {
        PersonalActivity personal = start(PersonalActivity.class);
        click(personal, R.id.nickLinear);
        // The intent the personal screen started is handed to the writer screen, so it opens with
        // whatever extras the app put there.
        WriteMessageActivity write = start(WriteMessageActivity.class, next(personal));
        click(write, R.id.save);
        // Saving the nickname unchanged is refused with a toast and nothing is sent.
        toast("昵称没有任何变化");
        type(write, R.id.postvoucher, "王师傅");
        click(write, R.id.save);
        // The writer finishes only after the save is answered, so the nickname is then read
        // straight from Store.
        idleUntil(write::isFinishing);
        assertEquals("王师傅", Store.get().user(PHONE).get("nickname").getAsString());

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40x40 PNG written to the cache directory gives uploadAvatar a real image file
            // without going through a picker.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        personal.uploadAvatar(photo.getPath());
        toast("更新头像成功");
        String image = Store.get().user(PHONE).get("imageurl").getAsString();
        // The stored imageurl must name a file Store actually holds, not just a changed string.
        assertTrue(Store.get().file(image) != null);

        click(personal, R.id.loginOut);
        clickInDialog(R.id.dlg_confirm_ok);
        // Log-out clears the local user row asynchronously, so the test waits for the count before
        // checking the next screen and the token.
        idleUntil(() -> SxApp.getInstance().getDaoSession().getUserInfoBeanDao().count() == 0);
        assertEquals(LoginActivity.class.getName(), next(personal).getComponent().getClassName());
        // An empty string means the token was removed or blanked in the same preferences signIn
        // wrote.
        assertEquals("", personal.getSharedPreferences("token", 0).getString("x-auth-token", ""));
    }

    @Test
    public void passwordChangeChecksTheOldOne() {
        ModifyPasswordActivity modify = start(ModifyPasswordActivity.class);
        type(modify, R.id.oldEdit, "abc999");
        type(modify, R.id.newEdit, "abc456");
        type(modify, R.id.cirformEdit, "abc456");
        // The test expects abc999 to be refused and abc123 to succeed, which shows the account is
        // set up with the old password abc123.
        click(modify, R.id.sure);
        toast("旧密码错误");
        type(modify, R.id.oldEdit, "abc123");
        click(modify, R.id.sure);
        idleUntil(modify::isFinishing);
        // The stored password is compared in its encrypted form, so the new password went through
        // EncryptUtil.
        assertEquals(EncryptUtil.encrypt("abc456"), Store.get().user(PHONE).get("password").getAsString());
    }

    @Test
    public void authenticationResultsShowTheStoredPerson() {
        MineAuthActivity auth = start(MineAuthActivity.class);
        idleUntil(() -> "王建国".equals(text(auth, R.id.tv_name)));
        // The ID number is expected masked, with only its first three and last four digits shown.
        assertEquals("110***********1234", text(auth, R.id.tv_idCard));
        assertEquals("下一步", text(auth, R.id.tv_real_name_commit));
        // Next switches to the vehicle result. The plate text is then already shown and its commit
        // button is hidden.
        click(auth, R.id.tv_real_name_commit);
        assertEquals("京A11234", text(auth, R.id.et_License_plate_code));
        assertEquals(View.GONE, auth.findViewById(R.id.tv_vegicle_auth_commit).getVisibility());
    }

    @Test
    public void authenticationTabsSwitchBetweenTheResults() {
        MineAuthActivity auth = start(MineAuthActivity.class);
        // The fragment tagged "1" is the second tab's result. It is looked up once, and its hidden
        // flag is checked after each tab tap.
        Fragment vehicle = auth.getSupportFragmentManager().findFragmentByTag("1");
        click(auth, R.id.tv_company_info);
        assertFalse(vehicle.isHidden());
        click(auth, R.id.tv_real_name);
        assertTrue(vehicle.isHidden());
    }

    @Test
    public void walletLedgerAndDetail() {
        WalletActivity wallet = start(WalletActivity.class);
        // The balance is 1300.0, of which 300.0 is shown as performance bond. The chart becomes
        // visible only after the data has loaded.
        idleUntil(() -> "1300.0".equals(text(wallet, R.id.banlance)));
        assertEquals("300.0", text(wallet, R.id.tv_performance));
        idleUntil(() -> wallet.findViewById(R.id.chart).getVisibility() == View.VISIBLE);

        click(wallet, R.id.performanceBondTopLinear);
        WalletDetailsActivity details = start(WalletDetailsActivity.class, next(wallet));
        assertEquals("履约金明细", text(details, R.id.title));
        item(details, R.id.listView, 0);
        // The performance bond ledger has two rows. The test opens row 0 and checks that its
        // amount is -200.0 and that its remaining total ends in 300.0.
        assertEquals(2, ((ListView) details.findViewById(R.id.listView)).getAdapter().getCount());
        WalletDetailsDetailsActivity entry = start(WalletDetailsDetailsActivity.class, next(details));
        idleUntil(() -> text(entry, R.id.detailsRight).endsWith("300.0元"));
        assertEquals("-200.0", text(entry, R.id.detailsAmount));
        click(entry, R.id.done);
        // peek leaves the intent started by the done button in the queue. The test only checks
        // that one was started.
        idleUntil(() -> shadowOf(entry).peekNextStartedActivity() != null);

        click(wallet, R.id.details);
        WalletDetailsActivity balance = start(WalletDetailsActivity.class, next(wallet));
        ListView rows = balance.findViewById(R.id.listView);
        // The full balance ledger has five rows. Filter option 1 narrows it to four, which shows
        // the filter asks the server again.
        idleUntil(() -> rows.getCount() == 5);
        click(balance, R.id.choose);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.wallet_filter_list)).performItemClick(null, 1, 1);
        idleUntil(() -> rows.getCount() == 4);
    }

    @Test
    public void rechargeStaysUnpaid() throws Exception {
        RechargeActivity recharge = start(RechargeActivity.class);
        type(recharge, R.id.moneyText, "50");
        click(recharge, R.id.recharge);
        // The amount alone is not enough: a payment method must be chosen first.
        toast("请选择充值方式");
        click(recharge, R.id.payWexinLinear);
        click(recharge, R.id.recharge);
        // The button is disabled while the request runs and re-enabled when it ends. That is the
        // point when the balance can be checked.
        idleUntil(() -> recharge.findViewById(R.id.recharge).isEnabled());
        // The balance is still 1300.0, so starting a WeChat recharge does not credit the account
        // by itself.
        assertTrue(server("/user/getUserBalance", null).contains("\"balanceMoney\":1300.0"));
    }

    @Test
    public void rechargeByAlipayGivesTheButtonBack() {
        RechargeActivity recharge = start(RechargeActivity.class);
        type(recharge, R.id.moneyText, "50");
        click(recharge, R.id.payAlipayLinear);
        click(recharge, R.id.recharge);
        toast("开发中,敬请期待!");
        // The Alipay path stops at a toast and leaves the button enabled, without any server call.
        assertTrue(recharge.findViewById(R.id.recharge).isEnabled());
    }

    @Test
    public void withdrawNeedsAPayPasswordAndTheBalance() throws Exception {
        // The screen takes the balance from this extra rather than loading it, so 1300.0 is passed
        // in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithDrawActivity.class).putExtra("balanceMoney", 1300.0);
        WithDrawActivity withdraw = start(WithDrawActivity.class, intent);
        click(withdraw, R.id.recharge);
        toast("请选择银行卡类型");
        assertTrue(withdraw.findViewById(R.id.recharge).isEnabled());
        click(withdraw, R.id.withDrawType);
        BankTypeActivity banks = start(BankTypeActivity.class, next(withdraw));
        item(banks, R.id.listView, 0);
        // The bank list's result is already applied to the withdraw screen once row 0 has been
        // clicked.
        assertEquals("中国工商银行", text(withdraw, R.id.withDrawType));
        type(withdraw, R.id.withDrawMoney, "100");
        click(withdraw, R.id.recharge);
        // With no pay password set, the server refuses the withdrawal.
        toast("提现失败!");

        // A pay password is set through the server routes here, not through the UI, before the
        // same click is repeated.
        setPayPassword("123456");
        click(withdraw, R.id.recharge);
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dlg_message) != null);
        assertEquals("提现成功,正在审核中...", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dlg_message)).getText().toString());
        // 1300.0 minus the 100 withdrawn leaves 1200.0.
        assertTrue(server("/user/getUserBalance", null).contains("\"balanceMoney\":1200.0"));
    }

    @Test
    public void bindABankCard() {
        AddBackCardActivity add = start(AddBackCardActivity.class);
        type(add, R.id.cardNo, "123");
        click(add, R.id.next);
        toast("银行卡卡号不正确");
        // A three-digit number is rejected. A sixteen-digit one passes the check and moves on to
        // the details screen.
        type(add, R.id.cardNo, "6225880012345678");
        click(add, R.id.next);
        WriteBackCardActivity write = start(WriteBackCardActivity.class, next(add));

        click(write, R.id.backLinear);
        Intent pick = next(write);
        BackListActivity list = start(BackListActivity.class, pick);
        item(list, R.id.listView, 4);
        // The bank list's result is delivered to the details screen by hand. Without this the
        // chosen bank would never reach it.
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        click(write, R.id.cardTypeLinear);
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.menu_dialog_list);
        // Card type option 1 is chosen. The result text is expected to name the bank picked at row
        // 4 together with that card type.
        menu.performItemClick(null, 1, 1);
        click(write, R.id.next);
        idleUntil(write::isFinishing);
        BindCardResultActivity result = start(BindCardResultActivity.class, next(write));
        assertEquals("您已经绑定了招商银行信用卡", text(result, R.id.introduce));

        MyBackCardActivity mine = start(MyBackCardActivity.class);
        // The card list is expected to show two rows once this bind has gone through.
        idleUntil(() -> ((ListView) mine.findViewById(R.id.listView)).getCount() == 2);
    }

    @Test
    public void payPasswordIsSetWithAnSmsCode() throws Exception {
        PayPasswordActivity pay = start(PayPasswordActivity.class);
        // The status label reads as "not set" until a pay password exists.
        idleUntil(() -> "设置".equals(text(pay, R.id.state)));
        click(pay, R.id.stateLinear);
        SettingPayPasswordActivity setting = start(SettingPayPasswordActivity.class, next(pay));
        click(setting, R.id.getCode);
        toast("验证码已发送");
        type(setting, R.id.codeEt, "000000");
        click(setting, R.id.sure);
        // A wrong code keeps the user on the screen. The real code is then taken from
        // Store.sendSms.
        toast("验证码错误");
        type(setting, R.id.codeEt, Store.get().sendSms(PHONE));
        click(setting, R.id.sure);
        idleUntil(setting::isFinishing);

        ResetPayPasswordActivity reset = start(ResetPayPasswordActivity.class, next(setting));
        type(reset, R.id.payPassword, "123456");
        type(reset, R.id.newPayPassword, "654321");
        click(reset, R.id.sure);
        // Two different entries are refused on the screen with a mismatch toast before anything is
        // sent.
        toast("两次输入的密码不一致，请重新输入");
        type(reset, R.id.newPayPassword, "123456");
        click(reset, R.id.sure);
        toast("支付密码设置成功");
        // The server reports 1 once a pay password is set.
        assertTrue(server("/user/getPayPwd", null).contains("\"data\":1"));
    }

    @Test
    public void pointsExchangeAndRules() {
        PointActivity point = start(PointActivity.class);
        idleUntil(() -> "12630".equals(text(point, R.id.tv_point_number)));
        click(point, R.id.tv_convert);
        clickInDialog(R.id.dlg_confirm_ok);
        // 12630 minus 2630 means the exchange costs 10000 points. The test waits for the new total
        // before reading the dialog.
        idleUntil(() -> "2630".equals(text(point, R.id.tv_point_number)));
        assertEquals("恭喜您成功兑换Vip服务", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dlg_message)).getText().toString());

        PointRuleActivity rules = start(PointRuleActivity.class);
        // The rules list is expected to have seven rows.
        idleUntil(() -> ((ListView) rules.findViewById(R.id.listView)).getCount() == 7);
    }

    @Test
    public void inviteShowsRewardsAndSharingSaysWeChatIsMissing() {
        RecommandFriendsActivity invite = start(RecommandFriendsActivity.class);
        // The link and the two rewards come in three answers, in any order.
        idleUntil(() -> text(invite, R.id.tv_shipper_point_num).contains("300积分")
                && text(invite, R.id.tv_driver_point_num).contains("200积分")
                && ReflectionHelpers.getField(invite, "shareLink") != null);
        click(invite, R.id.invite);
        clickInDialog(R.id.share_wechat);
        // No WeChat client is installed in the Robolectric environment, so sharing ends with this
        // toast.
        toast("您还未安装微信客户端");
    }

    @Test
    public void feedbackWithPhotosIsStored() throws Exception {
        SuggestBackActivity suggest = start(SuggestBackActivity.class);
        // The first post is refused because no reason has been picked yet.
        click(suggest, R.id.post);
        toast("请选择原因");
        click(suggest, R.id.stateLinear);
        ListView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.menu_dialog_list);
        reasons.performItemClick(null, 0, 0);
        type(suggest, R.id.suggest, "列表加载慢");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bug.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // Storage permissions are granted before the picker is opened, so the picked path can be
        // read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // Opening the picker is the next started activity. Its result is sent back below with the
        // select_result list.
        suggest.setTranslucentWindow();
        Intent selector = next(suggest);
        shadowOf(suggest).receiveResult(selector, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // The count is taken before posting, so exactly one new file can be checked afterwards.
        int files = Store.get().fileCount();
        // The picture is compressed on a thread: post is refused until it is ready.
        idleUntil(() -> {
            ShadowToast.reset();
            click(suggest, R.id.post);
            return !ShadowToast.showedToast("请至少选择一张图片");
        });
        toast("提交成功,感谢您的反馈");
        assertEquals(files + 1, Store.get().fileCount());
        // After a successful post the reason label is emptied.
        assertEquals("", text(suggest, R.id.state));

        // A second feedback without a picture is refused, not sent with the first one's.
        click(suggest, R.id.stateLinear);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.menu_dialog_list)).performItemClick(null, 0, 0);
        type(suggest, R.id.suggest, "还是慢");
        ShadowToast.reset();
        click(suggest, R.id.post);
        toast("请至少选择一张图片");
    }

    @Test
    public void feedbackSendsTheLastPickAndItsTileOpensThePhoto() throws Exception {
        SuggestBackActivity suggest = start(SuggestBackActivity.class);
        click(suggest, R.id.stateLinear);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.menu_dialog_list)).performItemClick(null, 0, 0);
        type(suggest, R.id.suggest, "列表加载慢");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // The list of compressed files the screen keeps. It is watched to see when each pick has
        // been compressed.
        List<File> compressed = ReflectionHelpers.getField(suggest, "imageFiles");
        File first = null;
        for (String name : new String[]{"first.png", "second.png"}) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ArrayList<String> picked = new ArrayList<>();
            picked.add(photo.getPath());
            suggest.setTranslucentWindow();
            shadowOf(suggest).receiveResult(next(suggest), Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
            // On the first pass before is null, so any compressed file counts. On the second pass
            // the wait ends only once the last entry is a different file from the first pass's.
            File before = first;
            // The picture is compressed on a thread.
            idleUntil(() -> !compressed.isEmpty() && compressed.get(compressed.size() - 1) != before);
            // Keeps the first entry, so the next pass can tell when a new file has replaced or
            // joined it.
            first = compressed.get(0);
        }
        ((ViewGroup) suggest.findViewById(R.id.viewExPicLinear)).getChildAt(0).performClick();
        ArrayList<String> shown = next(suggest).getStringArrayListExtra("extra_image");
        assertEquals("file://" + new File(RuntimeEnvironment.getApplication().getCacheDir(), "second.png").getPath(), shown.get(0));

        int files = Store.get().fileCount();
        click(suggest, R.id.post);
        toast("提交成功,感谢您的反馈");
        // Only one file is uploaded, so only the last pick is sent.
        assertEquals(files + 1, Store.get().fileCount());
    }

    @Test
    public void aboutFindsTheNewVersionAndTheServiceDownloadsIt() {
        AboutUsActivity about = start(AboutUsActivity.class);
        idleUntil(() -> "检测到新版本".equals(text(about, R.id.updataTv)));
        // Confirming the new-version dialog starts the update service, with the package address in
        // the apkUrl extra.
        clickInDialog(R.id.dlg_confirm_ok);
        Intent download = shadowOf(about).getNextStartedService();
        assertTrue(download.getStringExtra("apkUrl").endsWith(".apk"));
        // Robolectric records started services without running them, so the service is built and
        // started by hand with the same intent.
        UpdateService service = Robolectric.buildService(UpdateService.class, download).create().get();
        service.onStartCommand(download, 0, 1);
        NotificationManager nm = (NotificationManager) about.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
        // The downloaded file is named after the last path segment of the URL and saved under
        // downloads in the app's storage directory.
        String name = Uri.parse(download.getStringExtra("apkUrl")).getLastPathSegment();
        File apk = new File(StatusBarUtils2.getStorageDir(service) + "/downloads/" + name);
        // The served package is complete but not signed as this app is, so the service refuses it.
        idleUntil(() -> {
            // The notification's RemoteViews are inflated into a real view, so the status text the
            // service put there can be read.
            View shown = shadowOf(nm).getAllNotifications().get(0).contentView.apply(about, null);
            return "下载失败".equals(((TextView) shown.findViewById(R.id.updateFinish)).getText().toString());
        });
        // The whole package was written to disk even though the service then reported failure, so
        // the failure comes after the download.
        assertEquals(Store.get().file(name).length, apk.length());
    }

    @Test
    public void updateServiceWithoutAnAddressShowsTheFailure() {
        Context app = RuntimeEnvironment.getApplication();
        Intent download = new Intent(app, UpdateService.class);
        UpdateService service = Robolectric.buildService(UpdateService.class, download).create().get();
        // With no apkUrl extra, the service has no address to download from.
        service.onStartCommand(download, 0, 1);
        // The failure status is posted to the main looper, so the looper is run before the
        // notification is read.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        View shown = shadowOf(nm).getAllNotifications().get(0).contentView.apply(app, null);
        assertEquals("下载失败", ((TextView) shown.findViewById(R.id.updateFinish)).getText().toString());
    }
}
