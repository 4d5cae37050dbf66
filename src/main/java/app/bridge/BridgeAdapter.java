/*
 * Builds an h_2 subclass backed by one of two loader families, or by an IntHolder default. Each
 * constructor stores that backend in `backend` and puts a matching signal collector, which wraps
 * the same backend object, into the inherited field `a`.
 */
package app.bridge;

import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.h_2;

import defaultsignals.DefaultSignalCollector;

import support.IntHolder;

public final class BridgeAdapter extends h_2 {
    public final int variant;

    public final Object backend;

    public BridgeAdapter(c_2 handler, String key, int variant) {
        super(handler);
        this.variant = variant;
        // Any variant other than exactly 2, including 0 and 1, takes the loaderone path. Only 2
        // selects loadertwo.
        if (variant != 2) {
            loaderone.AdLoader loader = new loaderone.AdLoader(new adapterbase.AdapterKey(key));
            this.backend = loader;
            this.a = new signalsone.SignalCollector(loader);
            return;
        }
        loadertwo.AdLoader loader2 = new loadertwo.AdLoader(new adapterbase.AdapterKey(key));
        this.backend = loader2;
        this.a = new signalstwo.SignalCollector(loader2);
    }

    public BridgeAdapter(c_2 handler) {
        super(handler);
        this.variant = 0;
        // The IntHolder is stored as `backend` first, so the collector can cast and wrap that same
        // object.
        this.backend = new IntHolder(2);
        this.a = new DefaultSignalCollector((IntHolder) this.backend);
    }
}
