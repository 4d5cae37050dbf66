// Stand-in for the template library's template fields (DivKit-like): a parsed value, a "$key" reference to a key of the
// data, or neither; an overridable field takes the data's own value for its key first.
package fields

import expressions.ValueExpression

class TemplateField(@JvmField val overridable: Boolean, @JvmField val value: ValueExpression? = null, @JvmField val reference: String? = null)
