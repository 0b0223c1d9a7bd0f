// Local settings behind the Bigo, Mintegral and TopOn ad SDK stand-ins (no library of its own). The JSON file that the
// system property "adnetworks.file" names maps a network ("bigo", "mintegral", "topon") to its units, each either
// {"price": eCPM in USD} for a fill or {"error": "text"} for a no-fill; an unlisted unit, or no file, is a no-fill.
// Answers come on the main thread; nothing goes to the network. Win and loss notices are kept in NOTICES.
package adstub;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdNetworkSettings {
    /** The setting that names the settings file. */
    public static final String FILE_PROPERTY = "adnetworks.file";
    /** Win and loss notices the networks were sent, oldest first, e.g. "bigo win slot1 800.0 Max". */
    public static final List<String> NOTICES = Collections.synchronizedList(new ArrayList<>());

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdNetworkSettings() {
    }

    /** A unit's fill. */
    public static final class Fill {
        public final double price;
        public final String error;

        Fill(double price, String error) {
            this.price = price;
            this.error = error;
        }

        public boolean filled() {
            return error == null;
        }
    }

    /** Reads the unit's answer from the settings file, afresh on each load. */
    public static Fill fill(String network, String unitId) {
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null || path.isEmpty()) {
            return new Fill(0, "no ad network settings in " + FILE_PROPERTY);
        }
        try {
            JSONObject units = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8))
                    .optJSONObject(network);
            JSONObject unit = units == null ? null : units.optJSONObject(unitId);
            if (unit == null) {
                return new Fill(0, "no fill for " + network + " unit " + unitId);
            }
            if (unit.has("error")) {
                return new Fill(0, unit.getString("error"));
            }
            return new Fill(unit.getDouble("price"), null);
        } catch (Exception e) {
            return new Fill(0, String.valueOf(e));
        }
    }

    /** A Mintegral bid token for the unit: "mtg:<unit>:<n>". */
    public static String bidToken(String unitId, int n) {
        return bidTokenPrefix(unitId) + n;
    }

    /** Whether the bid token was issued for the unit. */
    public static boolean isBidTokenFor(String bidToken, String unitId) {
        return bidToken != null && bidToken.startsWith(bidTokenPrefix(unitId));
    }

    private static String bidTokenPrefix(String unitId) {
        return "mtg:" + unitId + ":";
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static void notice(String text) {
        NOTICES.add(text);
    }
}
