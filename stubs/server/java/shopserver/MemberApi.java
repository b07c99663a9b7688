// Part of the stand-in for the shop's server (not the real server): member centre, profile, addresses,
// favourites, messages, account records, feedback and the web pages the app opens.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static shopserver.ShopServer.*;

class MemberApi {
    static final String[] ADDRESS = {"realname", "mobile", "province", "city", "area", "street", "zipcode", "address"};

    static void add(Map<String, Api> api) {
        api.put("/member/index", r -> {
            JsonObject u = r.user();
            List<JsonObject> orders = Store.mine(r.s.orders, r.uid());
            JsonObject d = copy(u, "id", "nickname", "avatar", "mobile", "frozen_money", "refer_code", "is_partner", "is_store");
            d.addProperty("user_money", balance(r));
            d.addProperty("money", balance(r));
            d.addProperty("message_num", unread(r, 0));
            int[] n = new int[6];
            for (JsonObject o : orders) n[num(o, "status")]++;
            d.addProperty("wait_pay_num", n[1]);
            d.addProperty("wait_out_num", n[2]);
            d.addProperty("wait_in_num", n[3]);
            d.addProperty("wait_assess", orders.stream().filter(o -> num(o, "status") == 4 && num(o, "commented") == 0).count());
            d.addProperty("end_num", n[4]);
            return ok(d);
        });
        api.put("/profile/nickname", r -> {
            if (r.p("nickname").isEmpty()) return fail("昵称不能为空");
            r.user().addProperty("nickname", r.p("nickname"));
            return ok("修改成功", r.p("nickname"));
        });
        api.put("/profile/avatar", r -> {
            JsonObject u = r.user();
            if (!r.files.containsKey("img_url")) return fail("请选择头像");
            u.addProperty("avatar", upload(r, "img_url"));
            return ok("修改成功", copy(u, "avatar"));
        });
        api.put("/profile/address", r -> {
            // type 1 adds an address, type 2 edits the one with this id
            int uid = r.uid();
            if (r.p("mobile").length() != 11) return fail("请输入正确的手机号码");
            if (r.p("realname").isEmpty() || r.p("area").isEmpty()) return fail("请填写完整的收货信息");
            JsonObject a = r.i("type") == 2 ? Store.mine(r.s.addresses, uid, r.i("id")) : null;
            if (r.i("type") == 2 && a == null) return fail("地址不存在");
            if (a == null) {
                a = obj("id", r.s.id(), "user_id", uid, "is_default", Store.mine(r.s.addresses, uid).isEmpty() ? 1 : 0);
                r.s.addresses.add(a);
            }
            for (String k : ADDRESS) a.addProperty(k, r.p(k));
            return ok("保存成功", null);
        });
        api.put("/profile/addressList", r -> ok(arr(Store.mine(r.s.addresses, r.uid()))));
        api.put("/profile/addressOne", r -> {
            JsonObject a = Store.mine(r.s.addresses, r.uid(), r.i("id"));
            return a == null ? fail("地址不存在") : ok(a);
        });
        api.put("/profile/addressDefault", r -> {
            JsonObject a = Store.mine(r.s.addresses, r.uid(), r.i("id"));
            if (a == null) return fail("地址不存在");
            Store.mine(r.s.addresses, r.uid()).forEach(o -> o.addProperty("is_default", o == a ? 1 : 0));
            return ok("设置成功", null);
        });
        api.put("/profile/addressDel", r -> {
            JsonObject a = Store.mine(r.s.addresses, r.uid(), r.i("id"));
            if (a == null) return fail("地址不存在");
            r.s.addresses.remove(a);
            List<JsonObject> rest = Store.mine(r.s.addresses, r.uid());
            if (num(a, "is_default") == 1 && !rest.isEmpty()) rest.get(0).addProperty("is_default", 1);
            return ok("删除成功", null);
        });
        api.put("/goods/collect", r -> addCollect(r, "goods", Store.find(r.s.goods, r.i("id"))));
        api.put("/store/collect", r -> addCollect(r, "store", Store.find(r.s.stores, r.i("id"))));
        api.put("/goods/collectDel", r -> delCollect(r, "goods"));
        api.put("/store/collectDel", r -> delCollect(r, "store"));
        api.put("/goods/collectList", r -> ok(obj("list", arr(r.page(collects(r, "goods")).stream().map(c -> {
            JsonObject g = Store.find(r.s.goods, num(c, "target_id"));
            return obj("goods_id", num(g, "id"), "goods_name", str(g, "goods_name"), "shop_price", str(g, "shop_price"), "img_url", GoodsApi.image(g));
        }).collect(Collectors.toList())))));
        api.put("/store/collectList", r -> ok(obj("list", arr(r.page(collects(r, "store")).stream().map(c -> {
            JsonObject st = Store.find(r.s.stores, num(c, "target_id"));
            return obj("store_id", num(st, "id"), "store_name", str(st, "store_name"), "logo", str(st, "logo"));
        }).collect(Collectors.toList())))));
        api.put("/message/index", r -> {
            // one row per kind: 1 notices, 2 order messages
            JsonArray l = new JsonArray();
            for (int type = 1; type <= 2; type++) {
                List<JsonObject> m = messages(r, type);
                JsonObject last = m.isEmpty() ? obj("content", "", "addtime", 0) : copy(m.get(0), "content", "addtime");
                l.add(obj("type", type, "img_url", HOST + "/img/message" + type + ".png", "num", unread(r, type), "info", last));
            }
            return ok(l);
        });
        api.put("/message/lists", r -> {
            List<JsonObject> page = r.page(messages(r, r.i("type")));
            page.forEach(m -> m.addProperty("read", 1));
            return ok(obj("list", arr(page.stream().map(m -> obj("id", num(m, "id"), "type", num(m, "type"), "content", str(m, "content"),
                    "addtime", time(num(m, "addtime")))).collect(Collectors.toList()))));
        });
        api.put("/message/del", r -> {
            // the app shows data as the toast
            JsonObject m = Store.mine(r.s.messages, r.uid(), r.i("id"));
            if (m == null) return envelope(1, "消息不存在", "消息不存在");
            r.s.messages.remove(m);
            return ok("删除成功", "删除成功");
        });
        api.put("/message/unums", r -> ok(unread(r, 0)));
        api.put("/message/suggest", r -> {
            if (r.p("content").isEmpty()) return fail("请输入反馈内容");
            JsonObject u = r.userOrNull();
            r.s.suggests.add(obj("id", r.s.id(), "user_id", u == null ? 0 : num(u, "id"), "contact", r.p("contact"), "content", r.p("content"),
                    "img_url", r.files.containsKey("img_url") ? upload(r, "img_url") : "", "addtime", now()));
            return ok("提交成功", null);
        });
        api.put("/account/record", r -> {
            // inouts: 1 all, 2 income, 3 expense
            int inouts = r.i("inouts");
            List<JsonObject> l = Store.mine(r.s.records, r.uid()).stream()
                    .filter(o -> inouts == 2 ? dbl(o, "money") > 0 : inouts != 3 || dbl(o, "money") < 0).sorted(GoodsApi.by("id", false))
                    .map(o -> copy(o, "id", "message", "money", "remark", "addtime")).collect(Collectors.toList());
            return ok(obj("list", arr(r.page(l))));
        });
        api.put("/account/cash", r -> {
            double money = r.p("money").isEmpty() ? 0 : Double.parseDouble(r.p("money"));
            if (money <= 0) return fail("请输入提现金额");
            if (money > Double.parseDouble(balance(r))) return fail("余额不足");
            if (!UserApi.codeOk(r)) return fail("验证码错误");
            r.s.records.add(obj("id", r.s.id(), "user_id", r.uid(), "message", "提现", "money", money(-money), "remark", "提现到微信 " + r.p("wx"), "addtime", now()));
            return ok("提现申请已提交", null);
        });
        for (String path : new String[]{"/common/aboutus", "/common/equity", "/member/storeApply"})
            api.put(path, r -> {
                JsonObject pg = r.s.data.getAsJsonObject("pages").getAsJsonObject(path);
                JsonObject res = ok(null);
                res.add("share", GoodsApi.share(str(pg, "title"), str(pg, "content"), HOST + path, HOST + "/img/logo.png"));
                return res;
            });
        api.put("/member/friend", r -> {
            JsonObject pg = r.s.data.getAsJsonObject("pages").getAsJsonObject("/member/friend");
            String code = str(r.user(), "refer_code"), link = HOST + "/member/friend/" + code;
            JsonObject res = ok(obj("qrcodeurl", link, "code", code, "content", str(pg, "content")));
            res.add("share", GoodsApi.share(str(pg, "title"), str(pg, "content"), link, HOST + "/img/logo.png"));
            return res;
        });
    }

