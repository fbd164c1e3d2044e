/*
 * Part of the server stand-in (see StubServer): the paths of the mine pages (area G). Each user's
 * wallet (ledger, bank cards, pay password, points) is kept per Store and seeded from the seed's
 * "mineAccounts"; rules, bank types and the app version come from the seed too.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class MineRoutes {

    private static final int PAGE_SIZE = 10;
    private static final long DAY = 24L * 3600 * 1000;

    /** The Store the state below belongs to; a new Store (a reset) starts it over. */
    private static Store owner;
    /** Wallet, cards, pay password and points, by user object. */
    private static final Map<JsonObject, JsonObject> accounts = new IdentityHashMap<>();
    /** Feedback as posted, oldest first. */
    static final List<JsonObject> feedbacks = new ArrayList<>();
    /** The served update package's name under /files/. */
    private static String apkFile;

    static void register(StubServer s) {
        s.on("/user/getUserInfo", req -> {
            JsonObject u = userOf(req, "idcardseqno");
            if (u == null) {
                return StubServer.fail("用户不存在");
            }
            JsonObject d = new JsonObject();
            for (String key : new String[]{"nickname", "useraccount", "imageurl", "state"}) {
                d.add(key, u.get(key));
            }
            return StubServer.ok(d);
        });

        // Links an uploaded picture (its path under /files/) to the account as its avatar.
        s.on("/user/modifyImage", req -> {
            JsonObject u = Store.get().user(req.get("userAccount"));
            if (u == null) {
                return StubServer.fail("用户不存在");
            }
            String image = req.get("imageUrl", "");
            if (Store.get().file(image) == null) {
                return StubServer.fail("图片不存在,请重新上传");
            }
            u.addProperty("imageurl", image);
            return StubServer.reply(200, "更新头像成功", null);
        });

        s.on("/user/modifyNickname", req -> {
            JsonObject u = Store.get().user(req.get("userAccount"));
            if (u == null) {
                return StubServer.fail("用户不存在");
            }
            String nickname = req.get("nickName", "").trim();
            if (nickname.isEmpty() || nickname.length() > 16) {
                return StubServer.fail("昵称应为1到16个字");
            }
            u.addProperty("nickname", nickname);
            return StubServer.reply(200, "昵称修改成功", null);
        });

        // Passwords arrive as the app's MD5 hashes, the form login compares.
        s.on("/user/modifyingPassword", req -> {
            JsonObject u = Store.get().user(req.get("userAccount"));
            if (u == null) {
                return StubServer.fail("用户不存在");
            }
            if (!req.get("previousPassword", "").equals(str(u, "password"))) {
                return StubServer.fail("旧密码错误");
            }
            String password = req.get("newPassword", "");
            if (password.isEmpty()) {
                return StubServer.fail("新密码不能为空");
            }
            if (password.equals(str(u, "password"))) {
                return StubServer.fail("新密码不能与旧密码相同");
            }
            u.addProperty("password", password);
            return StubServer.reply(200, "密码修改成功", null);
        });

        s.on("/user/getUserBalance", req -> {
            JsonObject a = account(req.user());
            if (a == null) {
                return StubServer.fail("请先登录");
            }
            return StubServer.ok(wallet(a));
        });

        // Daily totals of the last seven days: optType 0 the balance, 1 the kept money.
        s.on("/user/walletCount", req -> {
            JsonObject a = account(req.user());
            if (a == null) {
                return StubServer.fail("请先登录");
            }
            int tradeType = req.getInt("optType", 0);
            JsonArray in = new JsonArray();
            JsonArray out = new JsonArray();
            SimpleDateFormat dayKey = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            SimpleDateFormat label = new SimpleDateFormat("MM-dd", Locale.CHINA);
            long now = System.currentTimeMillis();
            for (int i = 6; i >= 0; i--) {
                Date day = new Date(now - i * DAY);
                double inMoney = 0;
                double outMoney = 0;
                for (JsonElement e : a.getAsJsonArray("ledger")) {
                    JsonObject entry = e.getAsJsonObject();
                    if (entry.get("tradeType").getAsInt() == tradeType
                            && str(entry, "createTime").startsWith(dayKey.format(day))) {
                        if (income(entry)) {
                            inMoney += entry.get("money").getAsDouble();
                        } else {
                            outMoney += entry.get("money").getAsDouble();
                        }
                    }
                }
                in.add(dayTotal(label.format(day), inMoney));
                out.add(dayTotal(label.format(day), outMoney));
            }
            JsonObject d = new JsonObject();
            d.add(tradeType == 0 ? "balanceInList" : "keepInList", in);
            d.add(tradeType == 0 ? "balanceOutList" : "keepOutList", out);
            return StubServer.ok(d);
        });

        // One page of the ledger, newest first. timeStaus: 0 all, 1 seven days, 2 three months,
        // 3 six months, 4 one year, 5 three years; optType 0 the balance, 1 the kept money.
        s.on("/user/getUserBalanceKeepDetail", req -> {
            JsonObject a = account(req.user());
            if (a == null) {
                return StubServer.fail("请先登录");
            }
            int tradeType = req.getInt("optType", 0);
            int[] days = {0, 7, 90, 180, 365, 3 * 365};
            int filter = req.getInt("timeStaus", 0);
            String since = filter > 0 && filter < days.length
                    ? time(System.currentTimeMillis() - days[filter] * DAY) : "";
            List<JsonObject> rows = new ArrayList<>();
            JsonArray ledger = a.getAsJsonArray("ledger");
            for (int i = ledger.size() - 1; i >= 0; i--) {
                JsonObject entry = ledger.get(i).getAsJsonObject();
                if (entry.get("tradeType").getAsInt() == tradeType && str(entry, "createTime").compareTo(since) >= 0) {
                    rows.add(entry);
                }
            }
            return StubServer.ok(page(rows, req.getInt("pageNum", 1)));
        });

        s.on("/user/getUserBalanceKeepDetailInfo", req -> {
            JsonObject a = account(req.user());
            if (a == null) {
                return StubServer.fail("请先登录");
            }
            for (JsonElement e : a.getAsJsonArray("ledger")) {
                if (e.getAsJsonObject().get("id").getAsInt() == req.getInt("id", -1)) {
                    return StubServer.ok(e);
                }
            }
            return StubServer.fail("流水不存在");
        });

        // The waybill a ledger entry belongs to.
        s.on("/user/getOrderInfo", req -> {
            JsonObject g = GoodsRoutes.goodsById(req.get("tradeId", ""));
            if (g == null) {
                return StubServer.fail("运单不存在");
            }
            JsonArray data = new JsonArray();
            data.add(g);
            return StubServer.ok(data);
        });

        // A recharge is a WeChat payment (resource 1); it stays unpaid, so the balance is unchanged.
        s.on("/user/userRecharge", req -> {
            JsonObject u = req.user();
            if (u == null) {
                return StubServer.fail("请先登录");
            }
            double money = number(req.get("money"));
            if (!(money > 0) || money > 20000) {
                return StubServer.fail("充值金额有误");
            }
            if (!"1".equals(req.get("resource"))) {
                return StubServer.fail("暂不支持该充值方式");
            }
            return StubServer.ok(GoodsRoutes.prepayFor(str(u, "useraccount"), "recharge", money));
        });

        // A withdrawal to one of the user's bound cards: needs a pay password and the balance.
        s.on("/user/userWithdraw", req -> {
            JsonObject a = account(req.user());
            if (a == null) {
                return StubServer.fail("请先登录");
            }
            JsonObject card = null;
            for (JsonElement e : a.getAsJsonArray("cards")) {
                if (e.getAsJsonObject().get("id").getAsInt() == req.getInt("bankId", -1)) {
                    card = e.getAsJsonObject();
                }
            }
            if (card == null) {
                return StubServer.fail("请选择银行卡");
            }
            if (!a.has("payPwd")) {
                return StubServer.fail("请先设置支付密码");
            }
            double money = number(req.get("money"));
            if (!(money > 0)) {
                return StubServer.fail("提现金额有误");
            }
            if (money > balance(a, 0)) {
                return StubServer.fail("余额不足");
            }
            String num = str(card, "num");
            JsonObject entry = new JsonObject();
            entry.addProperty("type", 3);
            entry.addProperty("tradeType", 0);
            entry.addProperty("resource", 3);
            entry.addProperty("money", money);
            entry.addProperty("remark", "提现到" + str(card, "type") + "(尾号" + num.substring(Math.max(0, num.length() - 4)) + ")");
            entry.addProperty("optType", 0);
            post(a, entry, System.currentTimeMillis());
            return StubServer.reply(200, "提现申请已提交", wallet(a));
        });

        // The cards a withdrawal can go to.
        s.on("/user/getBankByUserIdType", req -> {
            JsonObject a = account(req.user());
            if (a == null) {
                return StubServer.fail("请先登录");
            }
            return StubServer.ok(a.getAsJsonArray("cards"));
        });

        s.on("/user/bank/boundUserBankList", req -> {
            JsonObject a = account(userOf(req, "idcardseqno"));
            if (a == null) {
                return StubServer.fail("用户不存在");
            }
            return StubServer.ok(a.getAsJsonArray("cards"));
        });

        s.on("/user/bank/userBankTypeList", req -> StubServer.ok(Store.get().seed.getAsJsonArray("bankTypes")));

        // Binds a card: idcardseqno, type (the bank), num, remark (储蓄卡 or 信用卡). Only an
        // authenticated user may bind, and each number once.
        s.on("/user/bank/boundUserBank", req -> {
            JsonObject u = userOf(req, "idcardseqno");
            JsonObject a = account(u);
            if (a == null) {
                return StubServer.fail("用户不存在");
            }
            int state = u.get("state").getAsInt();
            if (state != 2 && state != 3) {
                return StubServer.fail("账号未认证,不能绑定银行卡");
            }
            JsonObject bank = null;
            for (JsonElement e : Store.get().seed.getAsJsonArray("bankTypes")) {
                if (str(e.getAsJsonObject(), "cname").equals(req.get("type"))) {
                    bank = e.getAsJsonObject();
                }
            }
            if (bank == null) {
                return StubServer.fail("请选择银行");
            }
            String num = req.get("num", "");
            if (!num.matches("\\d{10,19}")) {
                return StubServer.fail("银行卡号不正确");
            }
            String kind = req.get("remark", "");
            if (!kind.equals("储蓄卡") && !kind.equals("信用卡")) {
                return StubServer.fail("请选择银行卡类型");
            }
            for (JsonElement e : a.getAsJsonArray("cards")) {
                if (str(e.getAsJsonObject(), "num").equals(num)) {
                    return StubServer.fail("该银行卡已绑定");
                }
            }
            JsonObject card = new JsonObject();
            card.addProperty("id", Store.get().nextId());
            card.addProperty("type", str(bank, "cname"));
            card.addProperty("remark", kind);
            card.addProperty("num", num);
            card.addProperty("iconUrl", str(bank, "iconUrl"));
            a.getAsJsonArray("cards").add(card);
            return StubServer.reply(200, "绑定成功", null);
        });

        // 1 when a pay password is set, 0 when not.
        s.on("/user/getPayPwd", req -> {
            JsonObject a = account(req.user());
            if (a == null) {
                return StubServer.fail("请先登录");
            }
            return StubServer.ok(a.has("payPwd") ? 1 : 0);
        });

        // The SMS code (action 6) for the signed-in user's phone; passing it allows one set or
        // change of the pay password.
        s.on("/user/checkMobileCode", req -> {
            JsonObject u = req.user();
            JsonObject a = account(u);
            if (a == null) {
                return StubServer.fail("请先登录");
            }
            String phone = req.get("useraccount", "");
            if (!phone.equals(str(u, "useraccount"))) {
                return StubServer.fail("手机号与当前账号不一致");
            }
            if (!Store.get().checkSms(phone, req.get("identifyingcode"))) {
                return StubServer.fail("验证码错误");
            }
            a.addProperty("payPwdVerified", true);
            return StubServer.reply(200, "验证成功", null);
        });

        s.on("/user/payPwdSet", req -> {
            JsonObject a = verified(req);
            if (a == null) {
                return StubServer.fail("请先验证手机号");
            }
            if (a.has("payPwd")) {
                return StubServer.fail("支付密码已设置");
            }
            String pwd = req.get("pwd", "");
            if (pwd.isEmpty()) {
                return StubServer.fail("支付密码不能为空");
            }
            a.addProperty("payPwd", pwd);
            a.remove("payPwdVerified");
            return StubServer.reply(200, "支付密码设置成功", null);
        });

        s.on("/user/payPwdUpdate", req -> {
            JsonObject a = verified(req);
            if (a == null) {
                return StubServer.fail("请先验证手机号");
            }
            if (!a.has("payPwd")) {
                return StubServer.fail("请先设置支付密码");
            }
            if (!req.get("oldPwd", "").equals(str(a, "payPwd"))) {
                return StubServer.fail("旧密码错误");
            }
            String pwd = req.get("pwd", "");
            if (pwd.isEmpty()) {
                return StubServer.fail("新密码不能为空");
            }
            a.addProperty("payPwd", pwd);
            a.remove("payPwdVerified");
            return StubServer.reply(200, "支付密码修改成功", null);
        });

        s.on("/user/integral/getUserIntegral", req -> {
            JsonObject a = account(userOf(req, "idcardseqno"));
            if (a == null) {
                return StubServer.fail("用户不存在");
            }
            return StubServer.ok(points(a));
        });

        // With ruleId: spends points on that rule (2, the VIP exchange). Else one page of the
        // point records, newest first; ruleType 5 keeps only the exchanges.
        s.on("/user/integral/userIntegrals", req -> {
            JsonObject a = account(req.user());
            if (a == null) {
                return StubServer.fail("请先登录");
            }
            if (req.get("ruleId") != null) {
                JsonObject rule = rule(req.getInt("ruleId", -1));
                if (rule == null || !"5".equals(str(rule, "ruleType"))) {
                    return StubServer.fail("兑换项目不存在");
                }
                int cost = -rule.get("integral").getAsInt();
                if (a.get("integral").getAsInt() < cost) {
                    return StubServer.fail("积分不足");
                }
                addPoints(a, rule, System.currentTimeMillis());
                return StubServer.reply(200, "兑换成功", points(a));
            }
            String ruleType = req.get("ruleType", "");
            List<JsonObject> rows = new ArrayList<>();
            JsonArray records = a.getAsJsonArray("pointRecords");
            for (int i = records.size() - 1; i >= 0; i--) {
                JsonObject r = records.get(i).getAsJsonObject();
                if (ruleType.isEmpty() || ruleType.equals(str(r, "ruleType"))) {
                    rows.add(r);
                }
            }
            return StubServer.ok(page(rows, req.getInt("pageNum", 1)));
        });

        s.on("/user/integral/getUserIntegralRules", req -> StubServer.ok(Store.get().seed.getAsJsonArray("pointRules")));

        // The invite link carries the inviter's idcardseqno.
        s.on("/user/friend/getLink", req -> {
            JsonObject u = userOf(req, "idcardseqno");
            if (u == null) {
                return StubServer.fail("用户不存在");
            }
            JsonObject d = new JsonObject();
            d.addProperty("link", "http://127.0.0.1:" + s.port() + "/share/register?inviter=" + u.get("idcardseqno").getAsInt());
            return StubServer.ok(d);
        });

        // The points an invite brings: typeId is the rule's id (3 a driver, 6 a shipper).
        s.on("/userIntegralRules/friendIntegral", req -> {
            JsonObject rule = rule(req.getInt("typeId", -1));
            if (rule == null) {
                return StubServer.fail("奖励规则不存在");
            }
            JsonObject d = new JsonObject();
            d.add("integral", rule.get("integral"));
            return StubServer.ok(d);
        });

        // Feedback: userId, title (the reason), content and the uploaded pictures' paths.
        s.on("/feedback/addFeedBack", req -> {
            sync();
            if (req.get("title", "").isEmpty() || req.get("content", "").trim().isEmpty()) {
                return StubServer.fail("请填写反馈原因和内容");
            }
            JsonArray pics = new JsonArray();
            for (String pic : req.get("attachPic", "").split(",")) {
                if (!pic.isEmpty()) {
                    if (Store.get().file(pic) == null) {
                        return StubServer.fail("图片不存在,请重新上传");
                    }
                    pics.add(pic);
                }
            }
            JsonObject f = new JsonObject();
            f.addProperty("id", Store.get().nextId());
            f.addProperty("userId", req.get("userId"));
            f.addProperty("title", req.get("title"));
            f.addProperty("content", req.get("content"));
            f.add("pics", pics);
            f.addProperty("createTime", time(System.currentTimeMillis()));
            feedbacks.add(f);
            return StubServer.reply(200, "提交成功,感谢您的反馈", null);
        });

        // The newest version; its package is served under /files/.
        s.on("/system/appVersion", req -> {
            sync();
            JsonObject v = Store.get().seed.getAsJsonObject("appVersion");
            if (apkFile == null) {
                apkFile = Store.get().saveFile(str(v, "apkName"), updatePackage(str(v, "versionName")));
            }
            JsonObject d = new JsonObject();
            for (String key : new String[]{"appName", "versionName", "versionDes", "forceUpdate"}) {
                d.add(key, v.get(key));
            }
            d.addProperty("versionAddress", "http://127.0.0.1:" + s.port() + "/files/" + apkFile);
            return StubServer.ok(d);
        });
    }

    private static void sync() {
        if (owner != Store.get()) {
            owner = Store.get();
            accounts.clear();
            feedbacks.clear();
            apkFile = null;
        }
    }

    /** The user a request names by the given id-number field, else the signed-in user. */
    private static JsonObject userOf(StubServer.Req req, String field) {
        String seqno = req.get(field);
        if (seqno != null) {
            for (JsonObject u : Store.get().users.values()) {
                if (u.has("idcardseqno") && String.valueOf(u.get("idcardseqno").getAsInt()).equals(seqno)) {
                    return u;
                }
            }
        }
        return req.user();
    }

    /** The user's wallet, made on first use from the seed's "mineAccounts" for the phone. */
    private static JsonObject account(JsonObject u) {
        sync();
        if (u == null) {
            return null;
        }
        JsonObject a = accounts.get(u);
        if (a == null) {
            a = new JsonObject();
            a.add("ledger", new JsonArray());
            a.add("cards", new JsonArray());
            a.add("pointRecords", new JsonArray());
            a.addProperty("integral", 0);
            JsonObject seeds = Store.get().seed.getAsJsonObject("mineAccounts");
            JsonObject seed = seeds.has(str(u, "useraccount")) ? seeds.getAsJsonObject(str(u, "useraccount")) : new JsonObject();
            long now = System.currentTimeMillis();
            if (seed.has("ledger")) {
                for (JsonElement e : seed.getAsJsonArray("ledger")) {
                    JsonObject entry = e.getAsJsonObject().deepCopy();
                    long at = now - entry.remove("daysAgo").getAsLong() * DAY;
                    post(a, entry, at);
                }
            }
            if (seed.has("cards")) {
                for (JsonElement e : seed.getAsJsonArray("cards")) {
                    JsonObject card = e.getAsJsonObject().deepCopy();
                    card.addProperty("id", Store.get().nextId());
                    card.addProperty("iconUrl", "");
                    a.getAsJsonArray("cards").add(card);
                }
            }
            if (seed.has("pointRecords")) {
                for (JsonElement e : seed.getAsJsonArray("pointRecords")) {
                    JsonObject r = e.getAsJsonObject();
                    addPoints(a, rule(r.get("ruleId").getAsInt()), now - r.get("daysAgo").getAsLong() * DAY);
                }
            }
            accounts.put(u, a);
        }
        return a;
    }

    /** The account of the signed-in user once its phone passed the SMS check. */
    private static JsonObject verified(StubServer.Req req) {
        JsonObject a = account(req.user());
        return a != null && a.has("payPwdVerified") ? a : null;
    }

    /** Adds a ledger entry at the given time with its id and the balance after it. */
    private static void post(JsonObject a, JsonObject entry, long at) {
        int tradeType = entry.get("tradeType").getAsInt();
        double money = entry.get("money").getAsDouble();
        double after = balance(a, tradeType) + (income(entry) ? money : -money);
        entry.addProperty("id", Store.get().nextId());
        entry.addProperty("balance", Math.round(after * 100) / 100.0);
        entry.addProperty("createTime", time(at));
        if (!entry.has("tradeId")) {
            entry.addProperty("tradeId", "");
        }
        a.getAsJsonArray("ledger").add(entry);
    }

    /** The balance (tradeType 0) or the kept money (1): the balance after the last such entry. */
    private static double balance(JsonObject a, int tradeType) {
        double b = 0;
        for (JsonElement e : a.getAsJsonArray("ledger")) {
            if (e.getAsJsonObject().get("tradeType").getAsInt() == tradeType) {
                b = e.getAsJsonObject().get("balance").getAsDouble();
            }
        }
        return b;
    }

    /** Types 0 (recharge) and 2 (system return) bring money in; 1 (spending) and 3 (withdrawal) take it out. */
    private static boolean income(JsonObject entry) {
        int type = entry.get("type").getAsInt();
        return type == 0 || type == 2;
    }

    private static JsonObject wallet(JsonObject a) {
        JsonObject d = new JsonObject();
        d.addProperty("balanceMoney", balance(a, 0));
        d.addProperty("keepMoney", balance(a, 1));
        return d;
    }

    private static JsonObject dayTotal(String day, double money) {
        JsonObject d = new JsonObject();
        d.addProperty("dateDay", day);
        d.addProperty("totalMoney", Math.round(money * 100) / 100.0);
        return d;
    }

    private static JsonObject rule(int id) {
        for (JsonElement e : Store.get().seed.getAsJsonArray("pointRules")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static void addPoints(JsonObject a, JsonObject rule, long at) {
        JsonObject r = new JsonObject();
        JsonObject given = new JsonObject();
        given.add("ruleName", rule.get("ruleName"));
        given.add("integral", rule.get("integral"));
        r.add("rule", given);
        r.addProperty("ruleType", str(rule, "ruleType"));
        r.addProperty("createTime", time(at));
        a.getAsJsonArray("pointRecords").add(r);
        a.addProperty("integral", a.get("integral").getAsInt() + rule.get("integral").getAsInt());
    }

    private static JsonObject points(JsonObject a) {
        JsonObject d = new JsonObject();
        d.add("integralNum", a.get("integral"));
        return d;
    }

    private static JsonArray page(List<JsonObject> rows, int pageNum) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (pageNum - 1) * PAGE_SIZE); i < Math.min(rows.size(), pageNum * PAGE_SIZE); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** A small zip standing for the new version's APK (nothing here builds or signs one). */
    private static byte[] updatePackage(String version) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(("tianheng driver " + version + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
