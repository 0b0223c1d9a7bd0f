// Stand-in for Bigo Ads' RewardAdInteractionListener (sg.bigo.ads.api, SDK not served).
package sg.bigo.ads.api;

public interface RewardAdInteractionListener extends AdInteractionListener {
    void onAdRewarded();
}
