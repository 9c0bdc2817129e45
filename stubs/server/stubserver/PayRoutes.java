/*
 * Part of the stand-in for the app's servers (see StubServer): the endpoints of buying classes: buy centre, recharge codes, pay orders (never completed).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * The pay server's orders and recharge codes (priceList and recommend are in StubServer). Section
 * of the data file: "wxPay" (the merchant the orders are made out to: appid, partnerid and the
 * key the order's signature is made with). The classes and their prices are "prices" (appID to
 * PayListBean entries; an upgrade's price is its entry's buydetailed.upgrade item for the old vn).
 * An order is kept per user with what was bought and stays unpaid: nothing here completes a
 * payment, and no recharge code is held, so every code is refused.
 */
final class PayRoutes {
    private static final String PAY = "pay.example/api/";

    private PayRoutes() {
    }

    static void define(StubServer s) {
        // Each user's orders, by user id, in the order they were made.
        Map<Integer, List<JsonObject>> orders = new HashMap<>();
        s.route("GET", PAY + "newvncode", r -> {
            if (byId(s, r.i("userID")) == null) return StubServer.expired();
            return StubServer.fail(201, "充值码无效或已被使用");
        });
        s.route("POST", PAY + "getOrderNumber", r -> {
            StubServer.User u = byId(s, r.i("userID"));
            if (u == null) return StubServer.expired();
            JsonObject price = price(s, r.p("appEName"), r.i("vn"));
            if (price == null) return StubServer.fail(201, "该班次暂不可购买");
            return order(s, orders, u, r.p("appEName"), -1, r.i("vn"), price.get("DiscountPrice"), r.p("payType"));
        });
        s.route("POST", PAY + "spread", r -> {
            StubServer.User u = byId(s, r.i("userID"));
            if (u == null) return StubServer.expired();
            JsonObject price = price(s, r.p("appEName"), r.i("toVn"));
            if (price != null && price.has("buydetailed") && price.getAsJsonObject("buydetailed").has("upgrade")) {
                for (JsonElement e : price.getAsJsonObject("buydetailed").getAsJsonArray("upgrade")) {
                    JsonObject up = e.getAsJsonObject();
                    if (up.has("vn") && up.get("vn").getAsInt() == r.i("vn")) {
                        return order(s, orders, u, r.p("appEName"), r.i("vn"), r.i("toVn"), up.get("price"), r.p("type"));
                    }
                }
            }
            return StubServer.fail(201, "该班次不可升级");
        });
    }

    private static StubServer.User byId(StubServer s, int userID) {
        return s.users.values().stream().filter(u -> u.userID == userID).findFirst().orElse(null);
    }

    /** The price list entry of the class appEName, version vn. */
    private static JsonObject price(StubServer s, String appEName, int vn) {
        for (Map.Entry<String, JsonElement> list : s.section("prices").getAsJsonObject().entrySet()) {
            for (JsonElement e : list.getValue().getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                if (StubServer.s(p, "AppEName").equals(appEName) && p.has("AppVer") && p.get("AppVer").getAsInt() == vn) return p;
            }
        }
        return null;
    }

    /**
     * Keeps an unpaid order and answers its number with the WeChat pay request for it (weixinInfo),
     * signed as WeChat checks an app pay request: MD5 of the sorted fields and the merchant key.
     */
    private static JsonObject order(StubServer s, Map<Integer, List<JsonObject>> orders, StubServer.User u, String appEName, int fromVn, int vn, JsonElement amount, String payType) {
        JsonObject merchant = s.section("wxPay").getAsJsonObject();
        JsonObject order = new JsonObject();
        order.addProperty("orderNumber", System.currentTimeMillis() + "" + (orders.values().stream().mapToInt(List::size).sum() + 1));
        order.addProperty("appEName", appEName);
        if (fromVn >= 0) order.addProperty("fromVn", fromVn);
        order.addProperty("vn", vn);
        order.add("price", amount);
        order.addProperty("payType", payType);
        order.addProperty("state", "NOTPAY");
        orders.computeIfAbsent(u.userID, k -> new ArrayList<>()).add(order);

        Map<String, String> pay = new TreeMap<>();
        pay.put("appid", StubServer.s(merchant, "appid"));
        pay.put("partnerid", StubServer.s(merchant, "partnerid"));
        pay.put("prepayid", "wx" + order.get("orderNumber").getAsString());
        pay.put("package", "Sign=WXPay");
        pay.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        pay.forEach((k, v) -> signed.append(k).append('=').append(v).append('&'));
        JsonObject info = new JsonObject();
        info.addProperty("appid", pay.get("appid"));
        info.addProperty("partnerid", pay.get("partnerid"));
        info.addProperty("prepay_id", pay.get("prepayid"));
        info.addProperty("package", pay.get("package"));
        info.addProperty("nonceStr", pay.get("noncestr"));
        info.addProperty("timeStamp", pay.get("timestamp"));
        info.addProperty("sign", md5(signed + "key=" + StubServer.s(merchant, "key")));
        JsonObject data = new JsonObject();
        data.add("orderNumber", order.get("orderNumber"));
        data.add("weixinInfo", info);
        return StubServer.ok(data, "下单成功");
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
