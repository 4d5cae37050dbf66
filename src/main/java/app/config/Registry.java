/*
 * Groups ValueHolder slots for advertising-ID observers, listeners and a listener list. Each slot
 * is built from 0 paired with its own initializer singleton, so every slot is configured by its
 * initializer rather than by the holder.
 */
package app.config;

import dispatch.DispatchFactories;

import holders.ValueHolder;

public final class Registry implements RegistryHost {
    public final ValueHolder advertisingIdObserverRegistry = new ValueHolder(0, ObserverRegistryInitializer.INSTANCE);
    public final ValueHolder listenerList;
    public final ValueHolder listenerRegistry = new ValueHolder(0, DispatchFactories.LISTENER_INITIALIZER);

    public Registry() {
        new ValueHolder(0, BaseRegistryInitializer.INSTANCE);
        this.listenerList = new ValueHolder(0, ListenerListInitializer.INSTANCE);
    }
}
