// Other names of Glide's transition types (served).
package transitions

typealias TransitionHandler = com.bumptech.glide.request.transition.Transition<Any>

typealias TargetViewAccess = com.bumptech.glide.request.transition.Transition.ViewAdapter

typealias BitmapTransitionAdapter = com.bumptech.glide.request.transition.BitmapTransitionFactory
