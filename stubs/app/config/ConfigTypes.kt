// Stand-ins for an ad SDK's configuration internals (not rebuilt): slot policies, the source that
// settings come from, the base of registries, and the builders of its lazily made parts.
package app.config

import java.util.concurrent.CopyOnWriteArrayList

interface SlotPolicy

interface ConfigSource

interface RegistryBase

object DefaultsInitializer : () -> Any {
    override fun invoke() = AdSlotConfig()
}

object ObserverRegistryInitializer : () -> Any {
    override fun invoke() = CopyOnWriteArrayList<Any>()
}

object BaseRegistryInitializer : () -> Any {
    override fun invoke() = HashMap<Any, Any>()
}

object ListenerListInitializer : () -> Any {
    override fun invoke() = CopyOnWriteArrayList<Any>()
}
