// Stand-in for TopOn's ATAdxAPI (com.anythink.core.basead.adx.api, SDK not served): answers adapter-config requests
// from a local JSON file named by the system property "anythink.adx.file", never the network. The file maps an ADX
// placement id to {"config": {...}, "delay_ms": N}; the answer comes on the main thread after delay_ms (default 0),
// never when delay_ms is negative, and fails when the file or the placement is missing.
package com.anythink.core.basead.adx.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

public class ATAdxAPI {
    /** The setting that names the settings file. */
    public static final String FILE_PROPERTY = "anythink.adx.file";

    public static void getAdxAdapterConfig(Context context, String adxPlacementId, Map<String, Object> extras,
                                           final ATAdxAdapterConfigListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            String path = System.getProperty(FILE_PROPERTY);
            JSONObject entry = path == null ? null
                    : new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).optJSONObject(adxPlacementId);
            if (entry == null || entry.optJSONObject("config") == null) {
                final String error = "no adx config for " + adxPlacementId;
                main.post(() -> listener.onLoadFailed(error));
                return;
            }
            long delayMs = entry.optLong("delay_ms");
            if (delayMs < 0) {
                return;
            }
            final JSONObject config = new JSONObject(entry.getJSONObject("config").toString());
            config.put("update_time", System.currentTimeMillis());
            main.postDelayed(() -> listener.onLoadSuccess(ATAdxAdapterConfig.parse(config)), delayMs);
        } catch (Exception e) {
            final String error = String.valueOf(e);
            main.post(() -> listener.onLoadFailed(error));
        }
    }
}
