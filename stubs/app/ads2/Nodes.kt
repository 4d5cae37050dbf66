// Stand-ins for the template library's layout nodes (DivKit-like): each kind of node wraps its model, and containers and
// galleries hold child nodes.
package app.ads2

import expressions.ValueExpression
import serialization.Serializable2

sealed class LayoutNode(@JvmField val value: NodeBase) {
    fun base() = value
}

class TextWrapper(value: NodeBase) : LayoutNode(value)
class ImageWrapper(value: NodeBase) : LayoutNode(value)
class GifImageWrapper(value: NodeBase) : LayoutNode(value)
class SeparatorWrapper(value: NodeBase) : LayoutNode(value)
class IndicatorWrapper(value: NodeBase) : LayoutNode(value)
class SliderWrapper(value: NodeBase) : LayoutNode(value)
class InputWrapper(value: NodeBase) : LayoutNode(value)
class SelectWrapper(value: NodeBase) : LayoutNode(value)
class VideoWrapper(value: NodeBase) : LayoutNode(value)
class SwitchWrapper(value: NodeBase) : LayoutNode(value)
class StateWrapper(value: NodeBase) : LayoutNode(value)
class TabsWrapper(value: NodeBase) : LayoutNode(value)
class PagerWrapper(value: NodeBase) : LayoutNode(value)
class CustomWrapper(value: CustomNode) : LayoutNode(value)
class ContainerWrapper(value: ContainerNode) : LayoutNode(value)
class GalleryWrapper(value: NodeBase) : LayoutNode(value)

// transitions holds the in, out and change transitions, each null when absent.
open class NodeBase(@JvmField val id: String?, @JvmField val items: List<LayoutNode> = emptyList(), private val transitions: List<Any?> = listOf(null, null, null)) {
    /**
     * The three transitions are read from list positions 0, 1 and 2, so a list shorter than three
     * makes these getters throw IndexOutOfBoundsException; the library's nodes keep each
     * transition in its own field.
     */
    fun transitionIn() = transitions[0]

    fun transitionOut() = transitions[1]

    fun transitionChange() = transitions[2]
}

class CustomNode(id: String?, @JvmField val customType: String) : NodeBase(id)

class ContainerNode(id: String?, items: List<LayoutNode>, @JvmField val orientation: ValueExpression, @JvmField val layoutMode: ValueExpression) : NodeBase(id, items)

enum class Orientation { VERTICAL, HORIZONTAL, OVERLAP }

class LayoutData(@JvmField val states: List<State>) {
    class State(@JvmField val node: LayoutNode?, @JvmField val stateId: Long)
}

// What a WrappedNode wraps.
interface NodeValue : Serializable2 {
    fun structuralHash(): Int
}

class FirstWrapper(@JvmField val c: NodeValue) : WrappedNode()
class SecondWrapper(@JvmField val c: NodeValue) : WrappedNode()

class NodeConfig(@JvmField val kind: Int, @JvmField val arity: Int)
