package util

typealias RecyclerViewEdgeEffectFactory = app.utils.BounceEdgeEffectFactory
