/*
 * Holds a WeakHashMap, whose entries drop once their keys are otherwise unreachable.
 */
package app.model;

import java.util.WeakHashMap;

public final class WeakRegistry {
    public final WeakHashMap entries = new WeakHashMap();
}
