// Stand-in for Bigo Ads' SplashAdInteractionListener (sg.bigo.ads.api, SDK not served).
package sg.bigo.ads.api;

public interface SplashAdInteractionListener extends AdInteractionListener {
    void onAdSkipped();

    void onAdFinished();
}
