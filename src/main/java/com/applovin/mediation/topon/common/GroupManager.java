package com.applovin.mediation.topon.common;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The TopOn layers of a placement, grouped by GroupInfo and keyed by group id.
 */
public class GroupManager {
    private final Map<Integer, GroupInfo> groupMap = new TreeMap<>();

    public GroupManager(List<GroupInfo> groups) {
        for (GroupInfo group : groups) {
            groupMap.put(group.getGroupId(), group);
        }
    }

    public Map<Integer, GroupInfo> getGroupMap() {
        return groupMap;
    }

    /**
     * The layer held here with this network placement id and price, or null.
     */
    public LayerInfo findLayerInfo(String networkPlacementId, double ecpmPrice) {
        for (GroupInfo group : groupMap.values()) {
            for (LayerInfo layer : group.getLayerInfoList()) {
                if (layer.ecpmPrice == ecpmPrice && layer.networkPlacementId != null
                        && layer.networkPlacementId.equals(networkPlacementId)) {
                    return layer;
                }
            }
        }
        return null;
    }
}
