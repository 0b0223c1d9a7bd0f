// Stand-in for Mintegral's BidManager (com.mbridge.msdk.mbbid.out, SDK not served): a bid answers from the local
// settings with a token for the unit ("mtg:<unit>:<n>") and the eCPM as text, or fails with the no-fill reason.
package com.mbridge.msdk.mbbid.out;

import java.util.concurrent.atomic.AtomicInteger;

import adstub.AdNetworkSettings;

public class BidManager {
    private static final AtomicInteger TOKENS = new AtomicInteger();

    private final String placementId;
    private final String unitId;
    private BidListennning listener;

    public BidManager(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setBidListener(BidListennning listener) {
        this.listener = listener;
    }

    public void bid() {
        final BidListennning l = listener;
        AdNetworkSettings.post(() -> {
            AdNetworkSettings.Fill fill = AdNetworkSettings.fill("mintegral", unitId);
            if (l == null) return;
            if (fill.filled()) {
                l.onSuccessed(new BidResponsed(unitId, AdNetworkSettings.bidToken(unitId, TOKENS.incrementAndGet()), String.valueOf(fill.price)));
            } else {
                l.onFailed(fill.error);
            }
        });
    }
}
