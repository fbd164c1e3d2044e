/*
 * Holds one record of fields that are mostly strings, plus a long timestamp, a boxed Long
 * timestamp, a selection flag and a map of AreaBean values keyed by string. Three constructors
 * build an empty record, a record with only carname, or a record with carname and carcode; every
 * other field is filled through setters. The accessors store and return values unchanged with no
 * checks. The class declares Serializable for Java object serialization.
 */
package com.example.tianheng.driver.model;

import java.io.Serializable;
import java.util.Map;

/**
 * Java serialization of an instance succeeds only if every value it holds can itself be
 * serialized, including the AreaBean entries in childs.
 */
public class DateBean implements Serializable {
    /**
     * A primitive long, so it reads 0 until set. It is independent of the boxed
     * createTimeMilliSeconds.
     */
    private long createTime;
    /**
     * Numbers such as weight, volume, price and deposit are held as strings here. Callers must
     * parse them, and a null or non-numeric value only fails at the point of parsing.
     */
    private String weight;
    private String weight1;
    private String volume;
    private String volume1;
    private String loadingAddress;//装货地址
    private String goodsName;//货物名称
    private String loadingTime;//装货时间
    private String consignorName;//发货人姓名
    private String unloadingAddress;//卸货货物地址
    private String price;//价格
    private String deposit;//运输保证金
    private String financialType;
    private String payType;//付款类型(数据字典)
    private String loadingDetailedAddress;//装货地详细地址
    private String unloadingDetailedAddress;//卸货地详细地址
    private String goodComment;/*信用*/
    private String grabTime;/*抢单时间*/
    private String orderId;/*订单id*/
    private String transferType;/*中转方式*/
    private String type;//当前页面
    private String transactionTime;//成交时间
    private String depositPayType;//运输保证金支付方式(数据字典)
    private String consignorInfo;//发货人信息
    /**
     * Held as a string here, while ConfiguresBean.DataBean keeps status as an int. Moving a value
     * between the two needs an explicit conversion such as Integer.parseInt or String.valueOf.
     */
    private String status;//状态
    private String vehicleTypeId;//接单匹配的车型id(数据字典)
    private String vehicleLengthId;//接单匹配的车长id(数据字典)
    private String vehicleType;//车辆类型(数据字典)
    private String lengthType;//车长(数据字典)
    private String loadingType;/*提货方式(数据字典)*/
    private String vehicleId; /*车辆id*/
    /**
     * A boxed Long, so it is null until set. Unboxing a null result from the getter into a long
     * throws NullPointerException.
     */
    private Long createTimeMilliSeconds;
    /**
     * Null until setChilds is called. The getter returns the stored map itself, so changes made
     * through it show up in this bean.
     */
    private Map<String,AreaBean> childs;
    private String carname;
    private String carcode;
    /**
     * Starts false. Its accessors are isSelect and setSelect.
     */
    private boolean isSelect = false;

    /**
     * Leaves every reference field null, createTime at 0 and isSelect false.
     */
    public DateBean() {
    }

    /**
     * Sets only carname. carcode and all other fields stay at their defaults.
     */
    public DateBean(String carname) {
        this.carname=carname;
    }

    /**
     * Sets carname and carcode. Everything else keeps its default, including isSelect, which stays
     * false.
     */
    public DateBean(String carname, String carcode) {
        this.carname = carname;
        this.carcode = carcode;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Overwrites the flag with the given value. Passing false clears a previous selection.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public Map<String, AreaBean> getChilds() {
        return childs;
    }

    /**
     * Stores the caller's map reference without copying it. Later changes the caller makes to that
     * map are visible through getChilds.
     */
    public void setChilds(Map<String, AreaBean> childs) {
        this.childs = childs;
    }

    public Long getCreateTimeMilliSeconds() {
        return createTimeMilliSeconds;
    }

    public void setCreateTimeMilliSeconds(Long createTimeMilliSeconds) {
        this.createTimeMilliSeconds = createTimeMilliSeconds;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    public String getConsignorInfo() {
        return consignorInfo;
    }

    public void setConsignorInfo(String consignorInfo) {
        this.consignorInfo = consignorInfo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLoadingTime() {
        return loadingTime;
    }

    public void setLoadingTime(String loadingTime) {
        this.loadingTime = loadingTime;
    }

    public String getConsignorName() {
        return consignorName;
    }

    public void setConsignorName(String consignorName) {
        this.consignorName = consignorName;
    }

    public String getDepositPayType() {
        return depositPayType;
    }

    public void setDepositPayType(String depositPayType) {
        this.depositPayType = depositPayType;
    }

    public String getTransferType() {
        return transferType;
    }

    public void setTransferType(String transferType) {
        this.transferType = transferType;
    }

    public String getFinancialType() {
        return financialType;
    }

    public void setFinancialType(String financialType) {
        this.financialType = financialType;
    }

    public String getLoadingDetailedAddress() {
        return loadingDetailedAddress;
    }

    public void setLoadingDetailedAddress(String loadingDetailedAddress) {
        this.loadingDetailedAddress = loadingDetailedAddress;
    }

    public String getUnloadingDetailedAddress() {
        return unloadingDetailedAddress;
    }

    public void setUnloadingDetailedAddress(String unloadingDetailedAddress) {
        this.unloadingDetailedAddress = unloadingDetailedAddress;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getLoadingType() {
        return loadingType;
    }

    public void setLoadingType(String loadingType) {
        this.loadingType = loadingType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLengthType() {
        return lengthType;
    }

    public void setLengthType(String lengthType) {
        this.lengthType = lengthType;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getGoodComment() {
        return goodComment;
    }

    public void setGoodComment(String goodComment) {
        this.goodComment = goodComment;
    }

    public String getGrabTime() {
        return grabTime;
    }

    public void setGrabTime(String grabTime) {
        this.grabTime = grabTime;
    }

    public String getLoadingAddress() {
        return loadingAddress;
    }

    public void setLoadingAddress(String loadingAddress) {
        this.loadingAddress = loadingAddress;
    }

    public String getUnloadingAddress() {
        return unloadingAddress;
    }

    public void setUnloadingAddress(String unloadingAddress) {
        this.unloadingAddress = unloadingAddress;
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

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Returns 0 when never set, because the field is a primitive long.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeight1() {
        return weight1;
    }

    public void setWeight1(String weight1) {
        this.weight1 = weight1;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getVolume1() {
        return volume1;
    }

    public void setVolume1(String volume1) {
        this.volume1 = volume1;
    }

    /**
     * Returns the value given to a constructor or to setCarname, whichever came last, or null if
     * neither ran.
     */
    public String getCarname() {
        return carname;
    }

    public void setCarname(String carname) {
        this.carname = carname;
    }

    public String getCarcode() {
        return carcode;
    }

    public void setCarcode(String carcode) {
        this.carcode = carcode;
    }
}
