// Stand-in for Bigo Ads' AdLoadListener (sg.bigo.ads.api, SDK not served).
package sg.bigo.ads.api;

public interface AdLoadListener<T> {
    void onAdLoaded(T ad);

    void onError(AdError error);
}
