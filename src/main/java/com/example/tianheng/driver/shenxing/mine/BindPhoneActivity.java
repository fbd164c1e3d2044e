/*
 * Binds a phone number to the account, or replaces an existing one, using SMS codes through
 * MobileVerifyApi. The "phone" extra picks the mode. An empty value means a first binding, which
 * sends the entered number and code to bindThirdPartyUser along with the stored user's
 * idcardseqno. Otherwise the old number is shown locked and has to be verified before a new one
 * can be entered. bindCount records that stage: onStep1 clears the form and raises it, so later
 * taps on getCode and sure use the new-number calls.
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
import com.example.tianheng.driver.app.SxApp;
import com.example.tianheng.driver.model.RegisterBean;
import com.example.tianheng.driver.model.UserInfoBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.login.LoginActivity;
import com.example.tianheng.driver.shenxing.mine.account.MobileVerifyApi;
import com.example.tianheng.driver.shenxing.mine.presenter.view.RegisterCallbacks;
import com.example.tianheng.driver.shenxing.register.AuthenticationActivity;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.Dialogs;
import com.example.tianheng.driver.util.PhoneUtils;
import com.example.tianheng.driver.util.SpUtils;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.util.StringUtil;

import java.util.List;

public class BindPhoneActivity extends BaseActivity<Object> implements RegisterCallbacks.Callback {

    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.codeEt)
    EditText codeEt;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.sure)
    TextView sure;
    private ActivityHelper toast;
    private MobileVerifyApi presenter;
    private CountDownTimer countDownTimer;
    private String phone;
    // 0 while the old number is being verified, then counts up once it has been
    private int bindCount = 0;
    private List<UserInfoBean> userInfos;

    @Override
    protected void initView() {
        StatusBarUtils2.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_bindphone);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTranslucentWindow();
    }

    private void setTranslucentWindow() {
        // Loaded once here. The first-binding path later reads element 0, so it needs at least one
        // stored user.
        userInfos = SxApp.getInstance().getDaoSession().getUserInfoBeanDao().loadAll();
        toast = new ActivityHelper(this);
        presenter = new MobileVerifyApi(this);
        // Precondition: the extra is set, possibly to an empty string, since phone.equals is
        // called on it here and in the click handler.
        phone = getIntent().getStringExtra("phone");

        // With an empty phone the screen shows a fresh, editable form for a first binding.
        if (phone.equals("")){
            title.setText("绑定手机号");
            getCode.setSelected(false);
            getCode.setEnabled(true);
            getCode.setText("获取验证码");
            phoneEt.setEnabled(true);
            phoneTv.setText("绑定手机号");
            sure.setText("确认绑定");
            phoneEt.setText("");
            codeEt.setText("");
        }else {
            title.setText("修改绑定手机号");
            phoneEt.setText(phone);
            getCode.setSelected(true);
            phoneEt.setEnabled(false);
        }

        codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The confirm button is highlighted once the code has five or more characters:
                // "1234" leaves it plain and "12345" selects it. This does not block the click,
                // since the handler does its own checks.
                if (editable.length() > 4) {
                    sure.setSelected(true);
                } else {
                    sure.setSelected(false);
                }
            }
        });
        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Eleven or more characters highlight getCode. The number's format is still
                // checked by PhoneUtils when the button is tapped.
                if (editable.length() > 10) {
                    getCode.setSelected(true);
                } else {
                    getCode.setSelected(false);
                }
            }
        });
    }

    @Override
    public void showError(Throwable e) {
        // hideLoading ends any request started with showLoading. The same generic failure toast is
        // shown whatever the error.
        super.showError(e);
        hideLoading();
        toast.showToast("操作失败");
    }

    @OnClick({R.id.toolbar_left, R.id.getCode, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                // During a first binding, leaving goes through a confirm dialog that warns the app
                // can't be entered otherwise.
                if (phone.equals("")){
                    showReturnDialog();
                }else {
                    finish();
                }
                break;
            case R.id.getCode:
                String phone1 = phoneEt.getText().toString();
                if (StringUtil.isEmpty(phone1)) {
                    toast.showToast("手机号不能为空");
                    return;
                }
                if (!PhoneUtils.isPhoneNumber(phone1)) {
                    toast.showToast("手机号格式不正确");
                    return;
                }

                // The SMS type string depends on mode and stage: "1" for a first binding, "4"
                // while the old number is being verified, and "5" once bindCount has moved on to
                // the new number.
                if (phone.equals("")){
                    presenter.sendSmsCode("1", phoneEt.getText().toString());
                }else {
                    if (bindCount == 0) {
                        presenter.sendSmsCode("4", phoneEt.getText().toString());
                    } else {
                        presenter.sendSmsCode("5", phoneEt.getText().toString());
                    }
                }

                break;
            case R.id.sure:
                String phone2 = phoneEt.getText().toString();
                String code = codeEt.getText().toString();
                if (StringUtil.isEmpty(phone2)) {
                    toast.showToast("手机号不能为空");
                    return;
                }
                if (!PhoneUtils.isPhoneNumber(phone2)) {
                    toast.showToast("手机号格式不正确");
                    return;
                }
                if (StringUtil.isEmpty(code)) {
                    toast.showToast("验证码不能为空");
                    return;
                }
                if (phone.equals("")){
                    // A first binding sends the first stored user's idcardseqno with the entered
                    // number, the code and "1" as the last argument.
                    long idcardseqno = userInfos.get(0).getIdcardseqno();
                    presenter.bindThirdPartyUser(idcardseqno, phone2, code,"1");
                }else {
                    // In change mode the first confirmation checks the old number. After onStep1
                    // has raised bindCount, the next one checks the new number and passes the
                    // original phone alongside it.
                    if (bindCount == 0) {
                        showLoading();
                        presenter.checkPreviousMobile(phone2, code);
                    } else {
                        showLoading();
                        presenter.checkNewMobile(phone, phone2, code);
                    }
                }

                break;
        }
    }

    /**
     * Confirming opens LoginActivity with CLEAR_TASK and NEW_TASK. That removes every activity in
     * this task, this one included, so back can't return here.
     */
    private void showReturnDialog() {
        final Dialogs.ConfirmDialog mConfirmDialog = new Dialogs.ConfirmDialog(this);
        mConfirmDialog.setTitleText("将无法进入app,是否确认返回?");
        mConfirmDialog.setOnDialogClickListener(new Dialogs.ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                mConfirmDialog.dismiss();
                Intent intent = new Intent(BindPhoneActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        mConfirmDialog.show();
    }

    @Override
    public void onStep1(RegisterBean simpleResultBean) {
        hideLoading();
        // On success the form is reset to the first-binding look so the new number can be entered.
        // The timer is stopped, getCode is re-enabled, the fields are cleared and bindCount is
        // incremented, so the next requests take the new-number branch.
        if (simpleResultBean.getCode().equals("200")) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            getCode.setSelected(false);
            getCode.setEnabled(true);
            getCode.setText("获取验证码");
            phoneEt.setEnabled(true);
            phoneTv.setText("绑定手机号");
            sure.setText("确认绑定");
            phoneEt.setText("");
            codeEt.setText("");
            bindCount++;

        } else {
            toast.showToast(simpleResultBean.getmsg());
        }
    }

    @Override
    public void onStep2(RegisterBean simpleResultBean) {
        hideLoading();
        // The server message is shown on both success and failure.
        toast.showToast(simpleResultBean.getmsg());
        if (simpleResultBean.getCode().equals("200")) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // The new number is saved in shared preferences under "phone" and also as useraccount
            // on the first stored UserInfoBean, so the two copies agree.
            SpUtils.putString(this, "phone", phoneEt.getText().toString());
            List<UserInfoBean> userInfoBeans = SxApp.getInstance().getDaoSession().getUserInfoBeanDao().loadAll();
            if (userInfoBeans != null && userInfoBeans.size() > 0) {
                userInfoBeans.get(0).setUseraccount(phoneEt.getText().toString());
                SxApp.getInstance().getDaoSession().getUserInfoBeanDao().update(userInfoBeans.get(0));
            }
            final Dialogs.ConfirmDialog mConfirmDialog = new Dialogs.ConfirmDialog(this);
            mConfirmDialog.setTitleText("修改绑定手机号成功!");
            // The dialog has only a confirm button, and confirming closes the screen.
            mConfirmDialog.hideCancelButton();
            mConfirmDialog.setOnDialogClickListener(new Dialogs.ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    mConfirmDialog.dismiss();
                    finish();
                }
            });
            mConfirmDialog.show();
        }
    }

    @Override
    public void onStep3(RegisterBean simpleResultBean) {
        toast.showToast(simpleResultBean.getmsg());
        // The resend countdown starts only after the server reports the code was sent.
        if (simpleResultBean.getCode().equals("200")) {
            startCountdown();
        }
    }

    @Override
    public void onStep4(RegisterBean simpleResultBean) {
        if (simpleResultBean != null) {
            String code = simpleResultBean.getCode();
            String msg = simpleResultBean.getmsg();
            if (code.equals("200")) {
                // Stores the account returned by the server, not the typed text. It then continues
                // to AuthenticationActivity with this screen's name as the source tag and closes.
                // A null bean is ignored.
                SpUtils.putString(this, "phone", simpleResultBean.getUseraccount());
                AuthenticationActivity.start(this, "BindPhoneActivity");
                finish();
            } else {
                toast.showToast(msg);
            }
        }

    }

    private void startCountdown() {
        // Counts 60 seconds in one-second ticks. The cast applies to millisUntilFinished before
        // the division, so 59000 ms gives 59 and the button shows "59秒后重发". getCode is disabled
        // during the count, then re-enabled and selected when it ends.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            private int seconds;

            @Override
            public void onTick(long millisUntilFinished) {
                seconds = (int) millisUntilFinished / 1000;
                getCode.setText(seconds + "秒后重发");
                getCode.setSelected(false);
                getCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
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
        // Cancelling here stops the ticks from writing to getCode after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
