package app.core

typealias BitmapCallback = ActivityPaletteListener
