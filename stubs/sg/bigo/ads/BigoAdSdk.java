// Stand-in for Bigo Ads' BigoAdSdk (sg.bigo.ads, SDK not served): starts locally and reports it on the main thread.
package sg.bigo.ads;

import android.content.Context;

import adstub.AdNetworkSettings;
import sg.bigo.ads.api.AdConfig;

public class BigoAdSdk {
    public interface InitListener {
        void onInitialized();
    }

    private static volatile boolean initialized;

    /**
     * Context and config are ignored and no network work is done.
     */
    public static void initialize(Context context, AdConfig config, InitListener listener) {
        AdNetworkSettings.post(() -> {
            initialized = true;
            if (listener != null) listener.onInitialized();
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
