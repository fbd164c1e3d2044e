// Stand-in for Baidu face liveness's FaceSDKManager (not served). The licence check always
// refuses: there is no licence file or licence server here, and nothing bypasses the check.
package com.baidu.idl.face.platform;

import android.content.Context;

public class FaceSDKManager {

    /** The licence was refused. */
    public static final int ERROR_LICENSE_REFUSED = -1;

    /** Told once the licence check is done. */
    public interface InitCallback {
        void initSuccess();

        void initFailure(int errCode, String errMsg);
    }

    private static FaceSDKManager instance;

    private FaceConfig faceConfig = new FaceConfig();

    public static synchronized FaceSDKManager getInstance() {
        if (instance == null) {
            instance = new FaceSDKManager();
        }
        return instance;
    }

    public void initialize(Context context, String licenseId, String licenseFileName) {
        initialize(context, licenseId, licenseFileName, null);
    }

    public void initialize(Context context, String licenseId, String licenseFileName, InitCallback callback) {
        boolean licensed = checkLicense(licenseId, licenseFileName);
        if (callback == null) {
            return;
        }
        if (licensed) {
            callback.initSuccess();
        } else {
            callback.initFailure(ERROR_LICENSE_REFUSED, "人脸识别授权失败");
        }
    }

    private boolean checkLicense(String licenseId, String licenseFileName) {
        return false;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }
}
