// Part of the stand-in for the shop's server (not the real server): goods, stores, categories, adverts, news, home page.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import static shopserver.ShopServer.*;

class GoodsApi {
    static void add(Map<String, Api> api) {
        api.put("/index/adv", r -> ok(arr(adverts(r.s, "index", 0))));
        api.put("/index/index", r -> {
            JsonArray index = new JsonArray();
            for (JsonObject sec : list(r.s.data.getAsJsonArray("index"))) {
                JsonArray values = new JsonArray();
                for (JsonElement v : sec.getAsJsonArray("values")) values.add(indexValue(r.s, v.getAsString()));
                index.add(obj("title", str(sec, "title"), "intro", str(sec, "intro"), "values", values));
            }
            List<JsonObject> news = list(r.s.news).stream().sorted(by("addtime", false)).map(n -> newsItem(r.s, n)).collect(Collectors.toList());
            return ok(obj("news", arr(news), "badv", adverts(r.s, "index_badv", 0).get(0), "index", index));
        });
        api.put("/common/goodsCategory", r -> ok(arr(list(r.s.categories).stream().map(c -> copy(c, "id", "name")).collect(Collectors.toList()))));
        api.put("/goods/category", r -> {
            int cate = r.i("cate_id");
            JsonObject c = Store.find(r.s.categories, cate);
            List<JsonObject> brand = list(r.s.stores).stream()
                    .filter(st -> list(r.s.goods).stream().anyMatch(g -> num(g, "cate_id") == cate && num(g, "store_id") == num(st, "id")))
                    .map(st -> obj("store_id", num(st, "id"), "name", str(st, "store_name"), "logo", str(st, "logo"))).collect(Collectors.toList());
            return ok(obj("list", c == null ? new JsonArray() : c.get("children"), "adv", arr(adverts(r.s, "category", cate)), "brand", arr(brand)));
        });
        api.put("/goods/search", r -> {
            // type: 0 default, 1 price up, 2 price down, 3 sales up, 4 sales down
            int type = r.i("type");
            List<JsonObject> l = list(r.s.goods).stream().filter(g -> matches(g, r.p("keyword"))).collect(Collectors.toList());
            if (type > 0) l.sort(by(type <= 2 ? "shop_price" : "sales_sum", type % 2 == 1));
            return ok(obj("list", briefs(r.page(l))));
        });
        api.put("/goods/lists", r -> ok(obj("list", briefs(r.page(list(r.s.goods).stream()
                .filter(g -> (r.i("cate_id") == 0 || num(g, "cate_id") == r.i("cate_id")) && matches(g, r.p("keyword"))).collect(Collectors.toList()))))));
        api.put("/goods/pushList", r -> ok(obj("list", briefs(r.page(list(r.s.goods).stream().sorted(by("sales_sum", false)).collect(Collectors.toList()))))));
        api.put("/goods/detail", r -> {
            JsonObject g = Store.find(r.s.goods, r.i("id"));
            if (g == null) return fail("商品不存在");
            JsonObject st = Store.find(r.s.stores, num(g, "store_id"));
            List<JsonObject> comments = comments(r.s, num(g, "id"));
            JsonObject goods = copy(g, "id", "store_id", "goods_name", "shop_price", "market_price", "sales_sum", "store_count");
            goods.addProperty("collect", collected(r, "goods", num(g, "id")) ? 1 : 0);
            goods.addProperty("fee", str(st.getAsJsonArray("shipping").get(0).getAsJsonObject(), "fee"));
            goods.addProperty("comment_num", comments.size());
            goods.addProperty("h5content", HOST + "/h5/goodsDetail/" + num(g, "id"));
            JsonObject store = copy(st, "id", "store_name", "commerce_name", "logo", "province", "city");
            store.addProperty("allnum", storeGoods(r.s, num(st, "id")).size());
            store.addProperty("newnum", newGoods(r.s, num(st, "id")).size());
            store.addProperty("collect_num", list(r.s.collects).stream().filter(c -> str(c, "type").equals("store") && num(c, "target_id") == num(st, "id")).count());
            JsonObject data = obj("goods", goods, "image", g.get("images"), "spec_list", g.get("spec_list"), "spec", g.get("spec"),
                    "store", store, "attr", g.get("attr"));
            if (!comments.isEmpty()) data.add("comment", copy(comments.get(0), "avatar", "mobile", "nickname", "content"));
            JsonObject res = ok(data);
            res.add("share", share(str(g, "goods_name"), str(g, "intro"), HOST + "/h5/goodsDetail/" + num(g, "id"), image(g)));
            return res;
        });
        api.put("/goods/comment", r -> ok(obj("list", arr(r.page(comments(r.s, r.i("id")))))));
        api.put("/store/index", r -> {
            JsonObject st = Store.find(r.s.stores, r.i("id"));
            if (st == null) return fail("店铺不存在");
            JsonObject info = copy(st, "id", "store_name", "commerce_name", "logo", "banner");
            info.addProperty("collect", collected(r, "store", num(st, "id")) ? 1 : 0);
            List<JsonObject> l = storeGoods(r.s, num(st, "id"));
            l.sort(by("sales_sum", false));
            return ok(obj("info", info, "list", briefs(r.page(l))));
        });
        api.put("/store/allGoods", r -> {
            // f: 0 default, 1 sales, 2 new, 3 price; t: 0 down, 1 up
            int f = r.i("f");
            List<JsonObject> l = storeGoods(r.s, r.i("id"));
            if (f > 0) l.sort(by(f == 1 ? "sales_sum" : f == 2 ? "add_time" : "shop_price", r.i("t") == 1));
            return ok(obj("list", briefs(r.page(l))));
        });
        api.put("/store/newGoods", r -> {
            // the store's goods grouped by the day they were put on sale, newest day first
            Map<String, JsonArray> days = new TreeMap<>(Comparator.reverseOrder());
            for (JsonObject g : storeGoods(r.s, r.i("id")))
                days.computeIfAbsent(str(g, "add_time"), d -> new JsonArray()).add(brief(g));
            JsonArray l = new JsonArray();
            days.forEach((d, goods) -> l.add(obj("date", d, "data", goods)));
            return ok(obj("list", l));
        });
        api.put("/store/detail", r -> {
            JsonObject st = Store.find(r.s.stores, r.i("id"));
            if (st == null) return fail("店铺不存在");
            JsonObject d = copy(st, "id", "store_name", "commerce_name", "logo", "province", "city", "worktime");
            d.addProperty("collect", collected(r, "store", num(st, "id")) ? 1 : 0);
            d.addProperty("allnum", storeGoods(r.s, num(st, "id")).size());
            d.addProperty("newnum", newGoods(r.s, num(st, "id")).size());
            d.addProperty("hotnum", storeGoods(r.s, num(st, "id")).stream().filter(g -> num(g, "sales_sum") >= 100).count());
            return ok(d);
        });
        api.put("/store/search", r -> ok(obj("list", arr(r.page(list(r.s.stores).stream()
                .filter(st -> str(st, "store_name").contains(r.p("keyword")))
                .map(st -> copy(st, "id", "store_name", "logo")).collect(Collectors.toList()))))));
        api.put("/common/newsCategory", r -> ok(r.s.newsCategories));
        api.put("/news/index", r -> ok(obj("list", arr(r.page(list(r.s.news).stream().sorted(by("praise_nums", false))
                .map(n -> newsItem(r.s, n)).collect(Collectors.toList()))), "adv", arr(adverts(r.s, "news", 0)))));
        api.put("/news/lists", r -> ok(obj("list", arr(r.page(list(r.s.news).stream().filter(n -> num(n, "cate_id") == r.i("cate_id"))
                .sorted(by("addtime", false)).map(n -> newsItem(r.s, n)).collect(Collectors.toList()))))));
        api.put("/common/search", r -> {
            JsonArray words = new JsonArray();
            for (JsonElement w : r.s.data.getAsJsonArray("hot_words")) words.add(obj("name", w.getAsString()));
            return ok(words);
        });
        api.put("/common/upgradev", r -> {
            // type: 0 up to date, 1 a newer version, 2 a newer version that must be installed
            JsonObject v = r.s.data.getAsJsonObject("version");
            int type = r.i("version") >= num(v, "code") ? 0 : num(v, "force") == 1 ? 2 : 1;
            return ok(obj("type", type, "version", str(v, "version"), "intro", str(v, "intro")));
        });
    }

