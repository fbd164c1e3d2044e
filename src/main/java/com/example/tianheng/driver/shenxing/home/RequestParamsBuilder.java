/*
 * Turns arguments into request-parameter maps, one build method per request shape. Every method
 * allocates a new HashMap, puts its arguments under fixed keys, converting ints, longs and doubles
 * to decimal text, adds any fixed literal values, and returns the map. The caller therefore owns
 * each map and may change it without affecting other calls. The only shared state is the lazily
 * created object returned by getInstance, and no builder reads it, so the methods can be called in
 * any order. buildOrderSearchParams alone returns Object values and leaves out four keys when
 * their argument is null or reported empty by StringUtil.isEmpty.
 */
package com.example.tianheng.driver.shenxing.home;

import com.example.tianheng.driver.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Since no builder touches a field, any method gives the same map whether it is called on the
 * shared instance or on a separately constructed object. HashMap keeps no insertion order, so the
 * order of the put calls never changes what a caller sees when iterating.
 */
public class RequestParamsBuilder {

    /**
     * Stays null until the first getInstance call and is never reset afterwards.
     */
    private static RequestParamsBuilder instance;


    /**
     * Creates the object on the first call and returns that same reference on every later call.
     */
    public static RequestParamsBuilder getInstance() {
        if (instance == null) {
            instance = new RequestParamsBuilder();
        }
        return instance;
    }
    /**
     * String.valueOf turns the page number into decimal text, so pagenum 3 gives pageNum "3". A
     * null messageType is kept as a null value, since HashMap accepts null values.
     */
    public Map<String,String> buildMessageListParams(String messageType,int pagenum){
        Map<String, String> params=new HashMap<>();
        params.put("messageType", messageType);
        params.put("pageNum", String.valueOf(pagenum));
        return params;
    }

    public Map<String, String> buildOrderDetailParams(String id) {
        Map<String,String> params =new HashMap<>();
        params.put("orderDetailId", id);
        return params;
    }

    /**
     * The empty-string concatenation yields the same text as String.valueOf, so i = 0 gives "0"
     * and i = -1 gives "-1". No range check is applied to the page number.
     */
    public Map<String, String> buildPageParams(int i) {
        Map<String,String> params =new HashMap<>();
        params.put("pageNum",""+i);
        return params;
    }
    /**
     * The argument is stored as one string, unsplit, so several message ids must already be joined
     * into it.
     */
    public Map<String,String> buildMessageIdParams(String messageIdArray){
        Map<String,String> params=new HashMap<>();
        params.put("messageId",messageIdArray);
        return params;
    }

    /**
     * Puts the same two keys as buildUserTypeParams, so both return equal maps for equal
     * arguments.
     */
    public Map<String,String> buildUserAccountParams(String useraccount,String userType){
        Map<String,String> params=new HashMap<>();
        params.put("userAccount",useraccount);
        params.put("userType",userType);
        return params;
    }

    /**
     * Gives the same map as buildIdOnlyParams for the same id; for example, 7 becomes {"id": "7"}.
     */
    public Map<String, String> buildIdParams(int id) {
        Map<String,String> params =new HashMap<>();
        params.put("id",""+id);
        return params;
    }

    /**
     * Each of the seven arguments goes under the key of the same spelling, with no defaults. A
     * null argument is still put, as a null value.
     */
    public Map<String,String> buildSearchParams(String keywords,  String type,String location,String city,String citylimit, String datatype, String key){
        Map<String,String> params =new HashMap<>();
        params.put("keywords",keywords);
        params.put("type",type);
        params.put("location",location);
        params.put("city",city);
        params.put("citylimit",citylimit);
        params.put("datatype",datatype);
        params.put("key",key);
        return params;
    }

    /**
     * Example: id 12 and status 0 produce {"id": "12", "status": "0"}.
     */
    public Map<String,String> buildIdStatusParams(int id,int status){
        Map<String,String> params=new HashMap<>();
        params.put("id",String.valueOf(id));
        params.put("status",String.valueOf(status));
        return params;
    }

    /**
     * helpId is converted to text by concatenation, while commentContent is stored exactly as
     * passed, even when empty.
     */
    public Map<String,String> buildCommentParams(String commentContent, int helpId){
        Map<String,String> params=new HashMap<>();
        params.put("commentContent",commentContent);
        params.put("helpId",""+helpId);
        return params;
    }

