// Stand-in for the mediation SDK's consent dialog fragment (R8 moved it to this package; not rebuilt).
package androidx.fragment.app

open class f_2 : DialogFragment()
