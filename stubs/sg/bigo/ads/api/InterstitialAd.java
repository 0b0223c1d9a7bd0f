// Stand-in for Bigo Ads' InterstitialAd (sg.bigo.ads.api, SDK not served).
package sg.bigo.ads.api;

public class InterstitialAd extends Ad<AdInteractionListener> {
    InterstitialAd(String slotId, double price) {
        super(slotId, price);
    }
}
