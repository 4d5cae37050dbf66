/*
 * Caches one value behind a SoftReference. The value is recomputed with the supplier when the
 * reference is empty or has been cleared by the garbage collector. The synchronized method keeps
 * two threads from computing at once.
 */
package app.util;

import kotlin.jvm.functions.Function0;

import java.lang.ref.SoftReference;

public final class SoftCache {
    public volatile SoftReference<Object> cachedValue = new SoftReference<>(null);

    public final synchronized Object getOrCompute(Function0 supplier) {
        Object value;
        value = this.cachedValue.get();
        if (value == null) {
            // A supplier that returns null is called again on every request, since null looks the
            // same as an empty cache.
            value = supplier.invoke();
            this.cachedValue = new SoftReference<>(value);
        }
        return value;
    }
}
