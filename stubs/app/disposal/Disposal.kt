// Stand-ins for an rx-like disposal helper (the DISPOSED marker) and the disposable-container interface.
package app.disposal

import app.disposable.Disposable
import java.util.concurrent.atomic.AtomicReference

enum class DisposalState : Disposable {
    DISPOSED;

    override fun dispose() {}

    companion object {
        @JvmStatic
        fun isDisposed(disposable: Disposable?) = disposable === DISPOSED

        // Swaps in the marker; the disposable it displaced, if any, is disposed once.
        @JvmStatic
        fun dispose(ref: AtomicReference<Disposable?>) {
            if (ref.get() !== DISPOSED) {
                val previous = ref.getAndSet(DISPOSED)
                if (previous !== DISPOSED) previous?.dispose()
            }
        }
    }
}

interface ResourceContainer {
    fun add(disposable: Disposable): Boolean

    fun remove(disposable: Disposable): Boolean

    fun removeAndDispose(disposable: Disposable): Boolean
}
