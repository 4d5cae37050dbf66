// Stand-in for a renamed database session: its holder, and what runs once the database is open.
package app.callback

import android.database.sqlite.SQLiteDatabase
import database.DatabaseHolder

abstract class DatabaseSession(@JvmField val holder: DatabaseHolder) {
    abstract fun open(database: SQLiteDatabase): Any?
}
