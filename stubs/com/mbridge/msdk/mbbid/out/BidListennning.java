// Stand-in for Mintegral's BidListennning (com.mbridge.msdk.mbbid.out, SDK not served).
package com.mbridge.msdk.mbbid.out;

public interface BidListennning {
    void onFailed(String error);

    void onSuccessed(BidResponsed response);
}
