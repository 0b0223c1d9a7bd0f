// Stand-in for TopOn's ATAdInfo (com.anythink.core.api, SDK not served): the placement and eCPM of a loaded ad.
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;
    private final double ecpm;

    public ATAdInfo(String placementId, double ecpm) {
        this.placementId = placementId;
        this.ecpm = ecpm;
    }

    public String getTopOnPlacementId() {
        return placementId;
    }

    public double getEcpm() {
        return ecpm;
    }
}
