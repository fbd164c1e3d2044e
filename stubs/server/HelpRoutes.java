/*
 * Part of the server stand-in (see StubServer): the paths of road help (area F): helps posted with
 * their position, listed by range around a centre or by owner, their detail, comments, closing and
 * deleting; and the map maker's input-tips place search (api.POI_SEARCH_ADDRESS), answered from
 * the seed's "places".
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HelpRoutes {

    private static final int PAGE_SIZE = 10;
    private static final double EARTH_RADIUS = 6371000;

    /** The Store the state below belongs to; a reset Store starts it over. */
    private static Store owner;
    /** Every help not deleted, in the order posted; status 1 open, 0 closed. */
    private static final List<JsonObject> helps = new ArrayList<>();
    /** Each help's comments by help id, newest first. */
    private static final Map<Integer, List<JsonObject>> comments = new HashMap<>();
    private static int nextId = 1;

    static void register(StubServer s) {
        // The open helps whose position lies within "distance" metres of (lat, lnt), nearest first.
        s.on("/riversLakes/getRangeRiversLakesHelpList", req -> {
            state();
            double lat = number(req.get("lat"));
            double lng = number(req.get("lnt"));
            double range = number(req.get("distance"));
            if (Double.isNaN(lat) || Double.isNaN(lng) || Double.isNaN(range)) {
                return StubServer.fail("缺少位置或范围");
            }
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject h : helps) {
                if (h.get("status").getAsInt() == 1 && distance(lat, lng, lat(h), lng(h)) <= range) {
                    near.add(h);
                }
            }
            near.sort((a, b) -> Double.compare(distance(lat, lng, lat(a), lng(a)), distance(lat, lng, lat(b), lng(b))));
            return StubServer.ok(near);
        });

        // The signed-in driver's helps, open and closed, newest first, a page at a time.
        s.on("/riversLakes/getMyRiversLakesHelpList", req -> {
            state();
            String phone = phone(req);
            if (phone == null) {
                return StubServer.reply(401, "请先登录", null);
            }
            List<JsonObject> mine = new ArrayList<>();
            for (int i = helps.size() - 1; i >= 0; i--) {
                if (phone.equals(helps.get(i).get("userAccount").getAsString())) {
                    mine.add(helps.get(i));
                }
            }
            return StubServer.ok(page(mine, req.getInt("pageNum", 1)));
        });

        s.on("/riversLakes/riversLakesHelpPush", req -> {
            state();
            JsonObject user = req.user();
            if (user == null) {
                return StubServer.reply(401, "请先登录", null);
            }
            int type = req.getInt("type", 0);
            double lat = number(req.get("tLatitude"));
            double lng = number(req.get("tLongtitude"));
            String remark = req.get("remark", "").trim();
            if (type < 1 || type > 3) {
                return StubServer.fail("互助类型不正确");
            }
            if (remark.isEmpty()) {
                return StubServer.fail("请输入描述");
            }
            if (Double.isNaN(lat) || Double.isNaN(lng) || Math.abs(lat) > 90 || Math.abs(lng) > 180) {
                return StubServer.fail("坐标不正确");
            }
            JsonObject h = new JsonObject();
            h.addProperty("id", nextId++);
            h.addProperty("userAccount", user.get("useraccount").getAsString());
            h.addProperty("nickname", str(user, "nickname"));
            h.addProperty("drivername", str(user, "drivername"));
            h.addProperty("type", type);
            h.addProperty("status", 1);
            h.addProperty("tLatitude", lat);
            h.addProperty("tLongtitude", lng);
            h.addProperty("remark", remark);
            for (String key : new String[]{"address", "picUrl", "provinceId", "provinceName", "cityId",
                    "cityName", "districtId", "districtName"}) {
                h.addProperty(key, req.get(key, ""));
            }
            h.addProperty("createTime", now());
            helps.add(h);
            return StubServer.reply(200, "发布成功", null);
        });

        s.on("/riversLakes/getRiversLakesHelpInfo", req -> {
            state();
            JsonObject h = help(req.getInt("id", -1));
            return h == null ? StubServer.fail("该互助不存在") : StubServer.ok(h);
        });

        // The owner closes (status 0) or reopens (1) a help; any other status deletes it.
        s.on("/riversLakes/delOrUpRiversLakesHelp", req -> {
            state();
            String phone = phone(req);
            if (phone == null) {
                return StubServer.reply(401, "请先登录", null);
            }
            JsonObject h = help(req.getInt("id", -1));
            if (h == null) {
                return StubServer.fail("该互助不存在");
            }
            if (!phone.equals(h.get("userAccount").getAsString())) {
                return StubServer.fail("只能操作自己发布的互助");
            }
            int status = req.getInt("status", -1);
            if (status == 0 || status == 1) {
                h.addProperty("status", status);
                return StubServer.reply(200, status == 0 ? "关闭成功" : "开启成功", null);
            }
            helps.remove(h);
            comments.remove(h.get("id").getAsInt());
            return StubServer.reply(200, "删除成功", null);
        });

        s.on("/riversLakesComment/riversLakesHelpCommentPush", req -> {
            state();
            JsonObject user = req.user();
            if (user == null) {
                return StubServer.reply(401, "请先登录", null);
            }
            String content = req.get("commentContent", "").trim();
            if (content.isEmpty()) {
                return StubServer.fail("请输入评论内容");
            }
            JsonObject h = help(req.getInt("helpId", -1));
            if (h == null) {
                return StubServer.fail("该互助不存在");
            }
            if (h.get("status").getAsInt() != 1) {
                return StubServer.fail("该互助已关闭");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", nextId++);
            c.addProperty("helpId", h.get("id").getAsInt());
            c.addProperty("nickname", str(user, "nickname"));
            c.addProperty("drivername", str(user, "drivername"));
            c.addProperty("commentContent", content);
            c.addProperty("createTime", now());
            comments.computeIfAbsent(h.get("id").getAsInt(), k -> new ArrayList<>()).add(0, c);
            return StubServer.reply(200, "评论成功", null);
        });

        s.on("/riversLakesComment/getRiversLakesHelpCommentList", req -> {
            state();
            JsonObject h = help(req.getInt("id", -1));
            if (h == null) {
                return StubServer.fail("该互助不存在");
            }
            List<JsonObject> list = comments.getOrDefault(h.get("id").getAsInt(), new ArrayList<>());
            return StubServer.ok(page(list, req.getInt("pageNum", 1)));
        });

        // The input-tips search: places whose name, address or district holds the keywords, in
        // the city when one is given with citylimit true. infocode 10000 is success.
        s.on("/place/text", req -> {
            String keywords = req.get("keywords", "").trim().toLowerCase(Locale.ROOT);
            JsonObject answer = new JsonObject();
            if (keywords.isEmpty()) {
                answer.addProperty("status", "0");
                answer.addProperty("info", "INVALID_PARAMS");
                answer.addProperty("infocode", "20000");
                answer.add("tips", new JsonArray());
                return answer;
            }
            String city = req.get("city", "");
            boolean cityOnly = "true".equals(req.get("citylimit")) && !city.isEmpty();
            JsonArray tips = new JsonArray();
            for (JsonElement e : seed("places")) {
                JsonObject p = e.getAsJsonObject();
                String text = (str(p, "name") + " " + str(p, "address") + " " + str(p, "district")).toLowerCase(Locale.ROOT);
                if (text.contains(keywords) && (!cityOnly || str(p, "district").contains(city))) {
                    tips.add(p);
                }
            }
            answer.addProperty("status", "1");
            answer.addProperty("info", "OK");
            answer.addProperty("infocode", "10000");
            answer.addProperty("count", String.valueOf(tips.size()));
            answer.add("tips", tips);
            return answer;
        });
    }

    /** All helps in the order posted (the tests look at the stored state through this). */
    public static List<JsonObject> helps() {
        state();
        return helps;
    }

    private static void state() {
        if (owner != Store.get()) {
            owner = Store.get();
            helps.clear();
            comments.clear();
            nextId = 1;
            for (JsonElement e : seed("helps")) {
                JsonObject h = e.getAsJsonObject().deepCopy();
                h.addProperty("id", nextId++);
                helps.add(h);
            }
        }
    }

    private static JsonObject help(int id) {
        for (JsonObject h : helps) {
            if (h.get("id").getAsInt() == id) {
                return h;
            }
        }
        return null;
    }

    private static String phone(StubServer.Req req) {
        JsonObject user = req.user();
        return user == null ? null : user.get("useraccount").getAsString();
    }

    private static List<JsonObject> page(List<JsonObject> all, int page) {
        int from = Math.max(page - 1, 0) * PAGE_SIZE;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(from + PAGE_SIZE, all.size())));
    }

    private static double lat(JsonObject h) {
        return h.get("tLatitude").getAsDouble();
    }

    private static double lng(JsonObject h) {
        return h.get("tLongtitude").getAsDouble();
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    private static JsonArray seed(String key) {
        JsonObject seed = Store.get().seed;
        return seed.has(key) ? seed.getAsJsonArray(key) : new JsonArray();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }
}
