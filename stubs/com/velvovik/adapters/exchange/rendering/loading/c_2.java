// Stand-in for the ad SDK's rendering internals (MRAID ads, not served): a creative's load listener. Java, so that its
// implementers may take the error as nullable or not.
package com.velvovik.adapters.exchange.rendering.loading;

public interface c_2 {
    void a(String type);

    void b(String error);
}
