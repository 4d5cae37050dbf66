// Stand-in for the scope a lazy sequence is generated in.
package scopes

open class WorkScope
