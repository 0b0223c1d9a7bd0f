/*
 * Gathers what a bid request needs for one placement. It holds the platform type, a bid floor
 * taken from the current layer's eCPM with platform-specific extras, and the adapter config's raw
 * JSON under "m_s". It can also work out a loss price from the group that holds the current layer.
 * It can turn the current layer into an EcpmInfo, converting eCPM to a per-impression value.
 */
package com.applovin.mediation.topon.common;

import android.text.TextUtils;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.basead.adx.api.ATAdxAdapterConfig;
import com.anythink.core.basead.adx.api.ATAdxBidFloorInfo;
import com.applovin.mediation.topon.EcpmInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BidRequestParams {
    int type;

    PlacementInfo placementInfo;
    ATAdxBidFloorInfo bidFloorInfo;

    Map<String, Object> extraParams;

    GroupManager groupManager;

    /**
     * These codes also serve as the m_platform values in WaterfallInfo.toJson.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_OWN = 1;
    public static final int TYPE_MAX = 2;
    public static final int TYPE_ISONSOURCE = 3;
    public static final int TYPE_ADMOB = 4;

    public BidRequestParams(int type, PlacementInfo placementInfo, ATAdxAdapterConfig config) {
        this(type, placementInfo, config, null, null, null);
    }

    public boolean needsExtraInfo() {
        return (type == BidRequestParams.TYPE_OWN || type == BidRequestParams.TYPE_ADMOB);
    }

    public BidRequestParams(int type, PlacementInfo placementInfo, ATAdxAdapterConfig config, GroupManager groupManager,
                            LastWaterfallInfo lastWaterfallInfo, LayerInfo layerInfo) {
        this.type = type;
        this.placementInfo = placementInfo;
        this.groupManager = groupManager;
        // bidFloorInfo stays null unless both layerInfo and placementInfo are given and the type
        // is OWN or ADMOB. The three-argument constructor passes a null layerInfo, so it never
        // sets a floor. For ADMOB the ext map stays empty.
        if (layerInfo != null && placementInfo != null && needsExtraInfo()) {
            Map<String, Object> ext = new HashMap<String, Object>();
            if (type == TYPE_OWN) {
                ext.put("extra_type", 1);

                if (lastWaterfallInfo != null) {
                    double loadFloorPrice = lastWaterfallInfo.getMinLoadPrice();
                    // The last waterfall's minimum load price is added only when it is positive.
                    if (loadFloorPrice > 0) {
                        TopOnLog.infoWithTag(placementInfo.getPlacementName(),"LoadAdParams: minLoadPrice: " + loadFloorPrice
                                + "\n lastWaterfallInfo: " + lastWaterfallInfo);
                        ext.put("extra_l_s_p", loadFloorPrice);
                    }
                }
                WaterfallInfo waterfallInfo = WaterfallUtils.getWaterfallInfo(placementInfo);
                if (waterfallInfo != null) {
                    ext.put("extra_m_info", waterfallInfo.toJson());
                }

                JSONArray topOnWaterfallArray = WaterfallUtils.buildTopOnWaterfall(placementInfo, groupManager);
                if (topOnWaterfallArray != null) {
                    ext.put("extra_tp_m_info", topOnWaterfallArray);
                }

            }

            // The floor price is the eCPM of the given layer, in USD.
            bidFloorInfo = new ATAdxBidFloorInfo(layerInfo.ecpmPrice, ATAdConst.CURRENCY.USD, ext);
        }

        // extraParams is null when there is no config. It is an empty map when the config has no
        // origin JSON.
        if(config != null){
            extraParams = new HashMap<>();
            JSONObject jsonObject = config.getOriginJSONObject();
            if(jsonObject != null) {
                extraParams.put("m_s", jsonObject);
            }
        }
    }

    /**
     * Returns the lowest price of the current layer's group, but only when that price is positive
     * and above winnerPrice. Otherwise it returns -1, including when groupManager or placementInfo
     * is missing. Example: a group priced 5.0, 3.0, 1.2 with winner 1.0 returns 1.2. With winner
     * 1.5 it returns -1.
     */
    public double getLossWinnerPrice(double winnerPrice) {
        if (groupManager == null) {
            return -1;
        }

        if (placementInfo == null) {
            return -1;
        }

        LayerInfo currentLayer = placementInfo.getCurrentLayer();
        if (currentLayer != null) {

            // The current layer is matched in the group manager by network placement id and eCPM,
            // which yields the layer carrying the group id.
            LayerInfo originLayerInfo = groupManager.findLayerInfo(currentLayer.networkPlacementId, currentLayer.ecpmPrice);

            TopOnLog.infoWithTag(placementInfo.getPlacementName(), "getLossWinnerPriceInGroup: originLayerInfo: " + originLayerInfo);

            if (originLayerInfo != null) {

                GroupInfo groupInfo = groupManager.getGroupMap().get(originLayerInfo.groupId);
                TopOnLog.infoWithTag(placementInfo.getPlacementName(), "getLossWinnerPriceInGroup: groupInfo: " + groupInfo);
                if (groupInfo != null) {
                    double lowestPriceInGroup = groupInfo.getLowestPrice();
                    if (lowestPriceInGroup > 0) {
                        if (lowestPriceInGroup > winnerPrice) {
                            TopOnLog.infoWithTag(placementInfo.getPlacementName(), "getLossWinnerPriceInGroup: find target lowestPrice: " + lowestPriceInGroup);
                            return lowestPriceInGroup;
                        }
                    }
                }
            }
        }

        TopOnLog.infoWithTag(placementInfo.getPlacementName(), "getLossWinnerPriceInGroup: no find target lowestPrice");

        return -1;
    }

    public ATAdxBidFloorInfo getBidFloorInfo() {
        return bidFloorInfo;
    }

    public PlacementInfo getPlacementInfo() {
        return placementInfo;
    }

    public int getType() {
        return type;
    }

    public Map<String, Object> getExtraParams() {
        return extraParams;
    }

    public EcpmInfo toEcpmInfo() {
        PlacementInfo placementInfo = this.placementInfo;
        if (placementInfo != null) {
            String ecpmPlacementId = placementInfo.getPlacementId();
            double ecpm = 0;
            LayerInfo current = placementInfo.getCurrentLayer();
            if (current != null) {
                // Divides the per-thousand price by 1000, so 2500 becomes 2.5. The result is null
                // when the placement id is empty or the eCPM is not positive.
                ecpm = current.getEcpmPrice() / 1000;
            }

            if (!TextUtils.isEmpty(ecpmPlacementId) && ecpm > 0) {
                return new EcpmInfo(ecpmPlacementId, ecpm);
            }
        }

        return null;
    }
}
