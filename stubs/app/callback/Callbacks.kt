// Stand-ins for a request library's error and result types handed to its listeners.
package app.callback

open class CallbackError(message: String?) : Exception(message)

open class CallbackResult
