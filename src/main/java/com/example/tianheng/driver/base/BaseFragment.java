/*
 * Fragments extend this for their lifecycle plumbing. onCreate builds the dialog and toast
 * helpers. onCreateView inflates the page and, when usesEventBus() is true, registers with
 * EventBus. onDestroyView unregisters and closes the dialog. Tuple events arrive on the main
 * thread in receiveEvent and reach subclasses through onMessageEvent.
 */
package com.example.tianheng.driver.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.EventBusUtils;
import com.example.tianheng.driver.util.ProgressDialogHelper;
import com.example.tianheng.driver.util.Tuple;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

/**
 * Base page: inflates the layout named by getLayoutId() (subclasses bind their views to the view
 * onCreateView returns), offers the loading dialog and error toasts, and optional EventBus events
 * while the view exists.
 */
public abstract class BaseFragment<T> extends Fragment implements BaseView<T> {

    private ProgressDialogHelper loadingManager;
    private ActivityHelper toastHelper;

    /** The layout this page shows. */
    protected abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both helpers are made in onCreate, so showLoading and showError must not be called
        // before it.
        loadingManager = ProgressDialogHelper.newInstance();
        toastHelper = new ActivityHelper(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // usesEventBus() must return the same value here and in onDestroyView, or registering and
        // unregistering won't pair up.
        if (usesEventBus()) {
            EventBusUtils.register(this);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (usesEventBus()) {
            EventBusUtils.unregister(this);
        }
        // Closes any open dialog so it doesn't stay on screen after the page's view is gone.
        hideLoading();
    }

    /** The activity this page is shown in. */
    public AppCompatActivity getBaseActivity() {
        // Returns null once the fragment is detached. The cast fails if the host is not an
        // AppCompatActivity.
        return (AppCompatActivity) getActivity();
    }

    @Override
    public void showLoading() {
        if (getActivity() != null) {
            loadingManager.showProgress(getActivity());
        }
    }

    @Override
    public void hideLoading() {
        // The helper is null before onCreate, and this check lets hideLoading run at any point in
        // the lifecycle.
        if (loadingManager != null) {
            loadingManager.dismiss();
        }
    }

    @Override
    public void showError(Throwable e) {
        hideLoading();
        // Only IOException kinds get a toast. Unknown host and SSL errors share one message, and
        // timeout and refused connection share another. A missing file gets the upload message.
        // Any other error, IOException or not, only hides the dialog.
        if (e instanceof IOException) {
            if (e instanceof UnknownHostException || e instanceof SSLException) {
                toastHelper.showToast("无网络,请稍后重试!");
            } else if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                toastHelper.showToast("网络请求超时,请稍后重试!");
            } else if (e instanceof FileNotFoundException) {
                toastHelper.showToast("文件上传失败,请稍后重试!");
            }
        }
    }

    /**
     * EventBus接收事件, 转交给onMessageEvent()
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(Tuple event) {
        // Null events stop here, so onMessageEvent never receives null.
        if (event != null) {
            onMessageEvent(event);
        }
    }

    /**
     * 如果usesEventBus()返回true,则子类复写此方法
     */
    public void onMessageEvent(Tuple event) {
    }

    /**
     * 控制空数据界面显示时是否仍显示内容
     */
    protected boolean useStateView() {
        return true;
    }

    /**
     * 是否启用EventBus
     */
    public boolean usesEventBus() {
        return false;
    }
}
