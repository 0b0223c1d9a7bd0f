/*
 * Describes one waterfall entry: network name, network placement id, eCPM, and bid type. It also
 * holds the id of its group and its position among the TopOn entries. Natural ordering sorts by
 * descending eCPM.
 */
package com.applovin.mediation.topon.common;

public class LayerInfo implements Comparable<LayerInfo> {

    boolean isTopOn;

    int groupId;

    /**
     * Stays -1 unless PlacementInfo.assignTopOnIndexes numbers this layer as a TopOn layer.
     */
    int indexInTopOn = -1;

    String networkName;

    String networkPlacementId;

    double ecpmPrice;

    int bidType;

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setIndexInTopOn(int indexInTopOn) {
        this.indexInTopOn = indexInTopOn;
    }

    public double getEcpmPrice() {
        return ecpmPrice;
    }

    public boolean isFirstInTopOn() {
        return indexInTopOn == 0;
    }

    /**
     * Sorts in descending price order: a 3.0 layer comes before a 1.0 layer, and equal prices
     * compare as 0.
     */
    @Override
    public int compareTo(LayerInfo item) {
        if (this.ecpmPrice > item.ecpmPrice) {
            return -1;
        } else if (this.ecpmPrice == item.ecpmPrice) {
            return 0;
        }
        return 1;
    }

    public LayerInfo(boolean isTopOn, String networkName, String placementId, double ecpmPrice, int bidType) {
        this.isTopOn = isTopOn;
        this.networkName = networkName;
        this.networkPlacementId = placementId;
        this.ecpmPrice = ecpmPrice;
        this.bidType = bidType;
    }

    @Override
    public String toString() {
        return "LayerInfo{" +
                "isTopOn=" + isTopOn +
                ", groupId=" + groupId +
                ", indexInTopOn=" + indexInTopOn +
                ", networkName='" + networkName + '\'' +
                ", networkPlacementId='" + networkPlacementId + '\'' +
                ", ecpmPrice=" + ecpmPrice +
                ", bidType=" + bidType +
                '}';
    }
}
