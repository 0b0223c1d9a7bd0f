// Stands in for the app's own API server (ApiService, base URL from -Dmovie.api.url): JDK only, every answer worked
// out from the class-path resource apistub/data.json (src/main/resources) and from the request.
// Run: java -cp target/classes apistub.ApiStubServer <port>
package apistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiStubServer {
    private static final List<String> QUALITIES = List.of("1080", "720", "480", "360");
    private static final int SEGMENT_SECONDS = 10;
    private static final Pattern LINE = Pattern.compile("line/(\\d+(?:-\\d+-\\d+)?)/\\d+$");
    private static final Pattern KEY = Pattern.compile("(\\d+)(?:-(\\d+)-(\\d+))?");
    private static final Pattern HLS = Pattern.compile("hls/([0-9-]+)/(?:master|(\\d+)/(?:index|(\\d+)))\\.(m3u8|ts)");
    private static final Pattern SUB = Pattern.compile("sub/([0-9-]+)\\.(\\w+)\\.(srt|vtt)");

    private record Reply(int code, String type, byte[] body) {
    }

    private static final class BadRequest extends RuntimeException {
        BadRequest(String message) {
            super(message);
        }
    }

    private final Map<String, Object> data;
    private final List<Map<String, Object>> titles;
    private final byte[] poster;
    private final HttpServer server;
    /** Texts received by POST fe, oldest first. */
    final List<String> feedback = new CopyOnWriteArrayList<>();

    @SuppressWarnings("unchecked")
    public ApiStubServer(int port) throws IOException {
        data = (Map<String, Object>) Json.parse(new String(resource("data.json"), StandardCharsets.UTF_8));
        titles = (List<Map<String, Object>>) data.get("titles");
        poster = resource("poster.png");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = ApiStubServer.class.getResourceAsStream(name)) {
            return in.readAllBytes();
        }
    }

    public static void main(String[] args) throws IOException {
        ApiStubServer s = new ApiStubServer(Integer.parseInt(args[0]));
        System.out.println("API stand-in: -Dmovie.api.url=http://localhost:" + s.port() + "/");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            r = route(ex.getRequestMethod(), path, query(ex.getRequestURI().getRawQuery()), base, body);
        } catch (BadRequest e) {
            r = json(400, obj("status", 400, "data", null, "message", e.getMessage()));
        } catch (RuntimeException e) {
            r = json(500, obj("status", 500, "data", null, "message", e.toString()));
        }
        ex.getResponseHeaders().set("Content-Type", r.type());
        ex.sendResponseHeaders(r.code(), r.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(r.body());
        }
    }

    private Reply route(String method, String path, Map<String, String> q, String base, String body) {
        switch (path) {
            case "mo/li": return page(q, base, t -> type(t) == 1 && filtered(t, q));
            case "tv/li": return page(q, base, t -> type(t) == 2 && filtered(t, q));
            case "pr/tv/li": return page(q, base, t -> text(t, "provider").equalsIgnoreCase(required(q, "provider")));
            case "se": return page(q, base, t -> lower(text(t, "title")).contains(lower(required(q, "q"))));
            case "mo/al/co": return json(200, distinct(1, "country"));
            case "tv/al/co": return json(200, distinct(2, "country"));
            case "mo/al/ge/la": return json(200, genres(1));
            case "tv/al/ge/la": return json(200, genres(2));
            case "pr/al/pr": return json(200, channels(base));
            case "in/re/wo": return envelope(200, obj("hotWords", data.get("hotWords"), "popularWords", data.get("popularWords")));
            case "in/ba": return envelope(200, listOf(movies((List<?>) data.get("banner"), base)));
            case "in/ca": return envelope(200, categories(base));
            case "tv/ep/li": return episodes(required(q, "movie_id"), base);
            case "pl/ad": return playInfo(required(q, "url"), base);
            case "fe": return "POST".equals(method) ? feedback(body) : json(405, obj("status", 405));
            case "img/poster.png": return new Reply(200, "image/png", poster);
            default:
        }
        Matcher m = HLS.matcher(path);
        if (m.matches()) return hls(m.group(1), m.group(2), m.group(3), base);
        m = SUB.matcher(path);
        if (m.matches()) return subtitles(m.group(1), m.group(2), m.group(3));
        String tmdb = TmdbRoutes.answer("/" + path, q);
        return tmdb != null ? text(200, "application/json; charset=utf-8", tmdb) : json(404, obj("status", 404));
    }

    // ---- lists

    private Reply page(Map<String, String> q, String base, Predicate<Map<String, Object>> keep) {
        int page = positive(q, "page", 1);
        int limit = positive(q, "limit", 20);
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> t : titles) {
            if (keep.test(t)) all.add(movie(t, base));
        }
        int from = (int) Math.min((long) (page - 1) * limit, all.size());
        return envelope(200, obj("items", all.subList(from, Math.min(from + limit, all.size())), "total", all.size()));
    }

    /** genre (any of a comma list), country, release_year and minimum rating; an empty value lets all through. */
    private static boolean filtered(Map<String, Object> t, Map<String, String> q) {
        String genre = lower(q.getOrDefault("genre", ""));
        if (!genre.isEmpty() && Arrays.stream(genre.split(",")).noneMatch(g -> genres(t).contains(g.trim()))) return false;
        String country = q.getOrDefault("country", "");
        if (!country.isEmpty() && !country.equalsIgnoreCase(text(t, "country"))) return false;
        String year = q.getOrDefault("release_year", "");
        if (!year.isEmpty() && !year.equals(String.valueOf(number(t, "year")))) return false;
        String rating = q.getOrDefault("rating", "");
        return rating.isEmpty() || Double.parseDouble(text(t, "score")) >= decimal(rating);
    }

    private List<Object> distinct(int type, String field) {
        LinkedHashSet<Object> set = new LinkedHashSet<>();
        titles.stream().filter(t -> type(t) == type).forEach(t -> set.add(t.get(field)));
        return new ArrayList<>(set);
    }

    private List<Object> genres(int type) {
        LinkedHashSet<String> set = new LinkedHashSet<>();
        titles.stream().filter(t -> type(t) == type).forEach(t -> set.addAll(genres(t)));
        List<Object> out = new ArrayList<>();
        for (String g : set) out.add(obj("genre_lang", Character.toUpperCase(g.charAt(0)) + g.substring(1), "genre", g));
        return out;
    }

    @SuppressWarnings("unchecked")
    private List<Object> channels(String base) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : (List<Map<String, Object>>) data.get("channels")) {
            out.add(obj("img", base + "img/" + c.get("img"), "name", c.get("name")));
        }
        return out;
    }

    private Map<String, Object> categories(String base) {
        Map<String, Object> out = new LinkedHashMap<>();
        ((Map<?, ?>) data.get("categories")).forEach((name, ids) -> out.put((String) name, movies((List<?>) ids, base)));
        return out;
    }

    private List<Object> movies(List<?> ids, String base) {
        List<Object> out = new ArrayList<>();
        for (Object id : ids) out.add(movie(title(((Number) id).intValue()), base));
        return out;
    }

    /** A title as MovieEntity reads it: movies carry their play lines, series their last season and episode. */
    private static Map<String, Object> movie(Map<String, Object> t, String base) {
        int id = number(t, "id");
        List<?> seasons = (List<?>) t.getOrDefault("seasons", List.of());
        return obj("id", id, "type", type(t), "title", t.get("title"), "img", base + "img/poster.png",
                "backdropPath", base + "img/poster.png", "release_year", number(t, "year"), "imdb_score", t.get("score"),
                "desc", t.get("desc"), "release", t.get("release"), "genre", t.get("genre"), "cast", t.get("cast"),
                "movie_id", String.valueOf(id), "last_season", seasons.size(),
                "last_episode", seasons.isEmpty() ? 0 : seasons.get(seasons.size() - 1),
                "channels", type(t) == 1 ? lines(String.valueOf(id), base) : "",
                "play_type", Boolean.TRUE.equals(t.get("pro")) ? "pro" : "");
    }

    /** The channels JSON map: line name to line URL, each URL a key pl/ad resolves. */
    private static String lines(String key, String base) {
        return Json.write(obj("Line 1", base + "line/" + key + "/1", "Line 2", base + "line/" + key + "/2"));
    }

    // ---- detail and playback

    private Reply episodes(String movieId, String base) {
        Map<String, Object> t = movieId.matches("\\d+") ? title(Integer.parseInt(movieId)) : null;
        if (t == null || type(t) != 2) return envelope(404, null);
        Map<String, Object> out = new LinkedHashMap<>();
        List<?> seasons = (List<?>) t.get("seasons");
        for (int s = 1; s <= seasons.size(); s++) {
            List<Object> eps = new ArrayList<>();
            for (int e = 1; e <= ((Number) seasons.get(s - 1)).intValue(); e++) {
                eps.add(obj("id", number(t, "id") * 10000 + s * 100 + e, "episode", "Episode " + e,
                        "channels", lines(movieId + "-" + s + "-" + e, base)));
            }
            out.put("Season " + s, eps);
        }
        return envelope(200, out);
    }

    @SuppressWarnings("unchecked")
    private Reply playInfo(String url, String base) {
        Matcher m = LINE.matcher(url);
        Map<String, Object> t = m.find() ? titleOf(m.group(1)) : null;
        if (t == null) return envelope(404, null);
        String key = m.group(1);
        List<Object> captions = new ArrayList<>();
        for (Map<String, Object> s : (List<Map<String, Object>>) data.get("subtitles")) {
            captions.add(obj("label", s.get("label"), "language", s.get("language"), "kind", s.get("kind"),
                    "file", base + "sub/" + key + "." + s.get("language") + "." + s.get("format")));
        }
        Object file = obj("type", QUALITIES.get(0), "file", base + "hls/" + key + "/master.m3u8", "headers", obj());
        return envelope(200, obj("id", number(t, "id"), "url", url, "caption", Json.write(captions),
                "files", Json.write(List.of(file))));
    }

    /** Master playlist naming one variant per quality, each variant's playlist, and its segments. */
    private Reply hls(String key, String quality, String segment, String base) {
        Map<String, Object> t = titleOf(key);
        if (t == null || (quality != null && !QUALITIES.contains(quality))) return json(404, obj("status", 404));
        int segments = number(t, "runtime") * 60 / SEGMENT_SECONDS;
        if (quality == null) {
            StringBuilder b = new StringBuilder("#EXTM3U\n");
            for (String q : QUALITIES) {
                int lines = Integer.parseInt(q);
                b.append("#EXT-X-STREAM-INF:BANDWIDTH=").append(lines * 4000).append(",RESOLUTION=")
                        .append(lines * 16 / 9).append('x').append(lines).append('\n')
                        .append(base).append("hls/").append(key).append('/').append(q).append("/index.m3u8\n");
            }
            return text(200, "application/vnd.apple.mpegurl", b.toString());
        }
        if (segment == null) {
            StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-TARGETDURATION:")
                    .append(SEGMENT_SECONDS).append('\n');
            for (int i = 0; i < segments; i++) b.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\n").append(i).append(".ts\n");
            return text(200, "application/vnd.apple.mpegurl", b.append("#EXT-X-ENDLIST\n").toString());
        }
        if (Integer.parseInt(segment) >= segments) return json(404, obj("status", 404));
        byte[] ts = new byte[188];
        Arrays.fill(ts, (byte) 0xFF);
        ts[0] = 0x47;
        ts[1] = 0x1F;
        ts[3] = 0x10;
        return new Reply(200, "video/mp2t", ts);
    }

    @SuppressWarnings("unchecked")
    private Reply subtitles(String key, String language, String format) {
        Map<String, Object> t = titleOf(key);
        Map<String, Object> sub = ((List<Map<String, Object>>) data.get("subtitles")).stream()
                .filter(s -> language.equals(s.get("language")) && format.equals(s.get("format"))).findFirst().orElse(null);
        if (t == null || sub == null) return json(404, obj("status", 404));
        boolean srt = format.equals("srt");
        StringBuilder b = new StringBuilder(srt ? "" : "WEBVTT\n\n");
        for (int minute = 0; minute < number(t, "runtime"); minute++) {
            if (srt) b.append(minute + 1).append('\n');
            b.append(clock(minute * 60 + 1, srt)).append(" --> ").append(clock(minute * 60 + 5, srt)).append('\n')
                    .append('[').append(sub.get("label")).append("] ").append(t.get("title")).append(", ")
                    .append(String.format("%02d:00", minute)).append("\n\n");
        }
        return text(200, srt ? "application/x-subrip" : "text/vtt", b.toString());
    }

    private static String clock(int seconds, boolean srt) {
        return String.format("%02d:%02d:%02d%s000", seconds / 3600, seconds / 60 % 60, seconds % 60, srt ? "," : ".");
    }

    private Reply feedback(String body) {
        String text = body.trim();
        if (text.startsWith("\"")) text = (String) Json.parse(text);
        if (text.isBlank()) throw new BadRequest("empty feedback");
        feedback.add(text);
        System.out.println("feedback #" + feedback.size() + ": " + text);
        return envelope(200, obj("id", feedback.size()));
    }

    // ---- data access

    private Map<String, Object> title(int id) {
        return titles.stream().filter(t -> number(t, "id") == id).findFirst().orElse(null);
    }

    /** The title a play key names: "id" for a movie, "id-season-episode" for an episode that exists. */
    private Map<String, Object> titleOf(String key) {
        Matcher m = KEY.matcher(key);
        Map<String, Object> t = m.matches() ? title(Integer.parseInt(m.group(1))) : null;
        if (t == null || m.group(2) == null) return t != null && type(t) == 1 ? t : null;
        List<?> seasons = (List<?>) t.get("seasons");
        int s = Integer.parseInt(m.group(2));
        int e = Integer.parseInt(m.group(3));
        return type(t) == 2 && s >= 1 && s <= seasons.size() && e >= 1 && e <= ((Number) seasons.get(s - 1)).intValue() ? t : null;
    }

    private static List<String> genres(Map<String, Object> t) {
        return Arrays.asList(lower(text(t, "genre")).split(","));
    }

    private static int type(Map<String, Object> t) {
        return number(t, "type");
    }

    private static int number(Map<String, Object> t, String field) {
        return ((Number) t.get(field)).intValue();
    }

    private static String text(Map<String, Object> t, String field) {
        return String.valueOf(t.get(field));
    }

    private static String lower(String s) {
        return s.toLowerCase(Locale.ROOT);
    }

    // ---- request and reply

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static String required(Map<String, String> q, String name) {
        String v = q.get(name);
        if (v == null || v.isEmpty()) throw new BadRequest(name + " missing");
        return v;
    }

    private static int positive(Map<String, String> q, String name, int fallback) {
        String v = q.getOrDefault(name, "");
        if (v.isEmpty()) return fallback;
        if (!v.matches("\\d{1,6}") || Integer.parseInt(v) < 1) throw new BadRequest(name + " not a positive number");
        return Integer.parseInt(v);
    }

    private static double decimal(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new BadRequest("not a number: " + v);
        }
    }

    private static Map<String, Object> listOf(List<Object> items) {
        return obj("items", items, "total", items.size());
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The HttpResponse envelope, sent as HTTP 200: its status field tells success (200) from failure. */
    private static Reply envelope(int status, Object data) {
        return json(200, obj("status", status, "data", data));
    }

    private static Reply json(int code, Object value) {
        return text(code, "application/json; charset=utf-8", Json.write(value));
    }

    private static Reply text(int code, String type, String body) {
        return new Reply(code, type, body.getBytes(StandardCharsets.UTF_8));
    }
}
