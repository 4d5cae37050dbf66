// Stand-in for a renamed name record: user name, discriminator and domain.
package names

class FormattedName(@JvmField val username: String, @JvmField val discriminator: String, @JvmField val domain: String)
