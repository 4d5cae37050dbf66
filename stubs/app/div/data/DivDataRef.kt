// Stand-in for a DivKit-like data path reference (renamed).
package app.div.data

class DivDataRef(@JvmField val path: String)