    /**
     * Uses the key pageNum, like buildPageParams, not the key page that buildTypePageParams and
     * buildRouteSearchParams use.
     */
    public Map<String, String> buildIdPageParams(int id, int page) {
        Map<String,String> params=new HashMap<>();
        params.put("id",""+id);
        params.put("pageNum",""+page);
        return params;
    }

    /**
     * The three numeric arguments become text through Double.toString. A latitude of 31.23 becomes
     * "31.23", a whole value of 120.0 keeps its ".0", and magnitudes of ten million or more come
     * out in E notation such as "1.0E7".
     */
    public Map<String,String> buildAddressParams(String address,  String cityId,String cityName,String districtId,String districtName, String picUrl, String provinceId,String provinceName,String remark, double tLatitude, double tLongtitude, int type){
        Map<String,String> params =new HashMap<>();
        params.put("address",address);
        params.put("cityId",cityId);
        params.put("cityName",cityName);
        params.put("districtId",districtId);
        params.put("districtName",districtName);
        params.put("picUrl",picUrl);
        params.put("provinceId",provinceId);
        params.put("provinceName",provinceName);
        params.put("remark",remark);
        params.put("tLatitude",""+tLatitude);
        params.put("tLongtitude",""+tLongtitude);
        params.put("type",""+type);
        return params;
    }

    public Map<String,String> buildUserTypeParams(String userAccount, String userType){
        Map<String,String> params=new HashMap<>();
        params.put("userAccount",userAccount);
        params.put("userType",userType);
        return params;
    }

    public Map<String,String> buildLoadingCityParams(String userAccount, String loadingAddressCityID){
        Map<String,String> params=new HashMap<>();
        params.put("userAccount",userAccount);
        params.put("loadingAddressCityID",loadingAddressCityID);
        return params;
    }


    /**
     * Takes no input; clientType is always the literal "1".
     */
    public Map<String,String>buildClientTypeParams(){
        Map<String,String>params=new HashMap<>();
        params.put("clientType","1");
        return params;
    }

    /**
     * Equal in keys and values to buildIdCardTypeParams for the same arguments.
     */
    public Map<String, String> buildIdCardParams(String idcardseqno,String userType) {
        Map<String,String> params=new HashMap<>();
        params.put("idcardseqno",idcardseqno);
        params.put("userType",userType);
        return  params;
    }
    /**
     * Uses the same keys as buildOrderParams and buildAccountOrderParams. The lower-case orderId
     * key differs from the orderID key used by buildOrderIdParams and buildDepositPayParams.
     */
    public Map<String,String>buildUserOrderParams(String userAccount, String orderId){
        Map<String,String>params =new HashMap<>();
        params.put("userAccount",userAccount);
        params.put("orderId",orderId);
        return params;
    }

    /**
     * The order id goes under orderID with an upper-case D, so this map cannot stand in for the
     * ones that use orderId.
     */
    public Map<String,String>buildDepositPayParams(String userAccount,String orderId,String depositPayType){
        Map<String,String>params =new HashMap<>();
        params.put("userAccount",userAccount);
        params.put("orderID",orderId);
        params.put("depositPayType",depositPayType);
        return params;
    }

    /**
     * The argument useStatus is stored under the shorter key status.
     */
    public Map<String,String>buildStatusParams(String useStatus){
       Map<String,String>params=new HashMap<>();
        params.put("status", useStatus);
       return params;
    }

    /**
     * Both values already arrive as strings, so the page number is stored as given rather than
     * converted.
     */
    public Map<String,String>buildRuleListParams(String pageNum,String ruleType){
        Map<String,String>params=new HashMap<>();
        params.put("pageNum",pageNum);
        params.put("ruleType",ruleType);
        return params;
    }

    public Map<String,String>buildPrepayParams(String userAccount,String orderId,String orderPayId,String userType){
        Map<String,String>params=new HashMap<>();
        params.put("userAccount",userAccount);
        params.put("orderPayId",orderId);
        params.put("prepayId",orderPayId);
        params.put("userType",userType);
        return params;
    }

    /**
     * All five values are strings stored as given; the price argument payPirce lands under the key
     * payPrice.
     */
    public Map<String,String>buildDepositPayOrderParams(String businessType, String orderDepositPayId, String payPirce, String payType, String userType){
        Map<String,String>params=new HashMap<>();
        params.put("businessType",businessType);
        params.put("orderDepositPayId",orderDepositPayId);
        params.put("payPrice",payPirce);
        params.put("payType",payType);
        params.put("userType",userType);
        return params;
    }

