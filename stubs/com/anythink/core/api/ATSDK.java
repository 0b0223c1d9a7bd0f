// Stand-in for TopOn's ATSDK (com.anythink.core.api, SDK not served): nothing to start, as the ad classes answer from
// the local settings (adstub.AdNetworkSettings).
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    /**
     * TopOn's own ATSDK.init starts the SDK with this app id and key, but the body here is empty.
     */
    public static void init(Context context, String appId, String appKey) {
    }
}
