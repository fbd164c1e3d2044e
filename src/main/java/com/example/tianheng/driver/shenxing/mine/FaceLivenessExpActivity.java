/*
 * Extends the face liveness capture screen so that, when detection ends, the result is shown in a
 * one-button dialog and the best captured frame is sent over the event bus as a Tuple with code
 * 1143. A successful completion stores the base64 frame in bestImage, and its dialog posts it and
 * then closes. A timeout shows a message whose button closes through the overridden finish, which
 * posts the current bestImage. Back presses also post, after the base handling.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.os.Bundle;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.example.tianheng.driver.util.Dialogs;
import com.example.tianheng.driver.util.EventBusUtils;
import com.example.tianheng.driver.util.Tuple;

import java.util.HashMap;

public class FaceLivenessExpActivity extends FaceLivenessActivity {
    /**
     * Null until a successful completion, so exits before that post 1143 with a null image.
     */
    private String bestImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message,
                                     HashMap<String, String> base64ImageMap) {
        super.onLivenessCompletion(status, message, base64ImageMap);
        // Both the OK status and the base class's completion flag are required. Statuses other
        // than OK and the three timeouts get no dialog here.
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            // 获取最佳帧
            bestImage = base64ImageMap.get("bestImage0");
            showResultDialog("活体检测","检测成功",bestImage);
        } else if (status == FaceStatusEnum.Error_DetectTimeout
                || status == FaceStatusEnum.Error_LivenessTimeout
                || status == FaceStatusEnum.Error_Timeout) {
            showMessageDialog("活体检测","采集超时");
        }
    }

    private void showResultDialog(String title, String errStr, final String bestImage){
        final Dialogs.ConfirmDialog dialog=new Dialogs.ConfirmDialog(this);
        dialog.setTitleText(title);
        dialog.setContentText(errStr);
        dialog.hideCancelButton();
        dialog.showContent();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDialogClickListener(new Dialogs.ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                // Posts 1143 here and closes through the base finish(), so the override does not
                // post it again on this path.
                EventBusUtils.post(new Tuple(1143, bestImage));
                FaceLivenessExpActivity.super.finish();
            }
        });
        dialog.show();
    }

    private void showMessageDialog(String title, String errStr){
        final Dialogs.ConfirmDialog dialog=new Dialogs.ConfirmDialog(this);
        dialog.setTitleText(title);
        dialog.setContentText(errStr);
        dialog.hideCancelButton();
        dialog.showContent();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDialogClickListener(new Dialogs.ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                // Goes through the override, so this path posts 1143 with whatever bestImage holds
                // at that moment.
                FaceLivenessExpActivity.this.finish();
            }
        });
        dialog.show();
    }


    @Override
    public void finish() {
        EventBusUtils.post(new Tuple(1143, bestImage));
        super.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBusUtils.post(new Tuple(1143, bestImage));
    }
}
