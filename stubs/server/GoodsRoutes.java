/*
 * Part of the server stand-in (see StubServer): the paths of goods (area D). The goods and the
 * shippers come from the seed's "goods" and "shippers"; the goods objects are changed in place.
 * Routes, follows, order applications and deposit payments are kept here. Other areas read them
 * through the public static methods below: applications() (the orders drivers applied for),
 * concernsOf(phone) (followed order ids), goods(), goodsById(), shipper(), view(goods, phone) (a goods
 * object with shipper info and counts, as the order beans read it) and routesOf(phone).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class GoodsRoutes {

    static final int PAGE_SIZE = 10;
    /** Most routes one driver may keep. */
    static final int ROUTE_CAP = 10;
    /** Radius (km) of a nearby search when the request names none. */
    static final double NEAR_KM = 200;

    /** Order applications, oldest first: orderId, userAccount, depositPayType, deposit, orderPayId, paid, applyTime. */
    private static final List<JsonObject> applications = new ArrayList<>();
    /** Followed order ids by driver phone. */
    private static final Map<String, Set<String>> concerns = new HashMap<>();
    /** Each driver's routes by phone. */
    private static final Map<String, List<JsonObject>> routes = new HashMap<>();
    /** WeChat payment orders by orderPayId. */
    private static final Map<String, JsonObject> payments = new LinkedHashMap<>();
    private static Map<String, String> areaNames;
    private static Store owner;

    static void register(StubServer s) {
        // The goods hall: a JSON body with the area, vehicle, nearby and sort choices.
        s.on("/driver/listallexcellentgoods", req -> {
            JsonObject q = req.json != null && req.json.isJsonObject() ? req.json.getAsJsonObject() : new JsonObject();
            String queryType = text(q, "queryType");
            double lng = number(text(q, "longitude"));
            double lat = number(text(q, "latitude"));
            boolean located = lng != 0 || lat != 0;
            String near = text(q, "nearDistance");
            List<String> loadCodes = list(q, "loadingAddressId");
            List<String> unloadCodes = list(q, "unloadingAddressId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : open()) {
                JsonObject sh = shipper(str(g, "useraccount"));
                if ("1".equals(text(q, "isFriend")) && (sh == null || !sh.get("frequent").getAsBoolean())) {
                    continue;
                }
                boolean loadOk;
                if ("1".equals(queryType)) {
                    loadOk = inArea(str(g, "loadingAddressAreaID"), text(q, "cityID"));
                } else if ("2".equals(queryType) || (loadCodes.isEmpty() && near != null)) {
                    if (!located) {
                        return StubServer.fail("无法获取当前位置,请稍后重试");
                    }
                    loadOk = km(lng, lat, g) <= (near == null ? NEAR_KM : number(near));
                } else {
                    loadOk = inAny(str(g, "loadingAddressAreaID"), loadCodes);
                }
                if (loadOk && inAny(str(g, "unloadingAddressAreaID"), unloadCodes)
                        && vehicleOk(g, text(q, "transferType"), list(q, "vehicleLengthID"), list(q, "vehicleTypeID"))) {
                    found.add(g);
                }
            }
            if ("2".equals(text(q, "orderType")) && located) {
                found.sort(Comparator.comparingDouble(g -> km(lng, lat, g)));
            } else {
                found.sort(NEWEST);
            }
            return StubServer.ok(page(found, number(text(q, "page")), phoneOf(req)));
        });

        // The goods along one of the driver's routes.
        s.on("/driver/listcustomegoods", req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : open()) {
                if (inAny(str(g, "loadingAddressAreaID"), split(req.get("loadAddressId")))
                        && inAny(str(g, "unloadingAddressAreaID"), split(req.get("unloadAddressId")))
                        && vehicleOk(g, req.get("transferType"), split(req.get("vehicleLengthID")), split(req.get("vehicleTypeID")))) {
                    found.add(g);
                }
            }
            // Sort by distance: the shortest haul first.
            found.sort("1".equals(req.get("isBydistance")) ? Comparator.comparingDouble(g -> number(str(g, "distance"))) : NEWEST);
            return StubServer.ok(page(found, req.getInt("page", 1), phoneOf(req)));
        });

        s.on("/driver/listoffenline", req -> {
            String phone = phoneOf(req);
            if (phone == null) {
                return StubServer.fail("请先登录");
            }
            JsonArray list = new JsonArray();
            for (JsonObject r : routesOf(phone)) {
                JsonObject row = r.deepCopy();
                int n = 0;
                for (JsonObject g : open()) {
                    if (onRoute(g, r)) {
                        n++;
                    }
                }
                row.addProperty("orderNumber", n);
                list.add(row);
            }
            return StubServer.ok(list);
        });

        s.on("/driver/addoffenline", req -> {
            String phone = phoneOf(req);
            if (phone == null) {
                return StubServer.fail("请先登录");
            }
            if (empty(req.get("loadingAddressIDA")) || empty(req.get("unloadingAddressIDA"))) {
                return StubServer.fail("请选择出发地和目的地");
            }
            List<JsonObject> mine = routesOf(phone);
            if (mine.size() >= ROUTE_CAP) {
                return StubServer.fail("最多增加" + ROUTE_CAP + "条线路,请删除后再添加");
            }
            JsonObject r = new JsonObject();
            r.addProperty("lineId", "L" + Store.get().nextId());
            for (String side : new String[]{"loading", "unloading"}) {
                for (String slot : new String[]{"A", "B", "C"}) {
                    String code = req.get(side + "AddressID" + slot);
                    if (!empty(code)) {
                        r.addProperty(side + "AddressID" + slot, code);
                        r.addProperty(side + "AddressID" + slot + "Name", areaName(code));
                        r.addProperty(side + "Flag" + slot, req.get(side + "Flag" + slot));
                    }
                }
            }
            for (String key : new String[]{"transferType", "vehicleLength", "vehicleType"}) {
                if (!empty(req.get(key))) {
                    r.addProperty(key, req.get(key));
                }
            }
            mine.add(r);
            return StubServer.reply(200, "添加成功", null);
        });

        s.on("/driver/deleteoffenline", req -> {
            String phone = phoneOf(req);
            if (phone == null) {
                return StubServer.fail("请先登录");
            }
            String lineId = req.get("lineId");
            if (routesOf(phone).removeIf(r -> str(r, "lineId").equals(lineId))) {
                return StubServer.reply(200, "删除成功", null);
            }
            return StubServer.fail("线路不存在");
        });

        // The detail: a list holding the one order.
        s.on("/order/orderDetailInfo", req -> {
            JsonObject g = goodsById(req.get("orderDetailId"));
            if (g == null) {
                return StubServer.fail("货源不存在");
            }
            JsonArray list = new JsonArray();
            list.add(view(g, phoneOf(req)));
            return StubServer.ok(list);
        });

        // Follows an order.
        s.on("/driver/listmyconcern", req -> {
            String phone = phoneOf(req);
            if (phone == null) {
                return StubServer.fail("请先登录");
            }
            if (goodsById(req.get("orderId")) == null) {
                return StubServer.fail("货源不存在");
            }
            if (!concernsOf(phone).add(req.get("orderId"))) {
                return StubServer.fail("已关注该货源");
            }
            return StubServer.reply(200, "关注成功", null);
        });

        s.on("/driver/cancelconcern", req -> {
            String phone = phoneOf(req);
            if (phone == null) {
                return StubServer.fail("请先登录");
            }
            if (!concernsOf(phone).remove(req.get("orderId"))) {
                return StubServer.fail("未关注该货源");
            }
            return StubServer.reply(200, "已取消关注", null);
        });

        // A shipper's page: profile, counts, company, ratings and open orders.
        s.on("/consignor/getUserInfoByUserType", req -> {
            JsonObject sh = shipper(req.get("userAccount"));
            if (sh == null) {
                return StubServer.fail("货主不存在");
            }
            JsonObject d = new JsonObject();
            for (String key : new String[]{"idcardseqno", "useraccount", "nickname", "consignorname", "imageurl", "imUserName"}) {
                d.add(key, sh.get(key));
            }
            JsonObject stats = stats(sh);
            d.addProperty("tradeNum", stats.get("tradNum").getAsInt());
            d.addProperty("sendGoodsNum", stats.get("sendNum").getAsInt());
            JsonArray evaluations = sh.getAsJsonArray("evaluations");
            d.addProperty("evaluateNum", evaluations.size());
            d.addProperty("goodEvaluateRate", stats.get("goodEvaluateRate").getAsDouble());
            JsonObject company = new JsonObject();
            company.add("companyname", sh.get("companyname"));
            company.add("comanyaadress", sh.get("comanyaadress"));
            d.add("companyInformation", company);
            JsonObject stars = new JsonObject();
            for (String key : new String[]{"goodsInfo", "attitude", "standard"}) {
                double sum = 0;
                for (JsonElement e : evaluations) {
                    sum += e.getAsJsonObject().get(key).getAsDouble();
                }
                stars.addProperty(key, evaluations.size() == 0 ? 0 : Math.round(sum * 10 / evaluations.size()) / 10.0);
            }
            d.add("orderEvaluate", stars);
            JsonArray current = new JsonArray();
            for (JsonObject g : open()) {
                if (str(g, "useraccount").equals(str(sh, "useraccount"))) {
                    current.add(g);
                }
            }
            d.add("currentOrders", current);
            return StubServer.ok(d);
        });

        // The evaluations a shipper got, newest first.
        s.on("/user/evaluate/getUserEvaluate", req -> {
            JsonObject sh = null;
            for (JsonElement e : seed("shippers")) {
                if (e.getAsJsonObject().get("idcardseqno").getAsString().equals(req.get("idcardseqno"))) {
                    sh = e.getAsJsonObject();
                }
            }
            if (sh == null) {
                return StubServer.fail("用户不存在");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : sh.getAsJsonArray("evaluations")) {
                list.add(e.getAsJsonObject());
            }
            list.sort(Comparator.comparing((JsonObject e) -> str(e, "createTime")).reversed());
            return StubServer.ok(list);
        });

        // Grabbing an order: the application is stored and the deposit's WeChat payment made.
        s.on("/driver/applyorder", req -> {
            JsonObject user = req.user();
            if (user == null) {
                return StubServer.fail("请先登录");
            }
            String phone = str(user, "useraccount");
            int state = user.has("state") ? user.get("state").getAsInt() : 0;
            if (state != 2 && state != 3) {
                return StubServer.fail("您的账号未认证,请先认证");
            }
            JsonObject g = goodsById(req.get("orderID"));
            if (g == null || g.get("status").getAsInt() != 1) {
                return StubServer.fail("该货源已被抢或已下架");
            }
            for (JsonObject a : applications()) {
                if (str(a, "orderId").equals(str(g, "orderId")) && str(a, "userAccount").equals(phone)) {
                    return StubServer.ok(prepay(payments.get(str(a, "orderPayId"))));
                }
            }
            JsonObject pay = newPayment(phone, "deposit", str(g, "orderId"), g.get("deposit").getAsDouble());
            JsonObject a = new JsonObject();
            a.addProperty("orderId", str(g, "orderId"));
            a.addProperty("userAccount", phone);
            a.addProperty("depositPayType", req.get("depositPayType"));
            a.addProperty("deposit", g.get("deposit").getAsDouble());
            a.addProperty("orderPayId", str(pay, "orderPayId"));
            a.addProperty("paid", false);
            a.addProperty("applyTime", System.currentTimeMillis());
            applications.add(a);
            return StubServer.ok(prepay(pay));
        });

        s.on("/consignor/commonPay", req -> {
            JsonObject user = req.user();
            if (user == null) {
                return StubServer.fail("请先登录");
            }
            double price = number(req.get("payPrice"));
            if (!(price > 0)) {
                return StubServer.fail("支付金额有误");
            }
            return StubServer.ok(prepay(newPayment(str(user, "useraccount"), req.get("businessType"), req.get("orderDepositPayId"), price)));
        });

        // No WeChat answer ever reaches the stand-in, so a known payment stays unpaid.
        s.on("/consignor/query/depositWeixinPaymentResult", req -> {
            state();
            JsonObject pay = payments.get(req.get("orderPayId"));
            if (pay == null) {
                for (JsonObject p : payments.values()) {
                    if (str(p, "prepayId").equals(req.get("prepayId"))) {
                        pay = p;
                    }
                }
            }
            if (pay == null) {
                return StubServer.fail("支付订单不存在");
            }
            return pay.get("paid").getAsBoolean() ? StubServer.reply(200, "支付成功", null) : StubServer.fail("订单未支付");
        });
    }

    /** Order applications, oldest first (each: orderId, userAccount, depositPayType, deposit, orderPayId, paid, applyTime). */
    public static synchronized List<JsonObject> applications() {
        state();
        return applications;
    }

    /** The ids of the orders the driver follows. */
    public static synchronized Set<String> concernsOf(String phone) {
        state();
        return concerns.computeIfAbsent(phone, k -> new LinkedHashSet<>());
    }

    /** All goods of the seed (changed in place). */
    public static JsonArray goods() {
        return seed("goods");
    }

    public static JsonObject goodsById(String orderId) {
        for (JsonElement e : goods()) {
            if (str(e.getAsJsonObject(), "orderId").equals(orderId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A shipper by phone, or null. */
    public static JsonObject shipper(String phone) {
        for (JsonElement e : seed("shippers")) {
            if (str(e.getAsJsonObject(), "useraccount").equals(phone)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A copy of the goods as the app's order beans read it: shipper info, stats and whether the driver follows it. */
    public static JsonObject view(JsonObject g, String phone) {
        JsonObject v = g.deepCopy();
        JsonObject sh = shipper(str(g, "useraccount"));
        if (sh != null) {
            JsonObject info = new JsonObject();
            for (String key : new String[]{"useraccount", "nickname", "consignorname", "imageurl", "idcardseqno"}) {
                info.add(key, sh.get(key));
            }
            v.add("consignorInfo", info);
            JsonObject stats = stats(sh);
            v.add("consignorinfoExtra", stats);
            v.addProperty("goodComment", String.valueOf(stats.get("goodRate").getAsInt()));
            v.addProperty("transactionCount", stats.get("tradNum").getAsInt());
        }
        v.addProperty("orderConcerned", phone != null && concernsOf(phone).contains(str(g, "orderId")));
        return v;
    }

    private static final Comparator<JsonObject> NEWEST =
            Comparator.comparingLong((JsonObject g) -> g.get("createTimeMilliSeconds").getAsLong()).reversed();

    private static synchronized void state() {
        if (owner != Store.get()) {
            owner = Store.get();
            applications.clear();
            concerns.clear();
            routes.clear();
            payments.clear();
        }
    }

    /** The driver's routes. */
    public static synchronized List<JsonObject> routesOf(String phone) {
        state();
        return routes.computeIfAbsent(phone, k -> new ArrayList<>());
    }

    /** Counts for the shipper: goods sent, trades (seeded history plus applications), good rate. */
    private static JsonObject stats(JsonObject sh) {
        String phone = str(sh, "useraccount");
        int sent = 0;
        int trades = sh.get("tradeNum").getAsInt();
        for (JsonElement e : goods()) {
            if (str(e.getAsJsonObject(), "useraccount").equals(phone)) {
                sent++;
            }
        }
        for (JsonObject a : applications()) {
            JsonObject g = goodsById(str(a, "orderId"));
            if (g != null && str(g, "useraccount").equals(phone)) {
                trades++;
            }
        }
        JsonArray evaluations = sh.getAsJsonArray("evaluations");
        int good = 0;
        for (JsonElement e : evaluations) {
            if ("好评".equals(str(e.getAsJsonObject(), "evaluate"))) {
                good++;
            }
        }
        double rate = evaluations.size() == 0 ? 0 : Math.round(good * 1000.0 / evaluations.size()) / 10.0;
        JsonObject s = new JsonObject();
        s.add("idcardseqno", sh.get("idcardseqno"));
        s.addProperty("sendNum", sent);
        s.addProperty("tradNum", trades);
        s.addProperty("goodRate", (int) Math.round(rate));
        s.addProperty("goodEvaluateRate", rate);
        return s;
    }

    private static JsonObject newPayment(String phone, String businessType, String orderId, double amount) {
        state();
        JsonObject p = new JsonObject();
        p.addProperty("orderPayId", "P" + Store.get().nextId());
        p.addProperty("prepayId", "wx" + UUID.randomUUID().toString().replace("-", ""));
        p.addProperty("userAccount", phone);
        p.addProperty("businessType", businessType);
        p.addProperty("orderId", orderId);
        p.addProperty("amount", amount);
        p.addProperty("paid", false);
        payments.put(str(p, "orderPayId"), p);
        return p;
    }

    /** A WeChat payment of another area's business (a wallet recharge), stored unpaid, as its prepay order. */
    static JsonObject prepayFor(String phone, String businessType, double amount) {
        return prepay(newPayment(phone, businessType, null, amount));
    }

    /**
     * The prepay order for the WeChat SDK. There is no merchant account here: the app id is the
     * app's own placeholder and nothing is signed.
     */
    private static JsonObject prepay(JsonObject pay) {
        JsonObject d = new JsonObject();
        d.addProperty("appId", "YOUR_WECHAT_APP_ID");
        d.addProperty("partnerId", "");
        d.addProperty("prepayId", str(pay, "prepayId"));
        d.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        d.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        d.addProperty("sign", "");
        d.addProperty("orderPayId", str(pay, "orderPayId"));
        return d;
    }

    /** The goods still open for grabbing. */
    private static List<JsonObject> open() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : goods()) {
            if (e.getAsJsonObject().get("status").getAsInt() == 1) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonArray page(List<JsonObject> found, double page, String phone) {
        int p = Math.max(1, (int) page);
        JsonArray list = new JsonArray();
        for (int i = (p - 1) * PAGE_SIZE; i < Math.min(found.size(), p * PAGE_SIZE); i++) {
            list.add(view(found.get(i), phone));
        }
        return list;
    }

    private static boolean onRoute(JsonObject g, JsonObject r) {
        List<String> load = new ArrayList<>();
        List<String> unload = new ArrayList<>();
        for (String slot : new String[]{"A", "B", "C"}) {
            if (r.has("loadingAddressID" + slot)) {
                load.add(str(r, "loadingAddressID" + slot));
            }
            if (r.has("unloadingAddressID" + slot)) {
                unload.add(str(r, "unloadingAddressID" + slot));
            }
        }
        return inAny(str(g, "loadingAddressAreaID"), load) && inAny(str(g, "unloadingAddressAreaID"), unload)
                && vehicleOk(g, str(r, "transferType"), split(str(r, "vehicleLength")), split(str(r, "vehicleType")));
    }

    /** Transfer type 1 (零担) or 2 (整车), "0" or none for both; lengths and types match any one, "不限" for all. */
    private static boolean vehicleOk(JsonObject g, String transferType, List<String> lengths, List<String> types) {
        if (!empty(transferType) && !"0".equals(transferType) && !transferType.equals(str(g, "transferType"))) {
            return false;
        }
        return anyOf(split(str(g, "vehicleLengthId")), lengths) && anyOf(split(str(g, "vehicleTypeId")), types);
    }

    private static boolean anyOf(List<String> have, List<String> wanted) {
        if (wanted.isEmpty() || wanted.contains("不限") || wanted.contains("不限车长") || wanted.contains("不限车型")) {
            return true;
        }
        for (String w : wanted) {
            if (have.contains(w.replace("m", "").replace("米", ""))) {
                return true;
            }
        }
        return false;
    }

    private static boolean inAny(String code, List<String> areas) {
        if (areas.isEmpty()) {
            return true;
        }
        for (String a : areas) {
            if (inArea(code, a)) {
                return true;
            }
        }
        return false;
    }

    /** Whether a district code lies in an area: a province (xx0000), a city (xxxx00) or the district itself. */
    static boolean inArea(String code, String area) {
        if (empty(area) || empty(code)) {
            return false;
        }
        if (area.endsWith("0000")) {
            return code.startsWith(area.substring(0, 2));
        }
        if (area.endsWith("00")) {
            return code.startsWith(area.substring(0, 4));
        }
        return code.equals(area);
    }

    /** Great-circle distance (km) from a point to the goods' loading place. */
    private static double km(double lng, double lat, JsonObject g) {
        double lat1 = Math.toRadians(lat);
        double lat2 = Math.toRadians(g.get("oLatitude").getAsDouble());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(g.get("oLongtitude").getAsDouble() - lng);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    /** An area's name by code, from the app's own area table. */
    private static synchronized String areaName(String code) {
        if (areaNames == null) {
            areaNames = new HashMap<>();
            String path = System.getProperty("tianheng.server.areas", "src/main/assets/SpecialArea.json");
            try {
                names(new JsonParser().parse(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject());
            } catch (IOException e) {
                throw new IllegalStateException("can't read the area table " + path, e);
            }
        }
        return areaNames.getOrDefault(code, code);
    }

    private static void names(JsonObject level) {
        for (Map.Entry<String, JsonElement> e : level.entrySet()) {
            JsonObject a = e.getValue().getAsJsonObject();
            areaNames.put(str(a, "id"), str(a, "addrName"));
            if (a.has("childs") && a.get("childs").isJsonObject()) {
                names(a.getAsJsonObject("childs"));
            }
        }
    }

    private static String phoneOf(StubServer.Req req) {
        JsonObject u = req.user();
        return u == null ? null : str(u, "useraccount");
    }

    private static JsonArray seed(String key) {
        JsonObject seed = Store.get().seed;
        return seed.has(key) ? seed.getAsJsonArray(key) : new JsonArray();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** A JSON body's field as text; null when absent, null or empty. */
    private static String text(JsonObject o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? null : s;
    }

    /** A JSON body's list field (an array, or one value). */
    private static List<String> list(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                out.addAll(split(e.getAsString()));
            }
        } else {
            out.addAll(split(str(o, key)));
        }
        return out;
    }

    /** Comma- or slash-separated values, blanks dropped. */
    private static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        if (s != null) {
            for (String part : s.split("[,/，]")) {
                if (!part.trim().isEmpty()) {
                    out.add(part.trim());
                }
            }
        }
        return out;
    }

    private static double number(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
