/*
 * Empty ConfigHost implementation that carries only the inherited defaults constant.
 */
package app.config;

public final class DefaultConfigHost implements ConfigHost {}
