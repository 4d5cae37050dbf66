// Stand-ins for the template library's variables (DivKit-like): c() reads the value, h() sets it; m_2 holds a JSON object.
package xe

import org.json.JSONObject

open class r_2(private var value: Any?) {
    fun c() = value

    fun h(newValue: Any?) {
        value = newValue
    }
}

class m_2(value: JSONObject) : r_2(value)
