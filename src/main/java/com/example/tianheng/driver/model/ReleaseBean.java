/*
 * Plain holder classes that carry a message string, an integer code and a list of records, each of
 * which may nest two further holders with consignor details and counters. No method computes
 * anything: every getter returns its field exactly as stored and every setter overwrites it, so
 * nothing is validated, copied, converted or derived, and calls may come in any order. All state
 * lives in the fields; an unset primitive reads as 0, 0.0 or false and an unset reference reads as
 * null. The three static nested classes implement Serializable while the outer class does not, so
 * records can be serialized on their own but the wrapper cannot.
 */
package com.example.tianheng.driver.model;

import java.io.Serializable;
import java.util.List;

/**
 * The outer holder does not implement Serializable, so passing a ReleaseBean to
 * ObjectOutputStream.writeObject throws NotSerializableException, while each DataBean in its list
 * can be written by itself.
 */
public class ReleaseBean {

    private String msg;
    /**
     * A primitive int that reads 0 until setCode is called, so an unset code cannot be told apart
     * from an explicit 0.
     */
    private int code;
    /**
     * Null until setData is called, so code that loops over getData must check for null first.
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
     * Returns the stored list object itself rather than a copy, so adding or removing elements
     * through the result changes this holder too.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference as given; later changes to that list show up through
     * getData, and passing null clears the list back to null.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Being static, a DataBean holds no hidden reference to an enclosing ReleaseBean, which is
     * what lets it serialize although ReleaseBean cannot. Serialization also walks into
     * consignorInfo and consignorinfoExtra, which is why both nested types implement Serializable
     * as well. With no serialVersionUID declared, the JVM derives one from the class structure, so
     * adding, removing or retyping a field or non-private method makes previously written bytes
     * fail to read with InvalidClassException.
     */
    public static class DataBean implements Serializable{

