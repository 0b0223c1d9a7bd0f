// Stand-in for Bigo Ads' AdInteractionListener (sg.bigo.ads.api, SDK not served).
package sg.bigo.ads.api;

public interface AdInteractionListener {
    void onAdError(AdError error);

    void onAdImpression();

    void onAdClicked();

    void onAdOpened();

    void onAdClosed();
}
