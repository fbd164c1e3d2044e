// Stand-in for EaseUI demo's DemoHelper, which sets up the IM call handling. The IM stand-in has no
// incoming calls, so it only keeps the app context.
package com.hyphenate.easeui.widget;

import android.content.Context;

public class DemoHelper {
    private static DemoHelper instance;

    private Context appContext;

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
