package app.common

typealias PaletteCallback = app.core.ActivityPaletteListener
