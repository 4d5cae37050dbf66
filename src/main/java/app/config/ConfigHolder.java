/*
 * Provides a shared singleton instance, plus a LazyValue that LazyFactories builds from
 * DefaultsInitializer.INSTANCE.
 */
package app.config;

import factories.LazyFactories;

import lazyvalues.LazyValue;

public final class ConfigHolder {

    public static final ConfigHolder instance = new ConfigHolder();

    public static final LazyValue lazyDefaults = LazyFactories.createLazy(DefaultsInitializer.INSTANCE);
}
