// Another name of the R8-merged AdMediationHolder as the bundled media library's event relay (ExoPlayer-like):
// events go to its owner (its secondary).
package relay

import ads.mediation.AdMediationHolder

typealias CallbackRelay = AdMediationHolder

val AdMediationHolder.owner: Any? get() = secondary
