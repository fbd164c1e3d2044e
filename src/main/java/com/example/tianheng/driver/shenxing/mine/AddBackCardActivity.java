/*
 * Lets the user enter a bank card number and pass it on to WriteBackCardActivity. initData reads
 * the stored user records through the greenDAO session and shows the first record's name. A text
 * watcher recolours the next button as the field turns empty or non-empty. Tapping next validates
 * the number and the user records, then starts WriteBackCardActivity with the user's id sequence
 * and the card number. The introduce button shows a one-button notice about binding only the
 * verified user's own card.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.app.SxApp;
import com.example.tianheng.driver.greendao.UserInfoBeanDao;
import com.example.tianheng.driver.model.UserInfoBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.Dialogs;
import com.example.tianheng.driver.util.StatusBarUtils2;

import java.util.List;

public class AddBackCardActivity extends BaseActivity {

    private ActivityHelper toastHelper;
    @BindView(R.id.cardNo)
    EditText cardNo;
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.next)
    TextView next;

    /**
     * All user records from the local database, loaded once in initData; only the first entry is
     * used, for the name label and for the userId extra.
     */
    private List<UserInfoBean> userInfos;
    private UserInfoBeanDao userInfoDao;

    @Override
    protected void initView() {
        StatusBarUtils2.setStatusBar(this);
        setContentView(R.layout.activity_add_backcard);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData fills userInfos, which the next-button handler reads before moving on.
        initData();
        bindCardNoWatcher();
    }

    private void initData() {
        toastHelper = new ActivityHelper(this);
        userInfoDao = SxApp.getInstance().getDaoSession().getUserInfoBeanDao();
        userInfos = userInfoDao.loadAll();
        title.setText("添加银行卡");
        // With no stored user the name label keeps its layout text, and next later stops with a
        // toast.
        if (userInfos != null && userInfos.size() > 0) {
            name.setText("" + userInfos.get(0).getConsignorname());
        }
    }

    private void bindCardNoWatcher() {
        cardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field gets the lighter colour and any text the darker one; only the
                // colour changes, and the button still takes clicks either way.
                if (s.toString().length() == 0) {
                    next.setBackgroundColor(getResources().getColor(R.color.bg_a2b4f3));
                } else {
                    next.setBackgroundColor(getResources().getColor(R.color.bg_294392));
                }

            }
        });
    }

    @OnClick({R.id.back, R.id.introduce, R.id.next, R.id.takePhoto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.introduce:
                setTranslucentWindow();
                break;
            case R.id.takePhoto:
                takePhoto();
                break;
            case R.id.next:
                // Checks run in order: empty field, fewer than 10 characters, then missing user
                // records; for example "123456789" has 9 characters and gets the wrong-number
                // toast. Length is the only format check made here.
                if (TextUtils.isEmpty(cardNo.getText().toString())) {
                    toastHelper.showToast("请输入银行卡卡号");
                    return;
                }
                if (cardNo.
                        getText().toString().length() < 10) {
                    toastHelper.showToast("银行卡卡号不正确");
                    return;
                }
                if (userInfos == null || userInfos.isEmpty()) {
                    toastHelper.showToast("未找到用户信息");
                    return;
                }
                Intent toWriteIntent = new Intent(this, WriteBackCardActivity.class);
                // userId is the first record's id sequence number turned into text by
                // concatenation, and cardNum is the field text as typed.
                toWriteIntent.putExtra("userId", userInfos.get(0).getIdcardseqno() + "");
                toWriteIntent.putExtra("cardNum", cardNo.getText().toString());
                startActivity(toWriteIntent);
                break;


        }
    }

    /**
     * 建议
     */
    public void setTranslucentWindow() {
        // Shows a single-button dialog whose title carries the notice; confirming only dismisses
        // it.
        final Dialogs.ConfirmDialog dialog = new Dialogs.ConfirmDialog(AddBackCardActivity.this);
        dialog.hideCancelButton();
        dialog.setTitleText("为保证账户资金安全，只能绑定认证用户本人的银行卡");
        dialog.setOnDialogClickListener(new Dialogs.ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    public void takePhoto() {

    }
}
