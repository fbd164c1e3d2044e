/*
 * Runs the login screen, which switches between password login and SMS-code quick login, checks
 * the input and passes requests to a LoginRequest presenter whose results come back through the
 * view callbacks below. When phone login succeeds, the phone number and auth token are saved in
 * SharedPreferences. fetchUserInfo then loads the profile, replaces the single stored UserInfoBean
 * row and opens MainActivity. WeChat login first fetches a config value through the presenter and
 * then sends the WeChat auth request. QQ login uses QqAuthListener to turn the auth result into a
 * profile lookup and then a presenter thirdPartyLogin call. messenger, presenter, tencent and
 * wxApi are all created in the permission runnable in onCreate, and every click handler and
 * callback relies on them.
 */
package com.example.tianheng.driver.shenxing.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.constant.PermissionConstants;
import com.example.tianheng.driver.app.SxApp;
import com.example.tianheng.driver.greendao.UserInfoBeanDao;
import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.AppConstantBean;
import com.example.tianheng.driver.model.LoginBean;
import com.example.tianheng.driver.model.PersonBean;
import com.example.tianheng.driver.model.UserInfoBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.home.MainActivity;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.login.request.LoginRequest;
import com.example.tianheng.driver.shenxing.login.contract.AppConfigContract;
import com.example.tianheng.driver.shenxing.mine.AgreementActivity;
import com.example.tianheng.driver.shenxing.mine.BindPhoneActivity;
import com.example.tianheng.driver.shenxing.register.RegisterActivity;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.EncryptUtil;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;
import com.example.tianheng.driver.util.PasswordValidator;
import com.example.tianheng.driver.util.PermissionManager;
import com.example.tianheng.driver.util.PhoneUtils;
import com.example.tianheng.driver.util.SpUtils;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.util.StringUtil;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives login and config results through the AppConfigView callbacks. The presenter is built
 * with this activity as its argument in onCreate.
 */
public class LoginActivity extends BaseActivity<Object> implements AppConfigContract.AppConfigView {
    @BindView(R.id.phoneNumber)
    EditText phoneNumber;
    @BindView(R.id.phoneCode)
    EditText phoneCode;
    @BindView(R.id.phonePassword)
    EditText phonePassword;
    @BindView(R.id.agreement)
    TextView agreement;
    @BindView(R.id.getCode)
    TextView getCode;            //获取验证码
    @BindView(R.id.agreementLinear)
    LinearLayout agreementLinear;
    @BindView(R.id.loginBack)
    LinearLayout loginBack;
    @BindView(R.id.passLinear)
    LinearLayout passLinear;
    @BindView(R.id.codeLinear)
    LinearLayout codeLinear;
    @BindView(R.id.registerAndForgetReative)
    RelativeLayout registerAndForgetReative;
    @BindView(R.id.deletePhone)
    RelativeLayout deletePhone;
    @BindView(R.id.login)
    TextImageView login;
    /**
     * Decides in submitLogin which fields are checked and which presenter call is made. Only the
     * acountLogin and fastLogin buttons change it, and the default false means password login.
     */
    private boolean isFastLogin = false;     //是否是快捷登录
    private ActivityHelper messenger;
    private CountDownTimer countDownTimer;
    /**
     * Whole seconds left in the resend countdown, rewritten on every tick.
     */
    private int countdownSeconds;  //倒计时秒数
    private Tencent tencent;//QQ
    private IWXAPI wxApi;//Wechat
    private LoginRequest presenter;
    /**
     * Filled in the permission runnable, falling back to createDeviceId when the platform ID is
     * empty. It is sent with both phone login requests and stays an empty string until that
     * runnable has run.
     */
    private String deviceId = "";  //android设备ID
    /**
     * phone, password and smsCode are copied from the input fields at each click, so they hold the
     * values from the last submit, not the live text.
     */
    private String phone = "";
    private String password = "";
    private String smsCode = "";
    /**
     * Assigned again just before each use, so it never carries state between callbacks.
     */
    private UserInfoBeanDao userInfoDao;

