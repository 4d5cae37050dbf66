// Stand-in for the settings of a library's profile store.
package config

open class StoreConfig
