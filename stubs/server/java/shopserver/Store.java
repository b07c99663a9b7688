// Part of the stand-in for the shop's server (not the real server): the in-memory store, seeded from data.json.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static shopserver.ShopServer.list;
import static shopserver.ShopServer.num;

class Store {
    final JsonObject data;
    final JsonArray users, stores, categories, goods, newsCategories, news, adverts, comments, messages, records;
    /** Made by the app's calls; each row carries the user_id it belongs to. */
    final JsonArray carts = new JsonArray(), addresses = new JsonArray(), orders = new JsonArray(),
            tks = new JsonArray(), collects = new JsonArray(), suggests = new JsonArray();
    final Map<String, JsonObject> tokens = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    /** Third-party logins waiting for a phone number, by callback. */
    final Map<String, JsonObject> pending = new HashMap<>();
    private int nextId = 1000;

    Store(JsonObject data) {
        this.data = data;
        users = data.getAsJsonArray("users");
        stores = data.getAsJsonArray("stores");
        categories = data.getAsJsonArray("categories");
        goods = data.getAsJsonArray("goods");
        newsCategories = data.getAsJsonArray("news_categories");
        news = data.getAsJsonArray("news");
        adverts = data.getAsJsonArray("adverts");
        comments = data.getAsJsonArray("comments");
        messages = data.getAsJsonArray("messages");
        records = data.getAsJsonArray("records");
    }

    int id() {
        return ++nextId;
    }

    /** The row with this id, or null. */
    static JsonObject find(JsonArray a, int id) {
        for (JsonObject o : list(a)) if (num(o, "id") == id) return o;
        return null;
    }

    /** The rows of one user. */
    static List<JsonObject> mine(JsonArray a, int uid) {
        return list(a).stream().filter(o -> num(o, "user_id") == uid).collect(Collectors.toList());
    }

    /** The user's row with this id, or null. */
    static JsonObject mine(JsonArray a, int uid, int id) {
        JsonObject o = find(a, id);
        return o != null && num(o, "user_id") == uid ? o : null;
    }
}
