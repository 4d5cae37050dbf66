// Stand-in for the ad SDK's MRAID resize task (not served): hands the new size to the resize handler.
package com.velvovik.adapters.exchange.rendering.mraid.methods;

import android.support.v4.media.d_2;

public final class h_2 implements Runnable {
    public final d_2 resizer;
    public final int width, height, offsetX, offsetY;
    public final boolean allowOffscreen;

    public h_2(d_2 resizer, int width, int height, int offsetX, int offsetY, boolean allowOffscreen) {
        this.resizer = resizer;
        this.width = width;
        this.height = height;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.allowOffscreen = allowOffscreen;
    }

    @Override
    public void run() {
        resizer.b();
    }
}
