/*
 * Sets a pay password or changes the existing one. The int extra "data" picks the mode: 0 is set
 * (entry and confirmation), 1 is change (old then new). onCreate binds the views, relabels them
 * for the mode, and creates the toast helper and the PayPasswordApi presenter with this activity
 * as its callback. Tapping sure runs submit, which validates both fields, shows loading, encrypts
 * the inputs and calls the presenter. The reply arrives in onPassword, and failures arrive in
 * showError, both of which hide the loading state. The two eye icons toggle masking on their own
 * fields.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.example.tianheng.driver.util.EncryptUtil;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.util.StringUtil;

public class ResetPayPasswordActivity extends BaseActivity<Object> implements LoginCallbacks.Callback{

    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.payPassword)
    EditText payPassword;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.newPayPassword)
    EditText newPayPassword;
    @BindView(R.id.newIcon)
    ImageView newIcon;
    @BindView(R.id.tv_pwd)
    TextView tvPwd;
    @BindView(R.id.tv_pwd_again)
    TextView tvPwdAgain;
    /**
     * toast is assigned only in setTranslucentWindow, so the callbacks that use it depend on
     * onCreate having finished first.
     */
    private ActivityHelper toast;
    private PayPasswordApi presenter;
    /**
     * Read once from the intent. Values other than 0 or 1 match no case in any switch here.
     */
    private int type;
    @Override
    protected void initView() {
        StatusBarUtils2.setStatusBarDarkMode(this);//设置状态栏模式
        setContentView(R.layout.activity_reset_paypassword);

    }

    @Override
    public void onPassword(PwdBean pwdBean) {
        hideLoading();
        // A code of 200 counts as success: the server message is shown and the screen closes.
        // Otherwise the message, or a fallback when the bean is null, is shown and the screen
        // stays open.
        if (pwdBean != null && pwdBean.getCode() == 200) {
            toast.showToast(""+pwdBean.getMsg());
            finish();
        } else {
            toast.showToast(pwdBean != null ? ""+pwdBean.getMsg() : "操作失败");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setTranslucentWindow, because that method writes to tvPwd,
        // tvPwdAgain and title.
        ButterKnife.bind(this);
        setTranslucentWindow();
    }

    private void setTranslucentWindow() {
        Intent intent = getIntent();
        // When the extra is missing it defaults to 0, the set-password mode.
        type = intent.getIntExtra("data", 0);
        //0支付，1旧密码
        switch (type) {
            case 0:
                tvPwd.setText("支付密码");
                tvPwdAgain.setText("再次输入");
                title.setText("设置支付密码");
                break;
            case 1:
                tvPwd.setText("旧密码");
                tvPwdAgain.setText("新密码");
                title.setText("修改支付密码");
                break;
        }

        //init
        toast = new ActivityHelper(this);
        presenter = new PayPasswordApi(this);

    }

    @OnClick({R.id.toolbar_left, R.id.icon, R.id.newIcon, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                //返回
                finish();
                break;
            case R.id.icon:
               // The selected state serves as the visibility flag. Selected shows plain text
               // through HideReturnsTransformationMethod, and unselected masks again with
               // PasswordTransformationMethod.
               icon.setSelected(!icon.isSelected());//图标状态改变
                if (icon.isSelected()) {
                    payPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    payPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.newIcon:
                newIcon.setSelected(!newIcon.isSelected());
                if (newIcon.isSelected()) {
                    newPayPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    newPayPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.sure:
                //确定提交
                submit();
                break;
        }
    }

    private void submit() {
        String oldPwd = payPassword.getText().toString();
        String newPwd = newPayPassword.getText().toString();
        // The checks run in a fixed order: first field empty, second field empty, first length,
        // second length, then the match check in set mode. The first check that fails shows a
        // mode-specific toast and stops. For example, in change mode with old "12345" and new "",
        // the new-password-empty message fires before any length check.
        if (StringUtil.isEmpty((CharSequence) oldPwd)) {
            switch (type) {
                case 0:
                    toast.showToast("支付不能为空");
                    break;
                case 1:
                    toast.showToast("旧密码不能为空");
                    break;
            }
            return;
        }
        if (StringUtil.isEmpty((CharSequence) newPwd)) {
            switch (type) {
                case 0:
                    toast.showToast("再次输入的密码不能为空");
                    break;
                case 1:
                    toast.showToast("新密码不能为空");
                    break;
            }
            return;
        }
        // The length is counted after trimming, so "123456 " counts as six.
        if (oldPwd.trim().length() != 6) {
            switch (type) {
                case 0:
                    toast.showToast("支付密码长度不正确");
                    break;
                case 1:
                    toast.showToast("旧密码长度不正确");
                    break;
            }
            return;
        }
        if (newPwd.trim().length() != 6) {
            switch (type) {
                case 0:
                    toast.showToast("再次输入的密码长度不正确");
                    break;
                case 1:
                    toast.showToast("新密码长度不正确");
                    break;
            }
            return;
        }

        if (type == 0) {
            // Only in set mode is the second entry a confirmation that must equal the first.
            if (!oldPwd.trim().equals(newPwd)) {
                toast.showToast("两次输入的密码不一致，请重新输入");
                return;
            }
        }

        // Loading is shown only after every check passes. onPassword or showError hides it again.
        showLoading();

        // Both values are encrypted, but set mode sends only the new one.
        String newPassWord = EncryptUtil.encrypt(newPwd);//新密码
        String oldPassWord = EncryptUtil.encrypt(oldPwd);//旧密码
        //密码修改
        //0支付，1旧密码
        switch (type) {
            case 0:
                presenter.setPayPassword(newPassWord);
                break;
            case 1:
                presenter.updatePayPassword(newPassWord, oldPassWord);
                break;
        }
    }

    @Override
    public void showError(Throwable e) {
        // After the base handling, any failure shows a generic failure toast.
        super.showError(e);
        hideLoading();
        toast.showToast("密码修改失败");
    }

    /**
     * Left empty, since this screen acts only on onPassword replies.
     */
    @Override
    public void onLogin(LoginBean data) {

    }
}
