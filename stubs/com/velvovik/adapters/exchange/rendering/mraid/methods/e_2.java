// Stand-in for the ad SDK's MRAID close handler (not served): its ad holder (a) and expansion state (f).
package com.velvovik.adapters.exchange.rendering.mraid.methods;

public class e_2 {
    public final Holder a;
    public State f;

    public e_2(Holder a) {
        this.a = a;
    }

    public static class Holder {
        public Object c;
    }

    public static class State {
        public boolean f;
        public Dismisser e;
    }

    public abstract static class Dismisser {
        public abstract void cancel();

        public abstract void c();
    }
}
