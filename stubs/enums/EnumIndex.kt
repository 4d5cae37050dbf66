// R8-outlined enum switch helper.
package enums

object EnumIndex {
    fun ordinalOf(value: Enum<*>) = value.ordinal
}
