// Stand-in for a renamed open-database bookkeeping record (Room-like).
package database

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DatabaseHolder(@JvmField val helper: SQLiteOpenHelper) {
    @JvmField var database: SQLiteDatabase? = null
    @JvmField var openCount = 0
    @JvmField val threads: MutableSet<Thread> = LinkedHashSet()
}
