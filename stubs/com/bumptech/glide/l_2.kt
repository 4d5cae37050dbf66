// Stand-in for the mediation SDK's initial configuration (not Glide's; R8 moved it here): c is the
// error, null when the manager is ready.
package com.bumptech.glide

import app.ads.AdsManager

class l_2(@JvmField val c: String?, @JvmField val manager: AdsManager, @JvmField val countryCode: String?, isConsentRequired: Boolean)
