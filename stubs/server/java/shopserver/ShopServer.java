// Stand-in for the shop's server (api.shop.example / api.shop-service.example), not the real server:
// a small in-memory replacement on loopback, seeded from data.json, answering {"status","message","data"}.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class ShopServer {
    /** The server's public name: image, upload and page URLs in the answers start with it. */
    static final String HOST = "http://api.shop.example";
    static final Gson GSON = new Gson();
    /** SMS codes by mobile; printed on the console instead of being sent. */
    static final Map<String, String> SMS = new ConcurrentHashMap<>();

    interface Api {
        Object call(Req r) throws Exception;
    }

    /** Thrown by Req.user() when the token is missing or unknown: answered with status 100. */
    static class NotLoggedIn extends RuntimeException {
    }

    /** Raw answer (image, upload, HTML page). */
    static class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** Starts a server with a fresh store on the loopback port (0 = any free port). */
    public static HttpServer start(int port) throws IOException {
        Store s;
        try (Reader in = new InputStreamReader(ShopServer.class.getResourceAsStream("data.json"), UTF_8)) {
            s = new Store(JsonParser.parseReader(in).getAsJsonObject());
        }
        Map<String, Api> api = new HashMap<>();
        UserApi.add(api);
        GoodsApi.add(api);
        OrderApi.add(api);
        MemberApi.add(api);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // No executor: requests are answered one at a time on the server's thread, so the store needs no locks.
        server.createContext("/", ex -> serve(s, api, ex));
        server.start();
        return server;
    }

    /** The last SMS code generated for a mobile (tests read it here instead of from the console). */
    public static String smsCode(String mobile) {
        return SMS.get(mobile);
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        String base = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
        System.out.println("Shop server stand-in listening at " + base + "  (point the app at it with -Dapi.base=" + base + ")");
    }

    static void serve(Store s, Map<String, Api> api, HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int code = 200;
        Object res;
        try {
            Req r = new Req(s, ex);
            if (path.startsWith("/img/")) {
                res = png(path);
            } else if (path.startsWith("/upload/")) {
                byte[] b = s.uploads.get(path.substring(8));
                String type = URLConnection.guessContentTypeFromName(path);
                res = b == null ? null : new Raw(type == null ? "application/octet-stream" : type, b);
            } else if (ex.getRequestMethod().equals("GET") && MemberApi.isPage(s, path)) {
                res = new Raw("text/html; charset=utf-8", MemberApi.page(r, path).getBytes(UTF_8));
            } else {
                Api a = api.get(path);
                res = a == null ? null : a.call(r);
            }
        } catch (NotLoggedIn e) {
            res = envelope(100, "请先登录", null);
        } catch (Exception e) {
            code = 500;
            res = new Raw("text/plain; charset=utf-8", e.toString().getBytes(UTF_8));
        }
        if (res == null) {
            code = 404;
            res = new Raw("text/plain", ("no such path " + path).getBytes(UTF_8));
        }
        Raw raw = res instanceof Raw ? (Raw) res : new Raw("application/json; charset=utf-8", res.toString().getBytes(UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(code, raw.body.length);
        ex.getResponseBody().write(raw.body);
        ex.close();
    }

    /** A small solid PNG, its colour taken from the name. */
    static Raw png(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(name.hashCode() | 0x404040).getRGB();
        for (int x = 0; x < 64; x++)
            for (int y = 0; y < 64; y++)
                img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Raw("image/png", out.toByteArray());
    }

    /** One request: its form, multipart or query parameters, uploaded files and Authorization token. */
    static class Req {
        final Store s;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        final String auth;

        Req(Store s, HttpExchange ex) throws IOException {
            this.s = s;
            String a = ex.getRequestHeaders().getFirst("Authorization");
            auth = a == null ? "" : a;
            form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                multipart(new String(body, ISO_8859_1), type.substring(type.indexOf("boundary=") + 9));
            } else {
                form(new String(body, UTF_8));
            }
        }

        private void form(String q) {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        }

        private void multipart(String body, String boundary) {
            Pattern name = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?");
            for (String part : body.split("--" + Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                Matcher m = name.matcher(part.substring(0, h));
                if (!m.find()) continue;
                byte[] value = part.substring(h + 4, part.length() - 2).getBytes(ISO_8859_1);
                if (m.group(3) != null) {
                    files.put(m.group(1), value);
                    fileNames.put(m.group(1), m.group(3));
                } else {
                    p.put(m.group(1), new String(value, UTF_8));
                }
            }
        }

        String p(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k) {
            String v = p(k);
            return v.isEmpty() || v.equals("null") ? 0 : (int) Double.parseDouble(v);
        }

        /** page and page_size, page 1 and 10 when not sent. */
        List<JsonObject> page(List<JsonObject> all) {
            int page = Math.max(1, i("page")), size = i("page_size") > 0 ? i("page_size") : 10;
            int from = Math.min(all.size(), (page - 1) * size);
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        }

        JsonObject user() {
            JsonObject u = userOrNull();
            if (u == null) throw new NotLoggedIn();
            return u;
        }

        JsonObject userOrNull() {
            return s.tokens.get(auth);
        }

        int uid() {
            return num(user(), "id");
        }
    }

    static JsonObject envelope(int status, String msg, Object data) {
        JsonObject o = obj("status", status, "message", msg);
        if (data != null) o.add("data", tree(data));
        return o;
    }

    static JsonObject ok(String msg, Object data) {
        return envelope(0, msg, data);
    }

    static JsonObject ok(Object data) {
        return envelope(0, "获取成功", data);
    }

    static JsonObject fail(String msg) {
        return envelope(1, msg, null);
    }

    static JsonElement tree(Object o) {
        return o instanceof JsonElement ? (JsonElement) o : GSON.toJsonTree(o);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() || str(o, k).isEmpty() ? 0 : e.getAsInt();
    }

    static double dbl(JsonObject o, String k) {
        return str(o, k).isEmpty() ? 0 : Double.parseDouble(str(o, k));
    }

    /** Times travel as Unix seconds (the app formats them), 0 when not yet. */
    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    static String time(int seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000L));
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }

    static JsonObject copy(JsonObject o, String... keys) {
        JsonObject c = new JsonObject();
        for (String k : keys) if (o.has(k)) c.add(k, o.get(k));
        return c;
    }
}
