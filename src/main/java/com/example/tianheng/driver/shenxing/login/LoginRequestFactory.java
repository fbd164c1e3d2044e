/*
 * Builds the parameter maps that the login, SMS-code, registration, password-reset, nickname,
 * config lookup, ID-card and vehicle requests send. Each method puts its arguments into a new
 * HashMap under fixed key strings and returns it, so a caller can change its map without touching
 * any other. The only shared state is a singleton created on first use. Key spelling and casing
 * differ from method to method, so each literal has to match the field name the matching endpoint
 * expects. Null arguments are stored as null values, because HashMap accepts them.
 */
package com.example.tianheng.driver.shenxing.login;

import java.util.HashMap;
import java.util.Map;

public class LoginRequestFactory {
    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    private static LoginRequestFactory instance;

    /**
     * The first call creates the instance, and every later call returns that same object.
     */
    public static LoginRequestFactory getInstance() {
        if (instance == null) {
            instance = new LoginRequestFactory();
        }
        return instance;
    }

    /**
     * LoginRequest.login calls this with usertype fixed to "1"; the password goes under the key
     * "password".
     */
    public Map<String, String> passwordLoginParams(String account, String password, String deviceId, String usertype) {
        Map<String, String> map = new HashMap<>();
        map.put("userAccount", account);
        map.put("password", password);
        map.put("deviceId", deviceId);
        map.put("usertype", usertype);
        return map;
    }

    /**
     * Same shape as the password variant, but the verification code goes under identifyingcode and
     * the type under the key userType.
     */
    public Map<String, String> codeLoginParams(String account, String code, String deviceId, String usertype) {
        Map<String, String> map = new HashMap<>();
        map.put("userAccount", account);
        map.put("identifyingcode", code);
        map.put("deviceId", deviceId);
        map.put("userType", usertype);
        return map;
    }

    /**
     * action selects the purpose of the SMS code: LoginRequest passes "3" and ResetPasswordRequest
     * passes "2". userType is always "1" here whatever the caller is.
     */
    public Map<String, String> sendCodeParams(String action, String account) {
        Map<String, String> map = new HashMap<>();
        map.put("action", action);
        map.put("useraccount", account);
        map.put("userType", "1");
        return map;
    }

    /**
     * Produces the same four keys as forgetPasswordParams; the two are separate only so each
     * endpoint has its own builder.
     */
    public Map<String, String> registerParams(String account, String identifyingCode, String password, String userType) {
        Map<String, String> map = new HashMap<>();
        map.put("useraccount", account);
        map.put("identifyingcode", identifyingCode);
        map.put("password", password);
        map.put("usertype", userType);
        return map;
    }

    /**
     * Sends the ID card sequence number under the key idcardseqno together with the new nickname.
     */
    public Map<String, String> nicknameParams(String idcardSeqno, String nickname) {
        Map<String, String> map = new HashMap<>();
        map.put("idcardseqno", idcardSeqno);
        map.put("nickname", nickname);
        return map;
    }

    /**
     * ResetPasswordRequest.forgetPassword calls this with userType "1"; the code should be the one
     * issued by sendCodeParams with action "2".
     */
    public Map<String, String> forgetPasswordParams(String account, String identifyingCode, String password, String userType) {
        Map<String, String> map = new HashMap<>();
        map.put("useraccount", account);
        map.put("identifyingcode", identifyingCode);
        map.put("password", password);
        map.put("usertype", userType);
        return map;
    }
    public Map<String, String> parameterNameParams(String parameterName) {
        Map<String, String> map = new HashMap<>();
        map.put("parameterName", parameterName);
        return map;
    }
    /**
     * The long sequence number is sent as text, so 42L becomes "42". The code goes under
     * identifyCode, not under identifyingcode as in the other builders.
     */
    public Map<String, String> idCardParams(long idCardseqno, String userMobile, String identifyCode,String userType) {
        Map<String, String> map = new HashMap<>();
        map.put("idcardseqno", String.valueOf(idCardseqno));
        map.put("userMobile", userMobile);
        map.put("identifyCode", identifyCode);
        map.put("userType", userType);
        return map;
    }
    /**
     * Maps 33 arguments one to one onto server keys whose casing is irregular (for example
     * Vehiclecode next to licensecode), so a key must not be normalised. HashMap order is not
     * kept, which does not matter to the form body.
     */
    public Map<String, String> buildVehicleParams(String userAccount, String idCardFrontUrl, String idCardBackUrl,
                                                  String driverLicenseUrl, String userName, String idNumber, String sex,
                                                  String nation, String birthday, String address, String authority,
                                                  String timeLimit, String faceUrl, String vehicleLicenseUrl,
                                                  String vehicleCode, String licenseCode, String engineCode,
                                                  String owner, String issuingTime, String expireDate,
                                                  String lengthType, String vehicleKind, String vehicleCapacity,
                                                  String vehicleVolume, String businessMode, String vehicleType,
                                                  String compulsoryInsuranceNumber, String compulsoryInsuranceExpireDate,
                                                  String commercialInsuranceNumber, String commercialInsuranceExpireDate,
                                                  String maintenanceCycle, String maintenanceTime, String maintenancePeriod) {
        Map<String, String> map = new HashMap<>();
        map.put("useraccount", userAccount);
        map.put("idcardfronturl", idCardFrontUrl);
        map.put("idcardbackurl", idCardBackUrl);
        map.put("driverlicenseurl", driverLicenseUrl);
        map.put("username", userName);
        map.put("idnumber", idNumber);
        map.put("sex", sex);
        map.put("nation", nation);
        map.put("birthday", birthday);
        map.put("address", address);
        map.put("authority", authority);
        map.put("timelimit", timeLimit);
        map.put("faceurl", faceUrl);
        map.put("vehiclelicenseurl", vehicleLicenseUrl);
        map.put("Vehiclecode", vehicleCode);
        map.put("licensecode", licenseCode);
        map.put("enginecode", engineCode);
        map.put("owner", owner);
        map.put("issuingtime", issuingTime);
        map.put("expiredate", expireDate);
        map.put("lengthtype", lengthType);
        map.put("vehiclekind", vehicleKind);
        map.put("Vehiclecapacity", vehicleCapacity);
        map.put("Vehiclevolume", vehicleVolume);
        map.put("businessmode", businessMode);
        map.put("Vehicletype", vehicleType);
        map.put("CompulsoryInsurancenumber", compulsoryInsuranceNumber);
        map.put("Compulsoryinsuranceexpiredate", compulsoryInsuranceExpireDate);
        map.put("commercialInsurancenumber", commercialInsuranceNumber);
        map.put("commercialinsuranceexpiredate", commercialInsuranceExpireDate);
        map.put("maintenancecycle", maintenanceCycle);
        map.put("maintenancetime", maintenanceTime);
        map.put("maintenanceperiod", maintenancePeriod);
        return map;
    }
}
