/*
 * Installs one EaseUI profile provider that answers each username lookup by asking
 * UserCacheManager at that moment. Later cache updates therefore show on the next lookup without
 * calling init again.
 */
package com.example.tianheng.driver.app;

import android.content.Context;

import com.example.tianheng.driver.util.usercache.UserCacheManager;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * Ties the IM session to the app's users: chat screens show each IM user with the nickname and
 * avatar UserCacheManager caches from the server. Started in the main process by SxApp and again
 * by ChatFragment once signed in; a repeat init sets the same provider again.
 */
public class ImSessionManager {
    private static ImSessionManager instance;

    public static synchronized ImSessionManager getInstance() {
        if (instance == null) {
            instance = new ImSessionManager();
        }
        return instance;
    }

    public void init(Context context) {
        EaseUI.getInstance().setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                // EaseUI calls this each time it needs a user's profile, and nothing is cached
                // here.
                return UserCacheManager.getEaseUser(username);
            }
        });
    }
}
