// Stand-in for the ad SDK's ad size (width and height in dp).
package com.telveza.ads.ad;

public class AdSize {
    /** Full width, height chosen by the network. */
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
