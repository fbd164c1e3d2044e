/*
 * Edits one text value in a single input field, chosen by the index extra: 0 for the nickname, 1
 * for the detailed address. save rejects empty or unchanged text. A new nickname goes to the
 * server through NicknameRequest, whose answer arrives in onNickname, while a new address goes
 * straight back to the caller as the result. After a successful nickname change, the first locally
 * stored user record is updated and the new nickname is returned as the result.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.app.SxApp;
import com.example.tianheng.driver.model.ReleaseBean;
import com.example.tianheng.driver.model.UserInfoBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.mine.account.NicknameRequest;
import com.example.tianheng.driver.shenxing.mine.presenter.view.NicknameCallbacks;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.SpUtils;
import com.example.tianheng.driver.util.StatusBarUtils2;

import java.util.List;

public class WriteMessageActivity extends BaseActivity<Object> implements NicknameCallbacks.Callback {

    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.postvoucher)
    EditText postvoucher;
    @BindView(R.id.delete)
    ImageView delete;

    /**
     * Selects the mode; any value other than 0 or 1 leaves the title unset, adds no text watcher
     * and makes save do nothing.
     */
    private int index = 0;
    private String detailAddress;
    /**
     * Starting values from the Intent, kept so save can detect an entry that has not changed.
     */
    private String nickname;
    private ActivityHelper toaster;
    private NicknameRequest nicknamePresenter;

    @Override
    protected void initView() {
        StatusBarUtils2.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_writemessage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtils2.setStatusBarDarkMode(this);
        setTranslucentWindow();
        initListeners();
    }

    private void setTranslucentWindow() {
        nicknamePresenter = new NicknameRequest(this);
        toaster = new ActivityHelper(this);
        index = getIntent().getIntExtra("index", 0);
        switch (index) {
            case 0://昵称
                title.setText("修改昵称");
                nickname = getIntent().getStringExtra("nickname");
                // The text is set before initListeners attaches the watcher, so the clear icon's
                // first visibility comes from the layout and not from this prefilled value.
                postvoucher.setText(nickname);
                break;
            case 1://详细地址
                title.setText("详细地址");
                postvoucher.setHint("请输入详细地址");
                detailAddress = getIntent().getStringExtra("detailAddress");
                postvoucher.setText(detailAddress);
                break;
        }
    }

    private void initListeners() {
        switch (index) {
            case 0:
                addTextWatcher();
                break;
            case 1:
                addTextWatcher();
                break;
        }
    }

    //输入框的监听事件
    private void addTextWatcher() {
        postvoucher.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, emptying the field with the delete icon gives a length of 0 and
                // hides the icon, and typing one character shows it again.
                if (s.toString().length() > 0) {
                    delete.setVisibility(View.VISIBLE);
                } else {
                    delete.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.toolbar_left, R.id.save, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.delete:
                postvoucher.setText("");
                break;
            case R.id.save:
                save();
                break;
        }
    }

    private void save() {
        // The phone number stored under "phone" identifies the account in the nickname request.
        String phone = SpUtils.getString(this, "phone");
        switch (index) {
            case 0:
                if (TextUtils.isEmpty(postvoucher.getText().toString())) {
                    toaster.showToast("请输入昵称");
                    return;
                }
                // If the Intent gave "Tom" and the field still reads "Tom", nothing is sent. A
                // null starting value never equals the non-empty text, so any entry counts as a
                // change.
                if (postvoucher.getText().toString().equals(nickname)) {
                    toaster.showToast("昵称没有任何变化");
                    return;
                }
                // onNickname reads the field again, so the nickname it stores and returns is
                // whatever the field holds when the answer arrives.
                nicknamePresenter.modifyNickname(phone, postvoucher.getText().toString());
                break;
            case 1:
                if (TextUtils.isEmpty(postvoucher.getText().toString())) {
                    toaster.showToast("请输入详细地址");
                    return;
                }
                if (postvoucher.getText().toString().equals(detailAddress)) {
                    toaster.showToast("详细地址没有任何变化");
                    return;
                }
                // The address is not sent anywhere from here; the caller receives it in
                // onActivityResult with RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("detailAddress", postvoucher.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onNickname(ReleaseBean mNicknameBean) {
        // String.valueOf lets a code of 200 match "200"; any other code shows the server's msg and
        // keeps the screen open.
        if (String.valueOf(mNicknameBean.getCode()).equals("200")) {
            Intent intent = new Intent();
            //修改本地数据库中的昵称
            List<UserInfoBean> list = SxApp.getInstance().getDaoSession().getUserInfoBeanDao().loadAll();
            // Only the first stored record is updated, and the success toast appears only when a
            // record exists; the result is returned either way.
            if (list != null && list.size() > 0) {
                list.get(0).setNickname(postvoucher.getText().toString());
                SxApp.getInstance().getDaoSession().getUserInfoBeanDao().update(list.get(0));
                toaster.showToast("昵称修改成功!");
            }
            intent.putExtra("nickname", postvoucher.getText().toString());
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            toaster.showToast(mNicknameBean.getMsg());
        }
    }
}
