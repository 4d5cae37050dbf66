// Stand-ins for R8-renamed lifecycle names: g0_2, a class that the fragments construct and drop,
// and g1_2, LiveData.
package androidx.lifecycle

class g0_2

typealias g1_2<T> = LiveData<T>
