/*
 * Holds an outer record made of an int code, three untyped fields and a list of DataBean records,
 * and each DataBean nests a ConsignorInfoBean, a CompanyInformationBean and a
 * ConsignorinfoExtraBean. Every type has the implicit no-argument constructor, private fields and
 * one public getter and setter per field. No method computes, validates, converts or copies
 * anything. Values go in only through the setters and come back unchanged through the getters, so
 * an instance is filled field by field and then read. The nested classes are static, so each can
 * be created without an enclosing instance.
 */
package com.example.tianheng.driver.model;

import java.util.List;

/**
 * Declares no constructor, so Java supplies a public no-argument one, and every field keeps its
 * language default until its setter runs.
 */
public class bean {

    /**
     * A primitive int, so an instance whose code was never set reads 0, and a caller cannot tell
     * that apart from a code that was explicitly set to 0.
     */
    private int code;
    /**
     * Typed as Object, so any value can be stored and a reader must check its runtime type, for
     * example with instanceof, before treating it as a String or a number. It is null until set.
     */
    private Object msg;
    /**
     * Like msg, subCode and subMsg below are Object with no type constraint, and each is null on a
     * new instance.
     */
    private Object subCode;
    private Object subMsg;
    /**
     * The only collection in the outer holder; it starts as null, not as an empty list, so
     * iterating getData() without a null check throws NullPointerException on an instance whose
     * setData never ran.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public Object getSubCode() {
        return subCode;
    }

    public void setSubCode(Object subCode) {
        this.subCode = subCode;
    }

    public Object getSubMsg() {
        return subMsg;
    }

    public void setSubMsg(Object subMsg) {
        this.subMsg = subMsg;
    }

    /**
     * Returns the stored list reference itself, not a copy, so adding or removing elements through
     * the result changes this holder's contents as well.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list object instead of copying it, so later changes the caller makes to
     * that list show up here; passing null returns the field to its initial state.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One element of the data list: scalar ids, addresses, coordinates, weights, volumes, price
     * and flags, plus three nested objects. The nested references start as null, so
     * getConsignorInfo(), getCompanyInformation() and getConsignorinfoExtra() each need a null
     * check before their own getters are called.
     */
    public static class DataBean {

