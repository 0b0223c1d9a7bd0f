// Stand-in for Mintegral's BidResponsed (com.mbridge.msdk.mbbid.out, SDK not served): a won bid's token and price;
// win and loss notices are recorded in adstub.AdNetworkSettings.NOTICES instead of being sent.
package com.mbridge.msdk.mbbid.out;

import android.content.Context;

import adstub.AdNetworkSettings;

public class BidResponsed {
    private final String unitId;
    private final String bidToken;
    private final String price;

    BidResponsed(String unitId, String bidToken, String price) {
        this.unitId = unitId;
        this.bidToken = bidToken;
        this.price = price;
    }

    public String getBidToken() {
        return bidToken;
    }

    public String getPrice() {
        return price;
    }

    public void sendWinNotice(Context context) {
        AdNetworkSettings.notice("mintegral win " + unitId + " " + price);
    }

    public void sendLossNotice(Context context, BidLossCode code) {
        AdNetworkSettings.notice("mintegral loss " + unitId + " " + price + " " + code);
    }
}
