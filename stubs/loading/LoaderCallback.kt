// Stand-in for androidx.emoji2's metadata load callback (R8-renamed).
package loading

interface LoaderCallback {
    fun onLoaded(repo: Any?)

    fun onFailed(error: Throwable)
}
