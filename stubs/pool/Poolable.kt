// Stand-in for an object-pool library's pooled item type.
package pool

interface Poolable
