// Stand-in for play-services-analytics' Tracker (only an empty shell is served): records each hit as one line of
// URL-encoded parameters, with its tracking id, in a local file; nothing goes to the network.
package com.google.android.gms.analytics;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

public class Tracker {
    private final String mTrackingId;
    private final File mHitsFile;

    Tracker(String trackingId, File hitsFile) {
        mTrackingId = trackingId;
        mHitsFile = hitsFile;
    }

    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new TreeMap<>(params);
        hit.put("&tid", mTrackingId);
        StringBuilder line = new StringBuilder();
        for (Map.Entry<String, String> e : hit.entrySet()) {
            if (line.length() > 0) line.append('&');
            line.append(URLEncoder.encode(e.getKey().substring(1), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
        }
        mHitsFile.getParentFile().mkdirs();
        try (Writer w = new FileWriter(mHitsFile, StandardCharsets.UTF_8, true)) {
            w.write(line.append('\n').toString());
        } catch (IOException e) {
            android.util.Log.w("GAv4", "Hit not recorded: " + e);
        }
    }
}
