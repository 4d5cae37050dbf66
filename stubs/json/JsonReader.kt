// Other names of Lottie's JSON reader (served) and of the exception its parsers throw.
package json

typealias JsonReader = com.airbnb.lottie.parser.moshi.JsonReader

typealias JsonException = java.io.IOException