        /**
         * Null unless setConsignorInfo has been called; readers must check before reaching into
         * it.
         */
        private ConsignorInfoBean consignorInfo;
        private boolean orderConcerned;
        private String orderId;
        private int userId;
        /**
         * Typed as Object, so any value is accepted; serializing a DataBean succeeds only while
         * this field holds null or a Serializable object, otherwise writeObject throws
         * NotSerializableException. The same rule applies to every other Object field here, such
         * as arriveTime, priceType, exceptionPay, distributionType, transferType, companyname and
         * goodsDistance.
         */
        private Object flowId;
        private String createTime;
        /**
         * Plain ints with no constants or checks behind them; any int is stored, and an unset
         * value reads 0.
         */
        private int orderType;
        private int status;
        /**
         * The numeric id and the loadingAddress text are independent fields; setting one never
         * updates the other, and the same holds for the unloading and return pairs below.
         */
        private int loadingAddressId;
        private String loadingAddress;
        private int unloadingAddressId;
        private String unloadingAddress;
        private int returnAddressId;
        private String returnAddress;
        private int loadingType;
        private Object arriveTime;
        private String vehicleLengthId;
        private String vehicleTypeId;
        /**
         * weight and weight1 are two separate doubles with no relation enforced between them; both
         * read 0.0 until set.
         */
        private double weight;
        private double weight1;
        /**
         * goodsname and goodsName further down are distinct fields that differ only in
         * capitalization, each with its own accessor pair, so a value written through setGoodsname
         * is not seen by getGoodsName and the reverse.
         */
        private String goodsname;
        private double volume;
        private double volume1;
        private Object priceType;
        /**
         * Arithmetic on these doubles is binary, so 0.1 + 0.2 yields 0.30000000000000004 and
         * equality tests on summed amounts can fail.
         */
        private double price;
        private double deposit;
        private Object exceptionPay;
        /**
         * financialType and payType are Strings, whereas depositPayType below is an int, so the
         * three are read and compared in different ways.
         */
        private String financialType;
        private String payType;
        private Object distributionType;
        /**
         * A primitive boolean that reads false when never set.
         */
        private boolean deleteFlag;
        private String useraccount;
        /**
         * These ID-suffixed fields are separate from the Id-suffixed loading and unloading fields
         * declared later, such as loadingAddressProvinceId; their getters differ only in letter
         * case, so setting one spelling leaves the other unchanged.
         */
        private String loadingAddressProvinceID;
        private String loadingAddressCityID;
        private String loadingAddressAreaID;
        private String loadingDetailedAddress;
        private String unloadingAddressProvinceID;
        private String unloadingAddressCityID;
        private String unloadingAddressAreaID;
        private String unloadingDetailedAddress;
        /**
         * The receipt address exists only in this ID-suffixed form plus a detail string, with no
         * Id-suffixed or name counterparts.
         */
        private String receiptAddressProvinceID;
        private String receiptAddressCityID;
        private String receiptAddressAreaID;
        private String receiptDetailAddress;
        private Object transferType;
        private String goodsName;
        private String loadingTime;
        private int depositPayType;
        private Object companyname;
        /**
         * The only boxed numeric field in DataBean: it reads null when unset, and assigning that
         * to a primitive long throws NullPointerException on unboxing, unlike the int and double
         * fields, which read 0.
         */
        private Long createTimeMilliSeconds;
        /**
         * consignorName here and consignorname inside ConsignorInfoBean are stored separately;
         * filling one does not fill the other.
         */
        private String consignorName;
        private String consignorMobile;
        private int transactionCount;
        /**
         * An int, not a boolean, and its accessors are isFriend() and setFriend(int) rather than
         * the getX and setX pair the other fields use; java.beans.Introspector accepts an
         * is-prefixed getter only when it returns boolean, so bean tooling sees only a write-only
         * property named friend.
         */
        private int isFriend;
        private String goodComment;
        private String transactionTime;
        /**
         * Held as a String while transactionCount is an int, so numeric use needs parsing, and
         * Integer.parseInt throws NumberFormatException on null or non-digit text.
         */
        private String deliverCount;
        /**
         * imageUrl and imageurl below are two separate fields with separate accessors, getImageUrl
         * and getImageurl.
         */
        private String imageUrl;
        /**
         * Null unless setConsignorinfoExtra has been called.
         */
        private ConsignorinfoExtraBean consignorinfoExtra;
        //接单条数与所送货物
        private int finishedCount;
        private String carrierType;
        /**
         * distance is a String while goodsDistance is an Object; neither is derived from the other
         * or from the coordinate fields.
         */
        private String distance;
        private int carryingCount;
        /**
         * A String rather than a boolean, so no value is mapped to true or false here.
         */
        private String isAllCarrier;
        private Object goodsDistance;
        /**
         * Each address below is split into province, city, district and detail texts plus Id
         * strings, all independent of the combined loadingAddress, unloadingAddress and
         * returnAddress strings above.
         */
        private String loadingAddressProvinceId;
        private String loadingAddressProvince;

        private String loadingAddressCityId;
        private String loadingAddressCity;

        private String loadingAddressDistrict;
        private String loadingAddressDetail;

        private String unloadingAddressProvinceId;
        private String unloadingAddressProvince;
        private String unloadingAddressCityId;
        private String unloadingAddressCity;
        private String unloadingAddressDistrict;
        private String unloadingAddressDetail;
        private String returnAddressProvinceId;
        private String returnAddressProvince;
        private String returnAddressCityId;
        private String returnAddressCity;
        private String returnAddressDistrict;
        private String returnAddressDetail;
        /**
         * Stored alongside orderId with no link between the two; each is set and read on its own.
         */
        private String mainOrderId;
        //新增关注
        private int concernCount;

        /**
         * imageurl, longitude, latitude and goodtype are plain Strings; no coordinate is parsed
         * from longitude or latitude into the double fields further down.
         */
        private String imageurl;
        private String longitude;
        private String latitude;
        private String goodtype;
        /**
         * An int read 0 when never set.
         */
        private int isCancelFlag;


        private String nickName;
        private boolean evaluatedByDriver;

        /**
         * These four doubles read 0.0 when never set, which cannot be told apart from a real 0.0
         * coordinate; they are independent of the String longitude and latitude fields.
         */
        private double oLongtitude;
        private double oLatitude;
        private double tLongtitude;
        private double tLatitude;

