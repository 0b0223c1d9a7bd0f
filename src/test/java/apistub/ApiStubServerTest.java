/*
 * Drives ApiStubServer over real HTTP. One server on a free port serves every test. call sends a
 * GET, or a POST when given a body, and returns the status code and body text. data unwraps the
 * JSON envelope and fails unless its status is 200. Because the server is shared, state such as
 * stored feedback carries over between tests, in whatever order JUnit runs them.
 */
package apistub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ApiStubServerTest {
    private static ApiStubServer server;

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets the system pick a free port, which port() then reports.
        server = new ApiStubServer(0);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    private static String base() {
        return "http://localhost:" + server.port() + "/";
    }

    /** [HTTP code, body] of a GET, or of a POST when body is given. */
    private static Object[] call(String path, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(base() + path).openConnection();
        if (body != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = c.getResponseCode();
        // HttpURLConnection throws from getInputStream on an error status, so bodies with codes of
        // 400 and above are read from the error stream.
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new Object[] {code, new String(in.readAllBytes(), StandardCharsets.UTF_8)};
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> data(String path) throws IOException {
        Map<String, Object> answer = (Map<String, Object>) Json.parse((String) call(path, null)[1]);
        assertEquals(200, ((Number) answer.get("status")).intValue());
        return (Map<String, Object>) answer.get("data");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> items(Map<String, Object> page) {
        return (List<Map<String, Object>>) page.get("items");
    }

    @Test
    public void filtersNarrowTheMovieListAndEmptyValuesLetAllThrough() throws IOException {
        // Empty filter values must count as no filter, so this total is the whole movie list.
        int all = ((Number) data("mo/li?genre=&country=&release_year=&rating=").get("total")).intValue();
        Map<String, Object> anime = data("mo/li?genre=Animation&limit=100");
        assertTrue(((Number) anime.get("total")).intValue() < all);
        for (Map<String, Object> m : items(anime)) {
            // The query says Animation but each genre must contain lowercase animation, so the
            // match ignores case; type 1 marks movies and 2 marks TV shows.
            assertTrue(((String) m.get("genre")).contains("animation"));
            assertEquals(1, ((Number) m.get("type")).intValue());
        }
        for (Map<String, Object> m : items(data("tv/li?country=Japan&rating=8&limit=100"))) {
            assertEquals(2, ((Number) m.get("type")).intValue());
            // imdb_score arrives as a string, and rating is a minimum: 8 keeps 8.0 and above.
            assertTrue(Double.parseDouble((String) m.get("imdb_score")) >= 8);
        }
        for (Map<String, Object> m : items(data("mo/li?release_year=2021&genre=thriller,fantasy"))) {
            assertEquals(2021, ((Number) m.get("release_year")).intValue());
        }
        assertEquals(0, ((Number) data("mo/li?country=Nowhere").get("total")).intValue());
    }

    @Test
    public void pagingEndsWithAShortPageThenAnEmptyOne() throws IOException {
        int total = ((Number) data("tv/li").get("total")).intValue();
        int limit = 5;
        // Ceiling division: with total 12 and limit 5, last is (12+4)/5 = 3 and that page holds 12
        // - 2*5 = 2 items; with total 10, last is page 2 and it holds 5.
        int last = (total + limit - 1) / limit;
        assertEquals(limit, items(data("tv/li?page=1&limit=" + limit)).size());
        assertEquals(total - (last - 1) * limit, items(data("tv/li?page=" + last + "&limit=" + limit)).size());
        Map<String, Object> past = data("tv/li?page=" + (last + 1) + "&limit=" + limit);
        assertEquals(0, items(past).size());
        // Past the end, the page is empty but total still counts every item.
        assertEquals(total, ((Number) past.get("total")).intValue());
    }

    @Test
    public void searchAndProviderMatchTitlesOfBothKinds() throws IOException {
        // Search ignores case: HARB must return only titles containing harb, and the lowercase
        // query must return exactly two.
        for (Map<String, Object> m : items(data("se?q=HARB"))) {
            assertTrue(((String) m.get("title")).toLowerCase().contains("harb"));
        }
        assertEquals(2, items(data("se?q=harb")).size());
        assertEquals(0, items(data("se?q=zzz")).size());
        assertTrue(items(data("pr/tv/li?provider=HBO&limit=100")).stream()
                .anyMatch(m -> ((Number) m.get("type")).intValue() == 2));
    }

    @Test
    public void badRequestsAndUnknownKeysAreRefused() throws IOException {
        // page counts from 1, so 0 is refused, like a non-numeric limit or rating and a search
        // with no q.
        assertEquals(400, call("mo/li?page=0", null)[0]);
        assertEquals(400, call("mo/li?limit=ten", null)[0]);
        assertEquals(400, call("se", null)[0]);
        assertEquals(400, call("mo/li?rating=high", null)[0]);
        // The body is a JSON string of spaces, so blank feedback is refused even though it parses.
        assertEquals(400, call("fe", "\"  \"")[0]);
        // the app's own check: an envelope whose status is not 200
        assertTrue(((String) call("pl/ad?url=" + base() + "line/999/1", null)[1]).startsWith("{\"status\":404"));
        assertTrue(((String) call("pl/ad?url=" + base() + "line/201-9-1/1", null)[1]).startsWith("{\"status\":404"));
        assertEquals(404, call("hls/101/999/index.m3u8", null)[0]);
        assertEquals(404, call("nothing/here", null)[0]);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void episodeLinePlaysThroughPlaylistsAndSubtitles() throws IOException {
        Map<String, Object> seasons = data("tv/ep/li?movie_id=201");
        Map<String, Object> episode = ((List<Map<String, Object>>) seasons.get("Season 2")).get(0);
        // channels is JSON text inside the JSON, mapping names to line URLs, so it is parsed a
        // second time; the test takes the first line.
        Map<String, String> lines = (Map<String, String>) Json.parse((String) episode.get("channels"));
        String line = lines.values().iterator().next();
        Map<String, Object> info = data("pl/ad?url=" + line);
        Map<String, Object> file = ((List<Map<String, Object>>) Json.parse((String) info.get("files"))).get(0);
        // Returned URLs are absolute. Cutting base() off their start turns them back into paths
        // for call, which assumes they begin with that same base.
        String master = (String) call(((String) file.get("file")).substring(base().length()), null)[1];
        String variant = master.lines().filter(l -> l.contains("480/")).findFirst().orElseThrow();
        String playlist = (String) call(variant.substring(base().length()), null)[1];
        // ENDLIST marks a complete playlist, and its 0.ts segment must then be served beside
        // index.m3u8.
        assertTrue(playlist.endsWith("#EXT-X-ENDLIST\n"));
        assertEquals(200, call(variant.substring(base().length()).replace("index.m3u8", "0.ts"), null)[0]);
        for (Map<String, Object> sub : (List<Map<String, Object>>) Json.parse((String) info.get("caption"))) {
            String path = ((String) sub.get("file")).substring(base().length());
            String text = (String) call(path, null)[1];
            // SRT files must start with cue 1 at one second; anything else must start with the
            // WEBVTT header.
            assertTrue(path.endsWith(".srt") ? text.startsWith("1\n00:00:01,000 --> ") : text.startsWith("WEBVTT"));
        }
    }

    @Test
    public void feedbackIsStored() throws IOException {
        assertEquals(200, call("fe", "\"Subtitles are late\"")[0]);
        // Compares the last stored entry rather than the count, since other tests share the
        // server; the stored text has lost its JSON quotes.
        assertEquals("Subtitles are late", server.feedback.get(server.feedback.size() - 1));
    }
}
