// Stand-in for a coroutines-library state holder factory; hands on to MutableStateFlow.
package holders

import kotlinx.coroutines.flow.MutableStateFlow

object StateHolders {
    @JvmStatic
    fun of(value: Any?) = MutableStateFlow(value)
}
