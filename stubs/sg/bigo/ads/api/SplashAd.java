// Stand-in for Bigo Ads' SplashAd (sg.bigo.ads.api, SDK not served).
package sg.bigo.ads.api;

public class SplashAd extends Ad<SplashAdInteractionListener> {
    SplashAd(String slotId, double price) {
        super(slotId, price);
    }

    @Override
    void onShown(SplashAdInteractionListener listener) {
        // Always finishes; the SDK's splash can be skipped.
        listener.onAdFinished();
    }
}