    static String balance(Req r) {
        return money(Store.mine(r.s.records, r.uid()).stream().mapToDouble(o -> dbl(o, "money")).sum());
    }

    /** The user's messages of a kind (0 = all), newest first. */
    static List<JsonObject> messages(Req r, int type) {
        return Store.mine(r.s.messages, r.uid()).stream().filter(m -> type == 0 || num(m, "type") == type)
                .sorted(GoodsApi.by("addtime", false)).collect(Collectors.toList());
    }

    static int unread(Req r, int type) {
        return (int) messages(r, type).stream().filter(m -> num(m, "read") == 0).count();
    }

    static JsonObject collect(Store s, int uid, String type, int id) {
        return Store.mine(s.collects, uid).stream().filter(c -> str(c, "type").equals(type) && num(c, "target_id") == id).findFirst().orElse(null);
    }

    static List<JsonObject> collects(Req r, String type) {
        return Store.mine(r.s.collects, r.uid()).stream().filter(c -> str(c, "type").equals(type)).sorted(GoodsApi.by("id", false)).collect(Collectors.toList());
    }

    static JsonObject addCollect(Req r, String type, JsonObject target) {
        int uid = r.uid();
        if (target == null) return fail(type.equals("goods") ? "商品不存在" : "店铺不存在");
        if (collect(r.s, uid, type, num(target, "id")) != null) return fail("已经收藏过了");
        r.s.collects.add(obj("id", r.s.id(), "user_id", uid, "type", type, "target_id", num(target, "id")));
        return ok("收藏成功", null);
    }

