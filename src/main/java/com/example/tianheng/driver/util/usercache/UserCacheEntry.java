/*
 * ORMLite entity for one cached user profile, stored in the table named UserApiModel and read and
 * written by UserCacheManager.
 */
package com.example.tianheng.driver.util.usercache;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

//本地用户缓存表

@DatabaseTable(tableName = "UserApiModel")
public class UserCacheEntry {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(index=true)//用户id
    private String userId;

    /**
     * 头像
     */
    @DatabaseField
    private String avatar;

    @DatabaseField//用户昵称
            private String nickname;


    /**
     * Milliseconds since the epoch; a row counts as fresh only while this value is later than the
     * current time.
     */
    @DatabaseField(canBeNull = false)//缓存过期时间    格式：时间戳
            private long expiredDate;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }


    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }


    public void setExpiredDate(long expiredDate) {
        this.expiredDate = expiredDate;
    }

}
