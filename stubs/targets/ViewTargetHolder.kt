// Another name of Glide's transition view adapter (served).
package targets

typealias ViewTargetHolder = com.bumptech.glide.request.transition.Transition.ViewAdapter
