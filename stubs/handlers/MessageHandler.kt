// Stand-in for a bundled library's message handler (internal): hands a message to its listener.
package handlers

class MessageHandler(private val listener: (String) -> Unit) {
    companion object {
        fun handle(handler: MessageHandler, message: String) = handler.listener(message)
    }
}
