// Stand-ins for a collections library's boxed primitive values, handed out by ArrayIterator.
package values

data class ByteValue(val value: Byte)

data class IntValue(val value: Int)

data class LongValue(val value: Long)

data class ShortValue(val value: Short)
