package app.ads3

/** Which ad stack serves the app: AdMob directly (ordinal 0) or the mediation SDK (ordinal 1). */
enum class AdProvider { ADMOB, CAS_AI }
