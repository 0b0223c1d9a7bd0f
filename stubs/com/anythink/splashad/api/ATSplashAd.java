// Stand-in for TopOn's ATSplashAd (com.anythink.splashad.api, SDK not served): a load answers from the local settings
// ("topon" units, price = eCPM) in time; a show of the ready ad into the container runs shown and dismissed on the
// main thread, once per load.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import adstub.AdNetworkSettings;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;
    private ATAdInfo ready;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        AdNetworkSettings.post(() -> {
            AdNetworkSettings.Fill fill = AdNetworkSettings.fill("topon", placementId);
            if (fill.filled()) ready = new ATAdInfo(placementId, fill.price);
            if (listener == null) return;
            if (fill.filled()) listener.onAdLoaded(false);
            else listener.onNoAdError(new AdError("4001", fill.error));
        });
    }

    public boolean isAdReady() {
        return ready != null;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ready != null, ready);
    }

    /**
     * Nothing is ever added to the container here, while TopOn's splash show draws the ad into it.
     */
    public void show(Activity activity, ViewGroup container) {
        final ATAdInfo info = ready;
        ready = null;
        if (info == null) return;
        AdNetworkSettings.post(() -> {
            if (listener == null) return;
            listener.onAdShow(info);
            listener.onAdDismiss(info, new ATSplashAdExtraInfo(1));
        });
    }
}
