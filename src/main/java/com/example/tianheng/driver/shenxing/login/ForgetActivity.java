/*
 * Runs a password-reset screen: the user asks for an SMS code for a phone number, then submits the
 * phone, the code and a new password. Each click reads the inputs into shared fields, checks them
 * and passes them to the ResetPasswordRequest presenter built in onCreate. Results come back
 * through the LoginView callbacks. Each callback stores its LoginBean and posts a Message whose
 * what value selects a branch in the Handler: 0 starts a 60-second resend countdown on code "200",
 * and 1 closes the screen on "200". onDestroy cancels the countdown.
 */
package com.example.tianheng.driver.shenxing.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.model.LoginBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.login.contract.LoginContract;
import com.example.tianheng.driver.shenxing.login.request.ResetPasswordRequest;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.EncryptUtil;
import com.example.tianheng.driver.util.PasswordValidator;
import com.example.tianheng.driver.util.PhoneUtils;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.util.StringUtil;

/**
 * 找回密码
 */
public class ForgetActivity extends BaseActivity<Object> implements LoginContract.LoginView {

    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.tv_complete_forget)
    TextImageView tvCompleteForget;
    @BindView(R.id.tv_code_forget)
    TextView tvCodeForget;
    @BindView(R.id.et_phone_forget)
    EditText etPhoneForget;
    @BindView(R.id.et_code_forget)
    EditText etCodeForget;
    @BindView(R.id.rel_code_forget)
    RelativeLayout relCodeForget;
    @BindView(R.id.et_password_forget)
    EditText etPasswordForget;
    /**
     * Built in onCreate with this activity passed as its LoginView; both click branches depend on
     * it.
     */
    private ResetPasswordRequest presenter;
    private CountDownTimer countDownTimer;
    /**
     * Seconds left before another code may be requested; rewritten on each countdown tick.
     */
    private int countdownSeconds = 0;
    /**
     * Holds the latest result from either callback; the Handler reads it, so it is assigned before
     * the Message is posted.
     */
    private LoginBean loginBean;
    private ActivityHelper toaster;
    /**
     * phone, code and password are refilled by readInputs on each click that uses them.
     */
    private String phone;
    private String code;
    private String password;
    @Override
    protected void initView() {
        // title is used right after super.onCreate, so this layout and the view binding must
        // already be in place by then.
        setContentView(R.layout.layout_forget);
    }

    @Override
    public void onLoginSuccess(LoginBean loginBean) {
        // 利用Handler把校验UI交互放到主线程更新
        this.loginBean = loginBean;
        // what = 1 selects the Handler branch that finishes the activity on code "200".
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);

    }

    @Override
    public void onLoginFailure(LoginBean loginBean) {
        this.loginBean = loginBean;
        // what = 0 selects the Handler branch that starts the resend countdown on code "200".
        Message message = new Message();
        message.what = 0;
        handler.sendMessage(message);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("忘记密码");
        title.setIconVisible(false);
        toaster = new ActivityHelper(ForgetActivity.this);
        // 初始化Presenter
        presenter = new ResetPasswordRequest(this);
        StatusBarUtils2.setStatusBarDarkMode(this);
    }
    private void startCountdown() {
        // Counts 60,000 ms in 1,000 ms ticks; for example, with 59,000 ms left the label shows 59
        // followed by the resend text.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownSeconds = (int) millisUntilFinished / 1000;
                tvCodeForget.setText(countdownSeconds + "秒后重发");
                tvCodeForget.setTextColor(getResources().getColor(R.color.color_text_gray));
                // Disabled on every tick, so tapping the code area cannot send another request
                // while the countdown runs.
                relCodeForget.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // Re-enables the code area and restores its label and blue colour when time runs
                // out.
                relCodeForget.setEnabled(true);
                tvCodeForget.setText("获取验证码");
                tvCodeForget.setTextColor(getResources().getColor(R.color.color_text_bule));
            }
        };
        countDownTimer.start();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // A null bean produces no toast and no countdown.
                    if (loginBean != null) {
                        String code = loginBean.getCode();
                        String msg1 = loginBean.getmsg();
                        // Only the exact string "200" counts as success; any other code just shows
                        // the returned message.
                        if (code.equals("200")) {
                            toaster.showToast(msg1);
                            // 验证码计时
                            startCountdown();
                        } else {
                            toaster.showToast(msg1);
                        }
                    }
                    break;
                case 1:
                    if (loginBean != null) {
                        String code = loginBean.getCode();
                        String msg1 = loginBean.getmsg();
                        if (code.equals("200")) {
                            toaster.showToast(msg1);
                            // 修改完成，关闭当前界面
                            finish();
                        } else {
                            toaster.showToast(msg1);
                        }
                    }
                    break;
            }
        }
    };
    /**
     * 读取手机号、验证码、及密码
     */
    private void readInputs() {
        // All three inputs are read on every click, even for the SMS request, which uses only
        // phone.
        phone = etPhoneForget.getText().toString();
        code = etCodeForget.getText().toString();
        password = etPasswordForget.getText().toString();
    }
    @OnClick({R.id.toolbar_left, R.id.rel_code_forget, R.id.tv_complete_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.rel_code_forget:
                readInputs();
                // An empty phone sends nothing and shows no toast; this branch does no format
                // check.
                if (!StringUtil.isEmpty(phone)) {
                    presenter.sendSmsCode(phone);
                }
                break;
            case R.id.tv_complete_forget:
                readInputs();
                // The checks run in order and return at the first failure, so only one toast
                // appears.
                if (!PhoneUtils.isPhoneNumber(phone)) {
                    toaster.showToast("手机号格式不正确");
                    return;
                }
                if (StringUtil.isEmpty(phone)) {
                    toaster.showToast("手机号不能为空");
                    return;
                }
                if (StringUtil.isEmpty(code)) {
                    toaster.showToast("验证码不能为空");
                    return;
                }
                if (StringUtil.isEmpty(password)) {
                    toaster.showToast("密码不能为空");
                    return;
                }

                // Length is measured after trim, so "  12345 " counts as 5 and fails; later steps
                // still use the untrimmed password.
                if (password.trim().length() < 6) {
                    toaster.showToast("密码长度不能小于6位");
                    return;
                }

                if (!PasswordValidator.isValid(password)) {
                    toaster.showToast("密码不正确，请使用字母与数字组合!");
                    return;
                }
               // Only the EncryptUtil.encrypt result goes to the presenter; phone and code are
               // sent as entered.
               String uServerEncodePwd = EncryptUtil.encrypt(password);
                presenter.forgetPassword(phone,code,uServerEncodePwd);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is null when no code was ever requested; cancelling stops ticks that would
        // otherwise update views after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
