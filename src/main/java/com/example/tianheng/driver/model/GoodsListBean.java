/*
 * Holds a list response as plain mutable data: an outer object with a message string, an integer
 * code and a list of DataBean records, each with dozens of string, number, boolean and untyped
 * Object fields. Nothing is computed anywhere. Each getter returns its field exactly as stored,
 * and each setter overwrites it, so state changes only through the setters. Both classes implement
 * Serializable, so every object reachable from an instance must itself be serializable for Java
 * serialization to succeed. That includes the list and any value placed in an Object field.
 */
package com.example.tianheng.driver.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and instances serialized before the change then fail to
 * deserialize with InvalidClassException.
 */
public class GoodsListBean implements Serializable {

    private String msg;
    /**
     * A primitive int starts at 0 when never set, so a code of 0 cannot be told apart from a
     * missing one.
     */
    private int code;
    /**
     * Stays null until setData is called, so callers that iterate over getData() must check for
     * null first.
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
     * Returns the stored list itself rather than a copy, so adding or removing elements through
     * the result changes this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list show up here.
     * The list's own class must also be serializable for this object to serialize.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declared static, so an element holds no reference to an enclosing GoodsListBean and can be
     * created or serialized on its own.
     */
    public static class DataBean implements Serializable{

        private String orderId;
        private int userId;
        /**
         * Fields typed Object accept any value with no type check, so readers must test with
         * instanceof before casting. A non-serializable value in any of them makes serializing the
         * whole response throw NotSerializableException.
         */
        private Object flowId;
        /**
         * createTime and createTimeMilliSeconds are separate fields. Setting one never updates the
         * other, so the two can disagree.
         */
        private String createTime;
        /**
         * This field is a boxed Long and may be null. For example, if it was never set, long t =
         * bean.getCreateTimeMilliSeconds() throws NullPointerException when the null is unboxed.
         */
        private Long createTimeMilliSeconds;
        private int orderType;
        private int status;
        /**
         * The int id fields and the matching String fields, such as loadingAddressId and
         * loadingAddress, are independent. Nothing keeps them consistent with each other.
         */
        private int loadingAddressId;
        private String loadingAddress;
        private int unloadingAddressId;
        private String unloadingAddress;
        private int returnAddressId;
        private Object returnAddress;
        private int loadingType;
        private Object arriveTime;
        /**
         * These id values are stored as String, not as numbers. Compare them with equals, because
         * == tests reference identity and can fail for equal text.
         */
        private String vehicleLengthId;
        private String vehicleTypeId;
        /**
         * weight and weight1 are distinct ints with their own accessors. Both default to 0, the
         * same as volume and volume1 below.
         */
        private int weight;
        private int weight1;
        private String goodsname;
        private int volume;
        private int volume1;
        private Object priceType;
        /**
         * price and deposit are binary doubles. For example, 0.1 + 0.2 gives 0.30000000000000004,
         * so compare them with a tolerance, or convert through BigDecimal before exact arithmetic.
         */
        private double price;
        private double deposit;
        private Object exceptionPay;
        private String financialType;
        private Object payType;
        private Object distributionType;
        /**
         * This boolean defaults to false when unset, and its getter follows the is-prefix
         * convention, isDeleteFlag, rather than get.
         */
        private boolean deleteFlag;
        private String useraccount;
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
        private Object receiptDetailAddress;
        private Object transferType;
        private String goodsName;
        private String loadingTime;
        private int depositPayType;
        private Object companyname;

        /**
         * Returns null if the value was never set; see the unboxing note on the field.
         */
        public Long getCreateTimeMilliSeconds() {
            return createTimeMilliSeconds;
        }

        /**
         * Accepts null, which clears the value.
         */
        public void setCreateTimeMilliSeconds(Long createTimeMilliSeconds) {
            this.createTimeMilliSeconds = createTimeMilliSeconds;
        }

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

        public int getReturnAddressId() {
            return returnAddressId;
        }

        public void setReturnAddressId(int returnAddressId) {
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

        public Object getArriveTime() {
            return arriveTime;
        }

        public void setArriveTime(Object arriveTime) {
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

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getWeight1() {
            return weight1;
        }

        public void setWeight1(int weight1) {
            this.weight1 = weight1;
        }

        /**
         * Reads the lowercase goodsname field, not goodsName.
         */
        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public int getVolume() {
            return volume;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }

        public int getVolume1() {
            return volume1;
        }

        public void setVolume1(int volume1) {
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

        /**
         * Returns false both when explicitly set false and when never set.
         */
        public boolean isDeleteFlag() {
            return deleteFlag;
        }

        public void setDeleteFlag(boolean deleteFlag) {
            this.deleteFlag = deleteFlag;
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
         * Returns Object, so callers must check the runtime type before use.
         */
        public Object getReceiptDetailAddress() {
            return receiptDetailAddress;
        }

        public void setReceiptDetailAddress(Object receiptDetailAddress) {
            this.receiptDetailAddress = receiptDetailAddress;
        }

        public Object getTransferType() {
            return transferType;
        }

        public void setTransferType(Object transferType) {
            this.transferType = transferType;
        }

        /**
         * Reads goodsName with a capital N, which is independent of getGoodsname.
         */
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

        /**
         * Returns 0 if never set, which cannot be told apart from an explicit 0.
         */
        public int getDepositPayType() {
            return depositPayType;
        }

        public void setDepositPayType(int depositPayType) {
            this.depositPayType = depositPayType;
        }

        /**
         * Returns Object, unlike the String-typed fields, so a cast is needed.
         */
        public Object getCompanyname() {
            return companyname;
        }

        public void setCompanyname(Object companyname) {
            this.companyname = companyname;
        }

    }
}
