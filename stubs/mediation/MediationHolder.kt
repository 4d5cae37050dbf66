// Stand-in for an R8-merged node: a kind, a value (primary) and the next node (secondary).
package mediation

class MediationHolder(@JvmField val kind: Int, @JvmField val primary: Any?, @JvmField var secondary: Any?)
