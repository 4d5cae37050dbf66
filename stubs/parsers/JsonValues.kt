// Stand-in for Lottie's JSON value parsing and value parser type: the work goes to Lottie's own float parser (served).
package parsers

import com.airbnb.lottie.parser.FloatParser
import com.airbnb.lottie.parser.moshi.JsonReader

object JsonValues {
    fun readFloat(reader: JsonReader): Float = FloatParser.INSTANCE.parse(reader, 1f)
}

interface ValueParser {
    fun scaleValue(reader: JsonReader, scale: Float): Any?
}
