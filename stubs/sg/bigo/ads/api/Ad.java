// Stand-in for Bigo Ads' full-screen ad base (sg.bigo.ads.api, SDK not served): a loaded ad with its bid. show() runs
// the listener's opened and impression callbacks, then the format's own ones, then closed, on the main thread; an ad
// that was shown or destroyed is expired and its show reports onAdError.
package sg.bigo.ads.api;

import adstub.AdNetworkSettings;

public abstract class Ad<L extends AdInteractionListener> {
    private final Bid bid;
    private L listener;
    private boolean used;

    Ad(String slotId, double price) {
        bid = new Bid(slotId, price);
    }

    public Bid getBid() {
        return bid;
    }

    public boolean isExpired() {
        return used;
    }

    public void destroy() {
        used = true;
    }

    public void setAdInteractionListener(L listener) {
        this.listener = listener;
    }

    public void show() {
        final L l = listener;
        final boolean expired = used;
        used = true;
        // Nothing is displayed: every callback fires in one posted task, whereas the SDK opens a
        // full-screen ad and reports close only when the user leaves it.
        AdNetworkSettings.post(() -> {
            if (l == null) return;
            if (expired) {
                l.onAdError(new AdError(AdError.ERROR_CODE_AD_EXPIRED, "ad expired"));
                return;
            }
            l.onAdOpened();
            l.onAdImpression();
            onShown(l);
            l.onAdClosed();
        });
    }

    /** The format's callbacks between impression and close. */
    void onShown(L listener) {
    }

    /** Answers a load of the slot from the local settings. */
    static <T> void load(String slotId, AdLoadListener<T> listener, java.util.function.DoubleFunction<T> create) {
        AdNetworkSettings.post(() -> {
            AdNetworkSettings.Fill fill = AdNetworkSettings.fill("bigo", slotId);
            if (listener == null) return;
            if (fill.filled()) listener.onAdLoaded(create.apply(fill.price));
            else listener.onError(new AdError(AdError.ERROR_CODE_NO_FILL, fill.error));
        });
    }
}
