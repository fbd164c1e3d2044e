/*
 * Takes a single high-accuracy location fix each time the service is started and uploads it, with
 * the driver's id, to the server. onCreate starts a background looper thread and configures the
 * AMap client, and onStartCommand applies the options and starts a fix. The listener turns the fix
 * into strings, maps the district name to an area code from the bundled area.json, sets the shared
 * locationType field and posts a what=1 message. The looper thread's handler then calls
 * reportLocation, so the database read and the HTTP post run on that thread rather than in the
 * listener.
 */
package com.example.tianheng.driver.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.tianheng.driver.app.SxApp;
import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.AreaBean;
import com.example.tianheng.driver.model.DateBean;
import com.example.tianheng.driver.model.UserInfoBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.util.AssetReader;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.utils.Log;

import okhttp3.Request;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LocationService extends Service {

    AMapLocationClient locationClient = null;   //声明AMapLocationClient类对象
    public AMapLocationClientOption locationOption = null;//声明AMapLocationClientOption对象
    /**
     * Numeric code sent as the location type. The listener writes it just before posting each
     * message, and the handler thread reads it when it dispatches, so the value travels through
     * this field rather than inside the Bundle.
     */
    private String locationType = "0";


    /**
     * Scratch list that getAreaCode rebuilds from area.json on every call; it is cleared first so
     * entries from earlier lookups do not pile up.
     */
    private List<DateBean> areaBeans = new ArrayList<>();
    @Override
    public void onCreate() {
        super.onCreate();
        // The looper thread is what creates handler, and the listener needs handler to post each
        // fix.
        looperThread.start();
        locationClient = new AMapLocationClient(this.getApplicationContext());  //初始化AMapLocationClient,并设置监听回调的方法
        locationClient.setLocationListener(locationListener);
        locationOption = new AMapLocationClientOption();  //初始化AMapLocationClientOption对象
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);     //设置高精度定位模式
        // One-shot mode: each startLocation call asks for a single fix rather than continuous
        // updates.
        locationOption.setOnceLocation(true);    //设置定位一次，默认为false
        locationOption.setOnceLocationLatest(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Every start request, including repeats while the service is already running, triggers
        // one new location request.
        startLocation();
        return super.onStartCommand(intent, flags, startId);
    }


    public void startLocation(){
        // The options are applied on every start, so changes made to the public locationOption
        // before a start take effect on that start.
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();  //启动定位
    }

    /**
     * 根据地址拿地址码
     */
    private String getAreaCode(String addr) {
        // Parses the asset as maps nested three levels deep and searches only the third level; the
        // first leaf whose name equals addr exactly wins. For example, addr "海淀" matches a leaf
        // named "海淀" but not one named "海淀区".
        Map<String,AreaBean> map = (Map<String,AreaBean>) JsonUtils.fromJsonType(AssetReader.readAsset("area.json", SxApp.getInstance().getContext()), new TypeToken<Map<String,AreaBean>>(){}.getType());
        areaBeans.clear();
        for (Map.Entry<String, AreaBean> entry : map.entrySet()){
            AreaBean area = entry.getValue();
            Map<String, AreaBean> childs = area.getChilds();
            for (Map.Entry<String, AreaBean> child : childs.entrySet()){
                AreaBean childValue = child.getValue();
                Map<String, AreaBean> endChild = childValue.getChilds();
                for (Map.Entry<String, AreaBean> endEntry : endChild.entrySet()){
                    AreaBean endArea = endEntry.getValue();
                    String areaName = endArea.getAddrName();
                    String code = endArea.getId();
                    DateBean dateBean = new DateBean();
                    dateBean.setCarname(areaName);
                    dateBean.setCarcode(code);
                    areaBeans.add(dateBean);
                }
            }
        }
        String codeA = null;
        // Linear scan in the iteration order of the parsed maps; codeA is never assigned, so no
        // match returns null.
        for (int i=0;i<areaBeans.size();i++) {
            DateBean data =  areaBeans.get(i);
            String carcode = data.getCarname();
            if (carcode.equals(addr)){
                return data.getCarcode();
            }
        }
        return codeA;
    }

    Handler handler = null;
    //new handler的时候本线程必须开启了loop.prepare()函数。所以要新建个线程来初始化Handler
    Thread looperThread = new Thread() {
        @Override
        public void run() {
            Looper.prepare();// 让当前线程编程Looper线程，这样下面new Handler的时候就是本线程里面的，就有了Looper对象
            // Handler() with no argument binds to the Looper just prepared on this thread, so
            // dispatchMessage runs here rather than on the main thread.
            handler = new Handler() {
                @Override
                public void dispatchMessage(Message msg) {
                    Bundle bundle = msg.getData();
                    if (msg.what == 1) {
                        String longitude = bundle.getString("longitude");
                        String latitude = bundle.getString("latitude");
                        String locSpeed = bundle.getString("locSpeed");
                        String districtId = bundle.getString("districtId");
                        String address = bundle.getString("address");
                        // locationType is read from the field at dispatch time; it is not taken
                        // from the message.
                        reportLocation(locSpeed, longitude, latitude, districtId,locationType,address);
                    }

                }
            };
            Looper.loop();// 开启loop.loop()循环读取消息队列中的消息，读取到了就触发上面的dispatchMessage
        }
    };

    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation == null) {
                Log.i("LocationService", "amapLocation is null!");
                return;
            }
            // A nonzero error code means there is no usable fix, so nothing is posted and no
            // report is made.
            if (amapLocation.getErrorCode() != 0) {
                Log.i("LocationService", "amapLocation has exception errorCode:" + amapLocation.getErrorCode());
                return;
            }

            //获取定位类型
            int type = amapLocation.getLocationType();
            //获取经度
            Double longitude = amapLocation.getLongitude();
            //获取纬度
            Double latitude = amapLocation.getLatitude();
            //速度
            float locSpeed = amapLocation.getSpeed();

            String districtCode ="";
            if (amapLocation.getDistrict() != null && !TextUtils.isEmpty(amapLocation.getDistrict())){
                // Drops the final character of the district name before the exact-match lookup;
                // for example, "海淀区" becomes "海淀". An unmatched name leaves districtCode null, and
                // that null is what goes into the Bundle.
                districtCode = getAreaCode(amapLocation.getDistrict().substring(0,amapLocation.getDistrict().length() -1));
            }
            String address = amapLocation.getAddress();

            String longitudeStr = String.valueOf(longitude);
            String latitudeStr = String.valueOf(latitude);
            String locSpeedStr = String.valueOf(locSpeed);

            // Reset first so that any type not listed falls through default with "0". The mapping
            // is 0→"0", 1→"1", 3 and 8→"3", and 5 and 6→"2".
            locationType = "0";
            switch (type) {
                default:

                    break;
                case 0:
                    locationType = "0";
                    break;
                case 1:
                    locationType = "1";
                    break;
                case 8:
                case 3:
                    locationType = "3";
                    break;
                case 5:
                case 6:
                    locationType = "2";
                    break;
            }


            // All values travel as strings under fixed keys that dispatchMessage reads back;
            // what=1 is the only code it acts on.
            Message msg = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("longitude", longitudeStr);
            bundle.putString("latitude", latitudeStr);
            bundle.putString("locSpeed", locSpeedStr);
            bundle.putString("locSpeed", locSpeedStr);
            bundle.putString("districtId", districtCode);
            bundle.putString("address", address);
            msg.setData(bundle);
            msg.what = 1;
            handler.sendMessage(msg);
        }
    };

    /**
     * 上传位置信息
     */
    public void reportLocation(final String speed,final String longitude,final String latitude,final String districtId,final String locationTaype,final String address) {
        Log.i("LocationService", "上传位置信息longitude,latitude:" + longitude + "," + latitude);


        // Driver identity comes from the first stored UserInfoBean row; when there are no rows,
        // the report is dropped silently.
        List<UserInfoBean> userInfoBeans = SxApp.getInstance().getDaoSession().getUserInfoBeanDao().loadAll();
        if(userInfoBeans == null || userInfoBeans.size() == 0){
            return ;
        }
        UserInfoBean UserBean = userInfoBeans.get(0);

        String driverId = String.valueOf(UserBean.getIdcardseqno());
        Map map = RequestParamsBuilder.getInstance().buildLocationReportParams(driverId, speed, longitude, latitude, districtId,locationTaype,address);
        // A failure is ignored and a success only logs the response, so a lost report is not
        // retried.
        HttpClient.postJson(api.IP_ADDRESS +  "/driver/reportDriverLocation", map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result :" + result);
            }
        });
    }


    //销毁时在destory中调用client.onDestroy()
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the AMap client created in onCreate.
        locationClient.onDestroy();
    }
}