    static List<JsonObject> adverts(Store s, String position, int cate) {
        return list(s.adverts).stream().filter(a -> str(a, "position").equals(position) && num(a, "cate_id") == cate)
                .map(a -> copy(a, "img_url", "jump_type", "jump_value", "jump_url", "title", "desc")).collect(Collectors.toList());
    }

    /** A home page entry from its reference: g = goods, s = store, n = news, then the id. */
    static JsonObject indexValue(Store s, String ref) {
        int id = Integer.parseInt(ref.substring(1));
        if (ref.startsWith("g")) {
            JsonObject g = Store.find(s.goods, id);
            return obj("name", str(g, "goods_name"), "intro", str(g, "intro"), "img_url", image(g), "price", str(g, "shop_price"),
                    "jump_type", "1", "jump_value", "" + id, "jump_url", HOST + "/h5/goodsDetail/" + id);
        }
        if (ref.startsWith("s")) {
            JsonObject st = Store.find(s.stores, id);
            return obj("name", str(st, "store_name"), "intro", str(st, "commerce_name"), "img_url", str(st, "logo"), "price", "",
                    "jump_type", "2", "jump_value", "" + id, "jump_url", "");
        }
        JsonObject n = Store.find(s.news, id);
        return obj("name", str(n, "title"), "intro", str(n, "content"), "img_url", str(n, "img_url"), "price", "",
                "jump_type", "3", "jump_value", "" + id, "jump_url", HOST + "/h5/newsDetail/" + id);
    }

