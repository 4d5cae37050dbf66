// Stand-in for a datastore-like file store (renamed): the file it keeps, and the paths of the
// stores active in this process.
package app.eldania

import java.io.File

class FileStore(@JvmField val fileProvider: () -> File) {
    companion object {
        @JvmField
        val lock = Any()

        @JvmField
        val activeFiles = LinkedHashSet<String>()
    }
}
