// Stand-ins for a layout library's (DivKit-like) enum values, each with its JSON string.
package app.ads2

enum class ScaleMode(val value: String) { FILL("fill"), NO_SCALE("no_scale"), FIT("fit") }

enum class Visibility(val value: String) {
    VISIBLE("visible"), INVISIBLE("invisible"), GONE("gone");

    companion object {
        val fromString = ValueConverter.visibilityFromString
    }
}

enum class LayoutOption(val value: String)

enum class StyleOption(val value: String)

enum class DisplayOption(val value: String)

enum class ValueKind(val value: String) {
    DATA_CHANGE("data_change"), STATE_CHANGE("state_change"), VISIBILITY_CHANGE("visibility_change");

    companion object {
        val fromString = { value: String -> values().firstOrNull { it.value == value } }
    }
}

enum class Mode(val value: String) {
    NO_WRAP("no_wrap"), WRAP("wrap");

    companion object {
        val fromString = { value: String -> values().firstOrNull { it.value == value } }
    }
}
