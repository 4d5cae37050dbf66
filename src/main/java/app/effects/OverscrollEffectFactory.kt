package app.effects

typealias OverscrollEffectFactory = app.utils.BounceEdgeEffectFactory
