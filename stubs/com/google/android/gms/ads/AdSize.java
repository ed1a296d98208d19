// Stand-in for the ads library's banner size, in pixels.
package com.google.android.gms.ads;

public final class AdSize {
    private final int width;
    private final int height;

    /**
     * Taken as pixels here; the ads library reads them as dp.
     */
    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getHeight() { return height; }

    public int getWidth() { return width; }
}
