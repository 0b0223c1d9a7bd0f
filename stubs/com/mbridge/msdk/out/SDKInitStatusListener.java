// Stand-in for Mintegral's SDKInitStatusListener (com.mbridge.msdk.out, SDK not served).
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String error);
}
