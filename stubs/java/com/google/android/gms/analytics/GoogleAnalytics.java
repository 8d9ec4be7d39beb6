// Stand-in for Play services analytics (com.google.android.gms.analytics), which the registry
// does not serve. Trackers are made locally and send nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** A tracker configured from an XML resource. */
    public Tracker newTracker(int configResId) {
        return new Tracker(null);
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
