// Stand-in for EaseUI demo's DemoApplication, the Application base class the app's SxApp extends.
package com.hyphenate.easeui.voice;

import android.app.Application;
import android.content.Context;

public class DemoApplication extends Application {

    public Context getContext() {
        return this;
    }
}
