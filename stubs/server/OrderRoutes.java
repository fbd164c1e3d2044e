/*
 * Part of the server stand-in (see StubServer): the paths of orders and evaluations (area E).
 * A driver's orders are the seed's "driverOrders" plus the orders he paid the deposit of (GoodsRoutes'
 * paid applications); each keeps its status (2 running, 3 to evaluate, 4 done, 5 cancelled) and its
 * execution nodes (1 loading, 2 transit, 3 unloading, 4 receipt). Evaluations are the seed's
 * "driverEvaluations" plus those the driver adds; one he gives a shipper also joins that shipper's
 * evaluations, which GoodsRoutes lists.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class OrderRoutes {

    static final int PAGE_SIZE = 10;
    /** The list type FollowFragment asks for (its page size, 100): the orders the driver follows. */
    static final String FOLLOWED = "100";
    static final String[] NODE_NAMES = {"装货", "在途", "卸货", "回单"};
    static final String[] LEVELS = {"差评", "中评", "好评"};

    /** Each driver's orders by phone, then by order id: status, flags, the goods and the nodes. */
    private static final Map<String, Map<String, JsonObject>> orders = new LinkedHashMap<>();
    /** All evaluations: fromAccount gave it to toAccount about orderId. */
    private static final List<JsonObject> evaluations = new ArrayList<>();
    private static Store owner;

    static void register(StubServer s) {
        // One tab of the driver's orders: type 2 running and to evaluate, 4 done and cancelled.
        s.on("/driver/listmyorder", req -> {
            String phone = phoneOf(req);
            if (phone == null) {
                return StubServer.fail("请先登录");
            }
            String type = req.get("type", "2");
            int page = Math.max(1, req.getInt("page", 1));
            List<JsonObject> found = new ArrayList<>();
            if (FOLLOWED.equals(type)) {
                for (String id : GoodsRoutes.concernsOf(phone)) {
                    JsonObject g = GoodsRoutes.goodsById(id);
                    if (g != null) {
                        found.add(GoodsRoutes.view(g, phone));
                    }
                }
                return StubServer.ok(page(found, page, 100));
            }
            List<JsonObject> mine = new ArrayList<>(ordersOf(phone).values());
            mine.sort(Comparator.comparingLong((JsonObject o) -> o.get("time").getAsLong()).reversed());
            for (JsonObject o : mine) {
                int status = o.get("status").getAsInt();
                boolean wanted = "2".equals(type) ? status == 2 || status == 3
                        : "4".equals(type) ? status == 4 || status == 5
                        : String.valueOf(status).equals(type);
                if (wanted) {
                    found.add(view(o, phone));
                }
            }
            return StubServer.ok(page(found, page, PAGE_SIZE));
        });

        // Only an order not yet started (no node recorded) can be cancelled; it moves to status 5.
        s.on("/driver/cancelorder", req -> {
            String phone = phoneOf(req);
            if (phone == null) {
                return StubServer.fail("请先登录");
            }
            JsonObject o = ordersOf(phone).get(req.get("orderID"));
            if (o == null) {
                return StubServer.fail("运单不存在");
            }
            if (o.get("status").getAsInt() != 2 || o.getAsJsonArray("nodes").size() > 0) {
                return StubServer.fail("运单已开始执行,不能取消");
            }
            o.addProperty("status", 5);
            o.addProperty("isCancelFlag", 0);
            return StubServer.reply(200, "运单已取消", null);
        });

        s.on("/driver/queryorderexecution", req -> {
            JsonObject o = order(req);
            if (o == null) {
                return StubServer.fail("运单不存在");
            }
            return StubServer.ok(o.getAsJsonArray("nodes"));
        });

        // Records the next node of a running order, in order; nodes 1, 3 and 4 need photos.
        s.on("/driver/orderexecution", req -> {
            JsonObject o = order(req);
            if (o == null) {
                return StubServer.fail("运单不存在");
            }
            if (o.get("status").getAsInt() != 2) {
                return StubServer.fail("运单不在执行中");
            }
            JsonArray nodes = o.getAsJsonArray("nodes");
            int node = req.getInt("nodeId", 0);
            if (node != nodes.size() + 1 || node > NODE_NAMES.length) {
                return StubServer.fail("请按顺序执行运单");
            }
            String pics = req.get("pictureUrl", "");
            if (pics.isEmpty() && node != 2) {
                return StubServer.fail("请上传" + NODE_NAMES[node - 1] + "图片");
            }
            String exceptionType = req.get("exceptionType", "");
            JsonObject n = new JsonObject();
            n.addProperty("nodeId", node);
            n.addProperty("picUrl", pics);
            n.addProperty("exceptionType", exceptionType);
            // Without an exception state the remark and its photos are not kept.
            n.addProperty("exceptionMark", exceptionType.isEmpty() ? "" : req.get("exceptionMark", ""));
            n.addProperty("exceptionPic", exceptionType.isEmpty() ? "" : req.get("exceptionPic", ""));
            n.addProperty("nodeAddress", req.get("nodeAddress"));
            n.addProperty("longitude", req.get("longitude"));
            n.addProperty("latitude", req.get("latitude"));
            n.addProperty("createTimeMilli", System.currentTimeMillis());
            nodes.add(n);
            o.addProperty("isCancelFlag", 0);
            if (node == NODE_NAMES.length) {
                o.addProperty("status", 3);
                return StubServer.reply(200, "运单已完成,请评价", null);
            }
            return StubServer.reply(200, NODE_NAMES[node - 1] + "已提交", null);
        });

        // The driver rates the shipper of a finished order, or (with id) turns his rating into 好评.
        s.on("/driver/addEvaluate", req -> {
            String phone = phoneOf(req);
            if (phone == null) {
                return StubServer.fail("请先登录");
            }
            JsonObject o = ordersOf(phone).get(req.get("orderId"));
            if (o == null) {
                return StubServer.fail("运单不存在");
            }
            int level = req.getInt("evaluate", -1);
            double goodsInfo = mark(req.get("goodsInfo"));
            double attitude = mark(req.get("attitude"));
            double standard = mark(req.get("standard"));
            if (level < 0 || level > 2 || goodsInfo <= 0 || attitude <= 0 || standard <= 0) {
                return StubServer.fail("请完成评价");
            }
            String id = req.get("id", "");
            if (!id.isEmpty()) {
                JsonObject e = evaluation(id);
                if (e == null || !phone.equals(str(e, "fromAccount"))) {
                    return StubServer.fail("评价不存在");
                }
                if (level != 2) {
                    return StubServer.fail("当前评价只可修改为好评");
                }
                for (JsonObject copy : new JsonObject[]{e, e.has("shipperCopy") ? e.getAsJsonObject("shipperCopy") : null}) {
                    if (copy != null) {
                        fill(copy, level, goodsInfo, attitude, standard, req.get("remark", ""));
                    }
                }
                return StubServer.reply(200, "评价已修改", null);
            }
            if (o.get("status").getAsInt() != 3) {
                return StubServer.fail("运单未完成,暂不能评价");
            }
            if (o.get("evaluatedByDriver").getAsBoolean()) {
                return StubServer.fail("该运单已评价");
            }
            JsonObject g = o.getAsJsonObject("goods");
            JsonObject e = evaluationOf(g, "E" + Store.get().nextId(), phone, str(g, "useraccount"), str(g, "nickName"), "");
            fill(e, level, goodsInfo, attitude, standard, req.get("remark", ""));
            JsonObject shipper = GoodsRoutes.shipper(str(g, "useraccount"));
            if (shipper != null) {
                JsonObject user = req.user();
                JsonObject copy = evaluationOf(g, str(e, "id"), phone, str(g, "useraccount"), str(user, "drivername").isEmpty()
                        ? str(user, "nickname") : str(user, "drivername"), str(user, "imageurl"));
                fill(copy, level, goodsInfo, attitude, standard, req.get("remark", ""));
                shipper.getAsJsonArray("evaluations").add(copy);
                e.add("shipperCopy", copy);
            }
            evaluations.add(e);
            o.addProperty("evaluatedByDriver", true);
            if (o.get("shipperEvaluated").getAsBoolean()) {
                o.addProperty("status", 4);
            }
            return StubServer.reply(200, "评价成功", null);
        });

        // The evaluations the driver got, by level (3 all, 2 好评, 1 中评, 0 差评), with his averages.
        s.on("/user/evaluate/getUserEvaluateByStatus", req -> {
            String phone = phoneOf(req);
            if (phone == null) {
                return StubServer.fail("请先登录");
            }
            int level = req.getInt("status", 3);
            List<JsonObject> got = new ArrayList<>();
            for (JsonObject e : all()) {
                if (phone.equals(str(e, "toAccount"))) {
                    got.add(e);
                }
            }
            double[] sums = new double[3];
            int good = 0;
            JsonArray list = new JsonArray();
            for (JsonObject e : newest(got)) {
                sums[0] += e.get("goodsInfo").getAsDouble();
                sums[1] += e.get("attitude").getAsDouble();
                sums[2] += e.get("standard").getAsDouble();
                if ("好评".equals(str(e, "evaluate"))) {
                    good++;
                }
                if (level < 0 || level > 2 || LEVELS[level].equals(str(e, "evaluate"))) {
                    list.add(row(e));
                }
            }
            JsonObject averages = new JsonObject();
            String[] keys = {"goodsInfo", "attitude", "standard"};
            for (int i = 0; i < keys.length; i++) {
                averages.addProperty(keys[i], got.isEmpty() ? 0 : Math.round(sums[i] * 10 / got.size()) / 10.0);
            }
            Map<String, Object> answer = StubServer.ok(list);
            answer.put("userEvaluate", averages);
            answer.put("evaluateNum", got.size());
            answer.put("evaluateRate", got.isEmpty() ? "0%" : Math.round(good * 100.0 / got.size()) + "%");
            return answer;
        });

        // The evaluations the driver gave.
        s.on("/user/evaluate/getYourself", req -> {
            String phone = phoneOf(req);
            if (phone == null) {
                return StubServer.fail("请先登录");
            }
            List<JsonObject> given = new ArrayList<>();
            for (JsonObject e : all()) {
                if (phone.equals(str(e, "fromAccount"))) {
                    given.add(e);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject e : newest(given)) {
                list.add(row(e));
            }
            return StubServer.ok(list);
        });

        // Orders to evaluate (evaluateStatus 1: finished, not yet rated) or rated (2).
        s.on("/user/evaluate/findEvaluateOrderDetailsForDriver", req -> {
            String phone = null;
            for (JsonObject u : Store.get().users.values()) {
                if (str(u, "idcardseqno").equals(req.get("idcardseqno"))) {
                    phone = str(u, "useraccount");
                }
            }
            if (phone == null) {
                return StubServer.fail("用户不存在");
            }
            boolean rated = "2".equals(req.get("evaluateStatus"));
            List<JsonObject> mine = new ArrayList<>(ordersOf(phone).values());
            mine.sort(Comparator.comparingLong((JsonObject o) -> o.get("time").getAsLong()).reversed());
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : mine) {
                boolean done = o.get("evaluatedByDriver").getAsBoolean();
                if (rated ? done : !done && o.get("status").getAsInt() == 3) {
                    found.add(view(o, phone));
                }
            }
            return StubServer.ok(page(found, Math.max(1, req.getInt("page", 1)), PAGE_SIZE));
        });
    }

    /** The driver's orders: seeded ones, plus each order he applied for, paid and has not yet here. */
    static synchronized Map<String, JsonObject> ordersOf(String phone) {
        state();
        Map<String, JsonObject> mine = orders.computeIfAbsent(phone, k -> new LinkedHashMap<>());
        for (JsonObject a : GoodsRoutes.applications()) {
            String id = str(a, "orderId");
            JsonObject g = GoodsRoutes.goodsById(id);
            if (phone.equals(str(a, "userAccount")) && a.get("paid").getAsBoolean() && g != null && !mine.containsKey(id)) {
                mine.put(id, record(g, 2, false, false, a.get("applyTime").getAsLong()));
            }
        }
        return mine;
    }

    private static synchronized void state() {
        if (owner == Store.get()) {
            return;
        }
        owner = Store.get();
        orders.clear();
        evaluations.clear();
        JsonObject seed = owner.seed;
        if (seed.has("driverOrders")) {
            for (JsonElement e : seed.getAsJsonArray("driverOrders")) {
                JsonObject d = e.getAsJsonObject();
                JsonObject g = d.getAsJsonObject("order");
                orders.computeIfAbsent(str(d, "driver"), k -> new LinkedHashMap<>()).put(str(g, "orderId"),
                        record(g, d.get("status").getAsInt(), flag(d, "evaluatedByDriver"), flag(d, "shipperEvaluated"),
                                g.get("createTimeMilliSeconds").getAsLong()));
            }
        }
        if (seed.has("driverEvaluations")) {
            for (JsonElement e : seed.getAsJsonArray("driverEvaluations")) {
                evaluations.add(e.getAsJsonObject().deepCopy());
            }
        }
    }

    private static JsonObject record(JsonObject goods, int status, boolean evaluatedByDriver, boolean shipperEvaluated, long time) {
        JsonObject o = new JsonObject();
        o.add("goods", goods);
        o.addProperty("status", status);
        o.addProperty("isCancelFlag", status == 2 ? 1 : 0);
        o.addProperty("evaluatedByDriver", evaluatedByDriver);
        o.addProperty("shipperEvaluated", shipperEvaluated);
        o.addProperty("time", time);
        o.add("nodes", new JsonArray());
        return o;
    }

    /** The order as the app's ReleaseBean.DataBean reads it. */
    private static JsonObject view(JsonObject o, String phone) {
        JsonObject v = GoodsRoutes.view(o.getAsJsonObject("goods"), phone);
        for (String key : new String[]{"status", "isCancelFlag", "evaluatedByDriver"}) {
            v.add(key, o.get(key));
        }
        return v;
    }

    private static JsonObject order(StubServer.Req req) {
        String phone = phoneOf(req);
        return phone == null ? null : ordersOf(phone).get(req.get("orderId"));
    }

    private static List<JsonObject> all() {
        state();
        return evaluations;
    }

    private static JsonObject evaluation(String id) {
        for (JsonObject e : all()) {
            if (str(e, "id").equals(id)) {
                return e;
            }
        }
        return null;
    }

    private static JsonObject evaluationOf(JsonObject g, String id, String from, String to, String name, String image) {
        JsonObject e = new JsonObject();
        e.addProperty("id", id);
        e.addProperty("fromAccount", from);
        e.addProperty("toAccount", to);
        e.addProperty("orderId", str(g, "orderId"));
        e.addProperty("name", name);
        e.addProperty("imageurl", image.isEmpty() ? str(g, "imageUrl") : image);
        e.addProperty("goodsname", str(g, "goodsName"));
        for (String key : new String[]{"loadingAddressCity", "loadingAddressDistrict", "unloadingAddressCity", "unloadingAddressDistrict"}) {
            e.addProperty(key, str(g, key));
        }
        return e;
    }

    private static void fill(JsonObject e, int level, double goodsInfo, double attitude, double standard, String remark) {
        e.addProperty("evaluate", LEVELS[level]);
        e.addProperty("goodsInfo", goodsInfo);
        e.addProperty("attitude", attitude);
        e.addProperty("standard", standard);
        e.addProperty("remark", remark);
        e.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    }

    /** An evaluation as the app's MineEvaluateBean.DataBean reads it. */
    private static JsonObject row(JsonObject e) {
        JsonObject r = e.deepCopy();
        r.remove("shipperCopy");
        return r;
    }

    private static List<JsonObject> newest(List<JsonObject> list) {
        list.sort(Comparator.comparing((JsonObject e) -> str(e, "createTime")).reversed());
        return list;
    }

    private static JsonArray page(List<JsonObject> found, int page, int size) {
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            list.add(found.get(i));
        }
        return list;
    }

    private static double mark(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean flag(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    private static String phoneOf(StubServer.Req req) {
        JsonObject u = req.user();
        return u == null ? null : str(u, "useraccount");
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
