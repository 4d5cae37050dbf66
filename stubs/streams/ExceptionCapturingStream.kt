// Another name of Glide's exception-capturing input stream (served).
package streams

typealias ExceptionCapturingStream = com.bumptech.glide.util.ExceptionPassthroughInputStream
