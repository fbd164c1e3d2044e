/*
 * Holds a reply made of a message, an integer code and one DataBean payload; the payload gathers a
 * person's account, identity documents, contact handles, tokens, counters and yes/no
 * authentication flags, and links to a nested vehicle licence record and a nested evaluation
 * record. Values enter only through setters and leave only through getters; no method computes,
 * validates or converts, so each getter returns exactly what was last stored. Fields never set
 * keep Java defaults: null, 0 or false. Of the three nested levels only VehiclelicenseBean
 * implements Serializable, which is the sole use of the java.io import.
 */
package com.example.tianheng.driver.model;

import java.io.Serializable;

/**
 * Has only the implicit constructor, so a fresh instance has msg and data null and code 0 until a
 * setter runs; code that branches on code cannot tell an unset code from a stored 0.
 */
public class PersonBean {

    /**
     * Free-text message; it is null until setMsg runs, so string methods called on it need a null
     * check.
     */
    private String msg;
    /**
     * An integer status here, while RegisterBean keeps code as a String; comparing the two needs a
     * conversion such as Integer.parseInt, which throws NumberFormatException on non-numeric text.
     */
    private int code;
    /**
     * A single payload object rather than a list; it stays null until setData is called, so chains
     * like getData().getId() throw NullPointerException on a reply without a payload.
     */
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored payload reference itself, not a copy, so edits made through it change
     * this wrapper's data.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The payload type is not Serializable, so writing it with ObjectOutputStream throws
     * NotSerializableException even though its vehiclelicense field holds a Serializable value.
     */
    public static class DataBean {

        /**
         * Held as an int here but as a String in RegisterBean, so copying the value across needs
         * parsing or String.valueOf.
         */
        private int idcardseqno;
        private String useraccount;
        private String password;
        private String faceurl;
        private int state;
        private String imageurl;
        /**
         * drivername and nickname are separate fields; setting one never fills in the other.
         */
        private String drivername;
        private String id;
        private String sex;
        private String nation;
        private String birthday;
        private String address;
        private String authority;
        private String timelimit;
        /**
         * driverlicenseurl and driverlisence are two independent fields; nothing links their
         * values.
         */
        private String driverlicenseurl;
        private String driverlisence;
        /**
         * These two are typed Object, so any value type can be stored; readers must test with
         * instanceof before casting, or a ClassCastException follows.
         */
        private Object dl1sttime;
        private Object dlExpire;
        private String deviceId;
        private String wechatOpenid;
        private String accesstoken;
        /**
         * Also typed Object, unlike expiresDatetime below, which is a String; the two are
         * independent, and setting one never updates the other.
         */
        private Object expiresin;
        private String expiresDatetime;
        /**
         * Nested licence record, null until set; its own vehicleid is separate from the vehicleid
         * field of this class, and nothing keeps the two equal.
         */
        private VehiclelicenseBean vehiclelicense;
        /**
         * Nested evaluation record, null until set; its double scores are independent of
         * evaluateNum and goodEvaluateRate below, which no method derives from it.
         */
        private OrderEvaluateBean orderEvaluate;
        private int tradeNum;
        private String imUserName;
        private String imUserPassword;
        /**
         * vehicleAge and userType are plain ints defaulting to 0; no range is enforced, so
         * negative values are stored as given.
         */
        private int vehicleAge;
        private int userType;
        /**
         * These primitive flags default to false, so an absent value and an explicit false read
         * the same.
         */
        private boolean inFleet;
        private boolean nameAuth;
        private boolean faceAuth;
        private boolean vehicleAuth;
        private boolean seleted;

         private String nickname;
        private String idcardfronturl;
         private String idcardbackurl;
        /**
         * wechat and qq are separate from wechatOpenid and qqOpenid; each of these fields is set
         * on its own.
         */
        private String wechat;
         private String qq;
        /**
         * Defaults to 0 when unset, which reads the same as a stored 0.
         */
        private int vehicleid;
        private String qqOpenid;
        /**
         * Stored as a long, so values above 2,147,483,647 fit; currentTimeStr is a separate field,
         * and neither is computed from the other.
         */
        private long currentTimeMilli;
        private String currentTimeStr;
        private int evaluateNum;
        /**
         * A String, not a number, so arithmetic needs parsing first; evaluateNum is an int, and
         * the two are never reconciled here.
         */
        private String goodEvaluateRate;

        /**
         * Each accessor pair below only reads or writes its one field, so behaviour depends
         * entirely on what callers store.
         */
        public boolean isSeleted() {
            return seleted;
        }

        public void setSeleted(boolean seleted) {
            this.seleted = seleted;
        }

        public int getIdcardseqno() {
            return idcardseqno;
        }

        public void setIdcardseqno(int idcardseqno) {
            this.idcardseqno = idcardseqno;
        }

