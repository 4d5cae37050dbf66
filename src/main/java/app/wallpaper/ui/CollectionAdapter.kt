package app.wallpaper.ui

// The category and colour adapter under the names its callers use.
typealias CollectionAdapter = CollectionAdapter2
typealias CollectionListAdapter = CollectionAdapter2
typealias PaletteAdapter = CollectionAdapter2
typealias CategoryHolder = CollectionAdapter2
