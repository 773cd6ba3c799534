// Stand-in for the Google Mobile Ads library, which cannot be had here: a fixed banner size in dp.
package com.google.android.gms.ads;

/**
 * Size of an ad in dp.
 */
public final class AdSize {
    /** The standard 320 x 50 dp banner. */
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Width in dp. */
    public int getWidth() {
        return width;
    }

    /** Height in dp. */
    public int getHeight() {
        return height;
    }
}
