/*
 * Immutable width and height pair, compared by both fields, so it can serve as a hash key.
 */
package app.model;

import app.common.RequestUtils;

public final class VideoResolution {
    public final int width;
    public final int height;

    public VideoResolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoResolution)) {
            return false;
        }
        VideoResolution divVideoResolution = (VideoResolution) obj;
        return this.width == divVideoResolution.width && this.height == divVideoResolution.height;
    }

    @Override
    public int hashCode() {
        // Example: width 2, height 3 gives 2 * 31 + 3 = 65; equal resolutions always get the same
        // hash, which matches equals.
        return (Integer.hashCode(this.width) * 31) + Integer.hashCode(this.height);
    }

    @Override
    public String toString() {
        // The text prefix reads DivVideoResolution; appendAndBuild receives the builder, the
        // height and the closing parenthesis.
        return RequestUtils.appendAndBuild(new StringBuilder("DivVideoResolution(width=").append(this.width).append(", height="), this.height, ')');
    }
}
