// Stand-in for Bigo Ads' Bid (sg.bigo.ads.api, SDK not served): the loaded ad's price; win and loss notices are
// recorded in adstub.AdNetworkSettings.NOTICES instead of being sent.
package sg.bigo.ads.api;

import adstub.AdNetworkSettings;

public class Bid {
    private final String slotId;
    private final double price;

    Bid(String slotId, double price) {
        this.slotId = slotId;
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    public void notifyWin(double secondPrice, String secondBidder) {
        AdNetworkSettings.notice("bigo win " + slotId + " " + secondPrice + " " + secondBidder);
    }

    public void notifyLoss(double firstPrice, String firstBidder, int lossReason) {
        AdNetworkSettings.notice("bigo loss " + slotId + " " + firstPrice + " " + firstBidder + " " + lossReason);
    }
}
