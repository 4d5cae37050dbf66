// Stand-in for a library's holder of the application context.
package cache

class ContextHolder(@JvmField val context: Any?)
