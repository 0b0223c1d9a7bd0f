// Stand-in for Mintegral's MBBidNewInterstitialHandler (com.mbridge.msdk.newinterstitial.out, SDK not served): loads
// from a bid token issued for its unit; a show runs shown, video complete and closed on the main thread, once.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

import adstub.AdNetworkSettings;

public class MBBidNewInterstitialHandler {
    private final String placementId;
    private final String unitId;
    private NewInterstitialListener listener;
    private String token;
    private boolean ready;

    public MBBidNewInterstitialHandler(Context context, String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    public void loadFromBid(String bidToken) {
        token = bidToken;
        final MBridgeIds ids = new MBridgeIds(placementId, unitId, bidToken);
        final boolean valid = AdNetworkSettings.isBidTokenFor(bidToken, unitId);
        AdNetworkSettings.post(() -> {
            ready = valid;
            if (listener == null) return;
            if (valid) {
                listener.onLoadCampaignSuccess(ids);
                listener.onResourceLoadSuccess(ids);
            } else {
                listener.onResourceLoadFail(ids, "bid token not for unit " + unitId);
            }
        });
    }

    public boolean isBidReady() {
        return ready;
    }

    /**
     * No ad screen is opened here, unlike Mintegral's handler, which shows a full-screen ad and
     * reports close only when the user leaves it. This stub reports the show, a complete video and
     * the close with a complete view right away.
     */
    public void showFromBid() {
        final MBridgeIds ids = new MBridgeIds(placementId, unitId, token);
        final boolean wasReady = ready;
        ready = false;
        AdNetworkSettings.post(() -> {
            if (listener == null) return;
            if (!wasReady) {
                listener.onShowFail(ids, "no ad ready");
                return;
            }
            listener.onAdShow(ids);
            listener.onVideoComplete(ids);
            listener.onAdClose(ids, new RewardInfo(true));
        });
    }
}
