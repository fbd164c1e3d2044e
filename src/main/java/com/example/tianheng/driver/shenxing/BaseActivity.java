/*
 * Base screen for the driver app that sets up the window, view binding, loading dialog and
 * optional EventBus registration in onCreate, and releases them in onDestroy. Push and analytics
 * SDKs are told about each onResume and onPause. Subclasses supply their views through initView
 * and may override the hook methods near the end. showError maps network exceptions to toast
 * messages and may then switch the optional StatefulLayout to its empty state.
 */
package com.example.tianheng.driver.shenxing;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.EventBusUtils;
import com.example.tianheng.driver.util.ProgressDialogHelper;
import com.example.tianheng.driver.util.StringUtil;
import com.example.tianheng.driver.util.Tuple;
import com.example.tianheng.driver.util.ViewUtils;
import com.example.tianheng.driver.view.StatefulLayout;
import com.umeng.analytics.MobclickAgent;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<T> extends AppCompatActivity implements BaseView<T> {
    private Unbinder unbinder;
    private ActivityHelper toastHelper;
    /**
     * Null when the inflated layout has no view with id state_full_layout, in which case
     * showStatePage does nothing.
     */
    private StatefulLayout statefulLayout;
    protected Context context;

    protected abstract void initView();

    protected ProgressDialogHelper loadingManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 保持屏幕常亮, 锁屏时也显示并点亮屏幕
        setTranslucentWindow();
        loadingManager = ProgressDialogHelper.newInstance();
        context = this;
        // initView runs before ButterKnife.bind and the state_full_layout lookup, so both only see
        // views that exist once initView returns.
        initView();
        unbinder = ButterKnife.bind(this);
        toastHelper = new ActivityHelper(this);
        statefulLayout = (StatefulLayout) findViewById(R.id.state_full_layout);
        //注册eventbus
        if (isEventBusEnabled()) {
            // Registration is decided by isEventBusEnabled, and onDestroy asks it again to decide
            // whether to unregister, so an override should return the same value every time.
            EventBusUtils.register(this);
        }
    }

    private void setTranslucentWindow() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
        MobclickAgent.onPause(this);
    }

    @Override
    public void showLoading() {
        loadingManager.showProgress(this);
    }

    public void showProgressDialog() {
        loadingManager.showCancelableProgress(this);
    }

    @Override
    public void hideLoading() {
        // Guarded because hideLoading can be reached through showError before or after the rest of
        // the screen is set up.
        if (loadingManager != null) {
            loadingManager.dismiss();
        }
    }

    @Override
    public void showError(Throwable e) {
        // The dialog is dismissed first so that no spinner stays on screen whatever path the error
        // takes below.
        hideLoading();

        if (e instanceof IOException) {
            IOException ex = (IOException) e;

            String msg = ex.getLocalizedMessage();

            // Unknown host and SSL failures both show the no-network toast and return at once, so
            // the state page is not touched for them.
            if (ex instanceof UnknownHostException
                    || ex instanceof SSLException) {
                toastHelper.showToast("无网络,请稍后重试!");
                return;
            } else if (ex instanceof SocketTimeoutException
                    || ex instanceof ConnectException) {
                toastHelper.showToast("网络请求超时,请稍后重试!");
            }

            // A separate check, not an else branch, so a FileNotFoundException also falls through
            // to showStatePage after its upload-failed toast.
            if (ex instanceof FileNotFoundException) {
                toastHelper.showToast("文件上传失败,请稍后重试!");
            }


        }

        // Reached for every throwable except unknown-host and SSL failures, including non-IO
        // errors that get no toast.
        showStatePage();
    }

    /**
     * 显示对应状态界面
     */
    protected void showStatePage() {
        if (statefulLayout == null) {
            return;
        }

        // With the default isDataLoaded returning true, nothing changes, so only subclasses that
        // report no data get the empty state.
        if (!isDataLoaded()) {

            String emptyMsg = getEmptyMessage();

            // Example: getEmptyMessage returns null or an empty string, so the default empty view
            // is shown; a subclass returning a text shows that text instead.
            if (StringUtil.isEmpty(emptyMsg)) {
                statefulLayout.showEmpty();
                statefulLayout.showOrHideContent(shouldShowContent());
            } else {
                statefulLayout.showEmpty(emptyMsg);
                statefulLayout.showOrHideContent(shouldShowContent());
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (unbinder != null) {
            unbinder.unbind();
        }

        // loadingManager is created in onCreate, so any dialog still showing is closed before the
        // window goes away.
        loadingManager.dismiss();

        //注销eventbus
        if (isEventBusEnabled()) {
            EventBusUtils.unregister(this);
        }
        ViewUtils.fixInputMethodMemoryLeak((Context) this);
    }

    /**
     * EventBus接收事件, 转交给onMessageEvent()
     *
     * @param event 回调事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(Tuple event) {
        // Null events are dropped, so onMessageEvent overrides never receive null from this path.
        if (event != null) {
            this.onMessageEvent(event);
        }
    }

    /**
     * 如果isEventBusEnabled()返回true,则子类复写此方法
     *
     * @param event 回调事件
     */
    public void onMessageEvent(Tuple event) {

    }

    /**
     * 是否启用EventBus
     *
     * @return false代表不启用,true代表启用.用于判断是否register()和unregister()
     */
    public boolean isEventBusEnabled() {
        return false;
    }

    /**
     * 控制是否需要显示view
     */
    protected boolean shouldShowContent() {
        return true;
    }

    /**
     * @return 空数据界面显示的提示文字, null表示使用默认提示
     */
    @Nullable
    protected String getEmptyMessage() {
        return null;
    }

    /**
     * 返回是否已加载数据
     */
    protected boolean isDataLoaded() {
        return true;
    }


}
