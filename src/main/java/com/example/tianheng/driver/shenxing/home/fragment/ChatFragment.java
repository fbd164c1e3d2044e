/*
 * Hosts the chat conversation list and a connection-status banner on one tab. onCreateView binds
 * the views and calls setupView, which styles the status bar, attaches an
 * EaseConversationListFragment as a child, sends item taps to MessageActivity and registers
 * connectionListener with the shared EMClient. When the connection drops, the listener shows the
 * banner with a reason and calls configureWindow to log in again. A reconnect or a successful
 * login hides the banner. onDestroyView removes the listener and clears the bindings, so later
 * callbacks find status null and skip the banner.
 */
package com.example.tianheng.driver.shenxing.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.app.ImSessionManager;
import com.example.tianheng.driver.app.SxApp;
import com.example.tianheng.driver.base.BaseFragment;
import com.example.tianheng.driver.model.UserInfoBean;
import com.example.tianheng.driver.shenxing.home.MessageActivity;
import com.example.tianheng.driver.shenxing.network.NetworkTipsActivity;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.StatusBarUtils;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.util.NetUtils;

import java.util.List;

/*
    聊天界面
 */
public class ChatFragment extends BaseFragment {

    /**
     * Set by ButterKnife.bind in onCreateView; its unbind in onDestroyView sets chatLinear and
     * status back to null.
     */
    private Unbinder unbinder;

    /**
     * Kept so refreshConversations can reach the child list; it stays null until setupView has run
     * at least once.
     */
    private EaseConversationListFragment conversationList; /*聊天会话列表*/

    /** Registered while the view exists; the IM client outlives this fragment. */
    private final ConnectionListener connectionListener = new ConnectionListener();