    @Override
    protected void initView() {
        //更改状态栏
        StatusBarUtils2.setStatusBar(this);
        // The ButterKnife.bind call in onCreate looks up views in this layout, so the layout has
        // to be set before that.
        setContentView(R.layout.layout_login);
    }

    @Override
    public void onLoginSuccess(LoginBean loginBean) {
        // Called before the null check, so the loading indicator started in submitLogin is cleared
        // even when loginBean is null.
        hideLoading();
        if (loginBean != null) {
            String code = loginBean.getCode();
            String msg = loginBean.getmsg();
            if (code.equals("200")) {
                //默认保存手机号
                String phone = phoneNumber.getText().toString();
                if (!StringUtil.isEmpty(phone)) {
                    SpUtils.putString(this, "phone", phone);
                    SharedPreferences mySP = getSharedPreferences("SP_phone", MODE_PRIVATE);
                    SharedPreferences.Editor editor = mySP.edit();
                    editor.putString("phone", phone);
                    editor.commit();                    //提交
                }

                //token保存在sharePressfer中
                String token = loginBean.getToken();
                // Stored under "x-auth-token" in the "token" prefs file. commit writes
                // synchronously, so the token is on disk before fetchUserInfo starts its request.
                SharedPreferences mySP = getSharedPreferences("token", MODE_PRIVATE);
                SharedPreferences.Editor editor = mySP.edit();
                editor.putString("x-auth-token", token);
                editor.commit();
                //服务器验证通过，获取用户详细信息
                fetchUserInfo(phone);
            } else {
                // Any code other than "200" only shows the server message and leaves the screen as
                // it is.
                messenger.showToast(msg);
            }
        }
    }

    @Override
    public void onLoginFailure(LoginBean loginBean) {
        // hideLoading runs here too, because both login calls in submitLogin are preceded by
        // showLoading.
        hideLoading();
        if (loginBean != null) {
            String code = loginBean.getCode();
            String msg = loginBean.getmsg();
            // Here "200" shows the message and starts the 60-second resend countdown on getCode.
            // Any other code only shows the message.
            if (code.equals("200")) {
                messenger.showToast(msg);
                startCountdown();
            } else {
                messenger.showToast(msg);
            }
        }

    }

    @Override
    public void onConfigSuccess(AppConstantBean appConstantBean) {
        // Comes after presenter.fetchParameters from the wChat click. The returned parameterValue
        // is stored under "appConstant" before any WeChat request is sent.
        if (appConstantBean != null) {
            int code = appConstantBean.getCode();
            if (code == 200) {
                String id = appConstantBean.getData().getParameterValue();
                SpUtils.putString(this, "appConstant", id);
                //检测有没有安装微信
                if (StatusBarUtils2.isAppInstalled(this, "com.tencent.mm")) {
                    // send oauth request
                    final SendAuth.Req req = new SendAuth.Req();
                    // snsapi_userinfo asks for profile access. The SDK returns the state value
                    // unchanged with the auth response, so the reply can be matched to this
                    // request.
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test_neng";
                    wxApi.sendReq(req);
                } else {
                    messenger.showToast("检测到您的手机尚未安装微信,请先安装微信!");
                }

            } else {
                messenger.showToast("服务器异常,请稍后重试!");
            }

        }

    }

