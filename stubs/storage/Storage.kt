// Stand-ins for renamed storage types: a boxed value, the provider of a database session, and a layout library's
// stored-JSON cursor holder with the column lookup of its store.
package storage

import android.database.Cursor
import app.callback.DatabaseSession

interface BoxedValue

class ValueBox(@JvmField val value: Any?) : BoxedValue

interface SessionProvider {
    val session: DatabaseSession
}

class CursorHolder(@JvmField val cursor: Cursor) {
    @JvmField var closed = false
}

open class RawJsonStore {
    companion object {
        @JvmStatic
        fun columnIndex(store: RawJsonStore, cursor: Cursor, name: String) = cursor.getColumnIndexOrThrow(name)
    }
}
