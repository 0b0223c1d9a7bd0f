// Stand-in for Mintegral's MBSplashLoadListener (com.mbridge.msdk.out, SDK not served).
package com.mbridge.msdk.out;

public interface MBSplashLoadListener {
    void onLoadSuccessed(MBridgeIds ids, int reqType);

    void onLoadFailed(MBridgeIds ids, String error, int reqType);

    void isSupportZoomOut(MBridgeIds ids, boolean support);
}