        /**
         * Stored as a String while userId is an int, so the two ids cannot be compared or
         * exchanged without a conversion.
         */
        private String orderId;
        private int userId;
        /**
         * Object-typed, unlike the int and String ids around it; it returns whatever was last set,
         * or null.
         */
        private Object flowId;
        /**
         * Kept as text and never parsed here, so sorting or date arithmetic needs the caller to
         * parse it first. createTimeMilliSeconds further down is a separate Object field and
         * nothing keeps the two in step.
         */
        private String createTime;
        private int orderType;
        /**
         * A plain int with no range check in setStatus, so any int, negative values included, is
         * stored exactly as given, and an unset record reads 0.
         */
        private int status;
        /**
         * Each address comes as an int id plus a String; the setters change them independently, so
         * nothing keeps loadingAddressId matching loadingAddress, or unloadingAddressId matching
         * unloadingAddress.
         */
        private int loadingAddressId;
        private String loadingAddress;
        private int unloadingAddressId;
        private String unloadingAddress;
        /**
         * Unlike the loading and unloading pairs, the return id and the return text are both
         * Object, and both stay null until set.
         */
        private Object returnAddressId;
        private Object returnAddress;
        private int loadingType;
        private String arriveTime;
        /**
         * Both vehicle fields are Strings, so comparing them needs equals; == only checks whether
         * two references are the same object.
         */
        private String vehicleLengthId;
        private String vehicleTypeId;
        /**
         * weight and weight1 are two independent doubles; no method relates them, and each reads
         * 0.0 until set.
         */
        private double weight;
        private double weight1;
        /**
         * This String field and the Object field goodsName further down are two separate fields
         * whose names differ only in one capital letter, so getGoodsname and getGoodsName read
         * different storage.
         */
        private String goodsname;
        /**
         * volume and volume1 behave like the weight pair: two unrelated doubles, each 0.0 until
         * set.
         */
        private double volume;
        private double volume1;
        private Object priceType;
        /**
         * A binary double, so a decimal amount such as 0.1 is held only approximately; adding 0.1
         * three times gives 0.30000000000000004, which fails an exact comparison against 0.3.
         */
        private double price;
        /**
         * Independent of price; no method derives one from the other, and each reads 0.0 until
         * set.
         */
        private double deposit;
        private Object exceptionPay;
        /**
         * The only String among the payment fields; priceType, payType, exceptionPay and
         * distributionType are Object.
         */
        private String financialType;
        private Object payType;
        private Object distributionType;
        /**
         * A real boolean, unlike isAllCarrier and isCancelFlag, which are ints; its getter uses
         * the is prefix and reads false until set.
         */
        private boolean deleteFlag;
        /**
         * oLongtitude with oLatitude, and tLongtitude with tLatitude, form two coordinate pairs of
         * doubles that default to 0.0, so an unset pair reads as the point 0.0, 0.0, which is a
         * valid location and not a missing one.
         */
        private double oLongtitude;
        private double oLatitude;
        private String goodtype;
        private int transferType;
        private double tLongtitude;
        private double tLatitude;
        private int carrierType;
        /**
         * An int, so a fractional value such as 12.5 cannot be stored; the caller must round or
         * truncate before calling setDistance.
         */
        private int distance;
        /**
         * Stored as an int despite the is prefix; its getter is getIsAllCarrier, so a
         * bean-property view names it isAllCarrier and treats it as a number, not a boolean.
         */
        private int isAllCarrier;
        private Object mainOrderId;
        /**
         * Object here, while ConsignorInfoBean declares its own useraccount as String; the two are
         * separate fields, and nothing copies one into the other.
         */
        private Object useraccount;
        /**
         * This Object field and loadingAddressProvinceId on the next line are separate fields
         * whose names differ only in the case of the last letter. The city pair and the unloading
         * province and city pairs are split the same way, while the area fields exist only in the
         * ID form.
         */
        private Object loadingAddressProvinceID;
        private int loadingAddressProvinceId;
        private String loadingAddressProvince;
        private Object loadingAddressCityID;
        private int loadingAddressCityId;
        private String loadingAddressCity;
        private Object loadingAddressAreaID;
        /**
         * District and detail are plain Strings; loadingDetailedAddress below is a separate Object
         * field with no link to loadingAddressDetail.
         */
        private String loadingAddressDistrict;
        private String loadingAddressDetail;
        private Object loadingDetailedAddress;
        /**
         * Mirrors the loading group: the ID spelling is Object and the Id spelling is int, each
         * with its own getter and setter.
         */
        private Object unloadingAddressProvinceID;
        private int unloadingAddressProvinceId;
        private String unloadingAddressProvince;
        private Object unloadingAddressCityID;
        private int unloadingAddressCityId;
        private String unloadingAddressCity;
        private Object unloadingAddressAreaID;
        private String unloadingAddressDistrict;
        private String unloadingAddressDetail;
        private Object unloadingDetailedAddress;
        /**
         * The receipt group has only Object-typed ID fields and a detail field, with no text
         * fields for province or city.
         */
        private Object receiptAddressProvinceID;
        private Object receiptAddressCityID;
        private Object receiptAddressAreaID;
        private Object receiptDetailAddress;
        /**
         * Every return-address field is Object, including returnAddressProvinceId, although the
         * same Id spelling is int in the loading and unloading groups.
         */
        private Object returnAddressProvinceId;
        private Object returnAddressProvince;
        private Object returnAddressCityId;
        private Object returnAddressCity;
        private Object returnAddressDistrict;
        private Object returnAddressDetail;
        private Object goodsName;
        private Object loadingTime;
        private Object depositPayType;
        private Object companyname;
        /**
         * Typed as Object, so even when it holds a number the caller must cast it to the wrapper
         * type that was stored before doing any arithmetic.
         */
        private Object createTimeMilliSeconds;
        /**
         * An int, not a boolean, despite the is prefix; an unset record reads 0.
         */
        private int isCancelFlag;
        /**
         * The three nested objects are held by reference: each getter returns the same instance
         * its setter received, so changing a returned ConsignorInfoBean changes this record.
         */
        private ConsignorInfoBean consignorInfo;
        private CompanyInformationBean companyInformation;
        private ConsignorinfoExtraBean consignorinfoExtra;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public Object getFlowId() {
            return flowId;
        }

