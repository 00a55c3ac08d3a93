/*
 * A stand-in for the app's REST API server (fr.cybefen.www.data.retrofit.APIClient), which can't be reached
 * here. It serves every APIClient route at the root of http://127.0.0.1:8765/ (system property standin.port
 * may change the port) and does that server's work on data kept in memory, seeded from stubs/server/data.json
 * (themas, folders, articles with their bodies, quizzes and comments; no users): lists paged by page or
 * max_date with a next link, search, related articles, users with HTTP Basic auth, profile changes, comments,
 * likes of folders, subscriptions and their alerts, password reset, and a plain placeholder PNG at /media/.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import fr.cybefen.www.global.Constants;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.Normalizer;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StandIn {
    private static final int PAGE = 10;
    private static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";
    private static final String[] PROFILE = {"lastname", "firstname", "email", "phone_number", "address", "zipcode", "city", "date"};
    private static StandIn running;

    private final HttpServer server;
    private final String base;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonArray themas;
    private final Map<String, JsonObject> folders = new LinkedHashMap<>(), articles = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> campaigns = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> comments = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private int lastId = 100;

    private static class User {
        JsonObject info = new JsonObject();
        String password;
        Map<String, JsonObject> subs = new LinkedHashMap<>(); // "campaign1", "folder11"… → destination
    }

    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static synchronized StandIn start() {
        if (running == null) {
            try {
                StandIn s = new StandIn(Integer.getInteger("standin.port", 8765));
                // The other servers the app calls are served here too, under their own contexts:
                // /cmp/ (consent vendor list) and /rsync/ (ad sync).
                s.server.createContext("/cmp/", new CmpVendorListHandler());
                s.server.createContext("/rsync/", new RsyncHandler());
                s.server.start();
                running = s;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) running.server.stop(0);
        running = null;
    }

    public static void main(String[] args) {
        System.out.println("API stand-in on " + start().base);
    }

    private StandIn(int port) throws IOException {
        base = "http://127.0.0.1:" + port + "/";
        String text = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), UTF_8);
        JsonObject data = JsonParser.parseString(text.replace("http://HOST/", base).replace("http://SITE/", Constants.BODY_TAG_MELTY)).getAsJsonObject();
        themas = data.getAsJsonArray("themas");
        for (JsonElement e : data.getAsJsonArray("folders")) folders.put(str(e, "id"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("campaigns")) campaigns.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            articles.put(str(a, "id"), a);
            List<JsonObject> list = new ArrayList<>();
            if (a.has("comments")) for (JsonElement c : a.remove("comments").getAsJsonArray()) list.add(c.getAsJsonObject());
            for (JsonObject c : list) lastId = Math.max(lastId, Integer.parseInt(str(c, "id")));
            comments.put(str(a, "id"), list);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.createContext("/media/", this::media);
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonElement out;
        int code = 200;
        try {
            out = route(ex, ex.getRequestMethod(), ex.getRequestURI().getRawPath(), params(ex.getRequestURI().getRawQuery()));
            if (out == null) code = 204;
        } catch (Fail f) {
            code = f.code;
            out = message(f.getMessage());
        } catch (RuntimeException e) {
            code = 400;
            out = message(String.valueOf(e));
        }
        if (out == null) {
            ex.sendResponseHeaders(code, -1);
        } else {
            byte[] b = gson.toJson(out).getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            ex.sendResponseHeaders(code, b.length);
            ex.getResponseBody().write(b);
        }
        ex.close();
    }

    private JsonElement route(HttpExchange ex, String m, String p, Map<String, String> q) throws IOException {
        String[] s = p.split("/");
        if (p.equals("/themas/")) return obj("items", themas);
        if (p.equals("/articles/")) return articles(q);
        if (p.matches("/articles/\\d+")) return details(article(s[2]));
        if (p.matches("/articles/\\d+/comments/")) {
            List<JsonObject> list = comments.get(str(article(s[2]), "id"));
            if (!m.equals("POST")) {
                JsonObject page = dated(list, q.get("max_date"), d -> base + "articles/" + s[2] + "/comments/?max_date=" + d);
                page.addProperty("count", String.valueOf(list.size()));
                return page;
            }
            return comment(auth(ex), list, params(body(ex)).getOrDefault("text", "").trim());
        }
        if (p.equals("/users/") && m.equals("POST")) return register(JsonParser.parseString(body(ex)).getAsJsonObject());
        if (p.equals("/password_reset") && m.equals("POST")) {
            String email = params(body(ex)).getOrDefault("email", "");
            if (users.stream().noneMatch(u -> email.equalsIgnoreCase(str(u.info, "email")))) throw new Fail(422, "unknown email");
            return message("email sent");
        }
        if (p.equals("/folders/") || p.equals("/searchFolders")) return folders(q);
        if (p.equals("/search")) return search(q);
        if (p.startsWith("/me/")) {
            User u = auth(ex);
            if (p.equals("/me/")) return m.equals("PATCH") ? update(u, JsonParser.parseString(body(ex)).getAsJsonObject()) : u.info;
            if (p.equals("/me/articles/")) {
                List<JsonObject> list = articles.values().stream()
                        .filter(a -> u.subs.containsKey("folder" + str(a, "folder"))).map(this::item).collect(Collectors.toList());
                return dated(list, q.get("max_date"), d -> base + "me/articles/?max_date=" + d + "&sites=" + enc(q.getOrDefault("sites", "")));
            }
            if (p.equals("/me/subscriptions/")) return subscriptions(u);
            if (p.matches("/me/subscriptions/[^/]+") && m.equals("PUT")) {
                JsonObject dest = u.subs.get(s[3]);
                if (dest == null) throw new Fail(404, "not found");
                JsonObject sent = JsonParser.parseString(body(ex)).getAsJsonObject().getAsJsonObject("destination");
                for (String k : new String[]{"push", "mail"}) {
                    if (sent.has(k) && sent.getAsJsonObject(k).has("live")) dest.getAsJsonObject(k).add("live", sent.getAsJsonObject(k).get("live"));
                }
                return null;
            }
            if (p.matches("/me/likes/folders/\\d+") && (m.equals("PUT") || m.equals("DELETE"))) {
                if (!folders.containsKey(s[4])) throw new Fail(404, "not found");
                if (m.equals("PUT")) u.subs.putIfAbsent("folder" + s[4], destination(true, false));
                else u.subs.remove("folder" + s[4]);
                return null;
            }
        }
        throw new Fail(404, "not found");
    }

    // Article lists: related_to, q (search, by page), sort=top (by page), else by date, filtered by folders and themas.
    private JsonElement articles(Map<String, String> q) {
        String sites = enc(q.getOrDefault("sites", ""));
        List<JsonObject> all = new ArrayList<>(articles.values());
        all.sort(Comparator.comparingLong(a -> -timeOf(a)));
        if (q.containsKey("related_to")) {
            JsonObject to = article(q.get("related_to"));
            String folder = str(to, "folder"), thema = str(folders.get(folder), "thema");
            all.remove(to);
            all.sort(Comparator.comparing(a -> str(a, "folder").equals(folder) ? 0 : str(folders.get(str(a, "folder")), "thema").equals(thema) ? 1 : 2));
            return obj("items", items(all.subList(0, Math.min(PAGE, all.size()))), "next", "");
        }
        if (q.containsKey("q")) {
            String text = norm(q.get("q"));
            all.removeIf(a -> !norm(str(a, "title")).contains(text));
            return numbered(items(all), q, base + "articles/?q=" + enc(q.get("q")) + "&sites=" + sites + "&page=");
        }
        if ("top".equals(q.get("sort"))) {
            all.sort(Comparator.comparing(a -> -a.get("views").getAsInt()));
            return numbered(items(all), q, base + "articles/?sites=" + sites + "&sort=top&page=");
        }
        String next = base + "articles/?sites=" + sites;
        String folder = q.get("folders"), thema = q.get("themas");
        if (folder != null) {
            all.removeIf(a -> !str(a, "folder").equals(folder));
            next += "&folders=" + enc(folder);
        }
        if (thema != null) {
            all.removeIf(a -> !str(folders.get(str(a, "folder")), "thema").equals(thema));
            next += "&themas=" + enc(thema);
        }
        String prefix = next + "&max_date=";
        return dated(all.stream().map(this::item).collect(Collectors.toList()), q.get("max_date"), d -> prefix + d);
    }

    private JsonObject details(JsonObject a) {
        JsonObject d = a.deepCopy();
        d.remove("views");
        d.add("folder", folderRef(folders.get(str(a, "folder"))));
        d.add("social", obj("comments", String.valueOf(comments.get(str(a, "id")).size())));
        return d;
    }

    private JsonObject item(JsonObject a) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"kind", "id", "URL", "title", "lead", "thumbnail", "date"}) o.add(k, a.get(k));
        o.add("folder", folderRef(folders.get(str(a, "folder"))));
        return o;
    }

    private JsonArray items(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject a : list) out.add(item(a));
        return out;
    }

    private static JsonObject folderRef(JsonObject f) {
        return obj("kind", "Folder", "id", str(f, "id"), "name", str(f, "name"), "thumbnail", f.get("thumbnail"));
    }

    // Newest first; max_date (exclusive) pages; next carries the date of the page's last item.
    private static JsonObject dated(List<JsonObject> list, String maxDate, Function<String, String> next) {
        long max = maxDate == null || maxDate.isEmpty() ? Long.MAX_VALUE : time(maxDate);
        List<JsonObject> left = list.stream().filter(o -> timeOf(o) < max)
                .sorted(Comparator.comparingLong(o -> -timeOf(o))).collect(Collectors.toList());
        JsonArray items = new JsonArray();
        left.stream().limit(PAGE).forEach(items::add);
        String last = items.size() == 0 ? null : stamp(items.get(items.size() - 1).getAsJsonObject());
        return obj("items", items, "next", left.size() > PAGE ? next.apply(enc(last)) : "");
    }

    private static JsonObject numbered(JsonArray all, Map<String, String> q, String next) {
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(all.size(), page * PAGE); i++) items.add(all.get(i));
        return obj("items", items, "next", all.size() > page * PAGE ? next + (page + 1) : "");
    }

    private JsonObject folders(Map<String, String> q) {
        String text = norm(q.getOrDefault("q", ""));
        JsonArray all = new JsonArray();
        for (JsonObject f : folders.values()) {
            if (!norm(str(f, "name")).contains(text)) continue;
            List<String> dates = articles.values().stream().filter(a -> str(a, "folder").equals(str(f, "id")))
                    .sorted(Comparator.comparingLong(StandIn::timeOf)).map(StandIn::stamp).collect(Collectors.toList());
            JsonObject t = thema(str(f, "thema"));
            long likes = f.get("likes").getAsInt() + users.stream().filter(u -> u.subs.containsKey("folder" + str(f, "id"))).count();
            all.add(obj("kind", "Folder", "URL", str(f, "URL"), "id", Integer.parseInt(str(f, "id")), "name", str(f, "name"),
                    "description", str(f, "description"),
                    "date", obj("kind", "Date", "published", dates.get(0), "last_article", dates.get(dates.size() - 1)),
                    "thumbnail", obj("kind", "Image", "URL", str(f.getAsJsonObject("thumbnail"), "URL"), "width", 800, "height", 600),
                    "thema", obj("kind", "Thema", "articles_URL", base + "articles/?themas=" + str(t, "id"),
                            "id", Integer.parseInt(str(t, "id")), "URL", str(t, "URL"), "name", str(t, "name")),
                    "social", obj("kind", "Social", "likes", likes, "facebook", 0)));
        }
        JsonObject out = numbered(all, q, base + "folders/?q=" + enc(q.getOrDefault("q", "")) + "&sites=" + enc(q.getOrDefault("sites", "")) + "&page=");
        out.addProperty("kind", "Folders");
        return out;
    }

    // search with kinds=Folder…: the folder whose URL ends in the slug q; else the articles whose URL holds q.
    private JsonObject search(Map<String, String> q) {
        String text = q.getOrDefault("q", "");
        JsonArray items = new JsonArray();
        if (q.getOrDefault("kinds", "").contains("Folder")) {
            for (JsonObject f : folders.values()) if (str(f, "URL").endsWith("/" + text + "/")) items.add(folderRef(f));
            return obj("items", items, "count", items.size());
        }
        articles.values().stream().filter(a -> str(a, "URL").contains(text)).limit(PAGE).forEach(a -> items.add(item(a)));
        return obj("items", items, "next", "");
    }

    private JsonObject thema(String id) {
        for (JsonElement t : themas) if (str(t, "id").equals(id)) return t.getAsJsonObject();
        throw new Fail(404, "not found");
    }

    private JsonObject article(String id) {
        JsonObject a = articles.get(id);
        if (a == null) throw new Fail(404, "not found");
        return a;
    }

    private JsonObject comment(User u, List<JsonObject> list, String text) {
        if (text.isEmpty()) throw new Fail(422, "empty comment");
        JsonObject c = obj("kind", "Comment", "id", String.valueOf(++lastId), "text", text, "date", obj("created", now()),
                "author", obj("kind", "User", "id", str(u.info, "id"), "login", str(u.info, "login"), "thumbnail", u.info.get("thumbnail")));
        list.add(c);
        return c;
    }

    private JsonObject register(JsonObject b) {
        String login = str(b, "login"), email = str(b, "email"), password = str(b, "password");
        if (login.length() < 3) throw new Fail(422, "login too short");
        if (email.length() > 64) throw new Fail(422, "email too long");
        if (!email.matches(EMAIL)) throw new Fail(422, "bad email");
        if (password.length() < 2) throw new Fail(422, "password too short");
        for (User u : users) {
            if (login.equalsIgnoreCase(str(u.info, "login"))) throw new Fail(422, "login already used");
            if (email.equalsIgnoreCase(str(u.info, "email"))) throw new Fail(422, "email already used");
        }
        User u = new User();
        u.password = password;
        String id = String.valueOf(++lastId);
        u.info = obj("id", id, "login", login, "sex", str(b, "sex"), "email", email, "date", birthday(b.get("date")),
                "thumbnail", obj("URL", base + "media/u" + id + "/{size}/media.jpg"));
        for (JsonObject c : campaigns.values()) u.subs.put("campaign" + c.get("id"), destination(c.get("push").getAsBoolean(), c.get("mail").getAsBoolean()));
        users.add(u);
        return u.info;
    }

    private JsonObject update(User u, JsonObject b) {
        String email = b.has("email") ? str(b, "email") : str(u.info, "email");
        if (!email.matches(EMAIL)) throw new Fail(422, "bad email");
        for (User o : users) if (o != u && email.equalsIgnoreCase(str(o.info, "email"))) throw new Fail(422, "email already used");
        String password = b.has("new_password") ? str(b, "new_password") : "";
        if (!password.isEmpty() && !u.password.equals(str(b, "old_password"))) throw new Fail(422, "bad password");
        if (!password.isEmpty() && password.length() < 2) throw new Fail(422, "password too short");
        for (String k : PROFILE) if (b.has(k)) u.info.add(k, k.equals("date") ? birthday(b.get(k)) : b.get(k));
        if (!password.isEmpty()) u.password = password;
        return u.info;
    }

    // Birthdays are kept as yyyy-MM-dd; the app sends d-M-yyyy on register.
    private static JsonElement birthday(JsonElement date) {
        if (date == null || !date.isJsonObject() || !date.getAsJsonObject().has("birthday")) return new JsonObject();
        String day = str(date, "birthday");
        Matcher m = Pattern.compile("(\\d{1,2})[-/](\\d{1,2})[-/](\\d{4})").matcher(day);
        if (m.matches()) day = String.format("%s-%02d-%02d", m.group(3), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(1)));
        return obj("birthday", day);
    }

    private JsonObject subscriptions(User u) {
        JsonArray items = new JsonArray();
        u.subs.forEach((id, dest) -> {
            JsonObject t = id.startsWith("campaign") ? campaigns.get(Integer.parseInt(id.substring(8))) : folders.get(id.substring(6));
            items.add(obj("kind", "Subscription", "id", id, "destination", dest, "topic", obj("kind", id.startsWith("campaign") ? "Campaign" : "Folder",
                    "id", t.get("id").getAsInt(), "name", str(t, "name"), "description", str(t, "description"))));
        });
        return obj("kind", "Subscriptions", "items", items);
    }

    private static JsonObject destination(boolean push, boolean mail) {
        return obj("kind", "Destination", "push", obj("kind", "Push", "live", push), "mail", obj("kind", "Mail", "live", mail));
    }

    private User auth(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        if (h != null && h.startsWith("Basic ")) {
            String[] np = new String(Base64.getMimeDecoder().decode(h.substring(6)), ISO_8859_1).split(":", 2);
            for (User u : users) {
                if (np.length == 2 && (np[0].equalsIgnoreCase(str(u.info, "login")) || np[0].equalsIgnoreCase(str(u.info, "email")))
                        && u.password.equals(np[1])) return u;
            }
        }
        throw new Fail(401, "bad credentials");
    }

    // A placeholder image for every /media/<id>/<size>/… URL, one solid colour per id.
    private void media(HttpExchange ex) throws IOException {
        String[] s = ex.getRequestURI().getPath().split("/");
        BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        int rgb = java.awt.Color.HSBtoRGB((s.length > 2 ? s[2].hashCode() & 0xff : 0) / 255f, 0.45f, 0.8f);
        Arrays.fill(((DataBufferInt) img.getRaster().getDataBuffer()).getData(), rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, out.size());
        out.writeTo(ex.getResponseBody());
        ex.close();
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], (String) v);
        }
        return o;
    }

    private static JsonObject message(String text) {
        return obj("message", text);
    }

    private static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static String stamp(JsonObject o) {
        JsonObject d = o.getAsJsonObject("date");
        return str(d, d.has("published") ? "published" : "created");
    }

    private static long timeOf(JsonObject o) {
        return time(stamp(o));
    }

    private static long time(String date) {
        return OffsetDateTime.parse(date.replace(' ', '+')).toEpochSecond();
    }

    private static String now() {
        return OffsetDateTime.now(ZoneId.of("Europe/Paris")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX"));
    }

    private static String norm(String s) {
        return Normalizer.normalize(s.toLowerCase(), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), UTF_8);
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            String[] p = kv.split("=", 2);
            out.put(URLDecoder.decode(p[0], UTF_8), p.length > 1 ? URLDecoder.decode(p[1], UTF_8) : "");
        }
        return out;
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, UTF_8);
    }
}
