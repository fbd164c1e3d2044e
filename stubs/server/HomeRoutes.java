/*
 * Part of the server stand-in (see StubServer): the paths of the main screen and home (area C):
 * banners, the city's excellent goods, the user's messages, the welfare list and the drivers'
 * location reports.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class HomeRoutes {

    private static final int PAGE_SIZE = 10;

    /** The Store the state below belongs to; a reset Store starts it over. */
    private static Store owner;
    /** Each user's messages by phone, made from the seed's "messages" on first use. */
    private static final Map<String, List<JsonObject>> messages = new HashMap<>();
    /** Location reports in the order they came. */
    private static final List<JsonObject> locations = new ArrayList<>();
    /** Stored picture of each banner or welfare entry, by "banner1", "welfare2". */
    private static final Map<String, String> pictures = new HashMap<>();
    private static int nextMessageId = 1;

    static void register(StubServer s) {
        s.on("/system/banner", req -> {
            String clientType = req.get("clientType", "1");
            JsonArray list = new JsonArray();
            for (JsonElement e : seed("banners")) {
                JsonObject b = e.getAsJsonObject();
                if (!clientType.equals(b.get("clientType").getAsString())) {
                    continue;
                }
                JsonObject out = new JsonObject();
                out.addProperty("id", b.get("id").getAsInt());
                out.addProperty("bannerTitle", b.get("bannerTitle").getAsString());
                out.addProperty("bannerType", b.get("bannerType").getAsInt());
                out.addProperty("bannerAddress", b.get("bannerAddress").getAsString());
                out.addProperty("bannerImg", "http://127.0.0.1:" + s.port() + "/files/"
                        + picture("banner" + b.get("id").getAsInt(), b.get("color").getAsString()));
                list.add(out);
            }
            return StubServer.ok(list);
        });

        // The open goods (status 1) that load in the city, in area D's goods view (as its hall lists them).
        s.on("/driver/listexcellentgoods", req -> {
            String city = req.get("loadingAddressCityID");
            if (city == null || city.isEmpty()) {
                return StubServer.fail("缺少城市编码");
            }
            JsonObject user = req.user();
            JsonArray list = new JsonArray();
            for (JsonElement e : goods()) {
                JsonObject g = e.getAsJsonObject();
                if (city.equals(str(g, "loadingAddressCityID")) && g.has("status") && g.get("status").getAsInt() == 1) {
                    list.add(GoodsRoutes.view(g, user == null ? null : str(user, "useraccount")));
                }
            }
            return StubServer.ok(list);
        });

        // The newest message of each type.
        s.on("/user/integral/userTypeFirstMessage", req -> {
            List<JsonObject> mine = messagesOf(req);
            if (mine == null) {
                return StubServer.reply(401, "请先登录", null);
            }
            JsonArray list = new JsonArray();
            for (int type = 0; type <= 1; type++) {
                for (JsonObject m : mine) {
                    if (m.get("messageType").getAsInt() == type) {
                        list.add(m);
                        break;
                    }
                }
            }
            return StubServer.ok(list);
        });

        // One page (10) of one type, newest first.
        s.on("/user/integral/userMessages", req -> {
            List<JsonObject> mine = messagesOf(req);
            if (mine == null) {
                return StubServer.reply(401, "请先登录", null);
            }
            int type = req.getInt("messageType", -1);
            int page = Math.max(1, req.getInt("pageNum", 1));
            List<JsonObject> ofType = new ArrayList<>();
            for (JsonObject m : mine) {
                if (m.get("messageType").getAsInt() == type) {
                    ofType.add(m);
                }
            }
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(ofType.size(), page * PAGE_SIZE); i++) {
                list.add(ofType.get(i));
            }
            return StubServer.ok(list);
        });

        // Opens one message: it is marked read and answered.
        s.on("/user/integral/userMessage", req -> {
            List<JsonObject> mine = messagesOf(req);
            if (mine == null) {
                return StubServer.reply(401, "请先登录", null);
            }
            int id = req.getInt("messageId", -1);
            for (JsonObject m : mine) {
                if (m.get("id").getAsInt() == id) {
                    m.addProperty("status", 0);
                    return StubServer.ok(m);
                }
            }
            return StubServer.fail("消息不存在");
        });

        s.on("/signin/listwelfarespike", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : seed("welfare")) {
                JsonObject w = e.getAsJsonObject();
                JsonObject out = new JsonObject();
                out.addProperty("id", w.get("id").getAsInt());
                out.addProperty("platformName", w.get("platformName").getAsString());
                out.addProperty("lingk", w.get("lingk").getAsString());
                out.addProperty("status", w.get("status").getAsInt());
                out.addProperty("imageurl", picture("welfare" + w.get("id").getAsInt(), w.get("color").getAsString()));
                list.add(out);
            }
            return StubServer.ok(list);
        });

        s.on("/driver/reportDriverLocation", req -> {
            String driver = req.get("idcardseqno");
            if (driver == null || driver.isEmpty() || "null".equals(driver)) {
                return StubServer.fail("缺少司机编号");
            }
            double lng;
            double lat;
            try {
                lng = Double.parseDouble(req.get("longitude"));
                lat = Double.parseDouble(req.get("latitude"));
            } catch (RuntimeException e) {
                return StubServer.fail("经纬度有误");
            }
            state();
            JsonObject r = new JsonObject();
            for (Map.Entry<String, String> p : req.params.entrySet()) {
                r.addProperty(p.getKey(), p.getValue());
            }
            r.addProperty("longitude", lng);
            r.addProperty("latitude", lat);
            r.addProperty("reportTime", System.currentTimeMillis());
            locations.add(r);
            return StubServer.ok(null);
        });
    }

    /** The reports stored so far (for checks). */
    public static List<JsonObject> locationReports() {
        synchronized (Store.get()) {
            state();
            return new ArrayList<>(locations);
        }
    }

    private static JsonArray seed(String key) {
        JsonObject seed = Store.get().seed;
        return seed.has(key) ? seed.getAsJsonArray(key) : new JsonArray();
    }

    /** The goods (area D's seed, whose objects its paths change in place). */
    private static JsonArray goods() {
        return seed("goods");
    }

    private static void state() {
        if (owner != Store.get()) {
            owner = Store.get();
            messages.clear();
            locations.clear();
            pictures.clear();
            nextMessageId = 1;
        }
    }

    private static List<JsonObject> messagesOf(StubServer.Req req) {
        JsonObject user = req.user();
        if (user == null || !user.has("useraccount")) {
            return null;
        }
        return messagesOf(user.get("useraccount").getAsString());
    }

    private static List<JsonObject> messagesOf(String phone) {
        state();
        List<JsonObject> mine = messages.get(phone);
        if (mine == null) {
            mine = new ArrayList<>();
            for (JsonElement e : seed("messages")) {
                JsonObject t = e.getAsJsonObject();
                mine.add(0, message(t.get("messageType").getAsInt(), str(t, "title"), str(t, "content"),
                        str(t, "createTime"), str(t, "orderId")));
            }
            messages.put(phone, mine);
        }
        return mine;
    }

    private static JsonObject message(int type, String title, String content, String time, String orderId) {
        JsonObject m = new JsonObject();
        m.addProperty("id", nextMessageId++);
        m.addProperty("messageType", type);
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("status", 1);
        m.addProperty("createTime", time);
        m.addProperty("orderId", orderId);
        return m;
    }

    /** A plain picture in the colour, stored once with the uploads; answers its name. */
    private static String picture(String key, String color) throws IOException {
        state();
        String name = pictures.get(key);
        if (name == null) {
            BufferedImage img = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = img.getGraphics();
            g.setColor(Color.decode(color));
            g.fillRect(0, 0, 64, 32);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            name = Store.get().saveFile(key + ".png", out.toByteArray());
            pictures.put(key, name);
        }
        return name;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
