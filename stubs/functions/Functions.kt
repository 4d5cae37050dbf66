// Stand-ins for the stdlib's function types under the names the library fragments use.
package functions

interface NoArgFunction : Function0<Any?>

interface OneArgFunction : Function1<Any?, Any?>

// A suspend block with a receiver: invoke(receiver, continuation).
interface Creator : Function2<Any?, Any?, Any?>
