// Another name of okio's buffer (served).
package bytes

typealias Buffer = okio.Buffer
