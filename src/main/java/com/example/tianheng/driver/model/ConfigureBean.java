/*
 * Serializable data holder for a response made of a message, a numeric code and a list of order
 * records. Each record flattens one order with its loading, unloading and receipt addresses, goods
 * details, consignor contact and several counters. There is no logic: every member is a private
 * field with a plain getter and setter. Values pass through unchanged, and unset fields keep Java
 * defaults (null, 0, 0.0 or false). The object graph can be written with Java serialization only
 * if every value held in an Object-typed field is itself serializable.
 */
package com.example.tianheng.driver.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from this class's structure.
 * Adding, removing or retyping a field here changes it, and bytes written before such a change
 * fail to read back afterwards with an InvalidClassException.
 */
public class ConfigureBean implements Serializable {

    private String msg;
    /**
     * Primitive, so a missing value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int code;
    /**
     * Stays null until setData is called; callers that iterate it must check for null first.
     */
    private List<DataBean> data;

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
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so it holds no reference to an enclosing ConfigureBean and can be built or
     * serialized on its own. Like the outer class, it computes its own serialVersionUID from its
     * fields.
     */
    public static class DataBean implements Serializable {

        private String orderId;
        private int userId;
        /**
         * Typed Object, like several fields below; whatever value is stored must be Serializable,
         * or writing the record throws NotSerializableException.
         */
        private Object flowId;
        /**
         * Held as text, independent of createTimeMilliSeconds; setting one never updates the
         * other.
         */
        private String createTime;
        private int orderType;
        private int status;
        /**
         * Each address comes as an int id plus a String, stored separately; nothing checks that
         * they match.
         */
        private int loadingAddressId;
        private String loadingAddress;
        private int unloadingAddressId;
        private String unloadingAddress;
        private int returnAddressId;
        /**
         * Unlike loadingAddress and unloadingAddress, this is an Object, so readers must check its
         * runtime type before using it as text.
         */
        private Object returnAddress;
        private int loadingType;
        private String arriveTime;
        private String vehicleLengthId;
        private String vehicleTypeId;
        /**
         * weight and weight1 are separate doubles with no relation enforced between them, and both
         * read 0.0 when unset; the same holds for volume and volume1.
         */
        private double weight;
        private double weight1;
        /**
         * Separate from goodsName further down: each has its own field and accessor pair, so a
         * value set through one is not visible through the other.
         */
        private String goodsname;
        private double volume;
        private double volume1;
        private Object priceType;
        private double price;
        private double deposit;
        private Object exceptionPay;
        private String financialType;
        private Object payType;
        private Object distributionType;
        /**
         * The boolean getter uses the is prefix (isDeleteFlag), while the int-typed isFriend below
         * uses getIsFriend.
         */
        private boolean deleteFlag;
        /**
         * Double coordinates that default to 0.0, distinct from the Object-typed longitude and
         * latitude declared later.
         */
        private double oLongtitude;
        private double oLatitude;
        private String goodtype;
        private Object transferType;
        private String useraccount;
        /**
         * The province, city and area ids for all three addresses are Strings, unlike the int
         * address ids above, so comparisons need equals rather than ==.
         */
        private String loadingAddressProvinceID;
        private String loadingAddressCityID;
        private String loadingAddressAreaID;
        private String loadingDetailedAddress;
        private String unloadingAddressProvinceID;
        private String unloadingAddressCityID;
        private String unloadingAddressAreaID;
        private String unloadingDetailedAddress;
        private String receiptAddressProvinceID;
        private String receiptAddressCityID;
        private String receiptAddressAreaID;
        /**
         * The receipt detail is an Object, while the loading and unloading details are Strings.
         */
        private Object receiptDetailAddress;
        private String goodsName;
        private String loadingTime;
        private int depositPayType;
        /**
         * companyname and companyName, a few lines down, are two independent fields with separate
         * accessors.
         */
        private String companyname;
        /**
         * Primitive long, so it reads 0 when unset.
         */
        private long createTimeMilliSeconds;
        private String consignorMobile;
        private String consignorIMID;
        private String consignorName;
        private String companyName;
        /**
         * These accessors come before their fields are declared; Java lets methods reference
         * fields declared anywhere in the class body.
         */
        public double getGoodComment() {
            return goodComment;
        }

