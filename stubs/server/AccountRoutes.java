/*
 * Part of the server stand-in (see StubServer): the paths of Sign-in and registration (area B).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class AccountRoutes {

    /** Third-party sign-ins not yet bound to a phone, by idcardseqno. */
    static final Map<String, JsonObject> pendingThirdParty = new HashMap<>();
    /** Phones whose owner passed the old-number check of a phone change. */
    static final Set<String> verifiedOldPhones = new HashSet<>();

    static void register(StubServer s) {
        // SMS codes; action 1 register or first bind, 2 forgotten password, 3 quick login,
        // 4 the old number of a phone change, 5 the new number.
        s.on("/user/sendShortmessageCode", req -> {
            String phone = req.get("useraccount");
            String action = req.get("action", "");
            if (phone == null || !phone.matches("^1[3-9]\\d{9}$")) {
                return StubServer.fail("手机号格式不正确");
            }
            boolean registered = Store.get().user(phone) != null;
            if ((action.equals("2") || action.equals("3") || action.equals("4")) && !registered) {
                return StubServer.fail("该手机号未注册");
            }
            if (action.equals("5") && registered) {
                return StubServer.fail("该手机号已被绑定");
            }
            Store.get().sendSms(phone);
            return StubServer.reply(200, "验证码已发送", null);
        });

        s.on("/user/register", req -> {
            String phone = req.get("useraccount");
            if (Store.get().user(phone) != null) {
                return StubServer.fail("该手机号已注册");
            }
            if (!Store.get().checkSms(phone, req.get("identifyingcode"))) {
                return StubServer.fail("验证码错误");
            }
            JsonObject u = newUser(phone, Store.get().nextId());
            u.addProperty("password", req.get("password", ""));
            Store.get().users.put(phone, u);
            Map<String, Object> answer = StubServer.reply(200, "注册成功", null);
            answer.put("token", Store.get().newToken(phone));
            answer.put("idcardseqno", String.valueOf(u.get("idcardseqno").getAsInt()));
            answer.put("useraccount", phone);
            return answer;
        });

        s.on("/user/login", req -> {
            JsonObject u = Store.get().user(req.get("userAccount"));
            if (u == null) {
                return StubServer.fail("该手机号未注册");
            }
            String password = req.get("password", "");
            if (!password.equals(string(u, "password"))) {
                return StubServer.fail("密码错误");
            }
            return signedIn(u, req.get("deviceId"));
        });

        s.on("/user/speedlogin", req -> {
            JsonObject u = Store.get().user(req.get("userAccount"));
            if (u == null) {
                return StubServer.fail("该手机号未注册");
            }
            if (!Store.get().checkSms(req.get("userAccount"), req.get("identifyingcode"))) {
                return StubServer.fail("验证码错误");
            }
            return signedIn(u, req.get("deviceId"));
        });

        s.on("/user/forgetpassword", req -> {
            String phone = req.get("useraccount");
            JsonObject u = Store.get().user(phone);
            if (u == null) {
                return StubServer.fail("该手机号未注册");
            }
            if (!Store.get().checkSms(phone, req.get("identifyingcode"))) {
                return StubServer.fail("验证码错误");
            }
            u.addProperty("password", req.get("password", ""));
            return StubServer.reply(200, "密码重置成功", null);
        });

        s.on("/driver/getUserInfoByUserType", req -> {
            JsonObject u = Store.get().user(req.get("userAccount"));
            if (u == null) {
                return StubServer.fail("用户不存在");
            }
            return StubServer.ok(u);
        });

        s.on("/driver/addNicknameAndImage", req -> {
            JsonObject u = userBySeqno(req.get("idcardseqno"));
            if (u == null) {
                return StubServer.fail("用户不存在");
            }
            String nickname = req.get("nickname", "").trim();
            if (nickname.isEmpty()) {
                return StubServer.fail("请输入昵称");
            }
            u.addProperty("nickname", nickname);
            for (StubServer.Upload f : req.files) {
                u.addProperty("imageurl", Store.get().saveFile(f.fileName, f.bytes));
            }
            return StubServer.reply(200, "保存成功", null);
        });

        // One named server parameter, from the seed's "parameters".
        s.on("/parameters", req -> {
            JsonObject params = Store.get().seed.getAsJsonObject("parameters");
            String name = req.get("parameterName", "");
            if (params == null || !params.has(name)) {
                return StubServer.fail("参数不存在");
            }
            Map<String, Object> data = new HashMap<>();
            data.put("parameterName", name);
            data.put("parameterValue", params.get(name).getAsString());
            return StubServer.ok(data);
        });

        // loginType "1" QQ, "2" WeChat. A known openId signs its user in; a new one is held
        // until a phone is bound to it.
        s.on("/login/thirdPartyLogin", req -> {
            String openId = req.get("openId", "");
            if (openId.isEmpty()) {
                return StubServer.fail("授权信息无效");
            }
            String openIdField = "1".equals(req.get("loginType")) ? "qqOpenid" : "wechatOpenid";
            Map<String, Object> data = new HashMap<>();
            for (JsonObject u : Store.get().users.values()) {
                if (openId.equals(string(u, openIdField))) {
                    data.put("token", Store.get().newToken(string(u, "useraccount")));
                    data.put("idcardseqno", String.valueOf(u.get("idcardseqno").getAsInt()));
                    data.put("needRegister", false);
                    data.put("needBoundMobile", false);
                    return StubServer.reply(200, "登录成功", data);
                }
            }
            JsonObject pending = null;
            for (JsonObject p : pendingThirdParty.values()) {
                if (openId.equals(string(p, openIdField))) {
                    pending = p;
                }
            }
            if (pending == null) {
                pending = new JsonObject();
                pending.addProperty("idcardseqno", Store.get().nextId());
                pending.addProperty(openIdField, openId);
                pendingThirdParty.put(String.valueOf(pending.get("idcardseqno").getAsInt()), pending);
            }
            pending.addProperty("nickname", req.get("nickName", ""));
            pending.addProperty("imageurl", req.get("headImage", ""));
            pending.addProperty("sex", req.get("sex", ""));
            String seqno = String.valueOf(pending.get("idcardseqno").getAsInt());
            data.put("token", Store.get().newToken("pending:" + seqno));
            data.put("idcardseqno", seqno);
            data.put("needRegister", true);
            data.put("needBoundMobile", true);
            return StubServer.reply(200, "授权成功,请绑定手机号", data);
        });

        // Binds a phone to a held third-party sign-in: joins the phone's user, or makes one.
        s.on("/user/boundUserInfoAfter3PartyLogin", req -> {
            String phone = req.get("userMobile");
            JsonObject pending = pendingThirdParty.get(req.get("idcardseqno", ""));
            if (pending == null) {
                return StubServer.fail("授权信息已失效,请重新登录");
            }
            if (!Store.get().checkSms(phone, req.get("identifyCode"))) {
                return StubServer.fail("验证码错误");
            }
            JsonObject u = Store.get().user(phone);
            if (u == null) {
                u = newUser(phone, pending.get("idcardseqno").getAsInt());
                u.addProperty("nickname", string(pending, "nickname"));
                u.addProperty("imageurl", string(pending, "imageurl"));
                u.addProperty("sex", string(pending, "sex"));
                Store.get().users.put(phone, u);
            }
            for (String field : new String[]{"wechatOpenid", "qqOpenid"}) {
                if (pending.has(field)) {
                    u.addProperty(field, string(pending, field));
                }
            }
            pendingThirdParty.remove(req.get("idcardseqno"));
            if (req.token != null) {
                Store.get().retoken(req.token, phone);
            }
            Map<String, Object> answer = StubServer.reply(200, "绑定成功", null);
            answer.put("useraccount", phone);
            answer.put("idcardseqno", String.valueOf(u.get("idcardseqno").getAsInt()));
            return answer;
        });

        s.on("/user/checkPreviousMobile", req -> {
            String phone = req.get("userAccount");
            JsonObject u = Store.get().user(phone);
            if (u == null) {
                return StubServer.fail("该手机号未注册");
            }
            JsonObject me = req.token == null ? null : Store.get().userByToken(req.token);
            if (me != null && me != u) {
                return StubServer.fail("与当前绑定手机号不一致");
            }
            if (!Store.get().checkSms(phone, req.get("identifyingCode"))) {
                return StubServer.fail("验证码错误");
            }
            verifiedOldPhones.add(phone);
            return StubServer.reply(200, "验证成功", null);
        });

        s.on("/user/checkNewMobile", req -> {
            String old = req.get("userAccount");
            String phone = req.get("newMobile");
            JsonObject u = Store.get().user(old);
            if (u == null || !verifiedOldPhones.contains(old)) {
                return StubServer.fail("请先验证原手机号");
            }
            if (Store.get().user(phone) != null) {
                return StubServer.fail("该手机号已被绑定");
            }
            if (!Store.get().checkSms(phone, req.get("identifyingCode"))) {
                return StubServer.fail("验证码错误");
            }
            verifiedOldPhones.remove(old);
            Store.get().users.remove(old);
            u.addProperty("useraccount", phone);
            Store.get().users.put(phone, u);
            if (req.token != null) {
                Store.get().retoken(req.token, phone);
            }
            return StubServer.reply(200, "修改绑定手机号成功", null);
        });

        s.on("/system/protocol", req -> {
            Map<String, Object> data = new HashMap<>();
            data.put("content", Store.get().seed.get("protocol").getAsString());
            return StubServer.ok(data);
        });

        // OCR: no recognition here; each answers the fields the seed holds for the signed-in
        // user's phone ("ocrCards") and stores the picture.
        s.on("/userAuthentication/ocrIdentityFace", req -> ocr(req, "idCard"));
        s.on("/userAuthentication/ocrDriverLicenseFace", req -> ocr(req, "driverLicense"));
        s.on("/userAuthentication/ocrVehicleLicenseFace", req -> ocr(req, "vehicleLicense"));

        // The driver's authentication: identity, face and vehicle, stored on the user for review.
        s.on("/user/driver/authentication", req -> {
            JsonObject u = req.user();
            if (u == null) {
                return StubServer.fail("用户不存在");
            }
            if (req.get("Vehiclecode", "").isEmpty() || req.get("licensecode", "").isEmpty()) {
                return StubServer.fail("车辆信息不完整");
            }
            String[][] person = {{"idcardfronturl", "idcardfronturl"}, {"idcardbackurl", "idcardbackurl"},
                    {"driverlicenseurl", "driverlicenseurl"}, {"drivername", "username"}, {"id", "idnumber"},
                    {"sex", "sex"}, {"nation", "nation"}, {"birthday", "birthday"}, {"address", "address"},
                    {"authority", "authority"}, {"timelimit", "timelimit"}, {"faceurl", "faceurl"}};
            for (String[] f : person) {
                u.addProperty(f[0], req.get(f[1], ""));
            }
            JsonObject v = new JsonObject();
            v.addProperty("vehicleid", Store.get().nextId());
            for (String key : req.params.keySet()) {
                if (!key.equals("useraccount") && !isPersonKey(person, key)) {
                    v.addProperty(key.toLowerCase(), req.get(key));
                }
            }
            u.add("vehiclelicense", v);
            u.addProperty("vehicleid", v.get("vehicleid").getAsInt());
            u.addProperty("state", 1);
            return StubServer.reply(200, "提交成功,请等待审核", null);
        });
    }

    private static Object ocr(StubServer.Req req, String kind) {
        JsonObject u = req.user();
        if (u == null) {
            return StubServer.fail("请先登录");
        }
        if (req.files.isEmpty()) {
            return StubServer.fail("请上传证件照片");
        }
        JsonObject cards = Store.get().seed.getAsJsonObject("ocrCards");
        JsonElement card = cards == null || !cards.has(string(u, "useraccount")) ? null
                : cards.getAsJsonObject(string(u, "useraccount")).get(kind);
        if (card == null) {
            return StubServer.fail("未能识别证件信息,请重新拍摄");
        }
        StubServer.Upload f = req.files.get(0);
        JsonObject data = card.getAsJsonObject().deepCopy();
        data.addProperty("path", Store.get().saveFile(f.fileName, f.bytes));
        return StubServer.ok(data);
    }

    private static boolean isPersonKey(String[][] person, String key) {
        for (String[] f : person) {
            if (f[1].equals(key)) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> signedIn(JsonObject u, String deviceId) {
        String phone = string(u, "useraccount");
        if (deviceId != null) {
            u.addProperty("deviceId", deviceId);
        }
        Map<String, Object> answer = StubServer.reply(200, "登录成功", null);
        answer.put("token", Store.get().newToken(phone));
        return answer;
    }

    private static JsonObject newUser(String phone, int idcardseqno) {
        JsonObject u = new JsonObject();
        u.addProperty("idcardseqno", idcardseqno);
        u.addProperty("useraccount", phone);
        u.addProperty("password", "");
        u.addProperty("nickname", "");
        u.addProperty("imageurl", "");
        u.addProperty("userType", 1);
        u.addProperty("state", 0);
        u.addProperty("nameAuth", false);
        u.addProperty("faceAuth", false);
        u.addProperty("vehicleAuth", false);
        u.addProperty("imUserName", "sxbim_" + phone + "_1");
        u.addProperty("imUserPassword", phone);
        return u;
    }

    private static JsonObject userBySeqno(String seqno) {
        for (JsonObject u : Store.get().users.values()) {
            if (u.has("idcardseqno") && String.valueOf(u.get("idcardseqno").getAsInt()).equals(seqno)) {
                return u;
            }
        }
        return null;
    }

    private static String string(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
