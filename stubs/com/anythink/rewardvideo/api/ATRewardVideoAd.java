// Stand-in for TopOn's ATRewardVideoAd (com.anythink.rewardvideo.api, SDK not served): a load answers from the local
// settings ("topon" units, price = eCPM); a show of the ready ad runs play start, play end, reward and closed on the
// main thread, once per load; a show with nothing ready reports play failed.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import adstub.AdNetworkSettings;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private ATAdInfo ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdNetworkSettings.post(() -> {
            AdNetworkSettings.Fill fill = AdNetworkSettings.fill("topon", placementId);
            if (fill.filled()) ready = new ATAdInfo(placementId, fill.price);
            if (listener == null) return;
            if (fill.filled()) listener.onRewardedVideoAdLoaded();
            else listener.onRewardedVideoAdFailed(new AdError("4001", fill.error));
        });
    }

    public boolean isAdReady() {
        return ready != null;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ready != null, ready);
    }

    /**
     * The activity is never used here, while TopOn's show plays the video over it.
     */
    public void show(Activity activity) {
        final ATAdInfo info = ready;
        ready = null;
        AdNetworkSettings.post(() -> {
            if (listener == null) return;
            if (info == null) {
                listener.onRewardedVideoAdPlayFailed(new AdError("4002", "no ad ready"), null);
                return;
            }
            listener.onRewardedVideoAdPlayStart(info);
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
        });
    }
}