        public void setFlowId(Object flowId) {
            this.flowId = flowId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getLoadingAddressId() {
            return loadingAddressId;
        }

        public void setLoadingAddressId(int loadingAddressId) {
            this.loadingAddressId = loadingAddressId;
        }

        public String getLoadingAddress() {
            return loadingAddress;
        }

        public void setLoadingAddress(String loadingAddress) {
            this.loadingAddress = loadingAddress;
        }

        public int getUnloadingAddressId() {
            return unloadingAddressId;
        }

        public void setUnloadingAddressId(int unloadingAddressId) {
            this.unloadingAddressId = unloadingAddressId;
        }

        public String getUnloadingAddress() {
            return unloadingAddress;
        }

        public void setUnloadingAddress(String unloadingAddress) {
            this.unloadingAddress = unloadingAddress;
        }

        public Object getReturnAddressId() {
            return returnAddressId;
        }

        public void setReturnAddressId(Object returnAddressId) {
            this.returnAddressId = returnAddressId;
        }

        public Object getReturnAddress() {
            return returnAddress;
        }

        public void setReturnAddress(Object returnAddress) {
            this.returnAddress = returnAddress;
        }

        public int getLoadingType() {
            return loadingType;
        }

        public void setLoadingType(int loadingType) {
            this.loadingType = loadingType;
        }

        public String getArriveTime() {
            return arriveTime;
        }

        public void setArriveTime(String arriveTime) {
            this.arriveTime = arriveTime;
        }

        public String getVehicleLengthId() {
            return vehicleLengthId;
        }

        public void setVehicleLengthId(String vehicleLengthId) {
            this.vehicleLengthId = vehicleLengthId;
        }

        public String getVehicleTypeId() {
            return vehicleTypeId;
        }

        public void setVehicleTypeId(String vehicleTypeId) {
            this.vehicleTypeId = vehicleTypeId;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public double getWeight1() {
            return weight1;
        }

        public void setWeight1(double weight1) {
            this.weight1 = weight1;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public double getVolume() {
            return volume;
        }

        public void setVolume(double volume) {
            this.volume = volume;
        }

        public double getVolume1() {
            return volume1;
        }

        public void setVolume1(double volume1) {
            this.volume1 = volume1;
        }

        public Object getPriceType() {
            return priceType;
        }

        public void setPriceType(Object priceType) {
            this.priceType = priceType;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getDeposit() {
            return deposit;
        }

        public void setDeposit(double deposit) {
            this.deposit = deposit;
        }

        public Object getExceptionPay() {
            return exceptionPay;
        }

        public void setExceptionPay(Object exceptionPay) {
            this.exceptionPay = exceptionPay;
        }

        public String getFinancialType() {
            return financialType;
        }

        public void setFinancialType(String financialType) {
            this.financialType = financialType;
        }

        public Object getPayType() {
            return payType;
        }

        public void setPayType(Object payType) {
            this.payType = payType;
        }

        public Object getDistributionType() {
            return distributionType;
        }

        public void setDistributionType(Object distributionType) {
            this.distributionType = distributionType;
        }

        public boolean isDeleteFlag() {
            return deleteFlag;
        }

        public void setDeleteFlag(boolean deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        /**
         * The accessor for oLongtitude capitalizes the first letter. Under the JavaBeans naming
         * rule, a name whose first two letters are both capitals keeps them, so introspection
         * reports the property as OLongtitude rather than oLongtitude, which matters to any code
         * that matches accessors to field names.
         */
        public double getOLongtitude() {
            return oLongtitude;
        }

        public void setOLongtitude(double oLongtitude) {
            this.oLongtitude = oLongtitude;
        }

        /**
         * getOLatitude has the same casing as getOLongtitude, so introspection reports the
         * property as OLatitude.
         */
        public double getOLatitude() {
            return oLatitude;
        }

        public void setOLatitude(double oLatitude) {
            this.oLatitude = oLatitude;
        }

        public String getGoodtype() {
            return goodtype;
        }

        public void setGoodtype(String goodtype) {
            this.goodtype = goodtype;
        }

        public int getTransferType() {
            return transferType;
        }

        public void setTransferType(int transferType) {
            this.transferType = transferType;
        }

        /**
         * The same first-two-capitals rule applies here, so introspection reports the property as
         * TLongtitude, and getTLatitude below as TLatitude.
         */
        public double getTLongtitude() {
            return tLongtitude;
        }

        public void setTLongtitude(double tLongtitude) {
            this.tLongtitude = tLongtitude;
        }

        public double getTLatitude() {
            return tLatitude;
        }

        public void setTLatitude(double tLatitude) {
            this.tLatitude = tLatitude;
        }

        public int getCarrierType() {
            return carrierType;
        }

        public void setCarrierType(int carrierType) {
            this.carrierType = carrierType;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public int getIsAllCarrier() {
            return isAllCarrier;
        }

        public void setIsAllCarrier(int isAllCarrier) {
            this.isAllCarrier = isAllCarrier;
        }

        public Object getMainOrderId() {
            return mainOrderId;
        }

        public void setMainOrderId(Object mainOrderId) {
            this.mainOrderId = mainOrderId;
        }

        public Object getUseraccount() {
            return useraccount;
        }

        public void setUseraccount(Object useraccount) {
            this.useraccount = useraccount;
        }

        /**
         * Returns the Object field, not the int one; getLoadingAddressProvinceId further down
         * reads the other field, and setting one leaves the other unchanged.
         */
        public Object getLoadingAddressProvinceID() {
            return loadingAddressProvinceID;
        }

        public void setLoadingAddressProvinceID(Object loadingAddressProvinceID) {
            this.loadingAddressProvinceID = loadingAddressProvinceID;
        }

        public int getLoadingAddressProvinceId() {
            return loadingAddressProvinceId;
        }

        public void setLoadingAddressProvinceId(int loadingAddressProvinceId) {
            this.loadingAddressProvinceId = loadingAddressProvinceId;
        }

        public String getLoadingAddressProvince() {
            return loadingAddressProvince;
        }

        public void setLoadingAddressProvince(String loadingAddressProvince) {
            this.loadingAddressProvince = loadingAddressProvince;
        }

        public Object getLoadingAddressCityID() {
            return loadingAddressCityID;
        }

        public void setLoadingAddressCityID(Object loadingAddressCityID) {
            this.loadingAddressCityID = loadingAddressCityID;
        }

        public int getLoadingAddressCityId() {
            return loadingAddressCityId;
        }

        public void setLoadingAddressCityId(int loadingAddressCityId) {
            this.loadingAddressCityId = loadingAddressCityId;
        }

        public String getLoadingAddressCity() {
            return loadingAddressCity;
        }

        public void setLoadingAddressCity(String loadingAddressCity) {
            this.loadingAddressCity = loadingAddressCity;
        }

        public Object getLoadingAddressAreaID() {
            return loadingAddressAreaID;
        }

        public void setLoadingAddressAreaID(Object loadingAddressAreaID) {
            this.loadingAddressAreaID = loadingAddressAreaID;
        }

        public String getLoadingAddressDistrict() {
            return loadingAddressDistrict;
        }

        public void setLoadingAddressDistrict(String loadingAddressDistrict) {
            this.loadingAddressDistrict = loadingAddressDistrict;
        }

        public String getLoadingAddressDetail() {
            return loadingAddressDetail;
        }

        public void setLoadingAddressDetail(String loadingAddressDetail) {
            this.loadingAddressDetail = loadingAddressDetail;
        }

        public Object getLoadingDetailedAddress() {
            return loadingDetailedAddress;
        }

        public void setLoadingDetailedAddress(Object loadingDetailedAddress) {
            this.loadingDetailedAddress = loadingDetailedAddress;
        }

        public Object getUnloadingAddressProvinceID() {
            return unloadingAddressProvinceID;
        }

        public void setUnloadingAddressProvinceID(Object unloadingAddressProvinceID) {
            this.unloadingAddressProvinceID = unloadingAddressProvinceID;
        }

        public int getUnloadingAddressProvinceId() {
            return unloadingAddressProvinceId;
        }

        public void setUnloadingAddressProvinceId(int unloadingAddressProvinceId) {
            this.unloadingAddressProvinceId = unloadingAddressProvinceId;
        }

        public String getUnloadingAddressProvince() {
            return unloadingAddressProvince;
        }

        public void setUnloadingAddressProvince(String unloadingAddressProvince) {
            this.unloadingAddressProvince = unloadingAddressProvince;
        }

        public Object getUnloadingAddressCityID() {
            return unloadingAddressCityID;
        }

        public void setUnloadingAddressCityID(Object unloadingAddressCityID) {
            this.unloadingAddressCityID = unloadingAddressCityID;
        }

        public int getUnloadingAddressCityId() {
            return unloadingAddressCityId;
        }

        public void setUnloadingAddressCityId(int unloadingAddressCityId) {
            this.unloadingAddressCityId = unloadingAddressCityId;
        }

        public String getUnloadingAddressCity() {
            return unloadingAddressCity;
        }

        public void setUnloadingAddressCity(String unloadingAddressCity) {
            this.unloadingAddressCity = unloadingAddressCity;
        }

        public Object getUnloadingAddressAreaID() {
            return unloadingAddressAreaID;
        }

        public void setUnloadingAddressAreaID(Object unloadingAddressAreaID) {
            this.unloadingAddressAreaID = unloadingAddressAreaID;
        }

        public String getUnloadingAddressDistrict() {
            return unloadingAddressDistrict;
        }

        public void setUnloadingAddressDistrict(String unloadingAddressDistrict) {
            this.unloadingAddressDistrict = unloadingAddressDistrict;
        }

        public String getUnloadingAddressDetail() {
            return unloadingAddressDetail;
        }

        public void setUnloadingAddressDetail(String unloadingAddressDetail) {
            this.unloadingAddressDetail = unloadingAddressDetail;
        }

        public Object getUnloadingDetailedAddress() {
            return unloadingDetailedAddress;
        }

        public void setUnloadingDetailedAddress(Object unloadingDetailedAddress) {
            this.unloadingDetailedAddress = unloadingDetailedAddress;
        }

        public Object getReceiptAddressProvinceID() {
            return receiptAddressProvinceID;
        }

        public void setReceiptAddressProvinceID(Object receiptAddressProvinceID) {
            this.receiptAddressProvinceID = receiptAddressProvinceID;
        }

        public Object getReceiptAddressCityID() {
            return receiptAddressCityID;
        }

        public void setReceiptAddressCityID(Object receiptAddressCityID) {
            this.receiptAddressCityID = receiptAddressCityID;
        }

        public Object getReceiptAddressAreaID() {
            return receiptAddressAreaID;
        }

        public void setReceiptAddressAreaID(Object receiptAddressAreaID) {
            this.receiptAddressAreaID = receiptAddressAreaID;
        }

        public Object getReceiptDetailAddress() {
            return receiptDetailAddress;
        }

        public void setReceiptDetailAddress(Object receiptDetailAddress) {
            this.receiptDetailAddress = receiptDetailAddress;
        }

        public Object getReturnAddressProvinceId() {
            return returnAddressProvinceId;
        }

        public void setReturnAddressProvinceId(Object returnAddressProvinceId) {
            this.returnAddressProvinceId = returnAddressProvinceId;
        }

        public Object getReturnAddressProvince() {
            return returnAddressProvince;
        }

        public void setReturnAddressProvince(Object returnAddressProvince) {
            this.returnAddressProvince = returnAddressProvince;
        }

        public Object getReturnAddressCityId() {
            return returnAddressCityId;
        }

        public void setReturnAddressCityId(Object returnAddressCityId) {
            this.returnAddressCityId = returnAddressCityId;
        }

        public Object getReturnAddressCity() {
            return returnAddressCity;
        }

        public void setReturnAddressCity(Object returnAddressCity) {
            this.returnAddressCity = returnAddressCity;
        }

        public Object getReturnAddressDistrict() {
            return returnAddressDistrict;
        }

        public void setReturnAddressDistrict(Object returnAddressDistrict) {
            this.returnAddressDistrict = returnAddressDistrict;
        }

        public Object getReturnAddressDetail() {
            return returnAddressDetail;
        }

        public void setReturnAddressDetail(Object returnAddressDetail) {
            this.returnAddressDetail = returnAddressDetail;
        }

        /**
         * Reads the Object field goodsName, not the String goodsname behind getGoodsname.
         */
        public Object getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(Object goodsName) {
            this.goodsName = goodsName;
        }

        public Object getLoadingTime() {
            return loadingTime;
        }

        public void setLoadingTime(Object loadingTime) {
            this.loadingTime = loadingTime;
        }

        public Object getDepositPayType() {
            return depositPayType;
        }

        public void setDepositPayType(Object depositPayType) {
            this.depositPayType = depositPayType;
        }

        public Object getCompanyname() {
            return companyname;
        }

        public void setCompanyname(Object companyname) {
            this.companyname = companyname;
        }

        public Object getCreateTimeMilliSeconds() {
            return createTimeMilliSeconds;
        }

        public void setCreateTimeMilliSeconds(Object createTimeMilliSeconds) {
            this.createTimeMilliSeconds = createTimeMilliSeconds;
        }

        /**
         * Returns the int as stored; the getIs form does not turn it into a boolean.
         */
        public int getIsCancelFlag() {
            return isCancelFlag;
        }

        public void setIsCancelFlag(int isCancelFlag) {
            this.isCancelFlag = isCancelFlag;
        }

        /**
         * Returns null until setConsignorInfo has run, as do the other two nested getters below.
         */
        public ConsignorInfoBean getConsignorInfo() {
            return consignorInfo;
        }

        public void setConsignorInfo(ConsignorInfoBean consignorInfo) {
            this.consignorInfo = consignorInfo;
        }

        public CompanyInformationBean getCompanyInformation() {
            return companyInformation;
        }

        public void setCompanyInformation(CompanyInformationBean companyInformation) {
            this.companyInformation = companyInformation;
        }

        public ConsignorinfoExtraBean getConsignorinfoExtra() {
            return consignorinfoExtra;
        }

        public void setConsignorinfoExtra(ConsignorinfoExtraBean consignorinfoExtra) {
            this.consignorinfoExtra = consignorinfoExtra;
        }

        /**
         * Account and identity data attached to a record. All String and Object fields start as
         * null, and companyid, idcardseqno and state start as 0. companyid and idcardseqno also
         * appear in the sibling classes under the same names, but each class keeps its own copy.
         */
        public static class ConsignorInfoBean {

            private String deviceId;
            private String address;
            private String id;
            /**
             * Both expiry values, this one and expiresDatetime, are Object, so date or number
             * comparisons need a cast to whatever type was stored.
             */
            private Object expiresin;
            private String password;
            /**
             * Kept as text; no date parsing takes place here.
             */
            private String birthday;
            private Object wechatOpenid;
            private String imageurl;
            private Object expiresDatetime;
            /**
             * token and accesstoken are separate Object fields; setting one leaves the other
             * unchanged.
             */
            private Object token;
            private String consignorname;
            private String nickname;
            private String idcardfronturl;
            private String authority;
            private String useraccount;
            private String timelimit;
            private String faceurl;
            private String idcardbackurl;
            /**
             * An int that is not linked to CompanyInformationBean.companyid, so the two can hold
             * different values for the same record.
             */
            private int companyid;
            private Object qqOpenid;
            private Object accesstoken;
            private String nation;
            private String sex;
            /**
             * Separate from ConsignorinfoExtraBean.idcardseqno; nothing copies one to the other.
             */
            private int idcardseqno;
            /**
             * A plain int with no range check in setState; an unset instance reads 0.
             */
            private int state;

            public String getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Object getExpiresin() {
                return expiresin;
            }

            public void setExpiresin(Object expiresin) {
                this.expiresin = expiresin;
            }

            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public Object getWechatOpenid() {
                return wechatOpenid;
            }

            public void setWechatOpenid(Object wechatOpenid) {
                this.wechatOpenid = wechatOpenid;
            }

            public String getImageurl() {
                return imageurl;
            }

            public void setImageurl(String imageurl) {
                this.imageurl = imageurl;
            }

            public Object getExpiresDatetime() {
                return expiresDatetime;
            }

            public void setExpiresDatetime(Object expiresDatetime) {
                this.expiresDatetime = expiresDatetime;
            }

            public Object getToken() {
                return token;
            }

            public void setToken(Object token) {
                this.token = token;
            }

            public String getConsignorname() {
                return consignorname;
            }

            public void setConsignorname(String consignorname) {
                this.consignorname = consignorname;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getIdcardfronturl() {
                return idcardfronturl;
            }

            public void setIdcardfronturl(String idcardfronturl) {
                this.idcardfronturl = idcardfronturl;
            }

            public String getAuthority() {
                return authority;
            }

            public void setAuthority(String authority) {
                this.authority = authority;
            }

            public String getUseraccount() {
                return useraccount;
            }

            public void setUseraccount(String useraccount) {
                this.useraccount = useraccount;
            }

            public String getTimelimit() {
                return timelimit;
            }

            public void setTimelimit(String timelimit) {
                this.timelimit = timelimit;
            }

            public String getFaceurl() {
                return faceurl;
            }

            public void setFaceurl(String faceurl) {
                this.faceurl = faceurl;
            }

            public String getIdcardbackurl() {
                return idcardbackurl;
            }

            public void setIdcardbackurl(String idcardbackurl) {
                this.idcardbackurl = idcardbackurl;
            }

            public int getCompanyid() {
                return companyid;
            }

            public void setCompanyid(int companyid) {
                this.companyid = companyid;
            }

            public Object getQqOpenid() {
                return qqOpenid;
            }

            public void setQqOpenid(Object qqOpenid) {
                this.qqOpenid = qqOpenid;
            }

            public Object getAccesstoken() {
                return accesstoken;
            }

            public void setAccesstoken(Object accesstoken) {
                this.accesstoken = accesstoken;
            }

            public String getNation() {
                return nation;
            }

            public void setNation(String nation) {
                this.nation = nation;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public int getIdcardseqno() {
                return idcardseqno;
            }

            public void setIdcardseqno(int idcardseqno) {
                this.idcardseqno = idcardseqno;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }

        /**
         * Company details for a record. companyid is the only primitive, so a new instance reads 0
         * there and null in every other field.
         */
        public static class CompanyInformationBean {

            private int companyid;
            private String roadpermiturl;
            /**
             * operationnumber and operationexpire are Object, so any date or number in them needs
             * a cast before use.
             */
            private Object operationnumber;
            private Object operationexpire;
            private String businesslicenseurl;
            /**
             * The license number is Object while the license image field above it is a String.
             */
            private Object businesslicensenum;
            /**
             * A String here, while DataBean.companyname is Object; the two are separate fields
             * with no link between them.
             */
            private String companyname;
            private String comanyaadress;
            private String detailedaddress;
            private String companytel;

            public int getCompanyid() {
                return companyid;
            }

            public void setCompanyid(int companyid) {
                this.companyid = companyid;
            }

            public String getRoadpermiturl() {
                return roadpermiturl;
            }

            public void setRoadpermiturl(String roadpermiturl) {
                this.roadpermiturl = roadpermiturl;
            }

            public Object getOperationnumber() {
                return operationnumber;
            }

            public void setOperationnumber(Object operationnumber) {
                this.operationnumber = operationnumber;
            }

            public Object getOperationexpire() {
                return operationexpire;
            }

            public void setOperationexpire(Object operationexpire) {
                this.operationexpire = operationexpire;
            }

            public String getBusinesslicenseurl() {
                return businesslicenseurl;
            }

            public void setBusinesslicenseurl(String businesslicenseurl) {
                this.businesslicenseurl = businesslicenseurl;
            }

            public Object getBusinesslicensenum() {
                return businesslicensenum;
            }

            public void setBusinesslicensenum(Object businesslicensenum) {
                this.businesslicensenum = businesslicensenum;
            }

            public String getCompanyname() {
                return companyname;
            }

            public void setCompanyname(String companyname) {
                this.companyname = companyname;
            }

            public String getComanyaadress() {
                return comanyaadress;
            }

            public void setComanyaadress(String comanyaadress) {
                this.comanyaadress = comanyaadress;
            }

            public String getDetailedaddress() {
                return detailedaddress;
            }

            public void setDetailedaddress(String detailedaddress) {
                this.detailedaddress = detailedaddress;
            }

            public String getCompanytel() {
                return companytel;
            }

            public void setCompanytel(String companytel) {
                this.companytel = companytel;
            }
        }

        /**
         * Four int counters with no logic; a new instance reads 0 in each. The getters are
         * declared in a different order from the fields, which has no effect on behaviour.
         */
        public static class ConsignorinfoExtraBean {

            private int tradNum;
            private int sendNum;
            /**
             * An int, so a fractional rate such as 97.5 cannot be stored; the caller must round it
             * before calling setGoodRate.
             */
            private int goodRate;
            private int idcardseqno;

            /**
             * Separate from ConsignorInfoBean.idcardseqno on the sibling object, so the two can
             * disagree.
             */
            public int getIdcardseqno() {
                return idcardseqno;
            }

            public void setIdcardseqno(int idcardseqno) {
                this.idcardseqno = idcardseqno;
            }

            /**
             * sendNum and tradNum are stored as given with no check that either is non-negative or
             * related to the other.
             */
            public int getSendNum() {
                return sendNum;
            }

            public void setSendNum(int sendNum) {
                this.sendNum = sendNum;
            }

            public int getTradNum() {
                return tradNum;
            }

            public void setTradNum(int tradNum) {
                this.tradNum = tradNum;
            }

            public int getGoodRate() {
                return goodRate;
            }

            public void setGoodRate(int goodRate) {
                this.goodRate = goodRate;
            }
        }
    }
}
