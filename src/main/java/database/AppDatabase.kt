/*
 * A static, mutable slot for the database handle, kept beside the database file name as a
 * compile-time constant.
 */
package database

import android.content.Context

// The app's database handle under its file name; WallpaperHelper.getInstance keeps the one instance.
class AppDatabase(context: Context, name: String) {
    companion object {
        @JvmField
        var instance: AppDatabase? = null
        const val databaseName = "galvovan.db"
    }
}
