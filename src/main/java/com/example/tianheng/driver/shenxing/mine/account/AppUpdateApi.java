/*
 * Asks the server for app version information through the APP_UPDATA endpoint, using platform
 * parameters. The reply goes to the callback stored at construction: transport failures reach
 * showError, and a body parsed into AppVersionBean is passed to onAppVersion.
 */
package com.example.tianheng.driver.shenxing.mine.account;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.AppVersionBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.mine.presenter.view.AppVersionCallbacks;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;

import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

public class AppUpdateApi {
    private AppVersionCallbacks.Callback callback;

    public AppUpdateApi(AppVersionCallbacks.Callback callback) {
        this.callback = callback;
    }

    public void checkUpdate() {
        // Uses the platform parameter set rather than the default app set. The path comes from a
        // constant instead of a literal.
        final Map<String, String> params = RequestParamsBuilder.getInstance().buildPlatformParams();
        HttpClient.get(api.IP_ADDRESS+api.function.APP_UPDATA, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e:" + e);
                callback.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result" + result);
                // A malformed body throws here, out of onSuccess, so onAppVersion is not reached
                // for that response.
                AppVersionBean checkBean = JsonUtils.fromJson(result, AppVersionBean.class);
                callback.onAppVersion(checkBean);
            }
        });

    }
}
