// Stand-in for Firebase Remote Config (not served). Values come from a local JSON file, one object of string keys
// and values, whose path the system property "remoteconfig.file" names; nothing goes to the network.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    /** The setting that names the config file. */
    public static final String FILE_PROPERTY = "remoteconfig.file";
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private volatile Map<String, FirebaseRemoteConfigValue> active = Collections.emptyMap();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Reads the config file and activates its values; fails when the file is absent, unreadable or empty. */
    public Task<Boolean> fetchAndActivate() {
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null || path.isEmpty()) {
            return Tasks.forException(new IOException("no remote config file set in " + FILE_PROPERTY));
        }
        try {
            String json = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
            Map<String, String> values = new Gson().fromJson(json, new TypeToken<Map<String, String>>() {}.getType());
            if (values == null || values.isEmpty()) {
                return Tasks.forException(new IOException("remote config file holds no values: " + path));
            }
            Map<String, FirebaseRemoteConfigValue> fetched = new HashMap<>();
            for (Map.Entry<String, String> e : values.entrySet()) {
                fetched.put(e.getKey(), new FirebaseRemoteConfigValue(e.getValue()));
            }
            active = Collections.unmodifiableMap(fetched);
            // The result is always true here on success, while Firebase's task gives false when
            // the fetched values were already active.
            return Tasks.forResult(true);
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(e instanceof IOException ? (IOException) e : new IOException(e));
        }
    }

    public Map<String, FirebaseRemoteConfigValue> getAll() {
        return active;
    }

    /** The active value, or "" when the key has none. */
    public String getString(String key) {
        FirebaseRemoteConfigValue value = active.get(key);
        return value == null ? "" : value.asString();
    }
}
