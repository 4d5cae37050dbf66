// Stand-in for a DivKit-like parsing error (renamed).
package app.div.parsing

class ParsingError(message: String, @JvmField val ignorable: Boolean) : RuntimeException(message)
