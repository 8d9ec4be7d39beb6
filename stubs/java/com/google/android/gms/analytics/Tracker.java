// Stand-in for Play services analytics' Tracker (unserved by the registry).
package com.google.android.gms.analytics;

public final class Tracker {
    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public String getTrackingId() {
        return trackingId;
    }
}
