// Stand-in for lifecycle-livedata-ktx's asFlow (renamed): the LiveData's values as a Flow.
package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext

object LiveDataUtils {
    @JvmStatic
    fun <T> asFlow(data: LiveData<T>): Flow<T> = callbackFlow {
        val observer = Observer<T> { trySend(it) }
        withContext(Dispatchers.Main.immediate) { data.observeForever(observer) }
        awaitClose { Dispatchers.Main.dispatch(kotlin.coroutines.EmptyCoroutineContext) { data.removeObserver(observer) } }
    }
}
