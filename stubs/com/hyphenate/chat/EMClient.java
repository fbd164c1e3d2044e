// Stand-in for the Hyphenate IM SDK's EMClient (not served): an in-memory IM client. There is no
// IM server here: signing in succeeds for any stored account (a non-empty name and password),
// connects at once and tells the connection listeners; signing out always succeeds.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    /** Login before init. */
    public static final int ERROR_NOT_INITED = 1;
    /** Empty user name. */
    public static final int ERROR_INVALID_USER_NAME = 101;
    /** Empty password. */
    public static final int ERROR_INVALID_PASSWORD = 102;

    private static EMClient instance;

    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private Context appContext;
    private EMOptions options;
    private boolean debugMode;
    private String currentUser;

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    public void init(Context context, EMOptions options) {
        this.appContext = context.getApplicationContext();
        this.options = options;
    }

    public void setDebugMode(boolean debugMode) {
        // Only stored here, unlike the Hyphenate SDK, where this turns on the SDK's debug logging.
        this.debugMode = debugMode;
    }

    public void login(String userName, String password, EMCallBack callback) {
        if (appContext == null) {
            callback.onError(ERROR_NOT_INITED, "IM未初始化");
            return;
        }
        if (userName == null || userName.isEmpty()) {
            callback.onError(ERROR_INVALID_USER_NAME, "用户名不能为空");
            return;
        }
        if (password == null || password.isEmpty()) {
            callback.onError(ERROR_INVALID_PASSWORD, "密码不能为空");
            return;
        }
        synchronized (this) {
            currentUser = userName;
        }
        // The callback and then onConnected run at once on the calling thread, while the Hyphenate
        // SDK answers later from its own thread.
        callback.onSuccess();
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
    }

    /**
     * unbindToken is ignored and no server is told.
     */
    public void logout(boolean unbindToken, EMCallBack callback) {
        synchronized (this) {
            currentUser = null;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public synchronized boolean isConnected() {
        return currentUser != null;
    }

    /** The signed-in user's name, or null. */
    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }
}
