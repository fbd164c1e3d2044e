// Stand-in for EaseUI's EaseUI (Hyphenate's IM UI kit, not served): holds the app context and
// the provider that gives chat users their names and avatars.
package com.hyphenate.easeui;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

public class EaseUI {

    /** Gives the profile of a chat user by IM user name, or null while none is known. */
    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    private static EaseUI instance;

    private Context appContext;
    private EaseUserProfileProvider userProvider;

    public static synchronized EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    /**
     * Only keeps the context: the options are ignored, and unlike EaseUI's init this does not set
     * up EMClient, so EMClient.init is still needed.
     */
    public synchronized void init(Context context, EMOptions options) {
        appContext = context.getApplicationContext();
    }

    /** Whether this is the app's main process, whose name is the package name. */
    public boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid()) {
                    return context.getPackageName().equals(process.processName);
                }
            }
        }
        // The process is not listed: it can only be the one the app runs in.
        return true;
    }

    public void setUserProfileProvider(EaseUserProfileProvider provider) {
        userProvider = provider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }
}
