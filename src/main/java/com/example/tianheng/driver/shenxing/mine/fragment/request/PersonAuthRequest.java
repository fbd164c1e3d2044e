/*
 * Sends identity and driver-license photos to the server for recognition or upload, and loads the
 * user's profile, passing each parsed result to the IdCardCallback given at construction. Each
 * photo method uploads the file under a time-based name. It hands the response, parsed as
 * IdCardBean, to its own callback method together with the Bitmap it was given. The Bitmap is not
 * sent, only passed back so the screen can show it with the result. The methods share only the
 * callback and can be called in any order.
 */
package com.example.tianheng.driver.shenxing.mine.fragment.request;

import android.graphics.Bitmap;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.IdCardBean;
import com.example.tianheng.driver.model.PersonBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.mine.fragment.callback.IdCardCallbacks.IdCardCallback;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;

import okhttp3.Request;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public class PersonAuthRequest {

    /**
     * Gets every result and every upload error; it is assigned only in the constructor.
     */
    private IdCardCallback view;

    public PersonAuthRequest(IdCardCallback view) {
        this.view = view;
    }

    //正面照片的识别
    public void recognizeIdCard(File file, final Bitmap bitmap) {
        // The name is the current time in milliseconds plus ".jpg", so a clock value of 1000 gives
        // "1000.jpg"; two uploads started in the same millisecond get the same name.
        String extraName = System.currentTimeMillis() + ".jpg";
        // The recognition endpoints take the photo under the form field "file", while the AD_PIC
        // uploads below use "files".
        HttpClient.uploadFile(api.IP_ADDRESS + "/userAuthentication/ocrIdentityFace", "file",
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
                        view.onIdCardLoaded(bean, bitmap);
                    }
                });
    }

    //反面的照片
    public void uploadAdPicture(File file, final Bitmap bitmap) {
        String extraName = System.currentTimeMillis() + ".jpg";
        // Same endpoint and field as uploadAdPictureBack; only the callback method that receives
        // the result differs, so the method called decides where the result lands.
        HttpClient.uploadFile(api.IP_ADDRESS + api.function.AD_PIC, "files",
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
                        view.onIdCardBackLoaded(bean, bitmap);
                    }
                });
    }

    //上传正面的照片
    public void recognizeDriverLicense(File file, final Bitmap bitmap) {
        String extraName = System.currentTimeMillis() + ".jpg";
        HttpClient.uploadFile(api.IP_ADDRESS + "/userAuthentication/ocrDriverLicenseFace", "file",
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
                        // The driver-license result goes to onIdCardFaceLoaded, although it is
                        // parsed as the same IdCardBean as the ID card results.
                        view.onIdCardFaceLoaded(bean, bitmap);
                    }
                });
    }

    //上传反面的照片
    public void uploadAdPictureBack(File file, final Bitmap bitmap) {
        String extraName = System.currentTimeMillis() + ".jpg";
        HttpClient.uploadFile(api.IP_ADDRESS + api.function.AD_PIC, "files",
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
                        view.onIdCardHeadLoaded(bean, bitmap);
                    }
                });
    }

    //加载个人的信息
    public void loadUserInfo(String sys, String userId) {
        Map<String, String> params = RequestParamsBuilder.getInstance().buildUserTypeParams(sys, userId);
        HttpClient.postForm(api.IP_ADDRESS + "/driver/getUserInfoByUserType", params,
                new HttpClient.ResponseCallback() {
                    @Override
                    public void onFailure(Request call, IOException e) {
                        // Failures here are only logged; the view gets neither showError nor
                        // onPersonLoaded for this request.
                        LogUtils.error("IOException e:" + e);
                    }

                    @Override
                    public void onSuccess(String result) throws Exception {
                        LogUtils.error("result:" + result);
                        // As in the upload methods, a parse error leaves onSuccess as an exception
                        // rather than reaching showError.
                        PersonBean bean = JsonUtils.fromJson(result, PersonBean.class);
                        view.onPersonLoaded(bean);
                    }
                });
    }
}