    /**
     * The page arrives as a string and goes under page, not pageNum.
     */
    public Map<String,String>buildTypePageParams(String userAccount,String type,String page){
        Map<String,String>params=new HashMap<>();
        params.put("userAccount",userAccount);
        params.put("type",type);
        params.put("page",page);
        return params;
    }

    /**
     * Uses the orderID spelling, so it is not interchangeable with buildOrderParams despite taking
     * the same two arguments.
     */
    public Map<String,String>buildOrderIdParams(String userAccount,String orderId){
        Map<String,String>params=new HashMap<>();
        params.put("userAccount",userAccount);
        params.put("orderID",orderId);
        return params;
    }

    /**
     * Identical in keys and values to buildAccountOrderParams and buildUserOrderParams.
     */
    public Map<String,String>buildOrderParams(String userAccount,String orderId){
        Map<String,String>params=new HashMap<>();
        params.put("userAccount",userAccount);
        params.put("orderId",orderId);
        return params;
    }

    public Map<String,String>buildUserParams(String userAccount){
        Map<String,String>params=new HashMap<>();
        params.put("userAccount",userAccount);
        return params;
    }

    /**
     * Both values are fixed literals. Because each call returns a new map, a caller that adds keys
     * does not change what later calls return.
     */
    public Map<String,String>buildPlatformParams(){
        Map<String,String>params=new HashMap<>();
        params.put("platformType","Android");
        params.put("appType","1");
        return params;
    }

    /**
     * Only page is converted, through String.valueOf. The six other string arguments, including
     * isBydistance, are stored as given, so a null one still appears as a key with a null value.
     */
    public Map<String,String>buildRouteSearchParams(String userAccount, String loadAddressId, String unloadAddressId, String transferType, String vehicleLengthID, String vehicleTypeID, String isBydistance, int page){
        Map<String,String>params=new HashMap<>();
        params.put("userAccount",userAccount);
        params.put("loadAddressId",loadAddressId);
        params.put("unloadAddressId",unloadAddressId);
        params.put("transferType",transferType);
        params.put("vehicleLengthID",vehicleLengthID);
        params.put("vehicleTypeID",vehicleTypeID);
        params.put("isBydistance",isBydistance);
        params.put("page",String.valueOf(page));
        return params;
    }

    public Map<String,String>buildLineParams(String userAccount,String lineId){
        Map<String,String>params=new HashMap<>();
        params.put("userAccount",userAccount);
        params.put("lineId",lineId);
        return params;
    }

    /**
     * Builds sixteen keys: userAccount, three loading slots A to C and three unloading slots A to
     * C (each an address id plus a flag), then transferType, vehicleLength and vehicleType. Every
     * slot key is put even when its arguments are null.
     */
    public Map<String,String>buildLoadingUnloadingParams(String userAccount, String loadingAddressIDA, String loadingFlagA, String loadingAddressIDB, String loadingFlagB, String loadingAddressIDC, String loadingFlagC
            , String unloadingAddressIDA, String unloadingFlagA, String unloadingAddressIDB, String unloadingFlagB, String unloadingAddressIDC, String unloadingFlagC, String transferType, String vehicleLength, String vehicleType){
        Map<String,String>params=new HashMap<>();
        params.put("userAccount",userAccount);
        params.put("loadingAddressIDA",loadingAddressIDA);
        params.put("loadingFlagA",loadingFlagA);
        params.put("loadingAddressIDB",loadingAddressIDB);
        params.put("loadingFlagB",loadingFlagB);
        params.put("loadingAddressIDC",loadingAddressIDC);
        params.put("loadingFlagC",loadingFlagC);
        params.put("unloadingAddressIDA",unloadingAddressIDA);
        params.put("unloadingFlagA",unloadingFlagA);
        params.put("unloadingAddressIDB",unloadingAddressIDB);
        params.put("unloadingFlagB",unloadingFlagB);
        params.put("unloadingAddressIDC",unloadingAddressIDC);
        params.put("unloadingFlagC",unloadingFlagC);
        params.put("transferType",transferType);
        params.put("vehicleLength",vehicleLength);
        params.put("vehicleType",vehicleType);
        return params;
    }

    public Map<String,String>buildAccountOrderParams(String userAccount,String orderId){
        Map<String,String>params=new HashMap<>();
        params.put("userAccount",userAccount);
        params.put("orderId",orderId);
        return params;
    }

