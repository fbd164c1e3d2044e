/*
 * Shows the submit-for-review screen, and every way of leaving it signs the user out and opens the
 * login screen. The back key, the toolbar icon and the commit button all call
 * setTranslucentWindow. That method ends the analytics profile, deletes every stored UserInfoBean
 * row, clears the "token" preferences and the SpUtils data, stops push and starts LoginActivity.
 * The "type" extra given to start is read back into userType in onCreate.
 */
package com.example.tianheng.driver.shenxing.register;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.app.SxApp;
import com.example.tianheng.driver.greendao.UserInfoBeanDao;
import com.example.tianheng.driver.jpush.PushManager;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.login.LoginActivity;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.SpUtils;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.umeng.analytics.MobclickAgent;

public class CompleteActivity extends BaseActivity {


    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.tv_commit)
    TextImageView tvCommit;
    private String userType;

    private ActivityHelper toaster;


    @Override
    protected void initView() {
        setContentView(R.layout.layout_complete);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Creates the ActivityHelper whenever a View is set through this overload.
        toaster = new ActivityHelper(this);
    }

    /**
     * Puts the type under the same "type" key that onCreate reads back.
     */
    public static void start(Context context, String type) {
        Intent starter = new Intent(context, CompleteActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtils2.setStatusBar(this);
        title.setText("提交审核");
        title.setIconVisible(false);
        userType = getIntent().getStringExtra("type");
    }


    @Override
    public void onBackPressed() {
        // super runs first, then the same sign-out as the two buttons, so the back key also ends
        // the session.
        super.onBackPressed();
        setTranslucentWindow();


    }

    @OnClick({R.id.toolbar_left, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both cases run the same sign-out and login step.
            case R.id.toolbar_left:
                setTranslucentWindow();
                break;
            case R.id.tv_commit:
                setTranslucentWindow();
                break;
        }
    }

    private void setTranslucentWindow() {
        // Local user rows and tokens are wiped before push is stopped and the login screen starts.
        UserInfoBeanDao userInfoDao = SxApp.getInstance().getDaoSession().getUserInfoBeanDao();
        MobclickAgent.onProfileSignOff();
        //清除用户登录数据库
        userInfoDao.deleteAll();
        SharedPreferences preferences = SxApp.getInstance().
                getContext().getSharedPreferences("token", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // commit writes the emptied "token" file synchronously, before the steps below run.
        editor.clear();
        editor.commit();
        //清除
        SpUtils.clear(this);
        PushManager.getInstance().stopPush();
        LoginActivity.start(CompleteActivity.this);
    }
}
