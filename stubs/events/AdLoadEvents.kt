// Stand-in for an ad manager's load event source (CAS-like); the mediation SDK is not rebuilt.
package events

class AdLoadEvents(@JvmField val kind: Int, @JvmField val arity: Int)