        /**
         * Returns the nested object itself, so changes made through it alter this record.
         */
        public ConsignorInfoBean getConsignorInfo() {
            return consignorInfo;
        }

        public void setConsignorInfo(ConsignorInfoBean consignorInfo) {
            this.consignorInfo = consignorInfo;
        }

        /**
         * Returns the stored extra-info object by reference, or null if it was never set.
         */
        public ConsignorinfoExtraBean getConsignorinfoExtra() {
            return consignorinfoExtra;
        }

        public void setConsignorinfoExtra(ConsignorinfoExtraBean consignorinfoExtra) {
            this.consignorinfoExtra = consignorinfoExtra;
        }

        public int getIsCancelFlag() {
            return isCancelFlag;
        }

        public void setIsCancelFlag(int isCancelFlag) {
            this.isCancelFlag = isCancelFlag;
        }

        /**
         * Declared among the methods, which has no effect on behavior; this String is unrelated to
         * the int tradNum inside ConsignorinfoExtraBean.
         */
        private String tradeNum;

        public String getTradeNum() {
            return tradeNum;
        }

        public void setTradeNum(String tradeNum) {
            this.tradeNum = tradeNum;
        }



        /**
         * Accessor names keep the field's lower-case first letter right after get or set, so the
         * bean property name seen by Introspector is oLongtitude, matching the field.
         */
        public double getoLongtitude() {
            return oLongtitude;
        }

        public void setoLongtitude(double oLongtitude) {
            this.oLongtitude = oLongtitude;
        }

        public double getoLatitude() {
            return oLatitude;
        }

        public void setoLatitude(double oLatitude) {
            this.oLatitude = oLatitude;
        }

        public double gettLongtitude() {
            return tLongtitude;
        }

        public void settLongtitude(double tLongtitude) {
            this.tLongtitude = tLongtitude;
        }

        public double gettLatitude() {
            return tLatitude;
        }

        public void settLatitude(double tLatitude) {
            this.tLatitude = tLatitude;
        }




        public String getCarrierType() {
            return carrierType;
        }

        public void setCarrierType(String carrierType) {
            this.carrierType = carrierType;
        }

        /**
         * Returns the distance text exactly as stored, with no unit or parsing applied.
         */
        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getIsAllCarrier() {
            return isAllCarrier;
        }

        public void setIsAllCarrier(String isAllCarrier) {
            this.isAllCarrier = isAllCarrier;
        }

        /**
         * Reads the Id-suffixed field, not loadingAddressProvinceID, which has its own getter
         * further down.
         */
        public String getLoadingAddressProvinceId() {
            return loadingAddressProvinceId;
        }

        public void setLoadingAddressProvinceId(String loadingAddressProvinceId) {
            this.loadingAddressProvinceId = loadingAddressProvinceId;
        }

        public String getLoadingAddressProvince() {
            return loadingAddressProvince;
        }

        public void setLoadingAddressProvince(String loadingAddressProvince) {
            this.loadingAddressProvince = loadingAddressProvince;
        }

        public String getLoadingAddressCityId() {
            return loadingAddressCityId;
        }

        public void setLoadingAddressCityId(String loadingAddressCityId) {
            this.loadingAddressCityId = loadingAddressCityId;
        }

        public String getLoadingAddressCity() {
            return loadingAddressCity;
        }

