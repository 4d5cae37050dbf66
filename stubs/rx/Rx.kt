// Stand-ins for the bundled rx-like library's functional interfaces.
package rx

interface RxAction {
    fun run()
}

interface RxConsumer {
    fun accept(value: Any?)
}

interface RxFunction {
    fun apply(value: Any?): Any?
}

interface RxPredicate {
    fun test(value: Any?): Boolean
}
