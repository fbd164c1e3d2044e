/*
 * Sends a vehicle-license photo for recognition and submits the full vehicle-certification form,
 * reporting to the IdCardPreviewCallback given at construction. The photo goes up as a file under
 * a time-based name, and the parsed result returns with the caller's Bitmap. The form's strings
 * are turned into a parameter map by buildVehicleParams and posted by postVehicleAuth. Both paths
 * parse the response as IdCardBean and send IO errors to showError.
 */
package com.example.tianheng.driver.shenxing.mine.fragment.request;

import android.graphics.Bitmap;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.IdCardBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.login.LoginRequestFactory;
import com.example.tianheng.driver.shenxing.mine.fragment.callback.IdCardPreviewCallbacks.IdCardPreviewCallback;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;

import okhttp3.Request;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public class VehicleAuthRequest {

    /**
     * Receives both the recognition result and the submit result, through different callback
     * methods.
     */
    private IdCardPreviewCallback view;

    public VehicleAuthRequest(IdCardPreviewCallback view) {
        this.view = view;
    }

    public void recognizeVehicleLicense(File file, final Bitmap bitmap) {
        // Millisecond time plus ".jpg"; the Bitmap is not uploaded, only handed back with the
        // result.
        String extraName = System.currentTimeMillis() + ".jpg";
        // The photo is sent under the form field "file".
        HttpClient.uploadFile(api.IP_ADDRESS + "/userAuthentication/ocrVehicleLicenseFace", "file",
                file, extraName, new HttpClient.ResponseCallback() {
                    @Override
                    public void onFailure(Request call, IOException e) {
                        LogUtils.error("IOException e " + e);
                        view.showError(e);
                    }

                    @Override
                    public void onSuccess(String result) throws Exception {
                        LogUtils.error("result " + result);
                        IdCardBean bean = JsonUtils.fromJson(result, IdCardBean.class);
                        // Recognition results go to onIdCardPhotoLoaded, which keeps them apart
                        // from the submit result sent to onIdCardReady.
                        view.onIdCardPhotoLoaded(bean, bitmap);
                    }
                });
    }

    //提交车辆认证的信息
    public void submitVehicleAuthParams(String userS, String userId, String userTypeS, String vehicleNumberS,
                                        String vehicleS, String vehicleTypeS, String engineNumberS, String ownerS, String registerTimeS,
                                        String validityPeriodS, String vehicleModelS_none, String loadS, String vehicleTrunkVolumeS,
                                        String vehicleTrunkLengthS, String insuranceNumberS, String insuranceExpirationTimeS,
                                        String businessInsuranceNumberS, String businessInsuranceExpirationTimeS,
                                        String miles, String lastMaintenanceTimeS, String maintenanceCycleS, String userCheckStateS,
                                        String vehiclePictureS, String vehicleLicenseBackSideS, String credentialS,
                                        String credentialPictureFrontSideS, String credentialPictureReverseSideS, String authTypeS,
                                        String checkMessageS, String token, String menuLevel,
                                        String extraFirst, String extraSecond) {

        // All arguments are strings passed by position. Two swapped arguments still compile, so
        // this order must stay in step with the parameter order of buildVehicleParams.
        Map<String, String> params = LoginRequestFactory.getInstance().buildVehicleParams(userS, userId, userTypeS, vehicleNumberS,
                vehicleS, vehicleTypeS, engineNumberS, ownerS, registerTimeS, validityPeriodS, vehicleModelS_none,
                loadS, vehicleTrunkVolumeS, vehicleTrunkLengthS, insuranceNumberS, insuranceExpirationTimeS, businessInsuranceNumberS,
                businessInsuranceExpirationTimeS, miles, lastMaintenanceTimeS, maintenanceCycleS, userCheckStateS,
                vehiclePictureS, vehicleLicenseBackSideS, credentialS, credentialPictureFrontSideS,
                credentialPictureReverseSideS, authTypeS, checkMessageS, token, menuLevel,
                extraFirst, extraSecond);

        // The map goes to postVehicleAuth exactly as the builder returned it; this class adds
        // nothing to it and checks none of its values.
        postVehicleAuth(params);
    }

    /**
     * Posts the form to the driver authentication endpoint; the outcome reaches the view only
     * through its callbacks.
     */
    private void postVehicleAuth(Map<String, String> params) {
        HttpClient.postForm(api.IP_ADDRESS + "/user/driver/authentication", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                // Logs with LogUtils.debug, whereas the other requests in this package log with
                // LogUtils.error.
                LogUtils.debug("IOException e" + e);
                view.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.debug("result " + result);
                // The submit reply is read as IdCardBean as well; a parse error leaves onSuccess
                // as an exception and never reaches showError.
                IdCardBean bean = JsonUtils.fromJson(result, IdCardBean.class);
                view.onIdCardReady(bean);
            }
        });
    }
}
