// Stand-ins for the template library's models that JsonFieldReader reads (DivKit-like); each keeps the JSON it was made from.
package app.ads2

import android.graphics.Color
import expressions.ValueExpression
import org.json.JSONObject
import parser.DefaultTypeHelper
import parser.ListValidator
import parser.ValueValidator
import templates.ParseContext
import validation.TypeHelper
import values.ConstantExpressions

typealias Creator<T> = (ParseContext, JSONObject) -> T

/**
 * Each creator ignores the ParseContext and parses nothing, keeping the whole JSON object, so no
 * field is read, checked or logged; the library's model creators read and validate their fields.
 */
class Attachment(@JvmField val json: JSONObject) { companion object { @JvmField val creator: Creator<Attachment> = { _, json -> Attachment(json) } } }
class Content(@JvmField val json: JSONObject) { companion object { @JvmField val creator: Creator<Content> = { _, json -> Content(json) } } }
class DataRecord(@JvmField val json: JSONObject) { companion object { @JvmField val creator: Creator<DataRecord> = { _, json -> DataRecord(json) } } }
class DescriptorData(@JvmField val json: JSONObject) { companion object { @JvmField val creator: Creator<DescriptorData> = { _, json -> DescriptorData(json) } } }
class Detail(@JvmField val json: JSONObject) { companion object { @JvmField val creator: Creator<Detail> = { _, json -> Detail(json) } } }
class Feature(@JvmField val json: JSONObject) { companion object { @JvmField val creator: Creator<Feature> = { _, json -> Feature(json) } } }
class Fragment(@JvmField val json: JSONObject) { companion object { @JvmField val creator: Creator<Fragment> = { _, json -> Fragment(json) } } }
class ListEntry(@JvmField val json: JSONObject) { companion object { @JvmField val creator: Creator<ListEntry> = { _, json -> ListEntry(json) } } }
class Node(@JvmField val json: JSONObject) { companion object { @JvmField val creator: Creator<Node> = { _, json -> Node(json) } } }
class Section(@JvmField val json: JSONObject) { companion object { @JvmField val creator: Creator<Section> = { _, json -> Section(json) } } }
class Segment(@JvmField val json: JSONObject) { companion object { @JvmField val creator: Creator<Segment> = { _, json -> Segment(json) } } }
class Setting(@JvmField val json: JSONObject) { companion object { @JvmField val creator: Creator<Setting> = { _, json -> Setting(json) } } }
class StateRef(@JvmField val json: JSONObject) { companion object { @JvmField val creator: Creator<StateRef> = { _, json -> StateRef(json) } } }
class ValueRef(@JvmField val json: JSONObject) { companion object { @JvmField val creator: Creator<ValueRef> = { _, json -> ValueRef(json) } } }

// Defaults and checks of the fields JsonFieldReader reads.
object VisualElement {
    @JvmField val VALUE_REF_DEFAULT = ValueRef(JSONObject())
    @JvmField val ALT_VALUE_REF_DEFAULT = ValueRef(JSONObject())
    @JvmField val VALUE_KIND_LIST_VALIDATOR: ListValidator = ActionDispatcher(8)
    @JvmField val INTEGER_VALIDATOR: ValueValidator = ActionDispatcher(4)
    @JvmField val INTEGER_DEFAULT: ValueExpression = ConstantExpressions.constant(0L)
    @JvmField val COLOR_DEFAULT: ValueExpression = ConstantExpressions.constant(Color.TRANSPARENT)
    @JvmField val BOOLEAN_DEFAULT: ValueExpression = ConstantExpressions.constant(true)
    @JvmField val VISIBILITY_DEFAULT: ValueExpression = ConstantExpressions.constant(Visibility.VISIBLE)
    @JvmField val VISIBILITY_TYPE_HELPER: TypeHelper = DefaultTypeHelper({ it is Visibility }, Visibility.VISIBLE)
    @JvmField val SECTION_DEFAULT = Section(JSONObject())
}

object SecondaryElement {
    @JvmField val STATE_REF_DEFAULT = StateRef(JSONObject())
    @JvmField val ALT_STATE_REF_DEFAULT = StateRef(JSONObject())
}

object LayoutElement {
    @JvmField val COLOR_DEFAULT: ValueExpression = ConstantExpressions.constant(Color.BLACK)
    @JvmField val ALT_COLOR_DEFAULT: ValueExpression = ConstantExpressions.constant(Color.WHITE)
    @JvmField val MODE_TYPE_HELPER: TypeHelper = DefaultTypeHelper({ it is Mode }, Mode.NO_WRAP)
    @JvmField val INTEGER_VALIDATOR: ValueValidator = ActionDispatcher(5)
    @JvmField val INTEGER_DEFAULT: ValueExpression = ConstantExpressions.constant(0L)
}
