package app.util;

import functions.NoArgFunction;

import java.lang.ref.SoftReference;

public final class SoftCache {
    public volatile SoftReference<Object> cachedValue = new SoftReference<>(null);

    public final synchronized Object getOrCompute(NoArgFunction supplier) {
        Object value;
        value = this.cachedValue.get();
        if (value == null) {
            value = supplier.invoke();
            this.cachedValue = new SoftReference<>(value);
        }
        return value;
    }
}
