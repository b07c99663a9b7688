// Part of the stand-in for the shop's server (not the real server): cart, orders, comments, after-sale, payment.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import static shopserver.ShopServer.*;

class OrderApi {
    /** After-sale state texts by is_send. */
    static final String[] TK_TEXT = {"", "", "退货中", "已退货", "退款中", "已退款", "已取消退款", "已取消退货"};

    static void add(Map<String, Api> api) {
        api.put("/cart/add", r -> {
            int uid = r.uid(), num = Math.max(1, r.i("num"));
            JsonObject line = line(r.s, r.i("goods_id"), r.i("spec_id"), num);
            if (line == null) return noLine(r);
            for (JsonObject c : Store.mine(r.s.carts, uid))
                if (num(c, "goods_id") == num(line, "goods_id") && num(c, "spec_id") == num(line, "spec_id")) {
                    c.addProperty("num", num(c, "num") + num);
                    return ok("加入购物车成功", null);
                }
            r.s.carts.add(obj("id", r.s.id(), "user_id", uid, "goods_id", num(line, "goods_id"), "spec_id", num(line, "spec_id"), "num", num));
            return ok("加入购物车成功", null);
        });
        api.put("/cart/lists", r -> {
            List<JsonObject> cart = Store.mine(r.s.carts, r.uid());
            // an empty cart answers "" (the app shows its empty-cart view)
            if (cart.isEmpty()) return ok("");
            JsonArray stores = new JsonArray();
            for (Map.Entry<Integer, List<JsonObject>> e : byStore(r.s, cart).entrySet()) {
                JsonArray goods = new JsonArray();
                for (JsonObject c : e.getValue()) {
                    JsonObject l = cartLine(r.s, c);
                    l.addProperty("id", num(c, "id"));
                    goods.add(l);
                }
                stores.add(obj("store_id", e.getKey(), "store_name", str(Store.find(r.s.stores, e.getKey()), "store_name"), "goods", goods));
            }
            return ok(stores);
        });
        api.put("/cart/upd", r -> {
            int uid = r.uid();
            for (JsonElement e : JsonParser.parseString(r.p("jdata")).getAsJsonArray()) {
                JsonObject c = Store.mine(r.s.carts, uid, num(e.getAsJsonObject(), "id"));
                if (c != null) c.addProperty("num", Math.max(1, num(e.getAsJsonObject(), "num")));
            }
            return ok("修改成功", null);
        });
        api.put("/cart/del", r -> {
            List<JsonObject> rows = rows(r.s.carts, r.uid(), r.p("ids"));
            rows.forEach(r.s.carts::remove);
            return rows.isEmpty() ? fail("请选择要删除的商品") : ok("删除成功", null);
        });
        api.put("/order/goodsConf", r -> {
            JsonObject line = line(r.s, r.i("goods_id"), r.i("spec_id"), Math.max(1, r.i("num")));
            if (line == null) return noLine(r);
            JsonObject goods = obj("goods_id", num(line, "goods_id"), "goods_name", str(line, "goods_name"), "key_name", str(line, "spec_key_name"),
                    "img_url", str(line, "img_url"), "price", str(line, "goods_price"), "num", num(line, "goods_num"));
            return ok(obj("address", defaultAddress(r), "goods", goods, "shipping", Store.find(r.s.stores, num(line, "store_id")).get("shipping")));
        });
        api.put("/order/goodsAdd", r -> {
            JsonObject line = line(r.s, r.i("goods_id"), r.i("spec_id"), Math.max(1, r.i("num")));
            if (line == null) return noLine(r);
            JsonObject a = Store.mine(r.s.addresses, r.uid(), r.i("address_id"));
            if (a == null) return fail("收货地址不存在");
            JsonObject order = order(r.s, r.user(), num(line, "store_id"), List.of(line), r.i("shipping_id"), a, r.p("note"));
            return order == null ? fail("请选择配送方式") : ok("下单成功", "" + num(order, "id"));
        });
        api.put("/order/cartConf", r -> {
            JsonArray cart = new JsonArray();
            for (Map.Entry<Integer, List<JsonObject>> e : byStore(r.s, rows(r.s.carts, r.uid(), r.p("ids"))).entrySet()) {
                JsonObject st = Store.find(r.s.stores, e.getKey());
                JsonArray goods = new JsonArray();
                for (JsonObject c : e.getValue()) {
                    JsonObject l = cartLine(r.s, c);
                    l.addProperty("cart_id", num(c, "id"));
                    goods.add(l);
                }
                cart.add(obj("store_id", e.getKey(), "store_name", str(st, "store_name"), "shipping", st.get("shipping"), "goods", goods));
            }
            return ok(obj("address", defaultAddress(r), "cart", cart));
        });
        api.put("/order/cartAdd", r -> {
            // jdata: [{"cart_id":[3,7],"store_id":5,"shipping_id":1,"note":"…"}, …], one order per store
            int uid = r.uid();
            JsonObject a = Store.mine(r.s.addresses, uid, r.i("address_id"));
            if (a == null) return fail("收货地址不存在");
            List<String> ids = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(r.p("jdata")).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement id : o.getAsJsonArray("cart_id")) {
                    JsonObject c = Store.mine(r.s.carts, uid, id.getAsInt());
                    if (c != null) rows.add(c);
                }
                if (rows.isEmpty()) continue;
                List<JsonObject> lines = rows.stream().map(c -> cartLine(r.s, c)).collect(Collectors.toList());
                JsonObject order = order(r.s, r.user(), num(lines.get(0), "store_id"), lines, num(o, "shipping_id"), a, str(o, "note"));
                if (order == null) return fail("请选择配送方式");
                rows.forEach(r.s.carts::remove);
                ids.add("" + num(order, "id"));
            }
            return ids.isEmpty() ? fail("购物车中没有这些商品") : ok("下单成功", String.join(",", ids));
        });
        api.put("/order/orderList", r -> {
            // type: 0 all, 1-3 that status, 4 received and not commented yet, 5 received
            int type = r.i("type");
            List<JsonObject> l = Store.mine(r.s.orders, r.uid()).stream().filter(o -> type == 0 || (type <= 3 ? num(o, "status") == type
                    : num(o, "status") == 4 && (type == 5 || num(o, "commented") == 0))).collect(Collectors.toList());
            return ok(obj("list", views(r, l)));
        });
        api.put("/order/search", r -> ok(obj("list", views(r, Store.mine(r.s.orders, r.uid()).stream().filter(o -> str(o, "order_sn").contains(r.p("keyword"))
                || str(o, "store_name").contains(r.p("keyword")) || list(o.getAsJsonArray("goods")).stream().anyMatch(g -> str(g, "goods_name").contains(r.p("keyword"))))
                .collect(Collectors.toList())))));
        api.put("/order/detail", r -> {
            JsonObject o = Store.mine(r.s.orders, r.uid(), r.i("id"));
            if (o == null) return fail("订单不存在");
            JsonObject d = view(r.s, o);
            for (String k : Arrays.asList("order_sn", "pay_name", "goods_amount", "shipping_fee", "shipping_name", "add_time", "pay_time", "shipping_time",
                    "note", "realname", "mobile", "province", "city", "area", "street", "address")) d.add(k, o.get(k));
            return ok(d);
        });
        api.put("/order/conf", r -> move(r, 3, 4, "receive_time", "确认收货成功"));
        api.put("/order/cancel", r -> move(r, 1, 5, "cancel_time", "订单已取消"));
        api.put("/order/del", r -> {
            JsonObject o = Store.mine(r.s.orders, r.uid(), r.i("id"));
            if (o == null || num(o, "status") < 4) return fail("该订单不能删除");
            r.s.orders.remove(o);
            return ok("删除成功", null);
        });
        api.put("/order/shipDetail", r -> {
            JsonObject o = Store.mine(r.s.orders, r.uid(), r.i("id"));
            if (o == null || num(o, "status") < 3) return fail("暂无物流信息");
            JsonArray l = new JsonArray();
            String[][] steps = {{"receive_time", "已签收，感谢使用" + str(o, "shipping_name")}, {"shipping_time", "卖家已发货，" + str(o, "shipping_name") + "运输中"},
                    {"pay_time", "买家已付款，等待卖家发货"}, {"add_time", "订单已提交"}};
            for (String[] s : steps) if (num(o, s[0]) > 0) l.add(obj("ftime", time(num(o, s[0])), "context", s[1]));
            return ok(obj("list", l));
        });
        api.put("/order/comment", r -> {
            JsonObject o = Store.mine(r.s.orders, r.uid(), r.i("id"));
            if (o == null || num(o, "status") != 4 || num(o, "commented") == 1) return fail("该订单不能评价");
            return ok(obj("goods", arr(list(o.getAsJsonArray("goods")).stream().map(g -> {
                JsonObject c = copy(g, "id", "goods_id", "goods_name", "img_url");
                c.addProperty("rank", 3);
                return c;
            }).collect(Collectors.toList()))));
        });
        api.put("/order/commentAdd", r -> {
            // jdata: [{"id":line id,"goods_id":…,"rank":3 good/2 normal/1 bad,"content":"…"}, …]
            JsonObject o = Store.mine(r.s.orders, r.uid(), r.i("id"));
            if (o == null || num(o, "status") != 4 || num(o, "commented") == 1) return fail("该订单不能评价");
            List<JsonObject> items = list(JsonParser.parseString(r.p("jdata")).getAsJsonArray());
            for (JsonObject c : items)
                if (str(c, "content").isEmpty() || str(c, "content").equals("null")) return fail("评论内容不能为空");
            for (JsonObject c : items) {
                JsonObject g = Store.find(o.getAsJsonArray("goods"), num(c, "id"));
                if (g == null) continue;
                r.s.comments.add(obj("id", r.s.id(), "goods_id", num(g, "goods_id"), "user_id", r.uid(), "rank", num(c, "rank"), "content", str(c, "content"),
                        "spec_key_name", str(g, "spec_key_name"), "addtime", now(),
                        "desc_score", r.i("desc_score"), "seller_score", r.i("seller_score"), "logistics_score", r.i("logistics_score")));
            }
            o.addProperty("commented", 1);
            return ok("评价成功", null);
        });
        api.put("/order/tkService", r -> {
            JsonObject[] og = orderLine(r, r.i("id"));
            return og == null ? fail("订单商品不存在") : ok(copy(og[1], "id", "goods_name", "spec_key_name", "img_url", "goods_price", "goods_num"));
        });
        api.put("/order/tkIndex", r -> {
            // type 1 refund only, 2 return the goods and refund
            JsonObject[] og = orderLine(r, r.i("id"));
            if (og == null) return fail("订单商品不存在");
            JsonObject goods = copy(og[1], "img_url", "goods_name", "spec_key_name");
            goods.addProperty("money", money(dbl(og[1], "goods_price") * num(og[1], "goods_num")));
            goods.addProperty("fee", str(og[0], "shipping_fee"));
            JsonArray reasons = tree(r.i("type") == 1 ? Arrays.asList("不想要了", "拍错了/多拍了", "商家未按时发货", "其他")
                    : Arrays.asList("商品质量问题", "商品与描述不符", "收到商品破损", "其他")).getAsJsonArray();
            return ok(obj("goods", goods, "reason", reasons, "gstatus", tree(Arrays.asList("未收到货", "已收到货"))));
        });
        api.put("/order/tkAdd", r -> {
            JsonObject[] og = orderLine(r, r.i("id"));
            if (og == null) return fail("订单商品不存在");
            if (num(og[1], "is_tk") != 1) return fail("该商品不能申请售后");
            if (r.p("reason").isEmpty()) return fail("请选择退款原因");
            String img = r.files.containsKey("img_url") ? MemberApi.upload(r, "img_url") : "";
            int type = r.i("type") == 1 ? 1 : 2;
            r.s.tks.add(obj("id", r.s.id(), "user_id", r.uid(), "order_id", num(og[0], "id"), "line_id", num(og[1], "id"), "type", type,
                    "reason", r.p("reason"), "gstatus", r.p("gstatus"), "tk_img", img, "is_send", type == 1 ? 4 : 2, "addtime", now()));
            return ok("申请已提交", null);
        });
        api.put("/order/tkOrderList", r -> ok(obj("list", arr(r.page(Store.mine(r.s.tks, r.uid()).stream().sorted(GoodsApi.by("id", false))
                .map(t -> tkView(r, t)).collect(Collectors.toList()))))));
        api.put("/order/tkOrderDetail", r -> {
            JsonObject t = Store.mine(r.s.tks, r.uid(), r.i("id"));
            return t == null ? fail("售后申请不存在") : ok(tkView(r, t));
        });
        api.put("/order/tkCancel", r -> {
            JsonObject t = Store.mine(r.s.tks, r.uid(), r.i("id"));
            if (t == null || (num(t, "is_send") != 2 && num(t, "is_send") != 4)) return fail("该申请不能撤销");
            t.addProperty("is_send", num(t, "is_send") == 4 ? 6 : 7);
            return ok("撤销成功", null);
        });
        api.put("/pay/alipay", r -> {
            List<JsonObject> orders = unpaid(r);
            if (orders == null) return fail("订单不存在或已支付");
            String biz = GSON.toJson(obj("out_trade_no", sn(orders), "total_amount", total(orders), "subject", "好产品商城订单"));
            // The order string carries only app_id, method, charset, biz_content and sign, with
            // app_id a fixed text and sign the hex of String.hashCode. Alipay's app payment
            // expects an order string that the merchant signs with RSA or RSA2 and that also has
            // fields such as sign_type, timestamp and version, so the Alipay SDK would not accept
            // this one.
            String s = "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&biz_content=" + java.net.URLEncoder.encode(biz, java.nio.charset.StandardCharsets.UTF_8);
            return ok("获取成功", s + "&sign=" + Integer.toHexString(s.hashCode()));
        });
        api.put("/pay/wxpay", r -> {
            List<JsonObject> orders = unpaid(r);
            if (orders == null) return fail("订单不存在或已支付");
            // The prepay id is built here from the order numbers, appid and partnerid are fixed
            // texts, and the sign is the hex of String.hashCode. WeChat Pay gives the prepay id
            // from its own unified-order call, and the app's pay request expects a sign made with
            // the merchant's key (MD5 or HMAC-SHA256) over the sorted fields.
            String prepay = "wx" + sn(orders), nonce = UUID.randomUUID().toString().replace("-", "");
            String time = "" + System.currentTimeMillis() / 1000;
            return ok(obj("appid", "stand-in", "partnerid", "stand-in", "prepayid", prepay, "noncestr", nonce, "timestamp", time,
                    "package", "Sign=WXPay", "sign", Integer.toHexString((prepay + nonce + time).hashCode()), "total_amount", total(orders)));
        });
        // Not called by the app: lets a test move an order on (2 paid, 3 shipped, ...), since no payment reaches the stand-in.
        api.put("/test/orderStatus", r -> {
            JsonObject o = Store.find(r.s.orders, r.i("id"));
            if (o == null) return fail("订单不存在");
            o.addProperty("status", r.i("status"));
            String[] times = {"", "", "pay_time", "shipping_time", "receive_time", "cancel_time"};
            if (r.i("status") < times.length && !times[r.i("status")].isEmpty()) o.addProperty(times[r.i("status")], now());
            if (r.i("status") == 2) o.addProperty("pay_name", r.p("pay_name").isEmpty() ? "支付宝" : r.p("pay_name"));
            return ok("状态已修改", null);
        });
    }

    /** One goods at a spec and quantity, priced; null when the goods is unknown or the spec does not fit it. */
    static JsonObject line(Store s, int goodsId, int specId, int num) {
        JsonObject g = Store.find(s.goods, goodsId);
        if (g == null) return null;
        JsonObject spec = Store.find(g.getAsJsonArray("spec_list"), specId);
        if (spec == null && g.getAsJsonArray("spec_list").size() > 0) return null;
        return obj("goods_id", goodsId, "store_id", num(g, "store_id"), "spec_id", spec == null ? 0 : specId, "goods_name", str(g, "goods_name"),
                "goods_price", spec == null ? str(g, "shop_price") : str(spec, "price"), "spec_key_name", spec == null ? "" : str(spec, "key_name"),
                "goods_num", num, "img_url", GoodsApi.image(g));
    }

    static JsonObject noLine(Req r) {
        return fail(Store.find(r.s.goods, r.i("goods_id")) == null ? "商品不存在" : "请选择商品规格");
    }

    static JsonObject cartLine(Store s, JsonObject c) {
        return line(s, num(c, "goods_id"), num(c, "spec_id"), num(c, "num"));
    }

    /** The user's rows whose ids are in a comma-separated list. */
    static List<JsonObject> rows(JsonArray a, int uid, String ids) {
        List<JsonObject> l = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject o = id.trim().isEmpty() ? null : Store.mine(a, uid, Integer.parseInt(id.trim()));
            if (o != null) l.add(o);
        }
        return l;
    }

    static Map<Integer, List<JsonObject>> byStore(Store s, List<JsonObject> cart) {
        Map<Integer, List<JsonObject>> m = new LinkedHashMap<>();
        for (JsonObject c : cart) m.computeIfAbsent(num(Store.find(s.goods, num(c, "goods_id")), "store_id"), k -> new ArrayList<>()).add(c);
        return m;
    }

    /** The default address (else the first one); id 0 when the user has none. */
    static JsonObject defaultAddress(Req r) {
        List<JsonObject> l = Store.mine(r.s.addresses, r.uid());
        l.sort(GoodsApi.by("is_default", false));
        return l.isEmpty() ? obj("id", 0) : copy(l.get(0), "id", "realname", "mobile", "province", "city", "area", "address", "street");
    }

    /**
     * Creates an unpaid order of one store; null when the store has shipping choices and none of them is shipping_id.
     * Order status: 1 wait for payment, 2 paid (wait for shipping), 3 shipped, 4 received, 5 closed.
     */
    static JsonObject order(Store s, JsonObject u, int storeId, List<JsonObject> lines, int shippingId, JsonObject a, String note) {
        JsonObject st = Store.find(s.stores, storeId);
        JsonObject ship = Store.find(st.getAsJsonArray("shipping"), shippingId);
        if (ship == null && st.getAsJsonArray("shipping").size() > 0) return null;
        double goodsAmount = lines.stream().mapToDouble(l -> dbl(l, "goods_price") * num(l, "goods_num")).sum();
        double fee = ship == null ? 0 : dbl(ship, "fee");
        int id = s.id();
        JsonArray goods = new JsonArray();
        for (JsonObject l : lines) {
            JsonObject g = l.deepCopy();
            g.addProperty("id", s.id());
            goods.add(g);
        }
        JsonObject o = obj("id", id, "user_id", num(u, "id"), "order_sn", "SN" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + id,
                "store_id", storeId, "store_name", str(st, "store_name"), "status", 1, "goods", goods,
                "goods_amount", money(goodsAmount), "shipping_fee", money(fee), "shipping_name", ship == null ? "" : str(ship, "name"),
                "order_amount", money(goodsAmount + fee), "note", note, "add_time", now(), "pay_name", "", "pay_time", 0, "shipping_time", 0,
                "commented", 0);
        for (String k : Arrays.asList("realname", "mobile", "province", "city", "area", "street", "address")) o.add(k, a.get(k));
        s.orders.add(o);
        s.messages.add(obj("id", s.id(), "user_id", num(u, "id"), "type", 2, "content", "您的订单" + str(o, "order_sn") + "已提交，请尽快付款",
                "addtime", now(), "read", 0, "img_url", GoodsApi.image(Store.find(s.goods, num(lines.get(0), "goods_id")))));
        return o;
    }

    /** An order as the lists show it: the action flags follow from its status. */
    static JsonObject view(Store s, JsonObject o) {
        int st = num(o, "status");
        JsonObject v = copy(o, "id", "order_sn", "store_id", "store_name", "status", "order_amount");
        v.addProperty("is_fk", st == 1 ? 1 : 0);
        v.addProperty("is_qx", st == 1 ? 1 : 0);
        v.addProperty("is_del", st >= 4 ? 1 : 0);
        v.addProperty("is_wl", st == 3 || st == 4 ? 1 : 0);
        v.addProperty("is_pj", st == 4 && num(o, "commented") == 0 ? 1 : 0);
        v.addProperty("is_sh", st == 3 ? 1 : 0);
        JsonArray goods = new JsonArray();
        for (JsonObject g : list(o.getAsJsonArray("goods"))) {
            JsonObject t = list(s.tks).stream().filter(k -> num(k, "line_id") == num(g, "id")).reduce((a, b) -> b).orElse(null);
            JsonObject c = g.deepCopy();
            c.addProperty("message", t == null ? "" : TK_TEXT[num(t, "is_send")]);
            c.addProperty("is_tk", st >= 2 && st <= 4 && (t == null || num(t, "is_send") >= 6) ? 1 : 0);
            goods.add(c);
        }
        v.add("goods", goods);
        return v;
    }

    static JsonArray views(Req r, List<JsonObject> orders) {
        orders.sort(GoodsApi.by("id", false));
        return arr(r.page(orders).stream().map(o -> view(r.s, o)).collect(Collectors.toList()));
    }

    static JsonObject move(Req r, int from, int to, String time, String msg) {
        JsonObject o = Store.mine(r.s.orders, r.uid(), r.i("id"));
        if (o == null || num(o, "status") != from) return fail("订单状态已改变，请刷新");
        o.addProperty("status", to);
        o.addProperty(time, now());
        return ok(msg, null);
    }

    /** The user's order holding an order line (as the lists show it, with is_tk), or null. */
    static JsonObject[] orderLine(Req r, int lineId) {
        for (JsonObject o : Store.mine(r.s.orders, r.uid())) {
            JsonObject g = Store.find(view(r.s, o).getAsJsonArray("goods"), lineId);
            if (g != null) return new JsonObject[]{o, g};
        }
        return null;
    }

    static JsonObject tkView(Req r, JsonObject t) {
        JsonObject[] og = orderLine(r, num(t, "line_id"));
        JsonObject v = copy(og[1], "goods_id", "goods_name", "goods_price", "spec_key_name", "goods_num", "img_url");
        for (String k : Arrays.asList("id", "order_id", "type", "reason", "gstatus", "tk_img", "is_send", "addtime")) if (!str(t, k).isEmpty()) v.add(k, t.get(k));
        v.addProperty("store_name", str(og[0], "store_name"));
        v.addProperty("money", money(dbl(og[1], "goods_price") * num(og[1], "goods_num")));
        v.addProperty("status_text", TK_TEXT[num(t, "is_send")]);
        v.addProperty("is_qx", num(t, "is_send") == 2 || num(t, "is_send") == 4 ? 1 : 0);
        return v;
    }

    /** The user's unpaid orders named by order_id (a comma-separated list); null if any is not. */
    static List<JsonObject> unpaid(Req r) {
        List<JsonObject> l = rows(r.s.orders, r.uid(), r.p("order_id"));
        return l.isEmpty() || l.size() < r.p("order_id").split(",").length || l.stream().anyMatch(o -> num(o, "status") != 1) ? null : l;
    }

    static String sn(List<JsonObject> orders) {
        return orders.stream().map(o -> str(o, "order_sn")).collect(Collectors.joining("_"));
    }

    static String total(List<JsonObject> orders) {
        return money(orders.stream().mapToDouble(o -> dbl(o, "order_amount")).sum());
    }
}
