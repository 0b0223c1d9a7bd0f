// Stand-in for Mintegral's MBSplashHandler (com.mbridge.msdk.out, SDK not served): preloads from a bid token issued
// for its unit; a show runs shown and dismissed on the main thread, once per load.
package com.mbridge.msdk.out;

import android.app.Activity;

import adstub.AdNetworkSettings;

public class MBSplashHandler {
    private final String placementId;
    private final String unitId;
    private MBSplashLoadListener loadListener;
    private MBSplashShowListener showListener;
    private String readyToken;

    public MBSplashHandler(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setSplashLoadListener(MBSplashLoadListener listener) {
        loadListener = listener;
    }

    public void setSplashShowListener(MBSplashShowListener listener) {
        showListener = listener;
    }

    public void preLoadByToken(String bidToken) {
        final MBridgeIds ids = new MBridgeIds(placementId, unitId, bidToken);
        final boolean valid = AdNetworkSettings.isBidTokenFor(bidToken, unitId);
        AdNetworkSettings.post(() -> {
            if (valid) readyToken = bidToken;
            if (loadListener == null) return;
            if (valid) loadListener.onLoadSuccessed(ids, 1);
            else loadListener.onLoadFailed(ids, "bid token not for unit " + unitId, 1);
        });
    }

    public boolean isReady(String bidToken) {
        return bidToken != null && bidToken.equals(readyToken);
    }

    /**
     * The activity is ignored and no splash is drawn, unlike Mintegral's handler, which displays
     * the ad and counts down through onAdTick. This stub reports shown and then dismissed at once
     * and never calls onAdTick.
     */
    public void show(Activity activity, String bidToken) {
        final MBridgeIds ids = new MBridgeIds(placementId, unitId, bidToken);
        final boolean wasReady = isReady(bidToken);
        if (wasReady) readyToken = null;
        AdNetworkSettings.post(() -> {
            if (showListener == null) return;
            if (!wasReady) {
                showListener.onShowFailed(ids, "no ad ready");
                return;
            }
            showListener.onShowSuccessed(ids);
            showListener.onDismiss(ids, 1);
        });
    }
}