        public String getUseraccount() {
            return useraccount;
        }

        public void setUseraccount(String useraccount) {
            this.useraccount = useraccount;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getFaceurl() {
            return faceurl;
        }

        public void setFaceurl(String faceurl) {
            this.faceurl = faceurl;
        }

        /**
         * state is an int defaulting to 0; this class defines no meaning for its values and sets
         * no limit on its range.
         */
        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getImageurl() {
            return imageurl;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }

        public String getIdcardfronturl() {
            return idcardfronturl;
        }

        public void setIdcardfronturl(String idcardfronturl) {
            this.idcardfronturl = idcardfronturl;
        }

        public String getIdcardbackurl() {
            return idcardbackurl;
        }

        public void setIdcardbackurl(String idcardbackurl) {
            this.idcardbackurl = idcardbackurl;
        }

        public String getDrivername() {
            return drivername;
        }

        public void setDrivername(String drivername) {
            this.drivername = drivername;
        }

        /**
         * id is a String while idcardseqno is an int; they are distinct fields, and neither is
         * computed from the other.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAuthority() {
            return authority;
        }

        public void setAuthority(String authority) {
            this.authority = authority;
        }

        public String getTimelimit() {
            return timelimit;
        }

        public void setTimelimit(String timelimit) {
            this.timelimit = timelimit;
        }

        public String getDriverlicenseurl() {
            return driverlicenseurl;
        }

        public void setDriverlicenseurl(String driverlicenseurl) {
            this.driverlicenseurl = driverlicenseurl;
        }

        public String getDriverlisence() {
            return driverlisence;
        }

        public void setDriverlisence(String driverlisence) {
            this.driverlisence = driverlisence;
        }

        /**
         * Returns whatever object was stored, possibly null; the getter adds no conversion.
         */
        public Object getDl1sttime() {
            return dl1sttime;
        }

        public void setDl1sttime(Object dl1sttime) {
            this.dl1sttime = dl1sttime;
        }

        public Object getDlExpire() {
            return dlExpire;
        }

        public void setDlExpire(Object dlExpire) {
            this.dlExpire = dlExpire;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public int getVehicleid() {
            return vehicleid;
        }

        public void setVehicleid(int vehicleid) {
            this.vehicleid = vehicleid;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getQqOpenid() {
            return qqOpenid;
        }

        public void setQqOpenid(String qqOpenid) {
            this.qqOpenid = qqOpenid;
        }

        public String getWechatOpenid() {
            return wechatOpenid;
        }

        public void setWechatOpenid(String wechatOpenid) {
            this.wechatOpenid = wechatOpenid;
        }

        /**
         * Token text is stored as given; expiresin and expiresDatetime are not checked against it
         * or against the current time here.
         */
        public String getAccesstoken() {
            return accesstoken;
        }

        public void setAccesstoken(String accesstoken) {
            this.accesstoken = accesstoken;
        }

        public Object getExpiresin() {
            return expiresin;
        }

        public void setExpiresin(Object expiresin) {
            this.expiresin = expiresin;
        }

        public String getExpiresDatetime() {
            return expiresDatetime;
        }

        public void setExpiresDatetime(String expiresDatetime) {
            this.expiresDatetime = expiresDatetime;
        }

        /**
         * Returns the nested instance itself, so changes made through it are seen through this
         * DataBean as well.
         */
        public VehiclelicenseBean getVehiclelicense() {
            return vehiclelicense;
        }

        public void setVehiclelicense(VehiclelicenseBean vehiclelicense) {
            this.vehiclelicense = vehiclelicense;
        }

        public OrderEvaluateBean getOrderEvaluate() {
            return orderEvaluate;
        }

        public void setOrderEvaluate(OrderEvaluateBean orderEvaluate) {
            this.orderEvaluate = orderEvaluate;
        }

        public String getGoodEvaluateRate() {
            return goodEvaluateRate;
        }

        public void setGoodEvaluateRate(String goodEvaluateRate) {
            this.goodEvaluateRate = goodEvaluateRate;
        }

        public int getEvaluateNum() {
            return evaluateNum;
        }

        public void setEvaluateNum(int evaluateNum) {
            this.evaluateNum = evaluateNum;
        }

        /**
         * tradeNum is an int counter with no increment method; it changes only when setTradeNum is
         * called.
         */
        public int getTradeNum() {
            return tradeNum;
        }

        public void setTradeNum(int tradeNum) {
            this.tradeNum = tradeNum;
        }

        public String getImUserName() {
            return imUserName;
        }

        public void setImUserName(String imUserName) {
            this.imUserName = imUserName;
        }

        public String getImUserPassword() {
            return imUserPassword;
        }

        public void setImUserPassword(String imUserPassword) {
            this.imUserPassword = imUserPassword;
        }

        public int getVehicleAge() {
            return vehicleAge;
        }

        public void setVehicleAge(int vehicleAge) {
            this.vehicleAge = vehicleAge;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public long getCurrentTimeMilli() {
            return currentTimeMilli;
        }

        public void setCurrentTimeMilli(long currentTimeMilli) {
            this.currentTimeMilli = currentTimeMilli;
        }

        public String getCurrentTimeStr() {
            return currentTimeStr;
        }

        public void setCurrentTimeStr(String currentTimeStr) {
            this.currentTimeStr = currentTimeStr;
        }

        /**
         * Every boolean getter in this class uses the is prefix, and each returns false until its
         * setter stores true.
         */
        public boolean isInFleet() {
            return inFleet;
        }

        /**
         * Stores the flag as given; nameAuth, faceAuth and vehicleAuth below are independent, so
         * setting one leaves the others unchanged.
         */
        public void setInFleet(boolean inFleet) {
            this.inFleet = inFleet;
        }

        public boolean isNameAuth() {
            return nameAuth;
        }

        public void setNameAuth(boolean nameAuth) {
            this.nameAuth = nameAuth;
        }

        public boolean isFaceAuth() {
            return faceAuth;
        }

        public void setFaceAuth(boolean faceAuth) {
            this.faceAuth = faceAuth;
        }

        public boolean isVehicleAuth() {
            return vehicleAuth;
        }

        public void setVehicleAuth(boolean vehicleAuth) {
            this.vehicleAuth = vehicleAuth;
        }

        /**
         * Licence record nested inside DataBean. Because it is a static class it holds no
         * reference to an outer instance, so it can be serialized on its own even though DataBean
         * is not Serializable. It declares no serialVersionUID, so the JVM computes one from the
         * class shape; any field change alters that value, and data written before the change can
         * no longer be read.
         */
        public static class VehiclelicenseBean implements Serializable {

            private int vehicleid;
            private String vehiclelicenseurl;
            private String vehiclecode;
            /**
             * licenseBelong, vehiclePic and remark are typed Object, so whatever they hold must
             * itself be Serializable, or writing this bean throws NotSerializableException.
             */
            private Object licenseBelong;
            private Object vehiclePic;
            private Object remark;
            private String licensecode;
            private String enginecode;
            private String owner;
            /**
             * Dates such as issuingtime and expiredate are kept as raw Strings; nothing here
             * parses or compares them, so any expiry check has to parse them first.
             */
            private String issuingtime;
            private String expiredate;
            private String lengthtype;
            private String vehiclekind;
            /**
             * Capacity and volume are Strings, so any units or number formats pass through
             * untouched and need parsing before arithmetic.
             */
            private String vehiclecapacity;
            private String vehiclevolume;
            private String businessmode;
            private String vehicletype;
            /**
             * Compulsory and commercial insurance each have a number field and an expiry date
             * field, four independent Strings with no cross-checks.
             */
            private String compulsoryinsurancenumber;
            private String compulsoryinsuranceexpiredate;
            private String commercialinsurancenumber;
            private String commercialinsuranceexpiredate;
            /**
             * The three maintenance fields are plain Strings; no method relates cycle, time and
             * period to each other.
             */
            private String maintenancecycle;
            private String maintenancetime;
            private String maintenanceperiod;

            public int getVehicleid() {
                return vehicleid;
            }

            public void setVehicleid(int vehicleid) {
                this.vehicleid = vehicleid;
            }

            public String getVehiclelicenseurl() {
                return vehiclelicenseurl;
            }

            public void setVehiclelicenseurl(String vehiclelicenseurl) {
                this.vehiclelicenseurl = vehiclelicenseurl;
            }

            public String getVehiclecode() {
                return vehiclecode;
            }

            public void setVehiclecode(String vehiclecode) {
                this.vehiclecode = vehiclecode;
            }

            public Object getLicenseBelong() {
                return licenseBelong;
            }

            public void setLicenseBelong(Object licenseBelong) {
                this.licenseBelong = licenseBelong;
            }

            public Object getVehiclePic() {
                return vehiclePic;
            }

            public void setVehiclePic(Object vehiclePic) {
                this.vehiclePic = vehiclePic;
            }

            public Object getRemark() {
                // Returns the remark unchanged; VehiclelicenseBean and OrderEvaluateBean each have
                // their own remark field, unrelated to one another.
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public String getLicensecode() {
                return licensecode;
            }

            public void setLicensecode(String licensecode) {
                this.licensecode = licensecode;
            }

            public String getEnginecode() {
                return enginecode;
            }

            public void setEnginecode(String enginecode) {
                this.enginecode = enginecode;
            }

            public String getOwner() {
                return owner;
            }

            public void setOwner(String owner) {
                this.owner = owner;
            }

            public String getIssuingtime() {
                return issuingtime;
            }

            public void setIssuingtime(String issuingtime) {
                this.issuingtime = issuingtime;
            }

            public String getExpiredate() {
                return expiredate;
            }

            public void setExpiredate(String expiredate) {
                this.expiredate = expiredate;
            }

            public String getLengthtype() {
                return lengthtype;
            }

            public void setLengthtype(String lengthtype) {
                this.lengthtype = lengthtype;
            }

            public String getVehiclekind() {
                return vehiclekind;
            }

            public void setVehiclekind(String vehiclekind) {
                this.vehiclekind = vehiclekind;
            }

            public String getVehiclecapacity() {
                return vehiclecapacity;
            }

            public void setVehiclecapacity(String vehiclecapacity) {
                this.vehiclecapacity = vehiclecapacity;
            }

            public String getVehiclevolume() {
                return vehiclevolume;
            }

            public void setVehiclevolume(String vehiclevolume) {
                this.vehiclevolume = vehiclevolume;
            }

            public String getBusinessmode() {
                return businessmode;
            }

            public void setBusinessmode(String businessmode) {
                this.businessmode = businessmode;
            }

            public String getVehicletype() {
                return vehicletype;
            }

            public void setVehicletype(String vehicletype) {
                this.vehicletype = vehicletype;
            }

            public String getCompulsoryinsurancenumber() {
                return compulsoryinsurancenumber;
            }

            public void setCompulsoryinsurancenumber(String compulsoryinsurancenumber) {
                this.compulsoryinsurancenumber = compulsoryinsurancenumber;
            }

            public String getCompulsoryinsuranceexpiredate() {
                return compulsoryinsuranceexpiredate;
            }

            public void setCompulsoryinsuranceexpiredate(String compulsoryinsuranceexpiredate) {
                this.compulsoryinsuranceexpiredate = compulsoryinsuranceexpiredate;
            }

            public String getCommercialinsurancenumber() {
                return commercialinsurancenumber;
            }

            public void setCommercialinsurancenumber(String commercialinsurancenumber) {
                this.commercialinsurancenumber = commercialinsurancenumber;
            }

            public String getCommercialinsuranceexpiredate() {
                return commercialinsuranceexpiredate;
            }

            public void setCommercialinsuranceexpiredate(String commercialinsuranceexpiredate) {
                this.commercialinsuranceexpiredate = commercialinsuranceexpiredate;
            }

            public String getMaintenancecycle() {
                return maintenancecycle;
            }

            public void setMaintenancecycle(String maintenancecycle) {
                this.maintenancecycle = maintenancecycle;
            }

            public String getMaintenancetime() {
                return maintenancetime;
            }

            public void setMaintenancetime(String maintenancetime) {
                this.maintenancetime = maintenancetime;
            }

            public String getMaintenanceperiod() {
                return maintenanceperiod;
            }

            public void setMaintenanceperiod(String maintenanceperiod) {
                this.maintenanceperiod = maintenanceperiod;
            }
        }

        /**
         * Evaluation record, also nested in DataBean but, unlike VehiclelicenseBean, not
         * Serializable; both are static, so they can be created without a DataBean instance.
         */
        public static class OrderEvaluateBean {

            /**
             * The identifier, time and text fields are typed Object, so callers must check the
             * runtime type before using them; the three scores below are primitive doubles.
             */
            private Object id;
            private Object orderId;
            private Object createTime;
            private Object evaluate;
            /**
             * goodsInfo, attitude and standard default to 0.0 when unset, which reads the same as
             * a stored zero score; no range is enforced.
             */
            private double goodsInfo;
            private double attitude;
            private double standard;
            private Object remark;
            private Object side;
            private Object userId;

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public Object getOrderId() {
                return orderId;
            }

            public void setOrderId(Object orderId) {
                this.orderId = orderId;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public Object getEvaluate() {
                return evaluate;
            }

            public void setEvaluate(Object evaluate) {
                this.evaluate = evaluate;
            }

            /**
             * Returns the raw stored double with no rounding, so, for example, 4.5 comes back as
             * 4.5.
             */
            public double getGoodsInfo() {
                return goodsInfo;
            }

            public void setGoodsInfo(double goodsInfo) {
                this.goodsInfo = goodsInfo;
            }

            public double getAttitude() {
                return attitude;
            }

            public void setAttitude(double attitude) {
                this.attitude = attitude;
            }

            public double getStandard() {
                return standard;
            }

            public void setStandard(double standard) {
                this.standard = standard;
            }

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public Object getSide() {
                return side;
            }

            public void setSide(Object side) {
                this.side = side;
            }

            /**
             * Like every other accessor in this class, it only returns the stored Object, which
             * may be null.
             */
            public Object getUserId() {
                return userId;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }
        }
    }
}
