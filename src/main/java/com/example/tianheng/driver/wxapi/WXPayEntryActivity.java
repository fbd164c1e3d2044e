/*
 * Receives WeChat Pay results and turns them into an event or a toast. When the SDK launches it,
 * it registers the app and hands the intent to the SDK, which calls onResp with the outcome;
 * onNewIntent repeats this for a running instance.
 */
package com.example.tianheng.driver.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.EventBusUtils;
import com.example.tianheng.driver.util.Tuple;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxApi;
    private ActivityHelper uiHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        uiHelper = new ActivityHelper(this);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Without this call onResp never runs for the launching intent.
        wxApi.handleIntent(getIntent(), this);  // 必须调用此句话
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);  // 处理微信返回
    }


    @Override
    public void onResp(BaseResp resp) {
        // Pay success posts a Tuple carrying 1122 to the event bus for whichever screen listens
        // for it, while failure and cancel show a toast. All three close the screen; any other pay
        // code neither shows a toast nor finishes.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {// 0 微信支付成功
                EventBusUtils.post(new Tuple(1122));
                finish();
            } else if (resp.errCode == -1) {// -1 微信支付失败
                uiHelper.showToast("配置错误");
                finish();
            } else if (resp.errCode == -2) {// -2 微信支付用户取消
                uiHelper.showToast("用户取消");
                finish();
            }
        } else {
            // Non-payment responses only show the SDK's error text and leave the screen open.
            uiHelper.showToast(resp.errStr);
        }
    }


    @Override
    public void onReq(BaseReq baseReq) {

    }
}
