/*
 * Lets the user change the account password. Three password fields are checked locally, then the
 * old and new values are encrypted and sent, with the stored phone number, through
 * PasswordChangeApi. A loading indicator covers the request and is hidden in both outcomes:
 * showError for a failed call and onRegister for a server reply. The screen closes only on a reply
 * whose code is 200. Each eye icon switches its own field between masked and plain text.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.model.RegisterBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.mine.account.PasswordChangeApi;
import com.example.tianheng.driver.shenxing.mine.presenter.view.RegisterResultCallbacks;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.EncryptUtil;
import com.example.tianheng.driver.util.PasswordValidator;
import com.example.tianheng.driver.util.SpUtils;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.util.StringUtil;

public class ModifyPasswordActivity extends BaseActivity<Object> implements RegisterResultCallbacks.Callback {
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.oldEdit)
    EditText oldEdit;
    @BindView(R.id.oldIcon)
    ImageView oldIcon;
    @BindView(R.id.newEdit)
    EditText newEdit;
    @BindView(R.id.newIcon)
    ImageView newIcon;
    @BindView(R.id.cirformEdit)
    EditText cirformEdit;
    @BindView(R.id.cirformIcon)
    ImageView cirformIcon;
    /**
     * It is created with this activity as its callback, so results come back through onRegister or
     * showError.
     */
    private PasswordChangeApi presenter;
    /**
     * In this class it is used only to show toast messages.
     */
    private ActivityHelper toast;


    @Override
    protected void initView() {
        StatusBarUtils2.setStatusBar(this);
        setContentView(R.layout.activity_modifypassword);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks the views up in the content view that is already set, so it has to follow
        // super.onCreate; setTranslucentWindow then relies on title being bound.
        ButterKnife.bind(this);
        setTranslucentWindow();
    }


    private void setTranslucentWindow() {
        title.setText("\u4fee\u6539\u5bc6\u7801");
        toast = new ActivityHelper(this);
        presenter = new PasswordChangeApi(this);
    }


    @OnClick({R.id.toolbar_left, R.id.oldIcon, R.id.newIcon, R.id.cirformIcon, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.oldIcon:
                // The icon's selected state flips first and then drives the field: selected shows
                // plain text through HideReturnsTransformationMethod, unselected masks it again
                // with PasswordTransformationMethod. The first tap reveals the text and the second
                // hides it.
                oldIcon.setSelected(!oldIcon.isSelected());
                if (oldIcon.isSelected()) {
                    oldEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    oldEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                break;
            case R.id.newIcon:
                newIcon.setSelected(!newIcon.isSelected());
                if (newIcon.isSelected()) {
                    newEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    newEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.cirformIcon:
                // Same toggle as for the old password, applied to the confirmation field.
                cirformIcon.setSelected(!cirformIcon.isSelected());
                if (cirformIcon.isSelected()) {
                    cirformEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    cirformEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.sure:
                submitPassword();
                break;
            default:
                break;
        }
    }

    /**
     * 修改密码
     */
    private void submitPassword() {
        String oldPassword = oldEdit.getText().toString();
        String newPassword = newEdit.getText().toString();
        String formPassword = cirformEdit.getText().toString();
        // The checks run in a fixed order and stop at the first failure, each with its own toast,
        // so one tap shows at most one message.
        if (StringUtil.isEmpty((CharSequence) oldPassword)) {
            toast.showToast("\u65e7\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        if (StringUtil.isEmpty((CharSequence) newPassword)) {
            toast.showToast("\u65b0\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        if (StringUtil.isEmpty((CharSequence) formPassword)) {
            toast.showToast("\u786e\u8ba4\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        // Length is measured after trimming: "abc12 " counts as 5 and is rejected, while "abc123
        // " passes.
        if (newPassword.trim().length() < 6) {
            toast.showToast("\u5bc6\u7801\u957f\u5ea6\u4e0d\u80fd\u5c0f\u4e8e6\u4f4d");
            return;
        }
        // Only the new password is trimmed before the comparison, so new "abc123 " matches
        // confirmation "abc123", but new "abc123" does not match confirmation "abc123 ".
        if (!newPassword.trim().equals(formPassword)) {
            toast.showToast("\u4e24\u6b21\u8f93\u5165\u7684\u5bc6\u7801\u4e0d\u4e00\u81f4\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165");
            return;

        }
        // The pattern check gets the untrimmed new password, which is also the string that is
        // encrypted and sent.
        if (!PasswordValidator.isValid(newPassword)) {
            toast.showToast("\u5bc6\u7801\u4e0d\u6b63\u786e\uff0c\u8bf7\u4f7f\u7528\u5b57\u6bcd\u4e0e\u6570\u5b57\u7ec4\u5408!");
            return;
        }
        // The phone number is read from shared preferences under the key "phone" and sent as
        // stored, while both passwords go through EncryptUtil.
        String userPhone = SpUtils.getString(this, "phone");
        // Shown before the request; both callbacks below hide it again.
        showLoading();
        presenter.changePassword(userPhone, EncryptUtil.encrypt(oldPassword), EncryptUtil.encrypt(newPassword));
    }

    @Override
    public void showError(Throwable e) {
        // Every failure of the request shows the same fixed message, not the error's details.
        super.showError(e);
        hideLoading();
        toast.showToast("\u5bc6\u7801\u4fee\u6539\u5931\u8d25");
    }

    @Override
    public void onRegister(RegisterBean bean) {
        hideLoading();
        toast.showToast(bean.getmsg());
        // String.valueOf compares the code in text form; any code other than "200" keeps the
        // screen open, so the user can read the server message and correct the input.
        if (String.valueOf(bean.getCode()).equals("200")) {
            finish();
        }
    }
}
