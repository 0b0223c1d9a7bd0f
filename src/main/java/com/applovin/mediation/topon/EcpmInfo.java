package com.applovin.mediation.topon;

/**
 * The eCPM of a placement's current layer, as BidRequestParams.toEcpmInfo reports it.
 */
public class EcpmInfo {
    public final String placementId;
    public final double ecpm;

    public EcpmInfo(String placementId, double ecpm) {
        this.placementId = placementId;
        this.ecpm = ecpm;
    }
}
