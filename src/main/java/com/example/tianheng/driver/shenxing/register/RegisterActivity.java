/*
 * Driver sign-up screen that gathers phone, SMS code, password and confirmation, checks them
 * locally, and passes requests to RegisterPresenter; the replies come back through the view
 * callbacks onSmsCodeResult and onRegisterResult. A successful code request starts a 60-second
 * countdown that disables the code button. A successful registration saves the phone and the
 * returned token, opens PerfectActivity with the id-card sequence number, and closes this screen.
 * readInputs copies the fields into member strings before each validation, so those strings hold
 * the values from the last click, not live text.
 */
package com.example.tianheng.driver.shenxing.register;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.model.RegisterBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.mine.AgreementActivity;
import com.example.tianheng.driver.shenxing.register.presenter.RegisterPresenter;
import com.example.tianheng.driver.shenxing.register.presenter.contract.RegisterContract;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.EncryptUtil;
import com.example.tianheng.driver.util.PasswordValidator;
import com.example.tianheng.driver.util.PhoneUtils;
import com.example.tianheng.driver.util.SpUtils;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.util.StringUtil;

public class RegisterActivity extends BaseActivity<Object> implements RegisterContract.RegisterView {


    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.rel_code)
    RelativeLayout relCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.image_eyes_password)
    ImageView imageEyesPassword;
    @BindView(R.id.rel_eyes_password)
    RelativeLayout relEyesPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.image_eyes_confirm_password)
    ImageView imageEyesConfirmPassword;
    @BindView(R.id.rel_eyes_confirm_password)
    RelativeLayout relEyesConfirmPassword;
    @BindView(R.id.tv_register)
    TextImageView tvRegister;
    @BindView(R.id.tv_Agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_code_register)
    TextView tvCodeRegister;

    /**
     * Wraps toasts and plain activity launches for this screen.
     */
    private ActivityHelper activityHelper;
    /**
     * Kept as a field so onDestroy can cancel the running countdown.
     */
    private CountDownTimer countdownTimer;

    private int countdownSeconds;
    /**
     * Snapshot fields filled by readInputs; onRegisterResult later saves phone from this snapshot,
     * taken at the moment Register was tapped.
     */
    private String phone;
    private String code;
    private String password;
    private String confirmPassword;
    private RegisterPresenter presenter;

    @Override
    protected void initView() {
        setContentView(R.layout.layout_register);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityHelper = new ActivityHelper(this);
        title.setText("注册");
        title.setIconVisible(false);

        // This activity is passed both as context and as the view that receives the presenter's
        // callbacks.
        presenter = new RegisterPresenter(this, this);
        StatusBarUtils2.init(this);
    }

    @Override
    public void onRegisterResult(RegisterBean bean) {
        // Runs before the null check, so the spinner started by the Register click is cleared on
        // every reply, including a null bean.
        hideLoading();
        if (bean != null) {
            String code = bean.getCode();
            String msg = bean.getmsg();
            // Only the string "200" counts as success; any other code just shows the server
            // message and keeps the form open.
            if (code.equals("200")) {
                String idcardseqno = bean.getIdcardseqno();
                activityHelper.showToast(msg);
                // The next screen is started before finish, so the user moves on to
                // PerfectActivity rather than back to the previous one.
                PerfectActivity.start(this, idcardseqno);
                SpUtils.putString(this, "phone", phone);
                String token = bean.getToken();
                // The token goes to a separate "token" preferences file under the key
                // "x-auth-token"; commit writes synchronously, so the value is stored before this
                // activity finishes.
                SharedPreferences mySPrefs = getSharedPreferences("token", MODE_PRIVATE);
                SharedPreferences.Editor editor = mySPrefs.edit();
                editor.putString("x-auth-token", token);
                editor.commit();
                this.finish();
            } else {
                activityHelper.showToast(msg);
            }

        }
    }

    /**
     * The SMS request has no loading spinner, so nothing needs hiding here; the countdown starts
     * only when the code is "200".
     */
    @Override
    public void onSmsCodeResult(RegisterBean registerBean) {
        if (registerBean != null) {
            String code = registerBean.getCode();
            String msg = registerBean.getmsg();
            if (code.equals("200")) {
                activityHelper.showToast(msg);
                startCountdown();
            } else {
                activityHelper.showToast(msg);
            }
        }
    }

    private void startCountdown() {
        // Runs for 60000 ms in total and ticks every 1000 ms, so the label counts down about once
        // a second.
        countdownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast applies before the division, e.g. 59990 ms becomes 59990 / 1000 = 59,
                // shown as "59秒后重发".
                countdownSeconds = (int) millisUntilFinished / 1000;
                tvCodeRegister.setText(countdownSeconds + "秒后重发");
                tvCodeRegister.setTextColor(getResources().getColor(R.color.color_text_gray));
                // Disabling the code row on each tick blocks repeat requests until onFinish
                // enables it again.
                relCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                relCode.setEnabled(true);
                tvCodeRegister.setText("获取验证码");
                tvCodeRegister.setTextColor(getResources().getColor(R.color.color_text_bule));
            }
        };
        countdownTimer.start();
    }

    /**
     * Each click handler calls this first, so all checks run against the text as it is at that
     * moment.
     */
    private void readInputs() {
        phone = etPhone.getText().toString();
        code = etCode.getText().toString();
        password = etPassword.getText().toString();
        confirmPassword = etConfirmPassword.getText().toString();
    }


    @OnClick({R.id.rel_code, R.id.rel_eyes_password, R.id.tv_register, R.id.rel_eyes_confirm_password, R.id.tv_Agreement, R.id.toolbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.rel_code:
                readInputs();
                // The format check runs before the emptiness check, so an empty phone gets the
                // format message.
                if (!PhoneUtils.isPhoneNumber(phone)) {
                    activityHelper.showToast("手机号格式不正确");
                    return;
                }
                if (StringUtil.isEmpty((CharSequence) phone)) {
                    activityHelper.showToast("手机号不能为空");
                    return;
                }
                presenter.sendSmsCode(phone);
                break;
            case R.id.rel_eyes_password:
                // Toggling the selected state flips the eye icon; when it is selected the text is
                // shown in plain form, otherwise it is masked.
                imageEyesPassword.setSelected(!imageEyesPassword.isSelected());
                if (!imageEyesPassword.isSelected()) {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.rel_eyes_confirm_password:
                // Same toggle as above, applied to the confirmation field.
                imageEyesConfirmPassword.setSelected(!imageEyesConfirmPassword.isSelected());
                if (!imageEyesConfirmPassword.isSelected()) {
                    etConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    etConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.tv_Agreement:
                activityHelper.startActivity(AgreementActivity.class);
                break;
            case R.id.tv_register:
                readInputs();
                if (!PhoneUtils.isPhoneNumber(phone)) {
                    activityHelper.showToast("手机号格式不正确");
                    return;
                }
                if (StringUtil.isEmpty((CharSequence) phone)) {
                    activityHelper.showToast("手机号不能为空");
                    return;
                }
                if (StringUtil.isEmpty((CharSequence) code)) {
                    activityHelper.showToast("验证码不能为空");
                    return;
                }

                if (StringUtil.isEmpty((CharSequence) password)) {
                    activityHelper.showToast("密码不能为空");
                    return;
                }
                if (StringUtil.isEmpty((CharSequence) confirmPassword)) {
                    activityHelper.showToast("确认密码不能为空");
                    return;
                }
                // Length is measured after trimming, e.g. "  12345" trims to 5 characters and is
                // rejected.
                if (password.trim().length() < 6) {
                    activityHelper.showToast("密码长度不能小于6位");
                    return;
                }
                //比较输入的两个密码是否相同
                if (!password.trim().equals(confirmPassword)) {
                    activityHelper.showToast("密码与确认密码不一致");
                    return;
                }
                //校验密码
                if (!PasswordValidator.isValid(confirmPassword)) {
                    activityHelper.showToast("密码不正确，请使用字母与数字组合!");
                    return;
                }
                // Only the encrypted password is sent to the presenter; phone and code are sent as
                // entered.
                String str = EncryptUtil.encrypt(password);
                // Paired with hideLoading at the start of onRegisterResult.
                showLoading();
                presenter.register(phone, code, str);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from updating views after the activity is
        // destroyed; the field is null if no code was ever sent successfully.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }
}
