// Another name of a bundled store's row predicate (a Kotlin function type).
package qd

typealias b_2 = (Any?) -> Boolean