    /**
     * Coordinates and the address arrive as strings and are stored without parsing. Several keys
     * differ from the parameter names; for example, typeId goes under exceptionType and remark
     * under exceptionMark.
     */
    public Map<String,String>buildExceptionReportParams(String userAccount,String orderId,String nodeId,String percentage,String typeId,String remark,String picUrls,String longitude,String laititude,String address){
        Map<String,String>params=new HashMap<>();
        params.put("userAccount",userAccount);
        params.put("orderId",orderId);
        params.put("nodeId",nodeId);
        params.put("pictureUrl",percentage);
        params.put("exceptionType",typeId);
        params.put("exceptionMark",remark);
        params.put("exceptionPic",picUrls);
        params.put("longitude",longitude);
        params.put("latitude",laititude);
        params.put("nodeAddress",address);
        return params;
    }

    /**
     * Returns a map of Object values, so the four Object-typed ids are stored as passed, with no
     * string conversion. orderType, selectType, transferType and nearDistance are added only when
     * their argument is non-null and not reported empty, whereas every other argument is put even
     * when null.
     */
    public Map<String, Object> buildOrderSearchParams(String userAccount, String queryType, String bRelationFriendType, String cityId, Object startCityId, Object startRegionId, Object endCityId, Object endRegionId, String financeStatus, String transportPlanStatus, String pageNum, String lng, String lat, String obtainDistanceStatus, Object vehicleLenId, Object vehicleTypeId, String lastMinute) {
        Map<String,Object>params = new HashMap<>();
        params.put("userAccount",userAccount);
        params.put("queryType",queryType);  //查询类型
        params.put("isFriend",bRelationFriendType); //是否是好友关系
        params.put("cityID",cityId);
        params.put("loadingAddressId",startCityId);
        params.put("loadingAddressType",startRegionId);
        params.put("unloadingAddressId",endCityId);
        params.put("unloadingAddressType",endRegionId);
        // The null check runs first, so StringUtil.isEmpty is reached only with a non-null value.
        // Example: a financeStatus of null or one reported empty leaves orderType out of the map
        // entirely.
        if (financeStatus != null && !StringUtil.isEmpty((CharSequence) financeStatus)){
            params.put("orderType",financeStatus);
        }
        if (transportPlanStatus != null && !StringUtil.isEmpty((CharSequence) transportPlanStatus)){
            params.put("selectType",transportPlanStatus);
        }
        // The page goes under page, and the coordinates go under longitude and latitude without
        // conversion.
        params.put("page",pageNum); //页数
        params.put("longitude",lng);
        params.put("latitude",lat);
        if (obtainDistanceStatus != null && !StringUtil.isEmpty((CharSequence) obtainDistanceStatus)){
            params.put("transferType",obtainDistanceStatus);
        }
        // Vehicle ids are put unconditionally, so a null Object yields a key with a null value.
        params.put("vehicleLengthID",vehicleLenId); //车长id
        params.put("vehicleTypeID",vehicleTypeId);
        if (lastMinute != null && !StringUtil.isEmpty((CharSequence) lastMinute)){
            params.put("nearDistance",lastMinute); //距离筛选
        }
        return params;
    }

    public Map<String,String>buildAppTypeParams(){
        Map<String,String>params=new HashMap<>();
        params.put("appType","1");
        return params;
    }

    /**
     * All three doubles become text by concatenation; for example, latitude 30.5 gives lat "30.5".
     * The longitude goes under the key lnt.
     */
    public Map<String, String> buildLocationParams(double distanceMax, double latitude, double longitude) {
        Map<String,String>params=new HashMap<>();
        params.put("distance",""+distanceMax);
        params.put("lat",""+latitude);
        params.put("lnt",""+longitude);
        return params;
    }

    /**
     * Same keys and values as buildIdCardParams for the same arguments.
     */
    public Map<String,String>buildIdCardTypeParams(String idcardseqno, String userType) {
        Map<String,String>params=new HashMap<>();
        params.put("idcardseqno",idcardseqno);
        params.put("userType",userType);
        return params;
    }

    public Map<String,String>buildRuleIdParams(String ruleId){
        Map<String,String>params=new HashMap<>();
        params.put("ruleId",ruleId);
        return params;
    }


    /**
     * Each rating string goes under a key that differs from its parameter name; for example,
     * serviceAttitude goes under attitude and serviceLevel under standard.
     */
    public Map<String,String>buildEvaluateParams(String userAccount,String orderId,String status,String quota,String cargoQuality,String serviceAttitude,String serviceLevel,String comment){
        Map<String,String>params=new HashMap<>();
        params.put("userAccount",userAccount);
        params.put("orderId",orderId);
        params.put("id",status);
        params.put("evaluate",quota);
        params.put("goodsInfo",cargoQuality);
        params.put("attitude",serviceAttitude);
        params.put("standard",serviceLevel);
        params.put("remark",comment);
        return params;
    }

