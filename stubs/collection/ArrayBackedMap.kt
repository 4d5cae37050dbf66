// Another name of androidx.collection's ArrayMap (served).
package collection

typealias ArrayBackedMap = androidx.collection.ArrayMap<Any?, Any?>
