// Stand-in for a renamed factory wrapper: a provider and the kind of factory over it.
package factories

import providers.ContextProvider

class FactoryWrapper(@JvmField val provider: ContextProvider, @JvmField val kind: Int)