    @BindView(R.id.chatLinear)
    LinearLayout chatLinear;
    @BindView(R.id.status)
    TextView status; /*是否上线*/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come after the superclass supplies the view and before setupView, which
        // dereferences chatLinear and status.
        unbinder = ButterKnife.bind(this, view);
        setupView();
        return view;
    }




    private void setupView() {
        // Above KitKat the layout is padded down by the status bar height and the bar gets the
        // common background with dark icons; on KitKat and below only the colour helper runs.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            chatLinear.setPadding(0, StatusBarUtils2.getStatusBarHeight(getBaseActivity()), 0, 0);
            if (Build.VERSION.SDK_INT >= 23) {
                // StatusBarUtils2 is given the colour resource ID, while StatusBarUtils below is
                // given the resolved colour value.
                StatusBarUtils2.setStatusBarColor(getActivity(), R.color.common_bg);
            }

            StatusBarUtils.setStatusBarColor(getActivity(), getResources().getColor(R.color.common_bg));
            View decorView = getBaseActivity().getWindow().getDecorView();
            // setSystemUiVisibility replaces every system UI flag on the decor view with this
            // single one, which asks for dark status bar icons on API 23 and later.
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
            ActivityHelper.setStatusBarDarkMode(getBaseActivity());
        } else {
            StatusBarUtils.setStatusBarColor(getActivity(), getResources().getColor(R.color.common_bg));
        }
        // Added through the child fragment manager, so the list fragment's lifetime follows this
        // fragment; an existing one is reused when the view is created again.
        conversationList = (EaseConversationListFragment) getChildFragmentManager().findFragmentById(R.id.container);
        if (conversationList == null) {
            conversationList = new EaseConversationListFragment();
            getChildFragmentManager().beginTransaction()
                    .add(R.id.container, conversationList).commit();
        }

        /*设置列表会话item点击事件*/
        conversationList.setConversationListItemClickListener(new EaseConversationListFragment.EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(EMConversation conversation) {
                // The conversation ID travels under the "userId" extra key, which is the key
                // MessageActivity has to read.
                Intent intent = new Intent(getBaseActivity(), MessageActivity.class);
                intent.putExtra("userId", conversation.conversationId());
                startActivity(intent);
            }
        });

        // register the connection listener
        EMClient.getInstance().addConnectionListener(connectionListener);

        // The offline banner leads to the page on checking the network.
        status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseActivity(), NetworkTipsActivity.class));
            }
        });


    }

    /*使后台登陆成功配置到环信*/
    public void configureWindow() {

        // Credentials come from the first row of the local user table, so at least one row must be
        // stored before this is called; if either field is null, no login is attempted and nothing
        // is reported.
        List<UserInfoBean> userInfoBeanList = SxApp.getInstance().getDaoSession().getUserInfoBeanDao().loadAll();
        String userName = userInfoBeanList.get(0).getImUserName();
        String userPassword = userInfoBeanList.get(0).getImUserPassword();

        if (userName != null && userPassword != null){
            // Login runs asynchronously: onSuccess hides the banner on the UI thread, then loads
            // groups and conversations and initializes ImSessionManager, while onError only logs.
            EMClient.getInstance().login(userName,userPassword,new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    // getActivity returns null once the fragment is detached, so the banner update
                    // is skipped then; status is checked again because onDestroyView may have
                    // nulled it.
                    Activity activity = getActivity();
                    if (activity != null) activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (status!=null){
                                status.setVisibility(View.GONE);
                            }

                        }
                    });
                    Log.e("mlog","环信登录成功");

                    // Groups and conversations are loaded only after login succeeds; this method
                    // does not call refreshConversations itself.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    ImSessionManager.getInstance().init(getBaseActivity());
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(int code, String message) {
                    Log.e("mlog","环信登录error");
                }
            });
        }
    }

    /*聊天fragment页面刷新*/
    public void refreshConversations() {
        // Does nothing until setupView has created or found the child list fragment.
        if (conversationList != null) {
            conversationList.refresh();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Showing a hidden fragment does not recreate its view, so setupView does not run again.
        // The status bar styling belongs to the activity's window and is reapplied here each time
        // the tab becomes visible. The padding is not reapplied because the view keeps it.
        if (!hidden) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                if (Build.VERSION.SDK_INT >= 23) {
                    StatusBarUtils2.setStatusBarColor(getActivity(), R.color.common_bg);
                }

                StatusBarUtils.setStatusBarColor(getActivity(), getResources().getColor(R.color.common_bg));
                View decorView = getBaseActivity().getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(option);
                ActivityHelper.setStatusBarDarkMode(getBaseActivity());
            } else {
                StatusBarUtils.setStatusBarColor(getActivity(), getResources().getColor(R.color.common_bg));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This must be the same instance that was passed to addConnectionListener. unbind
        // afterwards nulls status, which runnables already posted check for.
        EMClient.getInstance().removeConnectionListener(connectionListener);
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        // fragment_chat must hold chatLinear and status, which ButterKnife requires, plus the
        // container view that setupView adds the list into.
        return R.layout.fragment_chat;
    }

    /**
     * Handles connection events from EMClient; both handlers post to the UI thread because the
     * banner view may only be changed there.
     */
    private class ConnectionListener implements EMConnectionListener {
        @Override
        public void onConnected() {
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // The null check covers a reconnect that arrives after onDestroyView has
                    // cleared the bindings.
                    if (status!=null){
                        status.setVisibility(View.GONE);
                    }

                }

            });
        }

        @Override
        public void onDisconnected(final int error) {
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // With no bound view the banner cannot be shown, but a fresh login is still
                    // started.
                    if (status == null) {
                        configureWindow();
                        return;
                    }
                    status.setVisibility(View.VISIBLE);
                    // log in again
                    configureWindow();
                    // Three codes each get their own text: account removed, account not found, and
                    // logged in elsewhere. Any other code chooses between the server-unreachable
                    // and no-network texts using NetUtils.hasNetwork. For example, error 206 shows
                    // the logged-in-elsewhere text even when the network is up. The text is set
                    // after configureWindow starts its asynchronous login, so a later success
                    // hides the banner again.
                    if (error == 207) {
                        status.setText("您的聊天账号已被移除");
                    } else if (error == 204) {
                        status.setText("您的聊天账号不存在");
                    } else if (error == 206) {
                        status.setText("聊天账号异地登录提示");

                    }
                    else {
                        if (NetUtils.hasNetwork(getActivity()))
                            status.setText("连接不到聊天服务器");
                        else
                            status.setText("当前网络不可用，请检查网络设置");
                    }
                }

            });
        }

    }



}
