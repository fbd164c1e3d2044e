/*
 * Handles WeChat login and share callbacks and turns an authorization code into an app session.
 * The SDK passes each incoming intent to onReq or onResp. A successful login response sends its
 * code through WXLoginPresenter, whose callbacks run in order: onTokenResult, then
 * onUserInfoResult, then onLoginResult, each one starting the next request. accessToken is the
 * state shared along that chain: it is saved in the token step and reused for the backend login.
 * The last step stores the session token and a user row, then opens either the phone-binding
 * screen or the main screen and closes this one.
 */
package com.example.tianheng.driver.wxapi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.app.SxApp;
import com.example.tianheng.driver.greendao.DaoSession;
import com.example.tianheng.driver.greendao.UserInfoBeanDao;
import com.example.tianheng.driver.model.AppConstantBean;
import com.example.tianheng.driver.model.UserInfoBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.home.MainActivity;
import com.example.tianheng.driver.shenxing.mine.BindPhoneActivity;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.SpUtils;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends BaseActivity<Object> implements LoginContract.LoginView, IWXAPIEventHandler {

    private IWXAPI wxApi;
    /**
     * Set in onTokenResult just before the user-info request starts, so onUserInfoResult can send
     * it on to the backend login.
     */
    private String accessToken;
    private WXLoginPresenter loginPresenter;
    private ActivityHelper uiHelper;
    /**
     * Read once in onCreate and passed as the appid argument of the token request.
     */
    private String appConstant;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_wxentry);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getSupportActionBar().hide();
        uiHelper = new ActivityHelper(this);
        loginPresenter = new WXLoginPresenter(this);
        //从配置中读取的AppID
        appConstant = SpUtils.getString(this, "appConstant");
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // Processes the intent that started this screen; without this call the response that
        // launched it would never reach onResp.
        wxApi.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);  // 处理微信返回

        // The screen closes right after handing the new intent to the SDK, whatever the handler
        // did with it.
        finish();
    }

    @Override
    public void onTokenResult(String result) {
        try {
            // getString throws JSONException when a field is absent, so a reply without
            // access_token or openid stops the chain here after the stack trace is printed.
            JSONObject resultObj = new JSONObject(result);
            accessToken = resultObj.getString("access_token");
            String openId = resultObj.getString("openid");
            //得到accessToken后获取微信用户信息json
            loginPresenter.requestUserInfo(accessToken, openId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取微信用户信息后登陆
     *
     * @param result
     */
    @Override
    public void onUserInfoResult(String result) {
        try {
            JSONObject userObj = new JSONObject(result);
            String openId = userObj.getString("openid");
            String headImgUrl = userObj.getString("headimgurl");
            String nickName = userObj.getString("nickname");
            // getString also returns a numeric JSON value as its text, so sex is read the same way
            // whether it comes as a number or a string.
            String sex = userObj.getString("sex");
            String imei = StatusBarUtils2.getDeviceId(this);
            // The first two arguments are fixed values passed through unchanged as loginType and
            // Platform; the device id goes in as imei.
            loginPresenter.thirdPartyLogin("1", "2", accessToken, openId, nickName, headImgUrl, sex,imei);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoginResult(AppConstantBean result) {
        // A null result is ignored: no toast is shown, and the screen stays open.
        if (result != null) {
            int code = result.getCode();
            String msg = result.getMsg();
            if (code == 200) {

                uiHelper.showToast(msg);
                //记录用户身份令牌token
                AppConstantBean.DataBean data = result.getData();
                String token = data.getToken();
                String idcardseqno = data.getIdcardseqno();
                boolean needRegister = data.isNeedRegister();//是否注册，true：没有注册要注册
                boolean needBoundMobile = data.isNeedBoundMobile();//否绑定手机号。true：没有绑定

                SharedPreferences sharedPreferences = getSharedPreferences("token", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("x-auth-token", token);
                // commit writes synchronously, so the token is stored before the navigation below
                // runs.
                edit.commit();


                //将当前登录用户信息的身份证号码保存起来
                UserInfoBean userInfoBean = new UserInfoBean();
                // An empty id card number leaves that field unset. A non-empty one must be
                // numeric, because Long.parseLong throws otherwise.
                if (!TextUtils.isEmpty(idcardseqno)) {
                    userInfoBean.setIdcardseqno(Long.parseLong(idcardseqno));
                }
                SxApp sxApp = SxApp.getInstance();
                DaoSession daoSession = sxApp.getDaoSession();
                UserInfoBeanDao userInfoBeanDao = daoSession.getUserInfoBeanDao();
                // Clearing the table before inserting keeps exactly one user row, the one just
                // logged in.
                userInfoBeanDao.deleteAll();
                userInfoBeanDao.insert(userInfoBean);


                // Both branches of needRegister lead to the same screens, so only needBoundMobile
                // picks the destination: true opens BindPhoneActivity with an empty phone extra,
                // and false opens MainActivity.
                if (needRegister) {//true需要注册
                    if (needBoundMobile) {//true需要绑定手机号
                        //跳转绑定手机号的页面
                        Intent intent = new Intent(this, BindPhoneActivity.class);
                        intent.putExtra("phone", "");
                        startActivity(intent);
                        finish();
                    } else {
                        //跳转主页面
                        uiHelper.startActivity(MainActivity.class);
                        finish();
                    }
                } else {
                    if (needBoundMobile) {//true需要绑定手机号
                        //跳转绑定手机号的页面
                        Intent intent = new Intent(this, BindPhoneActivity.class);
                        intent.putExtra("phone", "");
                        startActivity(intent);
                        finish();
                    } else {
                        //跳转主页面
                        uiHelper.startActivity(MainActivity.class);
                        finish();
                    }
                }
            } else {
                // Any code other than 200 only shows the server message; nothing is stored and the
                // screen stays open.
                uiHelper.showToast(msg);
            }
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Only the two message commands are routed; any other request type is ignored.
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                setTranslucentWindow();
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                handleShowMessage((ShowMessageFromWX.Req) baseReq);
                break;
            default:
                break;
        }
    }

    private void setTranslucentWindow() {

    }

    private void handleShowMessage(ShowMessageFromWX.Req req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Every outcome except a successful login finishes the screen here. The login path returns
        // without finishing, leaving the async chain to end in onLoginResult.
        int errCode = resp.errCode;
        switch (errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED://-4
                // 用户拒绝授权
                uiHelper.showToast("发送被拒绝");
                finish();
                return;

            case BaseResp.ErrCode.ERR_USER_CANCEL://-2
                uiHelper.showToast("登录取消");
                finish();
                return;

            case BaseResp.ErrCode.ERR_OK://0
                // A successful response of the send-message type counts as a share. Any other
                // successful type is cast to SendAuth.Resp, so it must come from an auth request.
                if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX)//2
                {
                    // 分享
                    uiHelper.showToast("分享成功");
                    finish();
                } else {
                    // 登录：根据微信返回的code请求access_token
                    SendAuth.Resp sendResp = (SendAuth.Resp) resp;
                    final String code = sendResp.code;
                    loginPresenter.requestAccessToken(code, appConstant);
                }
                return;

            default:
                // Any other error code ends here with a generic toast.
                uiHelper.showToast("发送返回");
                finish();
                return;
        }
    }

}
