package com.applovin.mediation.topon.common;

import java.util.List;

/**
 * The layers that loaded in the last waterfall run.
 */
public class LastWaterfallInfo {
    private final List<LayerInfo> loadedLayers;

    public LastWaterfallInfo(List<LayerInfo> loadedLayers) {
        this.loadedLayers = loadedLayers;
    }

    /**
     * The lowest price among the loaded layers, or 0 when none loaded.
     */
    public double getMinLoadPrice() {
        double min = 0;
        for (int i = 0; i < loadedLayers.size(); i++) {
            double price = loadedLayers.get(i).getEcpmPrice();
            if (i == 0 || price < min) {
                min = price;
            }
        }
        return min;
    }

    @Override
    public String toString() {
        return "LastWaterfallInfo{loadedLayers=" + loadedLayers + '}';
    }
}
