// Stand-ins for a library's profile store, made from its source and its settings.
package store

import config.StoreConfig

interface StoreSource

class ProfileStore(@JvmField val source: StoreSource, @JvmField val config: StoreConfig)
