/*
 * Loads points records for a date range and hands them to a PointsView. loadPoints sends the two
 * dates as GET parameters. On failure it calls showError, and on success it parses a PointRuleBean
 * for showPoints. In both cases it calls configureWindow last, so the window setup always follows
 * whatever the view has just shown.
 */
package com.example.tianheng.driver.shenxing.home.fragment.presenter;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.PointRuleBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.home.fragment.contract.PointsContract;
import com.example.tianheng.driver.util.JsonUtils;

import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

public class PointsPresenter {

    private PointsContract.PointsView view;

    public PointsPresenter(PointsContract.PointsView view) {
        this.view = view;
    }

    public void loadPoints(String beginDate, String endDate) {
        // beginDate and endDate are passed through as given; their format and whether the range is
        // inclusive are left to the builder and the server.
        Map params = RequestParamsBuilder.getInstance().buildRuleListParams(beginDate, endDate);
        HttpClient.get(api.IP_ADDRESS + "/user/integral/userIntegrals", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                view.showError(e);
                view.configureWindow();
            }

            @Override
            public void onSuccess(String response) throws Exception {
                // If parsing throws, neither showPoints nor configureWindow runs, unlike the
                // failure branch, which always reaches configureWindow.
                PointRuleBean pointRuleBean = JsonUtils.fromJson(response, PointRuleBean.class);
                view.showPoints(pointRuleBean);
                view.configureWindow();
            }
        });
    }

}
