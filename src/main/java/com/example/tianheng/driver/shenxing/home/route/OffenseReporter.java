/*
 * Reports an offline loading or unloading record, including a set of problem flags, for one goods
 * transport. addOfflineRecord gathers sixteen string fields into a parameter map, posts it as a
 * form and passes the reply, parsed as an AuthenticationBean, to onAuthenticationLoaded. Network
 * failures reach showError instead.
 */
package com.example.tianheng.driver.shenxing.home.route;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.AuthenticationBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.home.route.contract.AuthenticationCallbacks;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;

import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

/**
 * Keeps only the listener that receives the result of each submission.
 */
public class OffenseReporter {
    private AuthenticationCallbacks.AuthenticationListener listener;

    public OffenseReporter(AuthenticationCallbacks.AuthenticationListener listener){
        this.listener = listener;
    }

    /**
     * Every argument is a String, so the compiler cannot catch two swapped fields. The call below
     * must keep the builder's positional order exactly.
     */
    public void addOfflineRecord(String weight, String weightVolumeStatus, String weightHumanStatus, String serviceScoreRecord,
                                 String otherDataRecords, String physics_damage, String cold_lock, String goodsTransportationId,
                                 String breakdown_along_the_way, String service_time_does_not_meet_the_requirements,
                                 String disputes_over_the_client_s_collection, String unable_to_contact,
                                 String contradiction_between_pictures, String bad_collection_records,
                                 String problems_of_timeliness, String abnormal_transportation_on_the_way) {
        // The arguments are forwarded in the same order they were received. Reordering either this
        // call or the method signature would send values under the wrong keys without any error.
        Map<String, String> params = RequestParamsBuilder.getInstance().buildLoadingUnloadingParams(weight, weightVolumeStatus, weightHumanStatus, serviceScoreRecord, otherDataRecords, physics_damage, cold_lock, goodsTransportationId, breakdown_along_the_way, service_time_does_not_meet_the_requirements, disputes_over_the_client_s_collection, unable_to_contact, contradiction_between_pictures, bad_collection_records, problems_of_timeliness, abnormal_transportation_on_the_way);
        // This uses a form post, unlike the JSON post that EvaluateSubmitter uses.
        HttpClient.postForm(api.IP_ADDRESS + "/driver/addoffenline", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.info("IOException e" + e);
                listener.showError(e);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                LogUtils.info("result" + response);
                // The reply is parsed as an AuthenticationBean no matter which flags were sent, so
                // the listener gets the same type for every report.
                AuthenticationBean authenticationBean = JsonUtils.fromJson(response, AuthenticationBean.class);
                listener.onAuthenticationLoaded(authenticationBean);
            }
        });
    }
}
