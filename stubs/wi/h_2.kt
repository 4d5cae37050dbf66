// Stand-in for a kotlinx-coroutines internal continuation holder: its context (b).
package wi

import kotlin.coroutines.CoroutineContext

class h_2(@JvmField val b: CoroutineContext)