    static JsonObject newsItem(Store s, JsonObject n) {
        JsonObject item = copy(n, "id", "title", "img_url", "addtime", "praise_nums", "comment_nums");
        item.addProperty("h5url", HOST + "/h5/newsDetail/" + num(n, "id"));
        item.addProperty("category_name", str(Store.find(s.newsCategories, num(n, "cate_id")), "category_name"));
        return item;
    }

    static boolean matches(JsonObject g, String keyword) {
        return str(g, "goods_name").contains(keyword) || str(g, "cate").contains(keyword);
    }

    static List<JsonObject> storeGoods(Store s, int store) {
        return list(s.goods).stream().filter(g -> num(g, "store_id") == store).collect(Collectors.toList());
    }

    /** The goods of the store's newest month. */
    static List<JsonObject> newGoods(Store s, int store) {
        String month = storeGoods(s, store).stream().map(g -> str(g, "add_time").substring(0, 7)).max(String::compareTo).orElse("");
        return storeGoods(s, store).stream().filter(g -> str(g, "add_time").startsWith(month)).collect(Collectors.toList());
    }

    /** Comments of a goods, newest first, with the writer's nickname, avatar and masked mobile. */
    static List<JsonObject> comments(Store s, int goods) {
        return list(s.comments).stream().filter(c -> num(c, "goods_id") == goods).sorted(by("id", false)).map(c -> {
            JsonObject u = Store.find(s.users, num(c, "user_id"));
            JsonObject o = copy(c, "id", "goods_id", "rank", "content", "spec_key_name", "addtime");
            o.addProperty("nickname", str(u, "nickname"));
            o.addProperty("avatar", str(u, "avatar"));
            o.addProperty("mobile", str(u, "mobile").substring(0, 3) + "****" + str(u, "mobile").substring(7));
            return o;
        }).collect(Collectors.toList());
    }

    static boolean collected(Req r, String type, int id) {
        JsonObject u = r.userOrNull();
        return u != null && MemberApi.collect(r.s, num(u, "id"), type, id) != null;
    }

    static String image(JsonObject g) {
        return g.getAsJsonArray("images").get(0).getAsString();
    }

    static JsonObject brief(JsonObject g) {
        JsonObject b = copy(g, "id", "goods_name", "shop_price", "market_price", "sales_sum");
        b.addProperty("img_url", image(g));
        return b;
    }

    static JsonArray briefs(List<JsonObject> goods) {
        return arr(goods.stream().map(GoodsApi::brief).collect(Collectors.toList()));
    }

    static JsonObject share(String title, String desc, String link, String pic) {
        return obj("title", title, "desc", desc, "link", link, "pic", pic);
    }

    /** Orders by a key holding a number or a date text. */
    static Comparator<JsonObject> by(String key, boolean up) {
        Comparator<JsonObject> c = Comparator.comparing(o -> str(o, key).matches("[0-9.]+") ? String.format("%015.2f", dbl(o, key)) : str(o, key));
        return up ? c : c.reversed();
    }
}
