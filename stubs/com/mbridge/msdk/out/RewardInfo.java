// Stand-in for Mintegral's RewardInfo (com.mbridge.msdk.out, SDK not served): whether the ad was watched through.
package com.mbridge.msdk.out;

public class RewardInfo {
    private final boolean completeView;

    public RewardInfo(boolean completeView) {
        this.completeView = completeView;
    }

    public boolean isCompleteView() {
        return completeView;
    }
}
