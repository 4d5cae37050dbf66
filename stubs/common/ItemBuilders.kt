// Stand-in for the template library's child item builders (DivKit-like): each child with the parent's resolver.
package common

import app.ads2.NodeBase
import expressions.ExpressionResolver
import items.ResolvedItem

object ItemBuilders {
    fun buildContainerItems(node: NodeBase, resolver: ExpressionResolver) = node.items.map { ResolvedItem(it, resolver) }

    fun buildGalleryItems(node: NodeBase, resolver: ExpressionResolver) = buildContainerItems(node, resolver)
}
