// Stand-in for the template library's node paired with the resolver of its expressions (DivKit-like).
package items

import app.ads2.LayoutNode
import expressions.ExpressionResolver

class ResolvedItem(@JvmField val node: LayoutNode?, @JvmField val resolver: ExpressionResolver)
