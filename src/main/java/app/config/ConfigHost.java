/*
 * Interface whose constant `defaults` exposes the shared ConfigHolder singleton to every
 * implementer.
 */
package app.config;

public interface ConfigHost {
    public static final ConfigHolder defaults = ConfigHolder.instance;
}
