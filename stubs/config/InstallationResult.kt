// Stand-in for an app installation's id and auth token (Firebase Installations-like).
package config

class InstallationToken(@JvmField val value: String?)

class InstallationResult(@JvmField val id: String?, @JvmField val token: InstallationToken)
