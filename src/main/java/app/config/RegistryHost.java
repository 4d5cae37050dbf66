/*
 * Exposes one shared Registry, created when the interface initializes, to all implementers.
 */
package app.config;

public interface RegistryHost extends RegistryBase {
    public static final Registry shared = new Registry();
}