    /**
     * userType is the fixed literal "1" rather than an argument, and the last parameter is stored
     * under attachPic.
     */
    public Map<String, String> buildFeedbackParams(String idCardSequence, String title, String content, String string) {
        Map<String,String> params = new HashMap<>();
        params.put("userId",idCardSequence);
        params.put("title",title);
        params.put("content",content);
        params.put("attachPic",string);
        params.put("userType","1");
        return params;
    }

    /**
     * Both ints are converted by concatenation; myOrderType is stored as given under optType.
     */
    public Map<String, String> buildTimeStatusParams(int pageNum, int timeStatus, String myOrderType) {
        Map<String,String> params = new HashMap<>();
        params.put("pageNum",""+pageNum);
        params.put("timeStaus",""+timeStatus);
        params.put("optType",myOrderType);
        return params;
    }
    public Map<String, String> buildIdOnlyParams(int id) {
        Map<String,String> params = new HashMap<>();
        params.put("id",""+id);
        return params;
    }

    public Map<String,String> buildTradeParams(String tradeId){
        Map<String,String> params= new HashMap<>();
        params.put("tradeId",tradeId);
        return params;
    }

    public Map<String, String> buildOptTypeParams(int typeId) {
        Map<String,String> params = new HashMap<>();
        params.put("optType",""+typeId);
        return params;
    }

    /**
     * money is already a String, so concatenating it with "" changes only one case: a null
     * argument becomes the text "null" rather than a null value.
     */
    public Map<String, String> buildMoneyResourceParams(String money, int typeId) {
        Map<String,String> params = new HashMap<>();
        params.put("money",""+money);
        params.put("resource",""+typeId);
        return params;
    }
    /**
     * money goes through Double.toString, so 100 gives "100.0" and 0.1 gives "0.1". typeId and
     * bankId become plain integer text.
     */
    public Map<String, String> buildRechargeParams(double money, int typeId,int bankId) {
        Map<String,String> params = new HashMap<>();
        params.put("money",""+money);
        params.put("resource",""+typeId);
        params.put("bankId",""+bankId);
        return params;
    }

    public Map<String, String> buildPasswordParams(String password) {
        Map<String,String> params = new HashMap<>();
        params.put("pwd",password);
        return params;
    }
    /**
     * The new password shares the key pwd with buildPasswordParams; the old one goes under oldPwd.
     */
    public Map<String,String>buildChangePasswordParams(String newpwd,String oldpwd){
        Map<String,String> params = new HashMap<>();
        params.put("pwd",newpwd);
        params.put("oldPwd",oldpwd);
        return params;
    }

    /**
     * Uses the all-lower-case keys useraccount and identifyingcode, which differ from the
     * userAccount and identifyingCode keys of buildIdentifyCodeParams.
     */
    public Map<String,String>buildVerifyCodeParams(String telephone,String identifingCode){
        Map<String,String> params = new HashMap<>();
        params.put("useraccount",telephone);
        params.put("identifyingcode",identifingCode);
        return params;
    }

    public Map<String,String>buildDefaultAppParams(){
        Map<String,String> params =new HashMap<>();
        params.put("appType", "1");
        return params;
    }
    /**
     * This builder and the next four add the fixed literal "1" for userType after the caller's
     * values.
     */
    public Map<String,String>buildNickNameParams(String userAccount,String nickName){
        Map<String,String> params = new HashMap<>();
        params.put("userAccount",userAccount);
        params.put("nickName",nickName);
        params.put("userType","1");
        return params;
    }
    public Map<String,String>buildAvatarParams(String userAccount,String imageUrl){
        Map<String,String> params = new HashMap<>();
        params.put("userAccount",userAccount);
        params.put("imageUrl",imageUrl);
        params.put("userType","1");
        return params;
    }
    public Map<String,String>buildPasswordChangeParams(String userAccount,String oldPassword,String newPassword){
        Map<String,String> params = new HashMap<>();
        params.put("userAccount",userAccount);
        params.put("previousPassword",oldPassword);
        params.put("newPassword",newPassword);
        params.put("userType","1");
        return params;
    }
    public Map<String,String>buildIdentifyCodeParams(String phone,String code){
        Map<String,String> params = new HashMap<>();
        params.put("userAccount",phone);
        params.put("identifyingCode",code);
        params.put("userType","1");
        return params;
    }
    public Map<String,String>buildMobileChangeParams(String userAccount,String newMobile,String identifyingCode){
        Map<String,String> params =new HashMap<>();
        params.put("userAccount",userAccount);
        params.put("identifyingCode",identifyingCode);
        params.put("newMobile",newMobile);
        params.put("userType","1");
        return params;
    }

