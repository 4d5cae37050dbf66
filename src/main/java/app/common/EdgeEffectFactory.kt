package app.common

typealias EdgeEffectFactory = app.utils.BounceEdgeEffectFactory
