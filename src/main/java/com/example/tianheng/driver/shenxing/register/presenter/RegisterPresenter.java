/*
 * Sends the registration HTTP requests (account sign-up, nickname with optional avatar, and SMS
 * code) and reports each outcome to a RegisterView. Each public method builds form parameters
 * through LoginRequestFactory and posts to a path under api.IP_ADDRESS. On success the body is
 * parsed into a RegisterBean and handed to the view; an IOException goes to view.showError. The
 * avatar path compresses the image first and uploads it as multipart together with the same
 * parameters.
 */
package com.example.tianheng.driver.shenxing.register.presenter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.RegisterBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.login.LoginRequestFactory;
import com.example.tianheng.driver.shenxing.register.presenter.contract.RegisterContract;
import com.example.tianheng.driver.util.FileCallback;
import com.example.tianheng.driver.util.FileUtils;
import com.example.tianheng.driver.util.ImageCompressUtils;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;
import com.example.tianheng.driver.util.StatusBarUtils2;

import okhttp3.Request;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public class RegisterPresenter {

    /**
     * context must be an Activity whenever an avatar Uri is given, because it is cast for
     * compression.
     */
    private RegisterContract.RegisterView view;
    private Context context;
    public RegisterPresenter(RegisterContract.RegisterView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void  register(String phone,String pwd,String code){
        // register and uploadNicknameAndAvatar both report through onRegisterResult, so a view
        // that uses both must tell their results apart itself.
        Map<String, String> params = LoginRequestFactory.getInstance().registerParams(phone,pwd, code,"1");
        HttpClient.postForm( api.IP_ADDRESS  + "/user/register", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e " + e);
                view.showError(e);
            }
            @Override
            public void onSuccess(String result) throws Exception {
                // A parsing failure is thrown out of onSuccess to HttpClient rather than reported
                // through view.showError.
                LogUtils.error("result " + result);
                RegisterBean bean = JsonUtils.fromJson(result, RegisterBean.class);
                view.onRegisterResult(bean);

            }
        });
    }

    public void uploadNicknameAndAvatar(String nicikname, Uri ImageUri,String token){
        // final so the compression callback can pass the same parameters to uploadAvatar.
        final  Map<String, String> params = LoginRequestFactory.getInstance().nicknameParams(token,nicikname);
        // With no image the nickname alone is posted as a plain form to the same endpoint that the
        // avatar upload uses.
        if(ImageUri==null){
            HttpClient.postForm( api.IP_ADDRESS  + "/driver/addNicknameAndImage", params, new HttpClient.ResponseCallback() {
                @Override
                public void onFailure(Request call, IOException e) {
                    LogUtils.error("IOException e " + e);
                    view.showError(e);
                }
                @Override
                public void onSuccess(String result) throws Exception {
                    LogUtils.error("result " + result);
                    RegisterBean bean = JsonUtils.fromJson(result, RegisterBean.class);
                    view.onRegisterResult(bean);
                }
            });

        }else{

            // Compression and upload need a File, so the Uri is first resolved through FileUtils
            // with this context.
            File file = FileUtils.getFileFromUri(ImageUri,context);
            //对图片进行压缩 再上传
            ImageCompressUtils.compressImage((Activity)context, file, new FileCallback() {
                @Override
                public File convert(File compressedFile) {
                    // The upload starts from inside convert, once the compressed file exists;
                    // onComplete does nothing.
                    uploadAvatar(compressedFile,params);
                    return compressedFile;
                }

                @Override
                public void onComplete() {

                }
            });

        }


    }


    private void uploadAvatar(File file,Map<String,String> params) {
        // The server sees a timestamp-based name ending in .jpg, sent in the form field "image"
        // next to the nickname parameters.
        String fileName = StatusBarUtils2.getTimestamp() + ".jpg";
        HttpClient.uploadFile( api.IP_ADDRESS + "/driver/addNicknameAndImage", "image", file, fileName,params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e " + e);
                view.showError(e);
            }
            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result " + result);
                RegisterBean bean = JsonUtils.fromJson(result, RegisterBean.class);
                view.onRegisterResult(bean);

            }
        });
    }
/**
 * 发送验证码
 * */
    public void sendSmsCode(String phone){
        // The result goes to onSmsCodeResult, not onRegisterResult, so the view can tell it apart
        // from the other requests.
        Map<String, String> params = LoginRequestFactory.getInstance().sendCodeParams("1", phone);
        HttpClient.postForm( api.IP_ADDRESS  + "/user/sendShortmessageCode", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e " + e);
                view.showError(e);
            }
            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result " + result);
                RegisterBean bean = JsonUtils.fromJson(result, RegisterBean.class);
                view.onSmsCodeResult(bean);

            }
        });
    }
}
