/*
 * Holds one placement's name, id, format, full waterfall, and current layer. At construction it
 * derives the TopOn-only sublist and numbers those layers in waterfall order. isInvalid then
 * checks that all of these parts are present before use.
 */
package com.applovin.mediation.topon.common;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PlacementInfo {
    private String placementId;
    private String placementName;
    private PlacementFormat format;
    private List<LayerInfo> waterfallLayers;
    private List<LayerInfo> topOnLayers;
    private LayerInfo currentLayer;

    public List<LayerInfo> getWaterfallLayers() {
        return waterfallLayers;
    }

    public LayerInfo getCurrentLayer() {
        return currentLayer;
    }

    // Returns true when the placement info is incomplete.
    public boolean isInvalid() {
        // The checks run in order and only the first failure is logged. A negative eCPM is
        // invalid, while zero passes.
        if (this.currentLayer == null || this.currentLayer.getEcpmPrice() < 0) {
            Log.e("TopOn", "error cur layer: " + this.currentLayer);
            return true;
        }

        if (this.waterfallLayers == null || this.waterfallLayers.size() == 0) {
            Log.e("TopOn", "error wf info: " + this.waterfallLayers);
            return true;
        }

        if (this.topOnLayers == null || this.topOnLayers.size() == 0) {
            Log.e("TopOn", "error topon wf info: " + this.topOnLayers);
            return true;
        }

        if (this.format == null) {
            Log.e("TopOn", "error format");
            return true;
        }

        return false;
    }

    public enum PlacementFormat {
        NATIVE,
        REWARD_VIDEO,
        BANNER,
        INTERSTITIAL,
        SPLASH
    }

    public PlacementInfo(String placementName, String placementId, PlacementFormat format, List<LayerInfo> layers,
                         LayerInfo currentLayer) {
        this.placementName = placementName;
        this.placementId = placementId;
        this.format = format;
        this.waterfallLayers = layers;
        this.currentLayer = currentLayer;

        // Runs at construction, so the layer list must not be null, because it is iterated right
        // away.
        assignTopOnIndexes();
    }

    public PlacementFormat getFormat() {
        return format;
    }

    public String getPlacementName() {
        return placementName;
    }

    public String getPlacementId() {
        return placementId;
    }

    public List<LayerInfo> getTopOnLayers() {
        return topOnLayers;
    }

    public boolean isCurrentLayerFirst() {
        // Throws when currentLayer is null. Returns true only when the current layer is the first
        // TopOn layer of the waterfall.
        return currentLayer.isFirstInTopOn();
    }

    /**
     * Numbers the TopOn layers from 0 in waterfall order and rebuilds topOnLayers. Example: [A
     * TopOn, B, C TopOn] gives A 0 and C 1, while B's index is left unchanged.
     */
    public void assignTopOnIndexes() {
        List<LayerInfo> topOnLayers = new ArrayList<LayerInfo>();
        int indexInTopOn = -1;
        for (int i = 0; i < waterfallLayers.size(); i++) {
            LayerInfo layerInfo = waterfallLayers.get(i);
            if (layerInfo.isTopOn) {
                indexInTopOn++;
                layerInfo.setIndexInTopOn(indexInTopOn);
                topOnLayers.add(layerInfo);
            }
        }
        this.topOnLayers = topOnLayers;
    }
}
