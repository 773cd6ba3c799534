// Stand-in for the Google Analytics library, which cannot be had here: a tracker that sends
// nothing and keeps each hit in a list.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the hits it is given, each with the tracking id ("&tid") and the current screen name
 * ("&cd") added.
 */
public final class Tracker {
    private final String trackingId;
    private String screenName;

    /** Every hit sent, oldest first. */
    public final List<Map<String, String>> sentHits = new ArrayList<Map<String, String>>();

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /** The screen name goes with every later hit. */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public synchronized void send(Map<String, String> hit) {
        Map<String, String> kept = new HashMap<String, String>(hit);
        kept.put("&tid", trackingId);
        if (screenName != null) {
            kept.put("&cd", screenName);
        }
        // Kept, not sent; the real tracker also adds fields such as the client id.
        sentHits.add(kept);
    }
}
