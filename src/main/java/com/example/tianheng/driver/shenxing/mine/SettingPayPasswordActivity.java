/*
 * Checks an SMS code sent to the stored phone number before moving on to ResetPayPasswordActivity.
 * getCode asks the presenter to send a code. When onLogin receives code "200", a 60-second
 * countdown starts and locks getCode. sure validates the phone number and the code, shows loading
 * and asks the presenter to verify them. A successful onPassword then opens
 * ResetPayPasswordActivity with the same "data" mode and closes this screen. Failures reach
 * showError, which hides loading and shows a toast.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.model.LoginBean;
import com.example.tianheng.driver.model.PwdBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.mine.account.PayPasswordApi;
import com.example.tianheng.driver.shenxing.mine.presenter.view.LoginCallbacks;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.SpUtils;
import com.example.tianheng.driver.util.StringUtil;
import com.example.tianheng.driver.util.StatusBarUtils2;

public class SettingPayPasswordActivity extends BaseActivity<Object> implements LoginCallbacks.Callback{


    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.codeEt)
    EditText codeEt;
    @BindView(R.id.sure)
    TextView sure;

    private ActivityHelper toast;
    private PayPasswordApi presenter;
    private String phoneNumber;
    /**
     * Kept so onDestroy can cancel a countdown that is still running. Each startCountDown replaces
     * it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Used here only to be passed on unchanged to the next screen.
     */
    private int type;
    @Override
    protected void initView() {
        StatusBarUtils2.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_setting_paypassword);
    }

    @Override
    public void onPassword(PwdBean pwdBean) {
        hideLoading();
        if (pwdBean != null && pwdBean.getCode() == 200) {
            Intent intent = new Intent(this, ResetPayPasswordActivity.class);
            // Passes the mode along so ResetPayPasswordActivity shows the set or change labels.
            intent.putExtra("data", type);
            startActivity(intent);
            finish();
        } else {
            toast.showToast(pwdBean != null ? ""+pwdBean.getMsg() : "操作失败");
        }
    }

    @Override
    public void onLogin(LoginBean data) {
        if (data != null) {
            // This code is compared with the string "200". Both branches show the message, and
            // only success starts the countdown.
            String code = data.getCode();
            String msgTips = data.getmsg();
            if (code.equals("200")) {
                toast.showToast(msgTips);
                startCountDown();
            } else {
                toast.showToast(msgTips);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTranslucentWindow();
    }

    private void setTranslucentWindow() {
        // Selected marks getCode as available. onTick clears it during the countdown and onFinish
        // sets it again.
        getCode.setSelected(true);
        Intent intent = getIntent();
        type = intent.getIntExtra("data", 0);
        //设置控件的属性
        title.setText("设置支付密码");
        //init
        toast = new ActivityHelper(this);
        presenter = new PayPasswordApi(this);
        // The stored number is shown in the phone field. sure reads it back from that field, so an
        // empty stored value blocks submission.
        phoneNumber = SpUtils.getString(this, "phone");
        phone.setText(phoneNumber);
        codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // sure looks active only once more than four characters are typed: four stays
                // unselected, five selects it. This changes only its appearance, and a click still
                // submits any non-empty code.
                if (s.length() > 4) {
                    sure.setSelected(true);
                }else{
                    sure.setSelected(false);
                }
            }
        });
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        hideLoading();
        toast.showToast("操作失败");
    }

    @OnClick({R.id.toolbar_left, R.id.getCode, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                //返回
                finish();
                break;
            case R.id.getCode:
                //发短信
                presenter.sendPayPasswordCode(phoneNumber);
                break;
            case R.id.sure:
                //跳转，带参数
                String code = codeEt.getText().toString();
                String number = phone.getText().toString();
                if (StringUtil.isEmpty((CharSequence) number)) {
                    toast.showToast("手机号不能为空");
                    return;
                }
                if (StringUtil.isEmpty((CharSequence) code)) {
                    toast.showToast("验证码不能为空");
                    return;
                }
                showLoading();
                presenter.verifyMobileCode(number, code);
                break;
        }
    }

    private void startCountDown() {
        // Runs for 60000 ms with a tick every 1000 ms. The cast applies before the division, and
        // integer division truncates, so 59999 ms shows as 59.
        countDownTimer = new CountDownTimer(60000, 1000) {

            private int second;

            @Override
            public void onTick(long millisUntilFinished) {
                second = (int) millisUntilFinished / 1000;
                getCode.setText(second + "秒后重发");
                // Disabling on every tick keeps the button unclickable for the whole countdown.
                getCode.setEnabled(false);
                getCode.setSelected(false);
            }

            @Override
            public void onFinish() {
                // Restores the text, the enabled state and the selected state, so a new code can
                // be requested.
                getCode.setText("获取验证码");
                getCode.setEnabled(true);
                getCode.setSelected(true);
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
