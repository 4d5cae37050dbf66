// Stand-in for AppMetrica's plugin error details (the SDK is not rebuilt).
package io.appmetrica.analytics.plugins

/**
 * Carries only a message, unlike AppMetrica's PluginErrorDetails, which also holds the exception
 * class, stack trace and platform.
 */
class PluginErrorDetails(val message: String?)
