// Stand-in for the shop's backend (not available): an in-memory HTTP/JSON server for every route the app calls.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class ShopServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final Catalog catalog;
    final Accounts accounts;
    final Shop shop;
    final Orders orders;
    private final Map<String, Function<Req, JsonElement>> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService executor;
    long clockOffset;

    private ShopServer(int port) throws IOException {
        Seed seed;
        try (InputStream in = ShopServer.class.getResourceAsStream("/server/seed.json")) {
            if (in == null) throw new IOException("/server/seed.json is not on the class path");
            seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        }
        catalog = new Catalog(this, seed);
        accounts = new Accounts(this, seed);
        shop = new Shop(this, seed);
        orders = new Orders(this);
        Routes add = (name, handler) -> routes.put(name.trim().toLowerCase(Locale.ROOT), handler);
        catalog.routes(add);
        accounts.routes(add);
        shop.routes(add);
        orders.routes(add);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    public static ShopServer start(int port) throws IOException {
        ShopServer server = new ShopServer(port);
        server.http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    synchronized Date now() {
        return new Date(System.currentTimeMillis() + clockOffset);
    }

    static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/images/")) {
                serveImage(ex, path.substring("/images/".length()));
                return;
            }
            String name = null;
            for (String prefix : new String[]{"/api/", "/HGITAPI/"}) {
                if (path.regionMatches(true, 0, prefix, 0, prefix.length())) name = path.substring(prefix.length()).trim();
            }
            Function<Req, JsonElement> route = name == null ? null : routes.get(name.toLowerCase(Locale.ROOT));
            if (route == null) {
                send(ex, 404, "application/json; charset=utf-8", GSON.toJson(status("0", "Unknown route: " + path)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = new Req(ex, readBody(ex));
            JsonElement reply;
            synchronized (this) {
                reply = route.apply(req);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(status("0", "Server error: " + e)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static JsonObject readBody(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private void serveImage(HttpExchange ex, String file) throws IOException {
        InputStream in = file.contains("/") || file.contains("..") ? null : ShopServer.class.getResourceAsStream("/server/images/" + file);
        if (in == null) {
            send(ex, 404, "text/plain", ("No image " + file).getBytes(StandardCharsets.UTF_8));
            return;
        }
        try (in) {
            send(ex, 200, "image/png", in.readAllBytes());
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }

    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            String key = (String) keysAndValues[i];
            Object v = keysAndValues[i + 1];
            if (v == null) continue;
            if (v instanceof JsonElement) o.add(key, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(key, (Number) v);
            else if (v instanceof Boolean) o.addProperty(key, (Boolean) v);
            else o.addProperty(key, v.toString());
        }
        return o;
    }

    static JsonObject status(String code, String message, Object... extra) {
        JsonObject o = obj(extra);
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    static JsonObject ok(String message, Object... extra) {
        return status("1", message, extra);
    }

    static JsonObject refuse(String message, Object... extra) {
        return status("0", message, extra);
    }

    interface Routes {
        void add(String name, Function<Req, JsonElement> handler);
    }

    /** The reply to a PayUmoney hash request: the transaction id and the hash PayUmoney checks. */
    static JsonObject hashReply(Req q, String txnid, String amount) {
        String text = String.join("|", q.str("key"), txnid, amount, q.str("productinfo"), q.str("firstname"), q.str("email"),
                q.str("udf1"), q.str("udf2"), q.str("udf3"), q.str("udf4"), q.str("udf5"), "", "", "", "", "", q.str("salt"));
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return ok("Payment hash generated", "booking_trans_id", txnid, "payment_hash", hex.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static int round(double v) {
        return (int) Math.round(v);
    }

    /** A request: its JSON body read with case-insensitive keys. */
    static final class Req {
        private final Map<String, JsonElement> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        private final String host;

        Req(HttpExchange ex, JsonObject body) {
            for (Map.Entry<String, JsonElement> e : body.entrySet()) values.put(e.getKey(), e.getValue());
            String h = ex.getRequestHeaders().getFirst("Host");
            host = h != null && !h.isEmpty() ? h : "127.0.0.1:" + ex.getLocalAddress().getPort();
        }

        String raw(String... keys) {
            for (String k : keys) {
                JsonElement e = values.get(k);
                if (e == null || e.isJsonNull()) continue;
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        String str(String... keys) {
            String v = raw(keys);
            return v == null ? "" : v.trim();
        }

        int i(String... keys) {
            return toInt(raw(keys));
        }

        double d(String... keys) {
            try {
                return Double.parseDouble(str(keys));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        boolean bool(String... keys) {
            String v = str(keys);
            return v.equalsIgnoreCase("true") || v.equals("1");
        }

        JsonArray array(String key) {
            JsonElement e = values.get(key);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        String image(String file) {
            return file == null || file.isEmpty() ? null : "http://" + host + "/images/" + file;
        }
    }

    static int toInt(String v) {
        if (v == null || v.trim().isEmpty()) return 0;
        try {
            return round(Double.parseDouble(v.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int idIn(JsonElement item, String key) {
        if (!item.isJsonObject()) return 0;
        for (Map.Entry<String, JsonElement> e : item.getAsJsonObject().entrySet()) {
            if (e.getKey().equalsIgnoreCase(key) && e.getValue().isJsonPrimitive()) return toInt(e.getValue().getAsString());
        }
        return 0;
    }
}
