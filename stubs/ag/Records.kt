// Stand-ins for a bundled store's rows: a table (its name c and key column d) and one row read from a cursor, whose d
// is that row's key and c marks it visited.
package ag

import android.database.Cursor

class l_2(@JvmField val c: String, @JvmField val d: String)

class h_2(@JvmField val table: l_2, cursor: Cursor) {
    @JvmField val d: String? = cursor.getString(cursor.getColumnIndexOrThrow(table.d))
    @JvmField var c = false
}