    /** ids: comma-separated goods or store ids. */
    static JsonObject delCollect(Req r, String type) {
        int uid = r.uid();
        for (String id : r.p("ids").split(",")) {
            JsonObject c = id.trim().isEmpty() ? null : collect(r.s, uid, type, Integer.parseInt(id.trim()));
            if (c != null) r.s.collects.remove(c);
        }
        return ok("取消收藏成功", null);
    }

    /** Keeps an uploaded file; it is served back at the returned URL. */
    static String upload(Req r, String field) {
        String file = r.fileNames.get(field), name = r.s.id() + (file.contains(".") ? file.substring(file.lastIndexOf('.')) : "");
        r.s.uploads.put(name, r.files.get(field));
        return HOST + "/upload/" + name;
    }

    static boolean isPage(Store s, String path) {
        return path.startsWith("/h5/") || path.startsWith("/member/friend") || s.data.getAsJsonObject("pages").has(path);
    }

    /** The HTML of a page the app opens in its WebView. */
    static String page(Req r, String path) {
        String[] part = path.split("/");
        String title, body;
        if (path.startsWith("/h5/newsDetail/")) {
            JsonObject n = Store.find(r.s.news, Integer.parseInt(part[3]));
            title = str(n, "title");
            body = "<p>" + time(num(n, "addtime")) + "</p><img src=\"" + str(n, "img_url") + "\"><p>" + str(n, "content") + "</p>";
        } else if (path.startsWith("/h5/goodsDetail/")) {
            JsonObject g = Store.find(r.s.goods, Integer.parseInt(part[3]));
            title = str(g, "goods_name");
            body = "<p>¥" + str(g, "shop_price") + "</p><p>" + str(g, "intro") + "</p>";
            for (String img : GSON.fromJson(g.get("images"), String[].class)) body += "<img src=\"" + img + "\">";
        } else {
            JsonObject pg = r.s.data.getAsJsonObject("pages").getAsJsonObject(path.startsWith("/member/friend") ? "/member/friend" : path);
            title = str(pg, "title");
            body = "<p>" + str(pg, "content") + "</p>";
            if (part.length > 3) body += "<p>邀请码：" + part[3].replaceAll("[^A-Za-z0-9]", "") + "</p>";
            if (path.equals("/member/storeApply") || path.equals("/common/aboutus"))
                body += "<p>已入驻店铺：" + list(r.s.stores).stream().map(st -> str(st, "store_name")).collect(Collectors.joining("、")) + "</p>";
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }
}