        public void setLoadingAddressCity(String loadingAddressCity) {
            this.loadingAddressCity = loadingAddressCity;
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

        public String getUnloadingAddressProvinceId() {
            return unloadingAddressProvinceId;
        }

        public void setUnloadingAddressProvinceId(String unloadingAddressProvinceId) {
            this.unloadingAddressProvinceId = unloadingAddressProvinceId;
        }

        public String getUnloadingAddressProvince() {
            return unloadingAddressProvince;
        }

        public void setUnloadingAddressProvince(String unloadingAddressProvince) {
            this.unloadingAddressProvince = unloadingAddressProvince;
        }

        public String getUnloadingAddressCityId() {
            return unloadingAddressCityId;
        }

        public void setUnloadingAddressCityId(String unloadingAddressCityId) {
            this.unloadingAddressCityId = unloadingAddressCityId;
        }

        public String getUnloadingAddressCity() {
            return unloadingAddressCity;
        }

        public void setUnloadingAddressCity(String unloadingAddressCity) {
            this.unloadingAddressCity = unloadingAddressCity;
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

        public String getReturnAddressProvinceId() {
            return returnAddressProvinceId;
        }

        public void setReturnAddressProvinceId(String returnAddressProvinceId) {
            this.returnAddressProvinceId = returnAddressProvinceId;
        }

        public String getReturnAddressProvince() {
            return returnAddressProvince;
        }

        public void setReturnAddressProvince(String returnAddressProvince) {
            this.returnAddressProvince = returnAddressProvince;
        }

        public String getReturnAddressCityId() {
            return returnAddressCityId;
        }

        public void setReturnAddressCityId(String returnAddressCityId) {
            this.returnAddressCityId = returnAddressCityId;
        }

        public String getReturnAddressCity() {
            return returnAddressCity;
        }

        public void setReturnAddressCity(String returnAddressCity) {
            this.returnAddressCity = returnAddressCity;
        }

        public String getReturnAddressDistrict() {
            return returnAddressDistrict;
        }

        public void setReturnAddressDistrict(String returnAddressDistrict) {
            this.returnAddressDistrict = returnAddressDistrict;
        }

        public String getReturnAddressDetail() {
            return returnAddressDetail;
        }

        public void setReturnAddressDetail(String returnAddressDetail) {
            this.returnAddressDetail = returnAddressDetail;
        }

        /**
         * Returns whatever was last set, with no check against orderId.
         */
        public String getMainOrderId() {
            return mainOrderId;
        }

        public void setMainOrderId(String mainOrderId) {
            this.mainOrderId = mainOrderId;
        }



        /**
         * Returns 0 when never set, the same as a real count of zero.
         */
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

        /**
         * The result is an Object, so callers must cast it, and a cast to the wrong type throws
         * ClassCastException.
         */
        public Object getGoodsDistance() {
            return goodsDistance;
        }

        public void setGoodsDistance(Object goodsDistance) {
            this.goodsDistance = goodsDistance;
        }

        /**
         * Returns the raw int despite the is-prefix; callers compare the number themselves, since
         * nothing here turns it into a boolean.
         */
        public int isFriend() {
            return isFriend;
        }

        /**
         * Writes the isFriend field even though the setter's name drops the is-prefix.
         */
        public void setFriend(int friend) {
            isFriend = friend;
        }

        public String getImageurl() {
            return imageurl;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }

        /**
         * Returns the stored text, not a number; parsing it with Double.parseDouble throws
         * NumberFormatException on non-numeric text and NullPointerException on null.
         */
        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getGoodtype() {
            return goodtype;
        }

        public void setGoodtype(String goodtype) {
            this.goodtype = goodtype;
        }




        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public boolean isEvaluatedByDriver() {
            return evaluatedByDriver;
        }

        public void setEvaluatedByDriver(boolean evaluatedByDriver) {
            this.evaluatedByDriver = evaluatedByDriver;
        }





        public boolean isOrderConcerned() {
            return orderConcerned;
        }

        public void setOrderConcerned(boolean orderConcerned) {
            this.orderConcerned = orderConcerned;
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

        /**
         * Returns the stored Object as is, so the caller must know what type it holds before
         * casting.
         */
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

        public String getReturnAddress() {
            return returnAddress;
        }

        public void setReturnAddress(String returnAddress) {
            this.returnAddress = returnAddress;
        }

        public int getLoadingType() {
            return loadingType;
        }

        public void setLoadingType(int loadingType) {
            this.loadingType = loadingType;
        }

        /**
         * Same Object-typed pattern as flowId: no type is enforced on the arrival time.
         */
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

        /**
         * Backs the goodsname field only; see getGoodsName for the differently capitalized one.
         */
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

        /**
         * Returns the double as stored, with no rounding or currency handling.
         */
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

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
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

        public String getUseraccount() {
            return useraccount;
        }

        public void setUseraccount(String useraccount) {
            this.useraccount = useraccount;
        }

        /**
         * Reads the ID-suffixed field; getLoadingAddressProvinceId reads a different one.
         */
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

        public String getReceiptDetailAddress() {
            return receiptDetailAddress;
        }

        public void setReceiptDetailAddress(String receiptDetailAddress) {
            this.receiptDetailAddress = receiptDetailAddress;
        }

        public Object getTransferType() {
            return transferType;
        }

        public void setTransferType(Object transferType) {
            this.transferType = transferType;
        }

        /**
         * Backs the goodsName field only, separate from getGoodsname.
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

        public int getDepositPayType() {
            return depositPayType;
        }

        public void setDepositPayType(int depositPayType) {
            this.depositPayType = depositPayType;
        }

        public Object getCompanyname() {
            return companyname;
        }

        public void setCompanyname(Object companyname) {
            this.companyname = companyname;
        }

        /**
         * May return null; writing long t = getCreateTimeMilliSeconds() on an unset record throws
         * NullPointerException.
         */
        public Long getCreateTimeMilliSeconds() {
            return createTimeMilliSeconds;
        }

        /**
         * Accepts null, which resets the field to its unset state.
         */
        public void setCreateTimeMilliSeconds(Long createTimeMilliSeconds) {
            this.createTimeMilliSeconds = createTimeMilliSeconds;
        }

        public String getConsignorName() {
            return consignorName;
        }

        public void setConsignorName(String consignorName) {
            this.consignorName = consignorName;
        }

        public String getConsignorMobile() {
            return consignorMobile;
        }

        public void setConsignorMobile(String consignorMobile) {
            this.consignorMobile = consignorMobile;
        }

        public int getTransactionCount() {
            return transactionCount;
        }

        public void setTransactionCount(int transactionCount) {
            this.transactionCount = transactionCount;
        }

        public String getGoodComment() {
            return goodComment;
        }

        public void setGoodComment(String goodComment) {
            this.goodComment = goodComment;
        }

        public String getTransactionTime() {
            return transactionTime;
        }

        public void setTransactionTime(String transactionTime) {
            this.transactionTime = transactionTime;
        }

        /**
         * Returns text, not a count, so "10" sorts before "9" if compared as strings.
         */
        public String getDeliverCount() {
            return deliverCount;
        }

        public void setDeliverCount(String deliverCount) {
            this.deliverCount = deliverCount;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        /**
         * A static nested Serializable holder; every field is non-transient, so all of them,
         * including password, token and accesstoken, go into the serialized bytes. Its Object
         * fields follow the same rule as in DataBean: serialization succeeds only when they hold
         * null or Serializable values.
         */
        public static class ConsignorInfoBean implements Serializable{

            /**
             * Stored as an ordinary String and handed back unchanged by getPassword.
             */
            private String password;
            private String deviceId;
            private String useraccount;
            private String nation;
            private String nickname;
            private Object wechatOpenid;
            private String imageurl;
            private Object qqOpenid;
            /**
             * An int separate from the idcardseqno in ConsignorinfoExtraBean; the two are never
             * synchronized.
             */
            private int idcardseqno;
            /**
             * A String id, whereas DataBean keeps userId as an int, so matching them needs a
             * conversion.
             */
            private String id;
            private String consignorname;
            private String sex;
            private Object token;
            private String birthday;
            private String timelimit;
            /**
             * An int, whereas DataBean holds companyname as an Object; they are not linked.
             */
            private int companyid;
            private String faceurl;
            private String authority;
            private String address;

            /**
             * Reads 0 when never set; no set of allowed values is checked.
             */
            private int state;
            private Object expiresin;
            private Object accesstoken;
            private String idcardfronturl;
            private String idcardbackurl;
            /**
             * Typed as Object like expiresin and accesstoken, so no time format or unit is
             * enforced.
             */
            private Object expiresDatetime;

            /**
             * accesstoken and token are separate Object fields with separate accessors.
             */
            public Object getAccesstoken() {
                return accesstoken;
            }

            public void setAccesstoken(Object accesstoken) {
                this.accesstoken = accesstoken;
            }

            public Object getExpiresDatetime() {
                return expiresDatetime;
            }

            public void setExpiresDatetime(Object expiresDatetime) {
                this.expiresDatetime = expiresDatetime;
            }

            public Object getExpiresin() {
                return expiresin;
            }

            public void setExpiresin(Object expiresin) {
                this.expiresin = expiresin;
            }

            public String getIdcardbackurl() {
                return idcardbackurl;
            }

            public void setIdcardbackurl(String idcardbackurl) {
                this.idcardbackurl = idcardbackurl;
            }

            public String getIdcardfronturl() {
                return idcardfronturl;
            }

            public void setIdcardfronturl(String idcardfronturl) {
                this.idcardfronturl = idcardfronturl;
            }

            /**
             * Returns the int as stored, with no mapping to names.
             */
            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
            /**
             * Returns the stored string itself, null if never set.
             */
            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public String getUseraccount() {
                return useraccount;
            }

            public void setUseraccount(String useraccount) {
                this.useraccount = useraccount;
            }

            public String getNation() {
                return nation;
            }

            public void setNation(String nation) {
                this.nation = nation;
            }

            /**
             * nickname here is a different field from DataBean's nickName.
             */
            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public Object getWechatOpenid() {
                return wechatOpenid;
            }

            public void setWechatOpenid(Object wechatOpenid) {
                this.wechatOpenid = wechatOpenid;
            }

            /**
             * Separate from both imageurl and imageUrl on DataBean.
             */
            public String getImageurl() {
                return imageurl;
            }

            public void setImageurl(String imageurl) {
                this.imageurl = imageurl;
            }

            public Object getQqOpenid() {
                return qqOpenid;
            }

            public void setQqOpenid(Object qqOpenid) {
                this.qqOpenid = qqOpenid;
            }

            public int getIdcardseqno() {
                return idcardseqno;
            }

            public void setIdcardseqno(int idcardseqno) {
                this.idcardseqno = idcardseqno;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Independent of DataBean.consignorName, which may differ or be null while this is
             * set.
             */
            public String getConsignorname() {
                return consignorname;
            }

            public void setConsignorname(String consignorname) {
                this.consignorname = consignorname;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            /**
             * Returns whatever Object was stored; no type is checked.
             */
            public Object getToken() {
                return token;
            }

            public void setToken(Object token) {
                this.token = token;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getTimelimit() {
                return timelimit;
            }

            public void setTimelimit(String timelimit) {
                this.timelimit = timelimit;
            }

            public int getCompanyid() {
                return companyid;
            }

            public void setCompanyid(int companyid) {
                this.companyid = companyid;
            }

            public String getFaceurl() {
                return faceurl;
            }

            public void setFaceurl(String faceurl) {
                this.faceurl = faceurl;
            }

            public String getAuthority() {
                return authority;
            }

            public void setAuthority(String authority) {
                this.authority = authority;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }

        /**
         * A static nested Serializable holder of four ints, each reading 0 until set, so a record
         * never filled in looks the same as one whose counts are all zero.
         */
        public static class ConsignorinfoExtraBean implements Serializable {

            private int idcardseqno;
            /**
             * sendNum and tradNum are independent counters; nothing keeps one below or above the
             * other.
             */
            private int sendNum;
            private int tradNum;
            /**
             * An int, so a fractional rate must be converted before setGoodRate; for example (int)
             * 97.5 gives 97 because the cast truncates toward zero.
             */
            private int goodRate;

            public int getIdcardseqno() {
                return idcardseqno;
            }

            public void setIdcardseqno(int idcardseqno) {
                this.idcardseqno = idcardseqno;
            }

            public int getSendNum() {
                return sendNum;
            }

            public void setSendNum(int sendNum) {
                this.sendNum = sendNum;
            }

            /**
             * Returns the int counter, unrelated to DataBean's String tradeNum.
             */
            public int getTradNum() {
                return tradNum;
            }

            public void setTradNum(int tradNum) {
                this.tradNum = tradNum;
            }

            /**
             * Returns the stored int with no range check, so negative values or values above 100
             * come back exactly as set.
             */
            public int getGoodRate() {
                return goodRate;
            }

            public void setGoodRate(int goodRate) {
                this.goodRate = goodRate;
            }
        }
    }
}
