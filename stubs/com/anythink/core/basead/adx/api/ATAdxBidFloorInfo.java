// Stand-in for TopOn's ATAdxBidFloorInfo (com.anythink.core.basead.adx.api, SDK not served): the bid floor of an ADX request.
package com.anythink.core.basead.adx.api;

import com.anythink.core.api.ATAdConst;

import java.util.Map;

public class ATAdxBidFloorInfo {
    private final double bidFloor;
    private final ATAdConst.CURRENCY currency;
    private final Map<String, Object> extras;

    public ATAdxBidFloorInfo(double bidFloor, ATAdConst.CURRENCY currency, Map<String, Object> extras) {
        this.bidFloor = bidFloor;
        this.currency = currency;
        this.extras = extras;
    }
}
