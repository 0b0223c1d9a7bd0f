/*
 * Describes a mediation waterfall for one placement: platform, placement ids, ad format, and
 * network items. It serializes this to JSON, which BidRequestParams puts into its extras under
 * extra_m_info. toJson maps the enums to small integer codes and appends the full item list built
 * by buildWaterfallJson. Enum values without a code are left out of the JSON.
 */
package com.applovin.mediation.topon.common;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WaterfallInfo {
    private Platform platform;
    private String placementId;
    private String topOnPlacementId;
    private AdFormat adFormat;
    private List<WaterfallNetworkItem> layers;

    public List<WaterfallNetworkItem> getLayers() {
        return layers;
    }

    /**
     * Matches case-insensitively on a substring, so a name such as "TopOn_Bidding" counts. Null
     * never matches.
     */
    public static boolean isTopOn(String networkName) {
        if (networkName != null) {
            return networkName.toLowerCase().contains("topon");
        }
        return false;
    }

    /**
     * With onlyTop, only TopOn items are written, each with pl_id and bid_floor. Otherwise every
     * item is written and also gets nw_name and bid_type. The result is null only when the input
     * list is null. Null items are skipped, and an error on one item is caught so the others are
     * still written.
     */
    public static JSONArray buildWaterfallJson(boolean onlyTop, List<WaterfallNetworkItem> waterfallNetworkItems) {
        if (waterfallNetworkItems != null) {
            JSONArray array = new JSONArray();
            for (WaterfallNetworkItem item : waterfallNetworkItems) {
                if (item == null) {
                    continue;
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    String networkName = item.getNetworkName();
                    if (onlyTop) {
                        if (isTopOn(networkName)) {
                            jsonObject.put("pl_id", item.getPlacementId());
                            // The floor is written as a string, so 1.5 becomes "1.5".
                            jsonObject.put("bid_floor", String.valueOf(item.getBidFloor()));
                            array.put(jsonObject);
                        }
                    } else {
                        jsonObject.put("pl_id", item.getPlacementId());
                        jsonObject.put("bid_floor", String.valueOf(item.getBidFloor()));
                        jsonObject.put("nw_name", networkName);
                        // A bid type of 1 is written as 1, and any other value is written as 2.
                        if (item.getBidType() == 1) {
                            jsonObject.put("bid_type", 1);
                        } else {
                            jsonObject.put("bid_type", 2);
                        }
                        array.put(jsonObject);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
            return array;
        }
        return null;
    }

    public WaterfallInfo(Platform platform, String placementId, String topOnPlacementId, AdFormat adFormat, List<WaterfallNetworkItem> layers) {
        this.platform = platform;
        this.placementId = placementId;
        this.topOnPlacementId = topOnPlacementId;
        this.adFormat = adFormat;
        this.layers = layers;
    }

    public Platform getPlatform() {
        return platform;
    }

    public String getPlacementId() {
        return placementId;
    }

    public AdFormat getAdFormat() {
        return adFormat;
    }

    public String getTopOnPlacementId() {
        return topOnPlacementId;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            int jsonPlatform = -1;
            // UNKNOWN and UNITY have no case, so m_platform is left out for them. A null platform
            // throws inside the try, which returns the object still empty.
            switch (getPlatform()) {
                case OWN:
                    jsonPlatform = BidRequestParams.TYPE_OWN;
                    break;
                case MAX:
                    jsonPlatform = BidRequestParams.TYPE_MAX;
                    break;
                case ISONSOURCE:
                    jsonPlatform = BidRequestParams.TYPE_ISONSOURCE;
                    break;
                case ADMOB:
                    jsonPlatform = BidRequestParams.TYPE_ADMOB;
                    break;
                case GROMORE:
                    // GROMORE has no constant in BidRequestParams, so its code is written here
                    // directly.
                    jsonPlatform = 6;
                    break;
            }
            if (jsonPlatform != -1) {
                jsonObject.put("m_platform", jsonPlatform);
            }
            jsonObject.put("m_pl", getPlacementId());
            jsonObject.put("topon_pl", getTopOnPlacementId());
            int jsonAdFormat = -1;
            // The codes follow AdFormat's declaration order from 0 to 4. A null format stops the
            // fill here, after the platform and ids have been written.
            switch (getAdFormat()) {
                case NATIVE:
                    jsonAdFormat = 0;
                    break;
                case REWARD_VIDEO:
                    jsonAdFormat = 1;
                    break;
                case BANNER:
                    jsonAdFormat = 2;
                    break;
                case INTERSTITIAL:
                    jsonAdFormat = 3;
                    break;
                case SPLASH:
                    jsonAdFormat = 4;
                    break;
            }
            if (jsonAdFormat != -1) {
                jsonObject.put("topon_ad_format", jsonAdFormat);
            }
            // The full waterfall is written, including non-TopOn items.
            JSONArray waterfallArray = buildWaterfallJson(false, getLayers());
            if (waterfallArray != null) {
                jsonObject.put("m_wf", waterfallArray);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Has the same constants as PlacementInfo.PlacementFormat, but it is a separate type.
     */
    public enum AdFormat {
        NATIVE,
        REWARD_VIDEO,
        BANNER,
        INTERSTITIAL,
        SPLASH
    }

    /**
     * One network entry of the waterfall. Its fields are public as well as exposed through
     * getters.
     */
    public static class WaterfallNetworkItem {
        public WaterfallNetworkItem(String networkName, String placementId, int bidType, double bidFloor) {
            this.networkName = networkName;
            this.placementId = placementId;
            this.bidType = bidType;
            this.bidFloor = bidFloor;
        }

        public double getBidFloor() {
            return bidFloor;
        }

        public int getBidType() {
            return bidType;
        }

        public int bidType;

        public String getNetworkName() {
            return networkName;
        }

        public String getPlacementId() {
            return placementId;
        }

        public String networkName;
        public String placementId;
        public double bidFloor;
    }

    /**
     * Only OWN, MAX, ISONSOURCE, ADMOB and GROMORE have codes in toJson.
     */
    public enum Platform {
        UNKNOWN,
        OWN,
        MAX,
        ISONSOURCE,
        UNITY,
        ADMOB,
        GROMORE
    }
}
