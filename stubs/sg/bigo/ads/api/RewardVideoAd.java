// Stand-in for Bigo Ads' RewardVideoAd (sg.bigo.ads.api, SDK not served).
package sg.bigo.ads.api;

public class RewardVideoAd extends Ad<RewardAdInteractionListener> {
    RewardVideoAd(String slotId, double price) {
        super(slotId, price);
    }

    @Override
    void onShown(RewardAdInteractionListener listener) {
        // Rewards on every show; the SDK waits until the video is watched.
        listener.onAdRewarded();
    }
}
