// Stand-in for an rx-like exception that carries several failures (each kept as a suppressed exception).
package app.failures

class MultipleFailuresException(val exceptions: List<Throwable>) :
    RuntimeException("${exceptions.size} exceptions occurred") {
    init {
        exceptions.forEach { addSuppressed(it) }
    }
}
