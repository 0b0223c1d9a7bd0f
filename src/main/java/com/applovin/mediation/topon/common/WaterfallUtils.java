package com.applovin.mediation.topon.common;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Builds the waterfall descriptions sent with ADX requests from a PlacementInfo.
 */
public class WaterfallUtils {
    /**
     * The mediation waterfall of the placement: its format, its id, the current (TopOn) layer's network placement id
     * as the TopOn placement, and every layer.
     */
    public static WaterfallInfo getWaterfallInfo(PlacementInfo placementInfo) {
        LayerInfo current = placementInfo.getCurrentLayer();
        WaterfallInfo.AdFormat format = placementInfo.getFormat() == null ? null
                : WaterfallInfo.AdFormat.valueOf(placementInfo.getFormat().name());
        return new WaterfallInfo(WaterfallInfo.Platform.MAX, placementInfo.getPlacementId(),
                current == null ? null : current.networkPlacementId, format, toItems(placementInfo.getWaterfallLayers()));
    }

    /**
     * The TopOn layers only (pl_id and bid_floor): those the groupManager holds, in group order, or the placement's
     * own TopOn layers without one.
     */
    public static JSONArray buildTopOnWaterfall(PlacementInfo placementInfo, GroupManager groupManager) {
        List<LayerInfo> layers = placementInfo.getTopOnLayers();
        if (groupManager != null) {
            layers = new ArrayList<>();
            for (GroupInfo group : groupManager.getGroupMap().values()) {
                layers.addAll(group.getLayerInfoList());
            }
        }
        return WaterfallInfo.buildWaterfallJson(true, toItems(layers));
    }

    private static List<WaterfallInfo.WaterfallNetworkItem> toItems(List<LayerInfo> layers) {
        if (layers == null) {
            return null;
        }
        List<WaterfallInfo.WaterfallNetworkItem> items = new ArrayList<>();
        for (LayerInfo layer : layers) {
            items.add(new WaterfallInfo.WaterfallNetworkItem(layer.networkName, layer.networkPlacementId, layer.bidType, layer.ecpmPrice));
        }
        return items;
    }
}
