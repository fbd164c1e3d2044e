/*
 * Caches IM users' nicknames and avatars in the local database and refreshes them from the server
 * when they are stale. getOrRefreshUser asks isCacheExpired, and if the row is missing or old it
 * derives a user id and user type from the IM name and posts a form request. On a 200 response it
 * stores the result through saveUser with a one-minute lifetime. The lookup returns whatever
 * queryUser finds at once, so a first call gives null and later calls see the saved row. userType
 * and apiPath are static fields that every call shares.
 */
package com.example.tianheng.driver.util.usercache;

import android.util.Log;

import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.PersonBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;
import com.example.tianheng.driver.util.StringUtil;
import com.hyphenate.easeui.domain.EaseUser;
import com.j256.ormlite.dao.Dao;

import okhttp3.Request;

import java.io.IOException;
import java.util.Date;
import java.util.Map;

public class UserCacheManager {
    /**
     * Set by getOrRefreshUser from the name suffix; when a name has neither suffix, the values
     * left by the previous call are used.
     */
    static  String  userType = "";
    static String apiPath  = "";

    /**
     * 获取用户信息
     */
    public static UserCacheEntry getOrRefreshUser(String userIdStync) {
        String userId=userIdStync;
        if (isCacheExpired(userIdStync)) {
            if (userId.contains("_2")){
                // Drops the first six characters and everything from "_2" on; for example
                // "XXXXXX42_2" becomes "42".
                userId=userId.substring(6, userId.indexOf("_2"));
                userType="2";
                apiPath= "/consignor/getUserInfoByUserType";
            }
            if (userId.contains("_1")){
                // Same trimming for "_1" in two steps: "XXXXXX42_1" becomes "42_1" and then "42".
                userId=userId.substring(6);
                userId=userId.substring(0, userId.indexOf("_1"));
                userType="1";
                apiPath= "/driver/getUserInfoByUserType";
            }

            Map map=RequestParamsBuilder.getInstance().buildUserAccountParams(userId,userType);
            HttpClient.postForm(api.IP_ADDRESS+apiPath, map, new HttpClient.ResponseCallback() {
                @Override
                public void onFailure(Request call, IOException e) {
                    LogUtils.error("IOException e:" + e);
                }

                @Override
                public void onSuccess(String result) throws Exception {
                    LogUtils.error("result:" + result);
                    PersonBean personBean = JsonUtils.fromJson(result,PersonBean.class);
                String code=String.valueOf(personBean.getCode());
                // Comparing as text matches 200 whatever type getCode returns.
                if(code.equals("200")){
                   personBean.getData().getUseraccount();
                   String imUserName = personBean.getData().getImUserName();
                    String nickname= personBean.getData().getNickname();
                    // drivername counts as absent when it is null, empty or the text "null"; in
                    // that case the server nickname is kept.
                    String drivername= personBean.getData().getDrivername();
                    //有司机姓名时显示“姓+先生”，否则显示昵称
                    if (drivername!=null&&!drivername.equals("null")&&!drivername.equals("")) {
                        nickname=drivername.substring(0, 1) + "先生";
                    }
                    // Saves under imUserName rather than the id sent in the request, which is the
                    // key getOrRefreshUser reads back.
                    saveUser(imUserName, nickname, StringUtil.formatImageUrl(personBean.getData().getImageurl()));
                }
                }
            });
        }
        // Returns the current cached row immediately, without waiting for the request above. Rows
        // are stored under the full IM user name.
        return queryUser(userIdStync);
    }

    public static UserCacheEntry queryUser(String userId) {
        Dao<UserCacheEntry, Integer> userDao = UserCacheDbHelper.getInstance().getUserDao();
        try {
            // Returns the first row for the name, or null when none exists or the query throws.
            return userDao.queryBuilder().where().eq("userId", userId).queryForFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static EaseUser getEaseUser(String userId) {
        UserCacheEntry userEntry = getOrRefreshUser(userId);
        // Null when nothing is cached yet, including the first call for a user while the refresh
        // request is still pending.
        if (userEntry == null) {
            return null;
        } else {
            EaseUser easeUser = new EaseUser(userId);
            easeUser.setAvatar(userEntry.getAvatar());
            easeUser.setNickname(userEntry.getNickname());
            return easeUser;
        }
    }

    //缓存时间已过期，请重新刷新
    public static boolean isCacheExpired(String mUserId) {
        // Counts rows for this name whose expiry is after now; zero such rows or any query error
        // reports expired, so a missing row also triggers a refresh.
        Dao<UserCacheEntry, Integer> userDao = UserCacheDbHelper.getInstance().getUserDao();
        try {
           //大于当前时间  条数若是 小于 1
           return !(userDao.queryBuilder().where().eq("userId", mUserId).and().gt("expiredDate", new Date().getTime()).countOf() > 0);
       } catch (Exception e) {
           e.printStackTrace();
       }
       return true;
   }

    //保存Userinfo
    public static boolean saveUser(String userId, String userName, String userIcon) {
        try {
                Dao<UserCacheEntry, Integer> userDao = UserCacheDbHelper.getInstance().getUserDao();
                // Loading the existing row keeps its generated id, so createOrUpdate updates it
                // instead of adding a duplicate.
                UserCacheEntry userCacheEntry = queryUser(userId);
                if (userCacheEntry == null) {
                    userCacheEntry = new UserCacheEntry();
                }
                userCacheEntry.setUserId(userId);
                userCacheEntry.setAvatar(userIcon);
                userCacheEntry.setNickname(userName);
                //缓存有效期1分钟
                userCacheEntry.setExpiredDate(new Date().getTime()+1*60*1000);
                Dao.CreateOrUpdateStatus status = userDao.createOrUpdate(userCacheEntry);
                // True only when the write changed at least one row; an exception or a zero-change
                // write gives false.
                if(status.getNumLinesChanged()>0){
                    Log.i("UserCacheManager", "操作成功~");
                    return true;
                }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("UserCacheManager", "操作异常~");
        }
        return false;
    }


}
