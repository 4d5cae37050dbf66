// Stand-in for an R8-renamed lifecycle name: g0_2, a class that the fragments construct and drop.
package androidx.lifecycle

class g0_2