        public void setGoodComment(double goodComment) {
            this.goodComment = goodComment;
        }

        public int getTransactionCount() {
            return transactionCount;
        }

        public void setTransactionCount(int transactionCount) {
            this.transactionCount = transactionCount;
        }

        public int getDeliverCount() {
            return deliverCount;
        }

        public void setDeliverCount(int deliverCount) {
            this.deliverCount = deliverCount;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        /**
         * Placing these declarations after the accessors that use them has no effect on behaviour.
         */
        private double goodComment;
        private int transactionCount;
        private int deliverCount;
        private String imageUrl;
        /**
         * Object-typed, so getLongitude and getLatitude return whatever was set, which may be a
         * number, a string or null.
         */
        private Object longitude;
        private Object latitude;
        private int finishedCount;
        private int carryingCount;
        private int concernCount;
        private double goodsDistance;
        /**
         * An int rather than a boolean; 0 is also what a record that was never set reports.
         */
        private int isFriend;
        /**
         * Primitive boolean, so an unset record reads false.
         */
        private boolean orderConcerned;

        public String getOrderId() {
            return orderId;
        }

        /**
         * Stores the id as given, with no trimming or null check.
         */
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

        public int getReturnAddressId() {
            return returnAddressId;
        }

        public void setReturnAddressId(int returnAddressId) {
            this.returnAddressId = returnAddressId;
        }

        /**
         * Returns null when nothing was set, even if returnAddressId holds a non-zero id, since
         * the two are stored apart.
         */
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

        /**
         * Accepts any Object; the same serializability rule as for flowId applies to what is
         * passed here.
         */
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
         * The accessor names capitalize the field's first letter, which gives getOLongtitude and
         * setOLongtitude.
         */
        public double getOLongtitude() {
            return oLongtitude;
        }

        public void setOLongtitude(double oLongtitude) {
            this.oLongtitude = oLongtitude;
        }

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

        public Object getTransferType() {
            return transferType;
        }

        public void setTransferType(Object transferType) {
            this.transferType = transferType;
        }

        public String getUseraccount() {
            return useraccount;
        }

        public void setUseraccount(String useraccount) {
            this.useraccount = useraccount;
        }

        public String getLoadingAddressProvinceID() {
            return loadingAddressProvinceID;
        }

        public void setLoadingAddressProvinceID(String loadingAddressProvinceID) {
            this.loadingAddressProvinceID = loadingAddressProvinceID;
        }

        public String getLoadingAddressCityID() {
            return loadingAddressCityID;
        }

        public void setLoadingAddressCityID(String loadingAddressCityID) {
            this.loadingAddressCityID = loadingAddressCityID;
        }

        public String getLoadingAddressAreaID() {
            return loadingAddressAreaID;
        }

        public void setLoadingAddressAreaID(String loadingAddressAreaID) {
            this.loadingAddressAreaID = loadingAddressAreaID;
        }

        public String getLoadingDetailedAddress() {
            return loadingDetailedAddress;
        }

        public void setLoadingDetailedAddress(String loadingDetailedAddress) {
            this.loadingDetailedAddress = loadingDetailedAddress;
        }

        public String getUnloadingAddressProvinceID() {
            return unloadingAddressProvinceID;
        }

        public void setUnloadingAddressProvinceID(String unloadingAddressProvinceID) {
            this.unloadingAddressProvinceID = unloadingAddressProvinceID;
        }

        public String getUnloadingAddressCityID() {
            return unloadingAddressCityID;
        }

        public void setUnloadingAddressCityID(String unloadingAddressCityID) {
            this.unloadingAddressCityID = unloadingAddressCityID;
        }

        public String getUnloadingAddressAreaID() {
            return unloadingAddressAreaID;
        }

        public void setUnloadingAddressAreaID(String unloadingAddressAreaID) {
            this.unloadingAddressAreaID = unloadingAddressAreaID;
        }

        public String getUnloadingDetailedAddress() {
            return unloadingDetailedAddress;
        }

        public void setUnloadingDetailedAddress(String unloadingDetailedAddress) {
            this.unloadingDetailedAddress = unloadingDetailedAddress;
        }

        public String getReceiptAddressProvinceID() {
            return receiptAddressProvinceID;
        }

        public void setReceiptAddressProvinceID(String receiptAddressProvinceID) {
            this.receiptAddressProvinceID = receiptAddressProvinceID;
        }

        public String getReceiptAddressCityID() {
            return receiptAddressCityID;
        }

        public void setReceiptAddressCityID(String receiptAddressCityID) {
            this.receiptAddressCityID = receiptAddressCityID;
        }

        public String getReceiptAddressAreaID() {
            return receiptAddressAreaID;
        }

        public void setReceiptAddressAreaID(String receiptAddressAreaID) {
            this.receiptAddressAreaID = receiptAddressAreaID;
        }

        /**
         * Callers must cast the returned Object, and a ClassCastException follows if it is not the
         * expected type.
         */
        public Object getReceiptDetailAddress() {
            return receiptDetailAddress;
        }

        public void setReceiptDetailAddress(Object receiptDetailAddress) {
            this.receiptDetailAddress = receiptDetailAddress;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getLoadingTime() {
            return loadingTime;
        }

        public void setLoadingTime(String loadingTime) {
            this.loadingTime = loadingTime;
        }

        public int getDepositPayType() {
            return depositPayType;
        }

        public void setDepositPayType(int depositPayType) {
            this.depositPayType = depositPayType;
        }

        public String getCompanyname() {
            return companyname;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        /**
         * Returns 0 for a record whose time was never set, whatever getCreateTime returns.
         */
        public long getCreateTimeMilliSeconds() {
            return createTimeMilliSeconds;
        }

        public void setCreateTimeMilliSeconds(long createTimeMilliSeconds) {
            this.createTimeMilliSeconds = createTimeMilliSeconds;
        }

        public String getConsignorMobile() {
            return consignorMobile;
        }

        public void setConsignorMobile(String consignorMobile) {
            this.consignorMobile = consignorMobile;
        }

        public String getConsignorIMID() {
            return consignorIMID;
        }

        public void setConsignorIMID(String consignorIMID) {
            this.consignorIMID = consignorIMID;
        }

        public String getConsignorName() {
            return consignorName;
        }

        public void setConsignorName(String consignorName) {
            this.consignorName = consignorName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }


        /**
         * Returns the Object as stored, so the caller must check and convert it: a Double 31.2
         * casts directly, but a String "31.2" needs Double.parseDouble.
         */
        public Object getLongitude() {
            return longitude;
        }

        public void setLongitude(Object longitude) {
            this.longitude = longitude;
        }

        public Object getLatitude() {
            return latitude;
        }

        public void setLatitude(Object latitude) {
            this.latitude = latitude;
        }

        public int getFinishedCount() {
            return finishedCount;
        }

        public void setFinishedCount(int finishedCount) {
            this.finishedCount = finishedCount;
        }

        public int getCarryingCount() {
            return carryingCount;
        }

        public void setCarryingCount(int carryingCount) {
            this.carryingCount = carryingCount;
        }

        public int getConcernCount() {
            return concernCount;
        }

        public void setConcernCount(int concernCount) {
            this.concernCount = concernCount;
        }

        public double getGoodsDistance() {
            return goodsDistance;
        }

        public void setGoodsDistance(double goodsDistance) {
            this.goodsDistance = goodsDistance;
        }

        /**
         * Example: a record never given a value returns 0, so a test such as getIsFriend() == 1 is
         * false for it.
         */
        public int getIsFriend() {
            return isFriend;
        }

        public void setIsFriend(int isFriend) {
            this.isFriend = isFriend;
        }

        /**
         * Reads false both for records marked as not concerned and for records where it was never
         * set.
         */
        public boolean isOrderConcerned() {
            return orderConcerned;
        }

        /**
         * Stores the flag as given; no other field changes with it.
         */
        public void setOrderConcerned(boolean orderConcerned) {
            this.orderConcerned = orderConcerned;
        }
    }
}
