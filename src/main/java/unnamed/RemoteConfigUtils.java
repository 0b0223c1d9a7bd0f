/*
 * Holds no state of its own: the single instance forwards every call to the default
 * FirebaseRemoteConfig instance. Values read therefore reflect whatever has been activated so far.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import java.util.Map;

/** The app's access to Firebase Remote Config: fetch and activate, all values, one value ("" when absent). */
public final class RemoteConfigUtils {
    private static final RemoteConfigUtils INSTANCE = new RemoteConfigUtils();

    private RemoteConfigUtils() {
    }

    public static RemoteConfigUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The task's result is true only when this call activated newly fetched values.
     */
    public Task<Boolean> fetchAndActivate() {
        return FirebaseRemoteConfig.getInstance().fetchAndActivate();
    }

    public Map<String, FirebaseRemoteConfigValue> getAll() {
        return FirebaseRemoteConfig.getInstance().getAll();
    }

    public String getString(String key) {
        return FirebaseRemoteConfig.getInstance().getString(key);
    }
}
