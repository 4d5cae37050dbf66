// Stand-in for a bundled library's handler function type (internal).
package functions

interface Handler : Function1<Any?, Any?>
