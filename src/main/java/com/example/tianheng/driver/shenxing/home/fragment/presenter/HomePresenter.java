/*
 * Loads the two data sets a HomeView shows: banners and the excellent-goods list. loadBanners
 * issues a GET with client-type parameters, and loadExcellentGoods issues a form POST with the
 * loading cities. Each logs the raw response, parses it with JsonUtils and passes the bean to its
 * view method, or passes the IOException to showError. The two loads share only the view, so they
 * can be called in any order, and their results may arrive in either order.
 */
package com.example.tianheng.driver.shenxing.home.fragment.presenter;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.BannerBean;
import com.example.tianheng.driver.model.ReleaseBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.home.fragment.contract.HomeContract;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;

import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

public class HomePresenter {

    private HomeContract.HomeView view;

    public HomePresenter(HomeContract.HomeView view) {
        this.view = view;
    }

    public void loadBanners() {
        // The parameters come only from the builder's client-type set, so the banners returned
        // depend on what that builder supplies, not on any argument.
        Map params = RequestParamsBuilder.getInstance().buildClientTypeParams();
        HttpClient.get(api.IP_ADDRESS + "/system/banner", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e " + e);
                view.showError(e);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                LogUtils.error("result " + response);
                BannerBean bannerBean = JsonUtils.fromJson(response, BannerBean.class);
                view.showBanners(bannerBean);
            }
        });
    }

    public void loadExcellentGoods(String cityFrom, String cityTo) {
        // cityFrom and cityTo go straight into buildLoadingCityParams; what an empty or null city
        // means is left to that builder and the server.
        Map params = RequestParamsBuilder.getInstance().buildLoadingCityParams(cityFrom, cityTo);
        HttpClient.postForm(api.IP_ADDRESS + "/driver/listexcellentgoods", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e " + e);
                view.showError(e);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                LogUtils.error("result " + response);
                // The excellent goods are parsed into the same ReleaseBean type that
                // OrderPresenter uses for its order list.
                ReleaseBean releaseBean = JsonUtils.fromJson(response, ReleaseBean.class);
                view.showExcellentGoods(releaseBean);
            }
        });
    }
}
