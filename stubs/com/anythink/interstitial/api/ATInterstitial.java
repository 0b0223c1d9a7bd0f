// Stand-in for TopOn's ATInterstitial (com.anythink.interstitial.api, SDK not served): a load answers from the local
// settings ("topon" units, price = eCPM); a show of the ready ad runs shown, video start/end and closed on the main
// thread, once per load.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import adstub.AdNetworkSettings;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private ATAdInfo ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdNetworkSettings.post(() -> {
            AdNetworkSettings.Fill fill = AdNetworkSettings.fill("topon", placementId);
            if (fill.filled()) ready = new ATAdInfo(placementId, fill.price);
            if (listener == null) return;
            if (fill.filled()) listener.onInterstitialAdLoaded();
            else listener.onInterstitialAdLoadFail(new AdError("4001", fill.error));
        });
    }

    public boolean isAdReady() {
        return ready != null;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ready != null, ready);
    }

    /**
     * The activity is never used here, while TopOn's show puts the interstitial up over it.
     */
    public void show(Activity activity) {
        final ATAdInfo info = ready;
        ready = null;
        if (info == null) return;
        AdNetworkSettings.post(() -> {
            if (listener == null) return;
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdVideoStart(info);
            listener.onInterstitialAdVideoEnd(info);
            listener.onInterstitialAdClose(info);
        });
    }
}
