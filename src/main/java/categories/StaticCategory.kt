package categories

// A fixed category chip: its name and its background image.
data class StaticCategory(val name: String, val imageUrl: String)
