// Stand-in for play-services-analytics' GoogleAnalytics (only an empty shell is served): makes trackers whose hits are
// recorded in the app's files and never sent.
package com.google.android.gms.analytics;

import android.content.Context;

import java.io.File;

public class GoogleAnalytics {
    private static GoogleAnalytics sInstance;
    private final Context mContext;

    private GoogleAnalytics(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) sInstance = new GoogleAnalytics(context);
        return sInstance;
    }

    /** A tracker for trackingId; its hits go to files/ga_hits/&lt;trackingId&gt;, one line each. */
    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId, new File(new File(mContext.getFilesDir(), "ga_hits"), trackingId));
    }
}
