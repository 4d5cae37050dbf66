/*
 * A MediationBase fixed to kind 15 that supports none of the base's operations except teardown.
 */
package app.config;

import app.ads.core.MediationBase;

public final class StateFlowHolder extends MediationBase {
    public StateFlowHolder() {
        // Kind 15 is passed to the base on every construction; no constructor takes another kind.
        super(15);
    }

    // Kind 15 has none of the base's pooled or tracked members: a call fails as the VM would fail it.
    @Override public pool.Poolable createItem() { throw new AbstractMethodError(); }

    @Override public com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<Object, Object> createAnimation() { throw new AbstractMethodError(); }

    @Override public boolean isReady() { throw new AbstractMethodError(); }

    @Override public void onFirstTracked() { throw new AbstractMethodError(); }

    @Override public void onLastUntracked() { throw new AbstractMethodError(); }

    @Override public void setIdentifier(String identifier) { throw new AbstractMethodError(); }

    /**
     * Teardown is the one member that does nothing instead of throwing, so it can be called on
     * this kind.
     */
    @Override public void teardown() {}
}
