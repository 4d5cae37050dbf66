// Stand-in for a bundled library's value holder (internal).
package values

class Holder(@JvmField var value: Any?)
