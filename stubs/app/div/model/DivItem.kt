// Stand-in for a DivKit-like list item (renamed): the div it holds.
package app.div.model

class DivItem(@JvmField val value: Any?)
