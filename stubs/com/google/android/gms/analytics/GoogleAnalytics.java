// Stand-in for the Google Analytics library, which cannot be had here: it sends nothing, and
// keeps the trackers it made for tests to read.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The one analytics instance of the process.
 */
public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    /** Every tracker newTracker made, oldest first. */
    public final List<Tracker> trackers = new ArrayList<Tracker>();

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public synchronized Tracker newTracker(String trackingId) {
        Tracker tracker = new Tracker(trackingId);
        trackers.add(tracker);
        return tracker;
    }

    /** Nothing is sent, so there is nothing to do. */
    public void reportActivityStart(Activity activity) {
    }

    /** Nothing is sent, so there is nothing to do. */
    public void reportActivityStop(Activity activity) {
    }
}
