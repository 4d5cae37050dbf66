// Stand-ins for the template library's models that ActionHandler reads, under their R8 names (DivKit-like); each
// field is an expression of the style it names.
package app.ads2

import expressions.ValueExpression

// Horizontal and vertical alignment
enum class e5_2 { LEFT, CENTER, RIGHT, START, END }

enum class f5_2(@JvmField val value: String) { TOP("top"), CENTER("center"), BOTTOM("bottom"), BASELINE("baseline") }

// Size unit of a font size or line height
enum class ye_2 { DP, SP, PX }

// Edge insets: a bottom, f top
class j6_2(@JvmField val a: ValueExpression, @JvmField val f: ValueExpression)

// Gallery: m horizontal alignment, n vertical alignment
class y4_2(@JvmField val m: ValueExpression, @JvmField val n: ValueExpression)

// Text: l font size, m its unit, u letter spacing
class pd_2(@JvmField val l: ValueExpression, @JvmField val m: ValueExpression, @JvmField val u: ValueExpression)

// Tab title style: i font size, j its unit, p letter spacing, q line height (none: 1.3 times the font size), r paddings
class eg_2(@JvmField val i: ValueExpression, @JvmField val j: ValueExpression, @JvmField val p: ValueExpression, @JvmField val q: ValueExpression?, @JvmField val r: j6_2)

// Tabs: o items, B title style (none: the default), C title paddings
class fg_2(@JvmField val o: List<Any?>, @JvmField val B: eg_2?, @JvmField val C: j6_2)

// A border, a pager's or tabs' div, a gallery item
class b4_2

class s4_2

class s5
