// Stand-in for Mintegral's MBBidRewardVideoHandler (com.mbridge.msdk.out, SDK not served): loads from a bid token
// issued for its unit; a show runs shown, video complete and closed (watched through) on the main thread, once.
package com.mbridge.msdk.out;

import adstub.AdNetworkSettings;

public class MBBidRewardVideoHandler {
    private final String placementId;
    private final String unitId;
    private RewardVideoListener listener;
    private String token;
    private boolean ready;

    public MBBidRewardVideoHandler(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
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
                listener.onLoadSuccess(ids);
                listener.onVideoLoadSuccess(ids);
            } else {
                listener.onVideoLoadFail(ids, "bid token not for unit " + unitId);
            }
        });
    }

    public boolean isBidReady() {
        return ready;
    }

    /**
     * The userId is ignored here, whereas the Mintegral SDK sends it along with the reward for
     * server-side reward callbacks.
     */
    public void showFromBid(String userId) {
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
