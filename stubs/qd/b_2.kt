// A bundled store's row predicate.
package qd

typealias b_2 = (Any?) -> Boolean
