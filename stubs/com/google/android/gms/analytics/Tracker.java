// Stand-in for play-services-analytics' Tracker (only an empty shell is served): each hit is recorded in the local
// log (tag "GAv4") with its tracking id; nothing goes to the network.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void send(Map<String, String> hit) {
        Log.i("GAv4", "hit tid=" + trackingId + " " + hit);
    }
}
