// Stand-in for the Google Analytics library, which cannot be had here: builds hits as plain maps.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Hit builders.
 */
public final class HitBuilders {

    private HitBuilders() {
    }

    /** Builds a screen view hit: "&t" is "screenview". */
    public static final class AppViewBuilder {

        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<String, String>();
            hit.put("&t", "screenview");
            return hit;
        }
    }
}
