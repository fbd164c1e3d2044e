/*
 * Shows the about screen: the installed version name, a fixed block of release notes, an update
 * check and a link to the user agreement. onCreate creates an AppUpdateApi with this activity as
 * its AppVersionCallbacks.Callback and asks it to check for updates. The result comes back through
 * onAppVersion, which compares the server version with currentVersion. When the comparison returns
 * 1, it opens a confirm dialog whose confirm button starts UpdateService with the download URL.
 * Tapping the update row repeats the check, so the dialog can appear more than once.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.model.AppVersionBean;
import com.example.tianheng.driver.service.UpdateService;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.mine.account.AppUpdateApi;
import com.example.tianheng.driver.shenxing.mine.presenter.view.AppVersionCallbacks;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.Dialogs;
import com.example.tianheng.driver.util.StatusBarUtils2;

public class AboutUsActivity extends BaseActivity<Object> implements AppVersionCallbacks.Callback {
    /**
     * Installed version name, filled in by setTranslucentWindow; onAppVersion compares the server
     * version against it, so it has to be set before a result is handled.
     */
    private String currentVersion;
    @BindView(R.id.versionName)
    TextView versionName;
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.updataTv)
    TextView updataTv;

    @BindView(R.id.company)
    TextView company;
    /**
     * Runs the update check and reports back through onAppVersion, because this activity is passed
     * to it as the callback.
     */
    private AppUpdateApi aboutPresenter;

    private ActivityHelper toastHelper8;
    @BindView(R.id.tv_content_about)
    TextView tvContentAbout;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_aboutus);
    }


    @Override
    public void onAppVersion(AppVersionBean appVersionBean) {
        // A null response is ignored, and so is any code other than 200, so a failed check leaves
        // the screen unchanged.
        if (appVersionBean != null) {
            final int code = appVersionBean.getCode();
            String msg = appVersionBean.getMsg();
            if (code == 200) {
                AppVersionBean.DataBean data = appVersionBean.getData();
                String appName = data.getAppName();
                String versionDes = data.getVersionDes();
                final String versionName = data.getVersionName();
                final String apkUrl = data.getVersionAddress();
                boolean isForceUpdate = data.isForceUpdate();
                // The server version goes first and the installed version second; only a return of
                // exactly 1 changes the label and shows the dialog, and any other value leaves the
                // screen as it is.
                int netVersion = StatusBarUtils2.compareVersion(versionName, currentVersion);
                if (netVersion == 1) {
                    updataTv.setText("检测到新版本");
                    showUpdateDialog(isForceUpdate, versionDes, apkUrl);
                }
            }


        }
    }

    /**
     * 显示是否更新对话框
     */
    private void showUpdateDialog(boolean isForceUpdate, String versionDes, final String apkUrl) {
        // Builds a confirm dialog whose body is the server's version notes.
        final Dialogs.ConfirmDialog dialog = new Dialogs.ConfirmDialog(AboutUsActivity.this);
        dialog.setTitleText("版本更新");
        dialog.setContentText(versionDes);
        dialog.showContent();

        // For a forced update the dialog has no cancel button and does not close on a touch
        // outside it.
        if (isForceUpdate) {
            dialog.hideCancelButton();
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setOnDialogClickListener(new Dialogs.ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // The dialog is dismissed before the download service is started, and the URL
                // travels in the "apkUrl" extra.
                dialog.dismiss();
                Intent intent = new Intent(AboutUsActivity.this, UpdateService.class);
                intent.setAction(TelephonyManager.ACTION_RESPOND_VIA_MESSAGE);
                intent.putExtra("apkUrl", apkUrl);
                startService(intent);
            }
        });
        dialog.show();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils2.setStatusBar(this);
        toastHelper8 = new ActivityHelper(this);
        aboutPresenter = new AppUpdateApi(AboutUsActivity.this);
        // currentVersion is only filled in by setTranslucentWindow, which runs after this request
        // is made.
        aboutPresenter.checkUpdate();
        setTranslucentWindow();
    }

    /**
     * Fills the static texts: the title, the installed version from StatusBarUtils2.getVersionName
     * and the hard-coded release notes.
     */
    private void setTranslucentWindow() {
        title.setText("关于我们");
        currentVersion = StatusBarUtils2.getVersionName(this);
        versionName.setText("当前版本:" + currentVersion);
        tvContentAbout.setText("版本更新说明：\n" +
                "一：运单进入流程的时候，上传照片，拍照是直接冲掉之前的数据，本地照片是添加问题解决\n" +
                "二：运单列表部分：“取消运单”，在不能操作的时候需要去掉：司机端已通过自测，货主端待测\n" +
                "三：运单列表部分：“评价运单”，在已评价的时候需要去掉：司机端和货主端待测\n" +
                "四：司机评价货主页面，要素信息不对（以及查看用户信息评价页面好像也不对）问题解决\n" +
                "六：好评率功能实现，已通过自测\n" +
                "七：积分功能实现\n" +
                "八：配货大厅增加附近装货查询条件，已自测\n" +
                "九：用户登录时拒绝权限，无法进入app，已自测\n" +
                "十：评价管理功能完善，已自测");
    }

    /**
     * The back arrow is bound to this no-argument overload, which only closes the screen.
     */
    @OnClick(R.id.toolbar_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * The update row reruns the same check as onCreate; the agreement row opens AgreementActivity.
     */
    @OnClick({R.id.updataLinear, R.id.agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.updataLinear:
                aboutPresenter.checkUpdate();
                break;
            case R.id.agreement:
                // 跳转到用户协议
                Intent agreementIntent = new Intent(this, AgreementActivity.class);
                startActivity(agreementIntent);
                break;
        }
    }
}
