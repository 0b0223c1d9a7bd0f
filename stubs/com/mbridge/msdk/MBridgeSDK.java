// Stand-in for Mintegral's SDK object (com.mbridge.msdk, SDK not served): starts locally, reporting on the main thread.
package com.mbridge.msdk;

import android.content.Context;

import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

import adstub.AdNetworkSettings;

public class MBridgeSDK {
    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void init(Map<String, String> configuration, Context context, SDKInitStatusListener listener) {
        boolean complete = configuration != null && configuration.get("appId") != null && configuration.get("appKey") != null;
        AdNetworkSettings.post(() -> {
            if (listener == null) return;
            if (complete) listener.onInitSuccess();
            else listener.onInitFail("app id or app key missing");
        });
    }
}
