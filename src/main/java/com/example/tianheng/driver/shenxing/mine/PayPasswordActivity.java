/*
 * Shows whether a pay password has been set and opens the screen that sets or changes it. When the
 * screen is created, a PayPasswordApi request is started with this activity as its callback. The
 * reply arrives in onPassword, which stores the state and sets the row label. Tapping the row
 * forwards that stored state to SettingPayPasswordActivity and closes this screen.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.example.tianheng.driver.util.StatusBarUtils2;

public class PayPasswordActivity extends BaseActivity<Object> implements LoginCallbacks.Callback{
    @BindView(R.id.title)
    TextImageView title;

    @BindView(R.id.state)
    TextView state;

    private ActivityHelper navigator;
    /**
     * Created in setTranslucentWindow, and its getPayPassword reply comes back through onPassword.
     */
    private PayPasswordApi presenter;
    /**
     * 0: 未设置支付密码, 1: 已设置
     */
    private int passwordState;
    @Override
    protected void initView() {
        StatusBarUtils2.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_paypassword);
    }
    @Override
    public void onPassword(PwdBean pwdBean) {
        // Only a reply with code 200 changes anything. With any other code the label and
        // passwordState stay as they were.
        if (pwdBean!=null){
            int payPassCode = pwdBean.getCode();
            if (payPassCode==200){
                passwordState = pwdBean.getData();
                // A 0 shows the "set" label and a 1 shows the "modify" label. Any other value is
                // still stored in passwordState but leaves the label unchanged.
                switch (passwordState){
                    case 0:state.setText("设置");break;
                    case 1:
                        state.setText("修改");
                        break;
                }
            }
        }
    }

    @Override
    public void onLogin(LoginBean loginBean) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the views up in the content view, so binding has to run after initView
        // has set the layout and before setTranslucentWindow writes to title.
        ButterKnife.bind(this);
        setTranslucentWindow();
    }

    private void setTranslucentWindow() {
        title.setText("设置支付密码");
        navigator = new ActivityHelper(this);
        presenter = new PayPasswordApi(this);
        presenter.getPayPassword();
    }

    @OnClick({R.id.toolbar_left, R.id.stateLinear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.stateLinear:
                Intent intent = new Intent(this,SettingPayPasswordActivity.class);
                intent.putExtra("data",passwordState);
                startActivity(intent);
                // The settings screen is started first and this activity then finishes, so Back
                // from there does not return here.
                finish();
                break;
        }
    }
}
