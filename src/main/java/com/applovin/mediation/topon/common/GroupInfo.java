/*
 * Holds one group of waterfall layers with a cursor, layerIndex, that moves between the first and
 * last layer, plus a cold-status flag. getLowestPrice reads the last layer, so it assumes the list
 * is in descending price order, which is the natural order LayerInfo.compareTo gives.
 */
package com.applovin.mediation.topon.common;

import java.util.List;

public class GroupInfo {
    int groupId;
    private int layerIndex;
    private boolean inColdStatus;

    private List<LayerInfo> layerInfoList;

    /**
     * Tags every layer in the list with this group's id.
     */
    public GroupInfo(int groupId, List<LayerInfo> layerInfoList) {
        this(groupId, layerInfoList, true);
    }

    public int getGroupId() {
        return groupId;
    }

    public int getLayerIndex() {
        return layerIndex;
    }

    /**
     * With assignToLayer false, the layers keep whatever group id they already had.
     */
    public GroupInfo(int groupId, List<LayerInfo> layerInfoList, boolean assignToLayer) {
        this.groupId = groupId;
        this.layerInfoList = layerInfoList;
        if (assignToLayer) {
            for (LayerInfo layerInfo : layerInfoList) {
                layerInfo.setGroupId(groupId);
            }
        }
    }

    public LayerInfo getLayer(int index) {
        return layerInfoList.get(index);
    }

    public void setLayerIndex(int layerIndex) {
        this.layerIndex = layerIndex;
    }

    public void setInColdStatus(boolean inColdStatus) {
        this.inColdStatus = inColdStatus;
    }

    /**
     * Throws if layerIndex is out of range, which includes any index on an empty list.
     */
    public LayerInfo getCurrentLayer() {
        return layerInfoList.get(layerIndex);
    }

    public List<LayerInfo> getLayerInfoList() {
        return layerInfoList;
    }

    /**
     * Example: layers priced 4.0, 2.0, 0.8 give 0.8. It returns -1 when the list is empty or the
     * last entry is null.
     */
    public double getLowestPrice() {
        int layersSize = layerInfoList.size();
        if (layersSize > 0) {
            LayerInfo layerInfo = layerInfoList.get(layersSize - 1);
            if (layerInfo != null) {
                return layerInfo.getEcpmPrice();
            }
        }
        return -1;
    }

    public boolean isInColdStatus() {
        return inColdStatus;
    }

    /**
     * Stays on the last layer instead of wrapping around.
     */
    public void moveToNextLayer() {
        if (this.layerIndex == layerInfoList.size() - 1) {
            return;
        }
        this.layerIndex++;
    }

    public void moveToPrevLayer() {
        if (this.layerIndex == 0) {
            return;
        }
        this.layerIndex--;
    }

    /**
     * On an empty list this sets the index to -1.
     */
    public void setLayerIndexToLast() {
        this.layerIndex = layerInfoList.size() - 1;
    }

    // Resets layerIndex to 0.
    public void resetLayerIndex() {
        this.layerIndex = 0;
    }

    @Override
    public String toString() {
        return "GroupInfo{" +
                "groupId=" + groupId +
                ", layerIndex=" + layerIndex +
                ", inColdStatus=" + inColdStatus +
                ", layerInfoList=" + layerInfoList +
                '}';
    }
}
