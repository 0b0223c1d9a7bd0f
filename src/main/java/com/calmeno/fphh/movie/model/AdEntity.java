/*
 * Holds one Serializable flag that marks a list item as an ad slot; it starts false.
 */
package com.calmeno.fphh.movie.model;

import java.io.Serializable;

/** Base of list items: an item with isAd set takes an ad cell instead of its own card. */
public class AdEntity implements Serializable {
    private boolean isAd;

    public boolean isAd() {
        return isAd;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }
}
