/*
 * Stateless parameter type that is constructed from a ConfigSource.
 */
package app.config;

public final class ConfigParams {
    public ConfigParams(ConfigSource source) {
    }
}
