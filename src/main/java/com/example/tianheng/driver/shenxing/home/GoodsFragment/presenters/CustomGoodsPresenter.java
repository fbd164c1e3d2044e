/*
 * Loads custom goods matching route filters and can open the phone dialer. loadCustomGoods turns
 * its arguments into form parameters through RequestParamsBuilder and posts them to the
 * custom-goods endpoint. It then reports either the IOException or the parsed ReleaseBean to the
 * listener given at construction.
 */
package com.example.tianheng.driver.shenxing.home.GoodsFragment.presenters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.ReleaseBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.GoodsFragment.callbacks.CustomGoodsCallbacks;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;

import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

public class CustomGoodsPresenter {
    private CustomGoodsCallbacks.CustomGoodsListener listener;

    public CustomGoodsPresenter(CustomGoodsCallbacks.CustomGoodsListener listener) {
        this.listener = listener;
    }

    /**
     * Every filter is passed through as is, with no checks; whichMonth is the only non-string
     * argument.
     */
    public void loadCustomGoods(String consignorAddr, String arrivalAddr, String customId, String transPrice, String transNumber, String start, String count, int whichMonth) {
        RequestParamsBuilder builder = RequestParamsBuilder.getInstance();
        Map map = builder.buildRouteSearchParams(  consignorAddr, arrivalAddr,  customId, transPrice, transNumber, start, count,  whichMonth);
        // Sent as a form post, unlike ExcellentGoodsPresenter, which serialises its parameters to
        // a JSON body.
        HttpClient.postForm(api.IP_ADDRESS + "/driver/listcustomegoods", map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.info("IOException e" + e);
                // Network failures reach the view through BaseView's showError; only IOException
                // is passed to this path.
                listener.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.info("result" + result);
                // A body that does not parse, or a parse exception, never reaches onLoaded; the
                // exception leaves onSuccess for HttpClient to handle.
                ReleaseBean releaseBean = JsonUtils.fromJson(result, ReleaseBean.class) ;
                listener.onLoaded(releaseBean);
            }
        });
    }

    /**
     * ACTION_DIAL only fills in the dialer with the number, so no call starts without the user.
     * The context must be able to start an activity.
     */
    public void dialPhone(Context context, String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        context.startActivity(intent);
    }
}
