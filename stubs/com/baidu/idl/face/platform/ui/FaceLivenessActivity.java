// Stand-in for Baidu face liveness's FaceLivenessActivity (not served), the base of the app's
// liveness screen. The licence is always refused, so no camera or detection starts: the screen
// only says so, and onLivenessCompletion is never reached with a result.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.util.HashMap;

public class FaceLivenessActivity extends Activity {

    /** Set once a liveness check has finished with OK. */
    protected boolean mIsCompletion = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tip = new TextView(this);
        tip.setGravity(Gravity.CENTER);
        tip.setTextSize(16);
        tip.setText("人脸识别授权未通过，无法进行活体检测");
        setContentView(tip);
    }

    public void onLivenessCompletion(FaceStatusEnum status, String message,
                                     HashMap<String, String> base64ImageMap) {
        if (status == FaceStatusEnum.OK) {
            mIsCompletion = true;
        }
    }
}