    /**
     * idcardseqno is a long here, turned into decimal text by concatenation, unlike the
     * String-typed id card builders.
     */
    public Map<String, String> buildEvaluateListParams(long idcardseqno, String evaluateStatus, int page) {
        Map<String,String> params = new HashMap<>();
        params.put("idcardseqno",""+idcardseqno);
        params.put("evaluateStatus",evaluateStatus);
        params.put("page",""+page);
        params.put("userType","1");
        return params;
    }

    /**
     * appid is a fixed literal, and grant_type is the OAuth 2.0 value authorization_code; only
     * code and secret come from the caller.
     */
    public Map<String, String> buildWechatCodeParams(String code, String secret) {
        Map<String,String> params = new HashMap<>();
        params.put("appid","YOUR_WECHAT_APP_ID");
        params.put("secret",secret);
        params.put("code",code);
        params.put("grant_type","authorization_code");
        return params;
    }

    public Map<String, String> buildWechatUserInfoParams(String access_token, String openid) {
        Map<String,String> params = new HashMap<>();
        params.put("access_token",access_token);
        params.put("openid",openid);
        return params;
    }

    /**
     * All eight strings go in as given, under keys spelled like their parameters.
     */
    public Map<String,String>buildLoginParams(String userType,String loginType,String accessToken,String openId,String
    nickName,String headImage,String sex,String deviceId){
        Map<String , String > params =new HashMap<>();
        params.put("userType",userType);
        params.put("loginType",loginType);
        params.put("accessToken",accessToken);
        params.put("openId",openId);
        params.put("nickName",nickName);
        params.put("headImage",headImage);
        params.put("sex",sex);
        params.put("deviceId",deviceId);
        return params;
    }

    /**
     * Same map as buildIdCardSeqParams and buildDriverIdParams for the same string.
     */
    public Map<String,String>buildIdCardOnlyParams(String idcard){
        Map<String,String>params=new HashMap<>();
        params.put("idcardseqno", idcard);
        params.put("userType","1");
        return params;
    }

    /**
     * Returns a new, empty, mutable map that the caller may send as is or fill itself.
     */
    public Map<String, String> buildEmptyParams() {
        Map<String,String>params=new HashMap<>();
        return params;
    }


    /**
     * The four arguments go, in order, under idcardseqno, type, num and remark, and userType is
     * fixed to "1".
     */
    public Map<String,String>buildRemarkParams(String url,String content,String count,String userImageAvatar){
        Map<String,String>params=new HashMap<>();
        params.put("idcardseqno",url);
        params.put("type",content);
        params.put("num",count);
        params.put("remark",userImageAvatar);
        params.put("userType","1");
        return params;
    }

    /**
     * deviceType "1", onlineStatus "2" and direction "-1" are fixed literals rather than
     * arguments. adCode is stored under districtId and type under posMethod; the rest go under
     * keys spelled like their parameters.
     */
    public Map<String, String> buildLocationReportParams(String driverIdCard, String speed, String longitude, String latitude, String adCode, String type, String address) {
        Map<String,String> params = new HashMap<>();
        params.put("idcardseqno",driverIdCard);
        params.put("deviceType","1");
        params.put("onlineStatus","2");
        params.put("speed",speed);
        params.put("longitude",longitude);
        params.put("latitude",latitude);
        params.put("districtId",adCode);
        params.put("posMethod",type);
        params.put("direction","-1");
        params.put("address",address);
        return params;
    }

    public Map<String, String> buildIdCardSeqParams(String driverIdCard) {
        Map<String,String> params = new HashMap<>();
        params.put("idcardseqno",driverIdCard);
        params.put("userType","1");
        return params;
    }

    public Map<String, String> buildDriverIdParams(String adCode) {
        Map<String,String> params = new HashMap<>();
        params.put("idcardseqno",adCode);
        params.put("userType","1");
        return params;
    }

    /**
     * The int is converted by concatenation and stored under typeId.
     */
    public Map<String, String> buildTypeIdParams(int driverIdCard) {
        Map<String,String> params = new HashMap<>();
        params.put("typeId",""+driverIdCard);
        return params;
    }
}