    @Override
    public void onConfigFailure(AppConstantBean appConstantBean) {
        // With code "200" this stores the token, replaces the user table with one row holding only
        // idcardseqno, and then routes the user. Any other code only shows the message.
        if (appConstantBean != null) {
            int code = appConstantBean.getCode();
            String msg = appConstantBean.getMsg();
            if (code == 200) {
                messenger.showToast(msg);
                AppConstantBean.DataBean dataBean = appConstantBean.getData();
                String token = dataBean.getToken();
                String idcardseqno = dataBean.getIdcardseqno();
                boolean needRegister = dataBean.isNeedRegister();
                boolean needBoundMobile = dataBean.isNeedBoundMobile();
                //token保存在sharePressfer中
                SharedPreferences mySP = getSharedPreferences("token", MODE_PRIVATE);
                SharedPreferences.Editor editor = mySP.edit();
                editor.putString("x-auth-token", token);
                editor.commit();

                //将idcardseqno保存到数据库
                UserInfoBean userInfoBean = new UserInfoBean();
                // An empty idcardseqno leaves the field unset. A non-numeric one makes
                // Long.parseLong throw NumberFormatException before anything is written to the
                // database.
                if (!TextUtils.isEmpty(idcardseqno)) {
                    userInfoBean.setIdcardseqno(Long.parseLong(idcardseqno));
                }
                userInfoDao = SxApp.getInstance().getDaoSession().getUserInfoBeanDao();
                // deleteAll before insert keeps the table at exactly one user row, the same rule
                // fetchUserInfo follows.
                userInfoDao.deleteAll();
                userInfoDao.insert(userInfoBean);
                // Both needRegister branches route the same way, so needBoundMobile alone decides
                // the target.
                if (needRegister) {           //1. 需要注册 true
                    if (needBoundMobile) {    //1.1.1 需要绑定手机
                        // The bind-phone screen opens with an empty phone extra, and the login
                        // screen stays on the back stack.
                        Intent intent = new Intent(this, BindPhoneActivity.class);
                        intent.putExtra("phone", "");
                        startActivity(intent);
                    } else {                   //1.1.2 需要跳转到主页面
                        // Going to the main page finishes this activity, so Back does not return
                        // to login.
                        messenger.startActivity(MainActivity.class);
                        finish();             //1.1.3 关闭登录页面
                    }

                } else {                   //2.不需要注册 false
                    if (needBoundMobile) {    //2.1.1 需要绑定手机
                        Intent intent = new Intent(this, BindPhoneActivity.class);
                        intent.putExtra("phone", "");
                        startActivity(intent);
                    } else {                   //2.1.2 需要跳转到主页面
                        messenger.startActivity(MainActivity.class);
                        finish();             //2.1.3 关闭登录页面
                    }

                }

            } else {
                messenger.showToast(msg);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, which is why initView must have set the layout by
        // then.
        ButterKnife.bind(this);
        PermissionManager.getInstance();
        // Everything the click handlers and callbacks use is created inside this runnable, so
        // before it runs messenger, presenter, tencent and wxApi are null.
        PermissionManager.requestPermissions(this, PermissionConstants.PERMISSIONS, new Runnable() {
            @Override
            public void run() {
                //初始化信息
                messenger = new ActivityHelper(LoginActivity.this);
                presenter = new LoginRequest(LoginActivity.this);
                phoneNumber.addTextChangedListener(phoneTextWatcher);
                setTranslucentWindow();   //QQ
                initWxApi();     //微信
                //取出手机号码
                String phone = getSharedPreferences("SP_phone", MODE_PRIVATE).getString("phone", "");         //读取sharePressfer中phone
                if (!TextUtils.isEmpty(phone))
                    phoneNumber.setText(phone);

                //获取设备唯一号
                deviceId = StatusBarUtils2.getDeviceId(LoginActivity.this);
                // If the platform returns an empty ID, a generated one is used, and either value
                // is saved under "deviceid" through SpUtils.
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = StatusBarUtils2.createDeviceId();
                }
                SpUtils.putString(context, "deviceid", deviceId);
            }
        });
    }

    private void setTranslucentWindow() {
        // Used by the QQ click and by QqAuthListener, and null until the permission runnable has
        // run.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
    }

    private void initWxApi() {
        // The app is registered with the same ID it was created with, before onConfigSuccess calls
        // sendReq.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
    }

    /**
     * 开始开始倒计时
     */
    private void startCountdown() {
        // Runs for 60,000 ms with a tick every 1,000 ms. The cast applies before the division: a
        // tick at 59,998 ms gives (int)59998 / 1000 = 59, so the button shows "59秒后重发".
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                countdownSeconds = (int) millisUntilFinished / 1000;
                getCode.setText(countdownSeconds + "秒后重发");
                getCode.setTextColor(getResources().getColor(R.color.color_text_gray));
                // Disabling the button during the countdown stops repeated SMS requests until
                // onFinish enables it again.
                getCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                getCode.setEnabled(true);
                getCode.setText("获取验证码");
                getCode.setTextColor(getResources().getColor(R.color.color_text_bule));
            }
        };
        // Each call creates a new timer, and the field keeps only the latest one, which is the one
        // onDestroy cancels.
        countDownTimer.start();
    }

    /**
     * 当用户在输入手机号时，在后面显示一个删除按钮
     */
    private TextWatcher phoneTextWatcher = new TextWatcher() {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit shows the delete button. For example, deleting the last digit shows it
            // here, and afterTextChanged then hides it because the text is empty.
            deletePhone.setVisibility(View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (StringUtil.isEmpty(s)) {
                deletePhone.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the Tencent SDK with a new listener. For this particular
        // request and result code pair, handleResultData also delivers the data to a listener.
        Tencent.onActivityResultData(requestCode, resultCode, data, new QqAuthListener());
        if (requestCode == 10100) {
            if (resultCode == 11101) {
                Tencent.handleResultData(data, new QqAuthListener());
            }
        }
    }

    //获取access_token 返回
    public class QqAuthListener implements IUiListener {
        /**
         * Set by the outer onComplete and read by the nested profile listener through
         * QqAuthListener.this. The anonymous subclass is a different instance, so its own
         * accessToken would be null.
         */
        private String accessToken;

        @Override
        public void onComplete(Object o) {
            try {
                Log.v("----TAG--", "-------------login complete");
                // openid, access_token and expires_in are read from the auth JSON. If a field is
                // missing, the stack trace is printed and the code still goes on to request the
                // profile.
                String openid = ((JSONObject) o).getString("openid");
                tencent.setOpenId(openid);
                tencent.setAccessToken(((JSONObject) o).getString("access_token"), ((JSONObject) o).getString("expires_in"));
                Log.v("TAG", "-------------" + openid);
                accessToken = ((JSONObject) o).getString("access_token");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The token is taken only after setOpenId and setAccessToken, so the profile request
            // carries the values just received.
            QQToken qqToken = tencent.getQQToken();
            UserInfo info = new UserInfo(getApplicationContext(), qqToken);
            // The anonymous subclass overrides all three callbacks, so a failed profile lookup
            // only logs and never shows the outer login toasts.
            info.getUserInfo(new QqAuthListener() {//这样获取信息
                @Override
                public void onComplete(Object o) {
                    try {
                        String openId = tencent.getOpenId();
                        String nickname = ((JSONObject) o).getString("nickname");
                        String gender = ((JSONObject) o).getString("gender");
                        String figureurl = ((JSONObject) o).getString("figureurl_qq_2");
                        //获取本机唯一标识deviceId
                        String deviceId = StatusBarUtils2.getDeviceId(LoginActivity.this);
                        // Sends the QQ access token, openId, nickname, avatar URL from
                        // figureurl_qq_2, gender and a freshly read device ID, together with the
                        // fixed "1", "1" arguments.
                        presenter.thirdPartyLogin("1", "1", QqAuthListener.this.accessToken, openId, nickname, figureurl, gender, deviceId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(UiError uiError) {
                    Log.v("UserInfo", "onError");
                }

                @Override
                public void onCancel() {
                    Log.v("UserInfo", "onCancel");
                }
            });


        }

        @Override
        public void onError(UiError uiError) {
            Toast.makeText(getApplicationContext(), "登陆失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(getApplicationContext(), "登陆取消", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.acountLogin, R.id.fastLogin, R.id.forgetpassword, R.id.register, R.id.login, R.id.getCode, R.id.agreementLinear, R.id.wChat, R.id.QQ, R.id.deletePhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.acountLogin:
                /*
                 * 账户登录
                 */
                isFastLogin = false;
                // Account mode shows the password row and the register and forget links, and hides
                // the code row and the agreement.
                loginBack.setBackgroundResource(R.mipmap.background_login);   //上方图片
                passLinear.setVisibility(View.VISIBLE);   //密码
                codeLinear.setVisibility(View.GONE);     //验证码
                registerAndForgetReative.setVisibility(View.VISIBLE);  //注册,与忘记密码
                agreementLinear.setVisibility(View.GONE);              //用户协议
                break;
            case R.id.fastLogin:
                /*
                  快捷登录
                 */
                isFastLogin = true;
                // Quick mode is the exact reverse: the code row and the agreement are shown, and
                // the password row and the links are hidden.
                loginBack.setBackgroundResource(R.mipmap.background_fast);
                passLinear.setVisibility(View.GONE);
                codeLinear.setVisibility(View.VISIBLE);
                registerAndForgetReative.setVisibility(View.GONE);
                agreementLinear.setVisibility(View.VISIBLE);
                break;
            case R.id.deletePhone:
                phoneNumber.setText("");
                break;
            case R.id.register:
                //注册
                messenger.startActivity(RegisterActivity.class);
                break;
            case R.id.forgetpassword:
                messenger.startActivity(ForgetActivity.class);
                break;
            case R.id.login:
                submitLogin();
                break;
            case R.id.wChat:
                //1.微信登陆
                presenter.fetchParameters("wechat_app_secret_driver");
                break;
            case R.id.QQ:
                //2.qq登陆
                if (StatusBarUtils2.isAppInstalled(LoginActivity.this, "com.tencent.mobileqq")) {
                    // Asks for the "all" scope. The result comes back through onActivityResult to
                    // QqAuthListener.
                    tencent.login(LoginActivity.this, "all", new QqAuthListener());
                } else {
                    messenger.showToast("检测到您的手机尚未安装QQ,请先安装QQ!");
                }
                break;
            case R.id.getCode:
                //获取短信验证码
                phone = phoneNumber.getText().toString();
                if (StringUtil.isEmpty(phone)) {
                    messenger.showToast("手机号不能为空");
                    return;
                }
                if (!PhoneUtils.isPhoneNumber(phone)) {
                    messenger.showToast("手机号格式不正确");
                    return;
                }
                presenter.sendSmsCode(phone);
                break;
            case R.id.agreementLinear:
                //查看注册协议
                messenger.startActivity(AgreementActivity.class);
                break;
        }
    }

    /*
    提交登录
     */
    private void submitLogin() {
        // All three inputs are read whatever the mode, but each mode checks only the fields it
        // sends.
        phone = phoneNumber.getText().toString();
        password = phonePassword.getText().toString();
        smsCode = phoneCode.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            messenger.showToast("手机号不能为空");
            return;
        }
        if (!PhoneUtils.isPhoneNumber(phone)) {
            messenger.showToast("手机号格式不正确");
            return;
        }
        if (isFastLogin) {
            if (StringUtil.isEmpty(smsCode)) {
                messenger.showToast("请输入短信验证码");
                return;
            }
            // The loading indicator is shown only after every check has passed, so each
            // showLoading is matched by hideLoading in the login callbacks.
            showLoading();
            presenter.speedLogin(phone, smsCode, deviceId, "1");
        } else {
            if (StringUtil.isEmpty(password)) {
                messenger.showToast("密码不能为空");
                return;
            }
            // The length check uses the trimmed text. For example, "abc12" has 5 characters and is
            // rejected, while "abc12 " untrimmed also fails because it trims to 5.
            if (password.trim().length() < 6) {
                messenger.showToast("密码长度不能小于6位");
                return;
            }
            if (!PasswordValidator.isValid(password)) {
                messenger.showToast("密码不正确，请使用字母与数字组合!");
                return;
            }
            // The untrimmed password is encrypted and sent. Quick login instead sends the SMS code
            // as typed, with "1" as its last argument.
            String encryptPassword = EncryptUtil.encrypt(password);  //加密后的密码
            showLoading();
            presenter.login(phone, encryptPassword, deviceId);
        }
    }

    private void fetchUserInfo(final String phone) {
        // Records the analytics sign-in with the phone number and a "login" event before the
        // profile request, so they are logged even if that request fails.
        MobclickAgent.onProfileSignIn(phone);     //自定义用户登录
        MobclickAgent.onEvent(this, "login");
        Map params = RequestParamsBuilder.getInstance().buildUserTypeParams(phone, "1");
        // Posts the form built from the phone and "1" to the getUserInfoByUserType path on
        // api.IP_ADDRESS.
        HttpClient.postForm(api.IP_ADDRESS + "/driver/getUserInfoByUserType", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e:" + e);
                messenger.showToast("获取用户信息失败");
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result received");
                PersonBean object = JsonUtils.fromJson(result, PersonBean.class);
                // String.valueOf lets the comparison with "200" work whatever type getCode
                // returns.
                if (String.valueOf(object.getCode()).equals("200")) {
                    UserInfoBean userInfoBean = new UserInfoBean();
                    userInfoBean.setIdcardseqno(object.getData().getIdcardseqno());
                    userInfoBean.setUseraccount(object.getData().getUseraccount());
                    userInfoBean.setPassword(object.getData().getPassword());
                    userInfoBean.setFaceurl(object.getData().getFaceurl());
                    userInfoBean.setState(object.getData().getState());
                    userInfoBean.setNickname(object.getData().getNickname());
                    userInfoBean.setImageurl(object.getData().getImageurl());
                    userInfoBean.setIdcardfronturl(object.getData().getIdcardfronturl());
                    userInfoBean.setIdcardbackurl(object.getData().getIdcardbackurl());
                    // A null driver name is stored as an empty string in consignorname.
                    String drivername = object.getData().getDrivername() == null ? "" : object.getData().getDrivername();
                    userInfoBean.setConsignorname(drivername);

                    userInfoBean.setId(object.getData().getId());
                    userInfoBean.setSex(object.getData().getSex());
                    userInfoBean.setNation(object.getData().getNation());
                    userInfoBean.setBirthday(object.getData().getBirthday());
                    userInfoBean.setAddress(object.getData().getAddress());
                    userInfoBean.setAuthority(object.getData().getAuthority());
                    userInfoBean.setTimelimit(object.getData().getTimelimit());


                    //保存用户即时通讯的账户密码
                    userInfoBean.setImUserName(object.getData().getImUserName());
                    userInfoBean.setImUserPassword(object.getData().getImUserPassword());

                    userInfoDao = SxApp.getInstance().getDaoSession().getUserInfoBeanDao();

                    // Replaces any previous row, so the table holds only the user who just logged
                    // in.
                    userInfoDao.deleteAll();
                    userInfoDao.insert(userInfoBean);
                    // Opens the main screen and then finishes this one, so Back does not return to
                    // login.
                    messenger.startActivity(MainActivity.class);
                    messenger.showToast("登录成功");
                    finish();
                } else {
                    messenger.showToast("获取用户信息失败");
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops ticks from updating getCode after the activity is gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes every other activity and makes login the only one in
        // its task. NEW_TASK also allows a call from a non-activity context.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(starter);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent is delivered only when an existing instance is reused. An "exit" extra of
        // true then closes the screen, while a missing extra defaults to false.
        if (intent != null && intent.getBooleanExtra("exit", false)) {
            finish();
        }
    }
}
